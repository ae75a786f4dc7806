/*
 * A button that requests an SMS code for a mobile number and then stays disabled through a
 * 60-second countdown. A successful request stores the returned id, sets endTime and calls run.
 * run reposts itself every second until the time is up and the original label returns. The host
 * calls onStart and onStop with its own lifecycle so the countdown resumes or stops posting.
 */
package com.zalvolin.cdh.dmx.widget;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.util.T;

import java.util.HashMap;
import java.util.Map;

public class CountDownButton extends AppCompatButton implements Runnable {
    /**
     * The text from the layout, captured before any countdown replaces it.
     */
    private CharSequence label;
    private String vCodeId;
    /**
     * An elapsedRealtime deadline; it is 0 until a code is sent, so run then shows the label.
     */
    private long endTime;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
    }

    public void getVCode(String mobile, final Runnable onSent) {
        Map<String, String> req = new HashMap<>();
        req.put("mobile", mobile);
        HttpResultCallback<String> callback = new HttpResultCallback<String>() {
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
            public void onNext(String msgId) {
                vCodeId = msgId;
                // elapsedRealtime is not moved by wall-clock changes, so the 60 s hold even if the
                // user changes the time.
                endTime = SystemClock.elapsedRealtime() + 60000;
                run();
                // onSent runs only after a success, once the countdown has started.
                if (onSent != null) onSent.run();
            }
        };
        ApiInterface.getVCode(req, new MySubcriber<>(callback, req));
    }

    public String getVCodeId() {
        return vCodeId == null ? "" : vCodeId; // a login before any code goes, for the server to refuse
    }

    // shows the seconds left, or the label when done
    @Override
    public void run() {
        // Rounds the remaining milliseconds up to whole seconds: 59,001 ms gives 60, 1 ms gives 1,
        // and 0 or less gives 0 or below, which ends the countdown.
        long left = (endTime - SystemClock.elapsedRealtime() + 999) / 1000;
        if (left > 0) {
            setEnabled(false);
            setText(left + "s");
            // Each tick recomputes from endTime instead of counting down, so a late post never
            // drifts from the deadline.
            postDelayed(this, 1000);
        } else {
            setEnabled(true);
            setText(label);
        }
    }

    public void onStart() {
        // Picks up a countdown still running, or restores the label if it ended while stopped.
        run();
    }

    public void onStop() {
        // Only stops the reposting; endTime is kept so onStart can resume.
        removeCallbacks(this);
    }
}
