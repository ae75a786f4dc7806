/*
 * Keeps a static reference to the last progress dialog, so a new one can replace it and any caller
 * can close it.
 */
package com.zalvolin.cdh.projectbase.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time.
 */
public class ProgressDialogUtil {
    private static ProgressDialog dialog;

    public static void showProgressDlg(Context context, String text) {
        // Closing the previous dialog first stops two from stacking up.
        dismissProgressDlg();
        dialog = new ProgressDialog(context);
        dialog.setMessage(text);
        // Not cancelable, so the back key cannot close it. Only another showProgressDlg or
        // dismissProgressDlg does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissProgressDlg() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
