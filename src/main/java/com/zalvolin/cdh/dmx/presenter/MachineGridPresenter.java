/*
 * Drives the machine-grid screen for one doll: it loads the rooms for the activity's dollId,
 * checks whether a suggestion may be sent, and posts a like or unlike suggestion after a
 * confirming dialog. Each request builds a string map keyed by doll_id, wraps a callback in a
 * MySubcriber and hands both to an ApiInterface call. The callbacks touch the view only while
 * isAttached() is true. Loading rooms also writes the response's token and key into static fields
 * of PocketDollApp, which other code can read.
 */
package com.zalvolin.cdh.dmx.presenter;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zalvolin.cdh.dmx.app.PocketDollApp;
import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.network.response.CheckSuggestResponse;
import com.zalvolin.cdh.dmx.network.response.DollMachineResponse;
import com.zalvolin.cdh.dmx.ui.MachineGridActivity;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.presenter.BasePresenter;
import com.zalvolin.cdh.projectbase.util.T;

import java.util.HashMap;
import java.util.Map;

public class MachineGridPresenter extends BasePresenter<MachineGridActivity> {
    public void loadRoomData() {
        Map<String, String> req = new HashMap<>();
        // dollId is read from the activity and turned into a string by concatenating it with "",
        // so a dollId of 42 is sent as "42".
        req.put("doll_id", ""+getContext().dollId);

        HttpResultCallback<DollMachineResponse> callback = new HttpResultCallback<DollMachineResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
                if (isAttached()) {
                    getContext().setRefreshCompleted();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed room load shows the error text and then closes the screen, since there
                // is no grid to display.
                if (isAttached()) {
                    getContext().setRefreshCompleted();
                    T.showShort(e.getMessage());
                    getContext().finish();
                }
            }

            @Override
            public void onNext(DollMachineResponse dollMachineResponse) {
                // These static fields are written before the attach check, so the token and key
                // are stored even if the screen has already gone.
                PocketDollApp.EZ_TOKEN = dollMachineResponse.token;
                PocketDollApp.EZ_APP_KEY = dollMachineResponse.key;
                if (isAttached()) {
                    getContext().setupRoomView(dollMachineResponse.room_list);
                }
            }
        };

        MySubcriber s = new MySubcriber(callback, req);

        ApiInterface.getDollMachineGrid(req, s);
    }

    public void checkSuggestStatus() {
        Map<String, String> req = new HashMap<>();
        req.put("doll_id", ""+getContext().dollId);

        HttpResultCallback<CheckSuggestResponse> callback =
                new HttpResultCallback<CheckSuggestResponse>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CheckSuggestResponse checkSuggestResponse) {
                        if (isAttached()) {
                            // A status of 0 enables the suggestion button and any other value
                            // disables it, so status 1 calls updateSuggestBtn(false).
                            getContext().updateSuggestBtn(checkSuggestResponse.status == 0);
                        }
                    }
                };
        MySubcriber s = new MySubcriber(callback, req);
        ApiInterface.checkSuggest(req, s);
    }

    /**
     * Sends suggestion type 1, while unlike sends type 2; both go through the same confirming
     * dialog.
     */
    public void like() {
        requestSuggest(1);
    }

    public void unlike() {
        requestSuggest(2);
    }

    /**
     * type is final so the click listener can capture it. Nothing is sent unless the positive
     * button is pressed, because the negative button has no listener and only closes the dialog.
     */
    private void requestSuggest(final int type) {
        new AlertDialog.Builder(getContext())
                .setTitle("感谢您的建议！")
                .setMessage("平台将会根据平台用户提供的建议，综合评估分析，对平台娃娃机" +
                        "进行更合理的分配和调整，以满足更多用户的需求")
                .setNegativeButton("暂且放弃", null)
                .setPositiveButton("果断提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> req = new HashMap<>();
                        req.put("doll_id", ""+getContext().dollId);
                        req.put("type", ""+type);
                        HttpResultCallback<Object> callback = new HttpResultCallback<Object>() {

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onCompleted() {
                                // Success is reported in onCompleted, not onNext. The button is
                                // then disabled, the same state a non-zero status from
                                // checkSuggestStatus produces.
                                T.showShort("提交成功");
                                if (isAttached()) {
                                    getContext().updateSuggestBtn(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                T.showShort(e.getMessage());
                            }

                            @Override
                            public void onNext(Object o) {

                            }
                        };
                        // Unlike the other requests in this class, this one passes the activity, a
                        // flag and a progress label to MySubcriber, the same form
                        // PersonalPresenter uses for its avatar update.
                        MySubcriber s = new MySubcriber(getContext(),
                                callback, req, true, "提交中");
                        ApiInterface.submitRoomSuggest(req, s);
                    }
                })
                .show();
    }
}
