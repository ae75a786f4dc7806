/*
 * Paged list of game records on the shared pull-to-refresh recycler. onCreate prepares the view
 * and asks the presenter for a first page. The presenter calls back setupListView for that page,
 * appendData for later ones and stopRefreshing at the end of each load. Pull-down calls
 * refreshData and pull-up calls loadData. Subclasses change title in an initializer and override
 * createAdapter or createPresenter.
 */
package com.zalvolin.cdh.dmx.ui;

import android.os.Bundle;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.network.bean.GameRecordInfo;
import com.zalvolin.cdh.dmx.presenter.GameRecordsPresenter;
import com.zalvolin.cdh.projectbase.activity.BasePActivity;
import com.zalvolin.cdh.projectbase.adapter.BaseRecyclerAdapter;
import com.zalvolin.cdh.projectbase.widget.refresh.PullLoadMoreRecyclerView;

import java.util.List;

/**
 * 游戏记录, paged. DollAtlasActivity is this list with another request and adapter.
 */
public class GameRecordsActivity extends BasePActivity<GameRecordsActivity, GameRecordsPresenter> implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Read once in onCreate; subclasses assign it in instance initializers, which run before
     * onCreate.
     */
    protected String title = "游戏记录";
    protected PullLoadMoreRecyclerView refreshView;
    /**
     * Null until the first page arrives, so appendData depends on setupListView having run first.
     */
    private BaseRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center);
        initTopBar(title);
        refreshView = findViewById(R.id.refreshView);
        refreshView.setLinearLayout();
        refreshView.setEmptyView(R.layout.view_empty);
        refreshView.setOnPullLoadMoreListener(this);
        // Started last, once the view and listener are ready for the presenter's callbacks.
        presenter.refreshData();
    }

    @Override
    protected GameRecordsPresenter createPresenter() {
        return new GameRecordsPresenter();
    }

    protected BaseRecyclerAdapter createAdapter(List data) {
        return new BaseRecyclerAdapter<GameRecordInfo>(this, data, R.layout.item_log) {
            @Override
            protected void convert(Holder holder, GameRecordInfo item) {
                // caught 1 reads 抓中; anything else reads 未抓中.
                holder.setText(R.id.tvTitle, item.doll_name).setText(R.id.tvTime, item.time)
                        .setText(R.id.tvValue, item.caught == 1 ? "抓中" : "未抓中");
            }
        };
    }

    public void setupListView(List data) {
        // A new adapter for every first page, so a refresh replaces the old list instead of adding
        // to it.
        adapter = createAdapter(data);
        refreshView.setAdapter(adapter);
    }

    public void appendData(List data) {
        // Adds to the adapter's own list in place and redraws every row.
        adapter.getmData().addAll(data);
        adapter.notifyDataSetChanged();
    }

    public void stopRefreshing() {
        refreshView.setPullLoadMoreCompleted();
    }

    @Override
    public void onRefresh() {
        presenter.refreshData();
    }

    @Override
    public void onLoadMore() {
        presenter.loadData();
    }
}
