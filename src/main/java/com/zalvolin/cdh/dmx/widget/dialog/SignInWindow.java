/*
 * Shows the sign-in status dialog and lets the user sign in from it, using one loader for both
 * cases. load(false) only reads the status; load(true) signs in. Either way the reply builds a
 * fresh dialog, so a successful sign-in opens a new one showing the updated day count and the sign
 * button disabled.
 */
package com.zalvolin.cdh.dmx.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.network.response.SignInResponse;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.util.T;

import java.util.HashMap;
import java.util.Map;

/**
 * Today's sign-in; signing shows the window again with the new state.
 */
public class SignInWindow {
    private Context context;

    public SignInWindow(Context context) {
        this.context = context;
    }

    public void show() {
        load(false);
    }

    /**
     * sign chooses the request and whether to toast the reward. Both requests reply with a
     * SignInResponse, which is handled the same way.
     */
    private void load(final boolean sign) {
        Map<String, String> req = new HashMap<>();
        HttpResultCallback<SignInResponse> callback = new HttpResultCallback<SignInResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(SignInResponse r) {
                if (sign) {
                    // The toast appears only after a sign-in; for example, reward 5 names 5 coins.
                    // A plain status read stays silent.
                    T.showShort("签到成功，获得" + r.reward + "币");
                }
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setTitle("每日签到")
                        .setMessage("已签到" + r.days + "天\n今日奖励：" + r.reward + "币")
                        .setPositiveButton("签到", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                load(true);
                            }
                        })
                        .setNegativeButton("关闭", null)
                        .show();
                // getButton only finds the button after show. signed equal to 1 disables it; any
                // other value leaves it enabled.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(r.signed != 1);
            }
        };
        // One subscriber serves both endpoints, because the callback treats either reply
        // identically.
        MySubcriber s = new MySubcriber(callback, req);
        if (sign) {
            ApiInterface.signIn(req, s);
        } else {
            ApiInterface.getSignIn(req, s);
        }
    }
}
