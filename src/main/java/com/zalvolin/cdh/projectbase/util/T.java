/*
 * Static toast helpers that use the context stored by init, which must be called before any toast.
 * showShort has to run on the main thread; showOnThread posts there first.
 */
package com.zalvolin.cdh.projectbase.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts with the application context given once by init.
 */
public class T {
    private static Context context;

    public static void init(Context ctx) {
        // Only the application context is kept, so no activity is held past its life.
        context = ctx.getApplicationContext();
    }

    public static void showShort(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the toast on the main thread, from whatever thread calls.
     */
    public static void showOnThread(final String msg, final boolean isShort) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // isShort picks LENGTH_SHORT; false gives LENGTH_LONG.
                Toast.makeText(context, msg, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
            }
        });
    }
}
