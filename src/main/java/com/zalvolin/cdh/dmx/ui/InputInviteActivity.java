/*
 * One text field and a submit button. On each click the text goes into a new map under key and is
 * passed with a subscriber to post; a successful reply goes to done and an error's message is
 * toasted. Subclasses change title, hint and key in initializers and override post and done to
 * reuse the screen for other one-field requests.
 */
package com.zalvolin.cdh.dmx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.projectbase.activity.BaseTopActivity;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.util.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 填写邀请码; CDkeyActivity and FeedbackActivity are this screen with another field and request.
 */
public class InputInviteActivity extends BaseTopActivity {
    /**
     * Defaults for the invite code, read in onCreate and on each click, after any subclass
     * initializer has run.
     */
    protected String title = "填写邀请码", hint = "请输入邀请码", key = "code";
    private EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_code);
        initTopBar(title);
        etCode = findViewById(R.id.etCode);
        etCode.setHint(hint);
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> req = new HashMap<>();
                // The text goes as typed, untrimmed, and an empty field is still sent.
                req.put(key, etCode.getText().toString());
                // The same req map is also handed to the subscriber.
                post(req, new MySubcriber<>(new HttpResultCallback<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the failure's message and leaves the screen open for another try.
                        T.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(String msg) {
                        done(msg);
                    }
                }, req));
            }
        });
    }

    protected void post(Map<String, String> req, MySubcriber s) {
        ApiInterface.inputInviteCode(req, s);
    }

    /**
     * Default success: toast the server's message and keep the screen open.
     */
    protected void done(String msg) {
        T.showShort(msg);
    }
}
