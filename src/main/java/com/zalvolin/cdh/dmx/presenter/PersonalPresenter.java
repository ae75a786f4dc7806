/*
 * Handles logout and avatar changes for the personal screen. Logout asks for confirmation, then
 * logs out of the chat client, clears the stored user info and finishes the activity with
 * RESULT_OK. An avatar change sends the new photo URL, and when the request completes it asks
 * UserInfoManager to refresh the user info.
 */
package com.zalvolin.cdh.dmx.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.hyphenate.chat.EMClient;
import com.zalvolin.cdh.dmx.manager.UserInfoManager;
import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.ui.PersonalActivity;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.presenter.BasePresenter;
import com.zalvolin.cdh.projectbase.util.T;

import java.util.HashMap;
import java.util.Map;

public class PersonalPresenter extends BasePresenter<PersonalActivity> {
    public void logout() {
        new AlertDialog.Builder(getContext())
                .setTitle("是否确定退出？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //登出环信服务器
                        EMClient.getInstance().logout(true);
                        // Local user data is cleared after the chat logout call and before the
                        // activity finishes; the negative button only closes the dialog.
                        UserInfoManager.clearUserInfo();
                        // The result is set before finish() so it is delivered to the activity
                        // that started this one.
                        getContext().setResult(Activity.RESULT_OK);
                        getContext().finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void updateUserAvatar(String url) {
        Map<String, String> req = new HashMap<>();
        // url is sent unchanged as user_photo; this method performs no upload itself.
        req.put("user_photo", url);
        HttpResultCallback<Object> callback = new HttpResultCallback<Object>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {
                // Success is shown in onCompleted, followed by updateUserInfo(null) to refresh the
                // stored user, while errors only show their message.
                T.showShort("修改成功");
                UserInfoManager.updateUserInfo(null);
            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(Object o) {

            }
        };
        MySubcriber s = new MySubcriber(getContext(), callback, req, true, "修改中");
        ApiInterface.updateUserInfo(req, s);
    }
}
