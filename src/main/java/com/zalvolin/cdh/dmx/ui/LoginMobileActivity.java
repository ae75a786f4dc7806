/*
 * Signs a user in with a mobile number and an SMS verification code, then signs the same user into
 * the Hyphenate chat client before closing the screen. The code button asks btnVCode to request a
 * code, and the login button checks both fields and calls login(). login() posts the request
 * through ApiInterface. Its callback keeps the returned user in the userInfo field in onNext and
 * hands that field to loginIM in onCompleted. loginIM signs out any earlier chat session, signs in
 * with the user id, then stores the user locally, marks the app logged in, posts an EventBus event
 * and finishes.
 */
package com.zalvolin.cdh.dmx.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.manager.ConfigManager;
import com.zalvolin.cdh.dmx.manager.UserInfoManager;
import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.network.bean.UserInfo;
import com.zalvolin.cdh.dmx.network.response.LoginResponse;
import com.zalvolin.cdh.dmx.widget.CountDownButton;
import com.zalvolin.cdh.projectbase.activity.BaseTopActivity;
import com.zalvolin.cdh.projectbase.entity.MessageEvent;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.util.ProgressDialogUtil;
import com.zalvolin.cdh.projectbase.util.T;
import com.zalvolin.cdh.projectbase.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginMobileActivity extends BaseTopActivity {
    /**
     * Written only by the login callback's onNext and read in its onCompleted, so loginIM gets the
     * user from the latest response; it stays null until a response arrives.
     */
    private UserInfo userInfo;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.edLoginMobile)
    EditText edLoginMobile;
    @BindView(R.id.edLoginVCode)
    EditText edLoginVCode;
    @BindView(R.id.btnVCode)
    CountDownButton btnVCode;
    @BindView(R.id.btnLogin)
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mobile);
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // that was just set.
        ButterKnife.bind(this);
        ViewUtil.setEditWithClearButton(edLoginMobile, R.mipmap.btn_close_gray);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with btnVCode.onStop below, so the countdown button follows the activity's
        // visible lifecycle.
        btnVCode.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        btnVCode.onStop();
    }

    @OnClick({R.id.ivBack, R.id.btnVCode, R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnVCode:
                // checkEditEmpty returns true for an empty field, so a code is requested only when
                // a mobile number has been typed; null is passed as the request's second argument.
                if (!ViewUtil.checkEditEmpty(edLoginMobile, "请输入手机号")) {
                    btnVCode.getVCode(edLoginMobile.getText().toString(), null);
                }
                break;
            case R.id.btnLogin:
                // The && short-circuits, so the code field is checked only after the mobile field
                // passes, and at most one empty-field prompt is shown per click.
                if (!ViewUtil.checkEditEmpty(edLoginMobile, "请输入手机号")
                        && !ViewUtil.checkEditEmpty(edLoginVCode, "请输入验证码")) {
                    login();
                }
                break;
        }
    }


    public void login() {
        Map<String, String> req = new HashMap<>();
        req.put("mobile", edLoginMobile.getText().toString());
        // The id comes from the code request held by btnVCode, so the server can match it with the
        // msg_code the user typed.
        req.put("msg_id", btnVCode.getVCodeId());
        req.put("msg_code", edLoginVCode.getText().toString());
        // Sends this device's JPush registration id with the login, so the account is linked to
        // the device's push channel.
        req.put("registration_id", JPushInterface.getRegistrationID(this));

        HttpResultCallback<LoginResponse> callback = new HttpResultCallback<LoginResponse>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
                //登录环信
                loginIM(userInfo);
            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(LoginResponse resp) {
                userInfo = resp.user_info;
                // Stores the share reward values from the same response along with the user.
                ConfigManager.saveShareCoin(resp.share_money, resp.max_get_money);
            }
        };
        MySubcriber s = new MySubcriber<>(this, callback, req, true, "登录中");
        ApiInterface.loginMobile(req, s);
    }


    /**
     * 环信聊天登录
     */
    public void loginIM(final UserInfo userInfo) {
        //如果已经登录则退出一次
        if (EMClient.getInstance().isLoggedInBefore()) {
            // Signs out any previous chat session first, so the login below starts from a
            // signed-out client.
            EMClient.getInstance().logout(true);
        }

        ProgressDialogUtil.showProgressDlg(this, "加载用户信息");
        // The chat account name is the numeric user id turned into a string by the + "".
        EMClient.getInstance().login(userInfo.id + "", "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                // The dialog shown above is dismissed on both the success and the error path.
                ProgressDialogUtil.dismissProgressDlg();
                Log.e("", "环信login succeed");
                // The account name becomes both the chat nickname and the stored user name.
                EMClient.getInstance().updateCurrentUserNick(userInfo.account);
                //设置登录环信的用户名
                UserInfoManager.setUserName(userInfo.account);
                UserInfoManager.saveUserInfo(userInfo);
                UserInfoManager.setLoginStatus(true);
                // Posts a MessageEvent with code 12 on the default EventBus, before finishing, for
                // subscribers elsewhere.
                EventBus.getDefault().post(new MessageEvent(12, 0, null));
                LoginMobileActivity.this.finish();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.e("", status);
            }

            @Override
            public void onError(int code, final String message) {
                ProgressDialogUtil.dismissProgressDlg();
                Log.e("", "环信login error " + message);
                // Uses the thread-aware toast because this callback comes from the chat SDK, not
                // from a click handler.
                T.showOnThread("环信login error " + message,true);
            }
        });
    }


}
