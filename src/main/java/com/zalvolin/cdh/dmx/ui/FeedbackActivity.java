/*
 * The input screen posting its text under "content" to submitFeedback; on success the server's
 * message is ignored, a fixed thanks is toasted and the screen closes.
 */
package com.zalvolin.cdh.dmx.ui;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.projectbase.util.T;

import java.util.Map;

public class FeedbackActivity extends InputInviteActivity {
    {
        title = "意见反馈";
        hint = "请输入您的意见";
        key = "content";
    }

    @Override
    protected void post(Map<String, String> req, MySubcriber s) {
        ApiInterface.submitFeedback(req, s);
    }

    @Override
    protected void done(String msg) {
        T.showShort("感谢您的反馈");
        finish();
    }
}
