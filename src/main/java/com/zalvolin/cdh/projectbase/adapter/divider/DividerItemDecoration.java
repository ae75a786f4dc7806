/*
 * Passes straight through to the support library's divider, with the same context and orientation.
 */
package com.zalvolin.cdh.projectbase.adapter.divider;

import android.content.Context;

public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
