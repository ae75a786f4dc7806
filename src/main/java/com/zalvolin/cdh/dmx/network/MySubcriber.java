/*
 * Wraps an HttpResultCallback for one request. req carries the form fields ApiInterface sends.
 * Each Rx event is forwarded to the callback after the progress dialog is shown or dismissed, when
 * showDialog is set.
 */
package com.zalvolin.cdh.dmx.network;

import android.content.Context;

import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.util.ProgressDialogUtil;

import java.io.IOException;
import java.util.Map;

import rx.Subscriber;

/**
 * Hands a request's result to its callback, with a progress dialog while it runs when asked.
 */
public class MySubcriber<T> extends Subscriber<T> {
    public Map<String, String> req;
    private HttpResultCallback<T> callback;
    private Context context;
    private boolean showDialog;
    private String dialogText;

    public MySubcriber(HttpResultCallback<T> callback, Map<String, String> req) {
        // No context and no dialog, for requests that run without visible progress.
        this(null, callback, req, false, null);
    }

    public MySubcriber(Context context, HttpResultCallback<T> callback, Map<String, String> req,
                       boolean showDialog, String dialogText) {
        this.context = context;
        this.callback = callback;
        this.req = req;
        this.showDialog = showDialog;
        this.dialogText = dialogText;
    }

    @Override
    public void onStart() {
        // Runs when ApiInterface subscribes, before the request starts. Showing the dialog needs
        // the context from the long constructor.
        if (showDialog) {
            ProgressDialogUtil.showProgressDlg(context, dialogText);
        }
        callback.onStart();
    }

    @Override
    public void onCompleted() {
        if (showDialog) {
            ProgressDialogUtil.dismissProgressDlg();
        }
        callback.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog) {
            ProgressDialogUtil.dismissProgressDlg();
        }
        // IO failures are replaced by a network failure message that keeps the original as its
        // cause. Errors raised by ApiInterface for a nonzero code keep the server's msg.
        callback.onError(e instanceof IOException ? new Exception("网络连接失败，请稍后重试", e) : e);
    }

    @Override
    public void onNext(T t) {
        callback.onNext(t);
    }
}
