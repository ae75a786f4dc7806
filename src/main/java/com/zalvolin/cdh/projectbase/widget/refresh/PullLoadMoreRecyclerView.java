/*
 * Wraps a RecyclerView in a SwipeRefreshLayout, with an optional empty view laid over it. A pull
 * calls onRefresh. Reaching the last row, by scrolling or by an upward drag, calls onLoadMore
 * once; the loading flag blocks further calls until setPullLoadMoreCompleted clears it along with
 * the refresh spinner. A layout manager, the listener and the adapter must all be set before the
 * user scrolls or pulls. Either layout works with the end check, because GridLayoutManager is a
 * LinearLayoutManager.
 */
package com.zalvolin.cdh.projectbase.widget.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Pull to refresh, load more at the last item, and the empty view while the adapter is empty.
 */
public class PullLoadMoreRecyclerView extends FrameLayout {
    private SwipeRefreshLayout swipe;
    private RecyclerView list;
    private View emptyView;
    private PullLoadMoreListener listener;
    /**
     * True from an onLoadMore call until setPullLoadMoreCompleted, so each arrival at the end
     * makes only one request.
     */
    private boolean loading;

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Updates the empty view whenever the adapter calls notifyDataSetChanged.
     */
    private RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmpty();
        }
    };

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new RecyclerView(context);
        swipe = new SwipeRefreshLayout(context);
        swipe.addView(list);
        addView(swipe);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Only scrolls that move the content on (dy > 0) check the end, so scrolling back
                // up never asks for more.
                if (dy > 0) loadMoreAtEnd();
            }
        });
        // a drag up also where the rows don't fill the list, so that nothing scrolls
        list.setOnTouchListener(new OnTouchListener() {
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                // Records where the finger landed; a later move above that point during a drag
                // counts as a drag up.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
                else if (list.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && e.getY() < downY) loadMoreAtEnd();
                // Never consumes the event, so the list still scrolls normally.
                return false;
            }
        });
    }

    private void loadMoreAtEnd() {
        int last = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
        // Skipped while a refresh is showing, so a pull and a load never run together. For
        // example, with 20 rows and last visible index 19, 19 equals 20 − 1, so a load starts.
        if (!loading && !swipe.isRefreshing() && last == list.getAdapter().getItemCount() - 1) {
            loading = true;
            listener.onLoadMore();
        }
    }

    public void setLinearLayout() {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setGridLayout(int spanCount) {
        list.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    public void setEmptyView(int layoutRes) {
        // Inflated with this view for layout params and added over the list, hidden until
        // updateEmpty shows it.
        emptyView = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        emptyView.setVisibility(GONE);
        addView(emptyView);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The observer is registered before the first check, so later notifyDataSetChanged calls
        // keep the empty view in step.
        adapter.registerAdapterDataObserver(observer);
        list.setAdapter(adapter);
        updateEmpty();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        list.addItemDecoration(decoration);
    }

    public void setPullLoadMoreCompleted() {
        // Both are reset together, whichever of refresh or load the caller was finishing.
        swipe.setRefreshing(false);
        loading = false;
    }

    private void updateEmpty() {
        if (emptyView != null) {
            // Zero rows hides the list and shows the empty view; any rows do the reverse. Without
            // an empty view nothing is toggled.
            boolean empty = list.getAdapter().getItemCount() == 0;
            list.setVisibility(empty ? GONE : VISIBLE);
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
    }
}
