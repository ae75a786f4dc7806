/*
 * Sends the three public fields, which must be set before showAtBottom, as a single plain-text
 * share through the system chooser.
 */
package com.zalvolin.cdh.dmx.widget.dialog;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares title, content and url as text in Android's share chooser, which opens at the bottom.
 */
public class ShareMenuWindow {
    public String title;
    public String content;
    public String url;
    private Activity activity;

    public ShareMenuWindow(Activity activity) {
        this.activity = activity;
    }

    public void showAtBottom() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, title + " " + content + " " + url);
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }
}
