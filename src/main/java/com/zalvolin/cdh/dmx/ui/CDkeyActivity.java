/*
 * The invite-code input screen, sent to exchangeCDkey instead; the field key stays the inherited
 * "code", and the inherited done toasts the server's reply.
 */
package com.zalvolin.cdh.dmx.ui;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;

import java.util.Map;

public class CDkeyActivity extends InputInviteActivity {
    {
        title = "兑换码";
        hint = "请输入兑换码";
    }

    @Override
    protected void post(Map<String, String> req, MySubcriber s) {
        ApiInterface.exchangeCDkey(req, s);
    }
}
