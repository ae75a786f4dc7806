/*
 * The header's centered, padded text view, with only its text changed to the loading-more message.
 */
package com.zalvolin.cdh.dmx.widget;

import android.content.Context;

/**
 * The home screen's footer: the header's view with the text of loading more.
 */
public class CustomRefreshFooter extends CustomRefreshHeader {
    public CustomRefreshFooter(Context context) {
        super(context);
        setText("正在加载…");
    }
}
