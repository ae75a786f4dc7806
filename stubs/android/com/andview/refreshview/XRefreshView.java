// Stand-in for XRefreshView (com.andview.refreshview): a layout around one child that refreshes on a pull down.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class XRefreshView extends LinearLayout {
    private static final int PULL = 150; // px to pull before a refresh
    private View content, header;
    private XRefreshViewListener listener;
    private float downY;
    private boolean refreshing;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    // Loading more at the end is never turned on here: these do nothing.
    public void setPullLoadEnable(boolean enable) {
    }

    public void setAutoLoadMore(boolean auto) {
    }

    public void setCustomFooterView(View v) {
    }

    public void stopLoadMore() {
    }

    public void setCustomHeaderView(View v) {
        header = v;
        v.setVisibility(GONE);
        addView(v, 0);
    }

    public void setXRefreshViewListener(XRefreshViewListener l) {
        listener = l;
    }

    /** A refresh started by code: onRefresh(false). */
    public void startRefresh() {
        refresh(false);
    }

    private void refresh(boolean pullDown) {
        refreshing = true;
        if (header != null) header.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh();
            listener.onRefresh(pullDown);
        }
    }

    public void stopRefresh() {
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) downY = e.getY();
        return e.getAction() == MotionEvent.ACTION_MOVE && !refreshing && e.getY() - downY > 20
                && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only a release more than 150 px below the down point starts a refresh here; onRelease
        // and onHeaderMove are never called, while the library reports the pull to its listener as
        // it moves.
        if (e.getAction() == MotionEvent.ACTION_UP && e.getY() - downY > PULL && !refreshing) refresh(true);
        return true;
    }

    public interface XRefreshViewListener {
        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }
}
