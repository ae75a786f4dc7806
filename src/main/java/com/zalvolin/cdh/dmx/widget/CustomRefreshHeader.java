/*
 * A plain centered text view with fixed text and padding that serves as the refresh indicator.
 */
package com.zalvolin.cdh.dmx.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The home screen's refresh header, shown while a refresh runs.
 */
public class CustomRefreshHeader extends TextView {
    public CustomRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Padding is in pixels: 20 above and below, none at the sides.
        setPadding(0, 20, 0, 20);
        setText("正在刷新…");
    }
}
