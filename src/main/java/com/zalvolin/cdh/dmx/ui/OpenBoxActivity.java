/*
 * Shows a two-column, paged list of boxes with a win-count caption, loading through
 * OpenBoxPresenter. Pull and load-more gestures call refreshData and loadData. handleFirstResult
 * builds a new adapter from the first page and handleMoreResult appends later pages. loadCompleted
 * ends the list's loading state.
 */
package com.zalvolin.cdh.dmx.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.adapter.BoxListAdapter;
import com.zalvolin.cdh.dmx.network.response.BoxListResponse;
import com.zalvolin.cdh.dmx.presenter.OpenBoxPresenter;
import com.zalvolin.cdh.projectbase.activity.BasePActivity;
import com.zalvolin.cdh.projectbase.widget.refresh.PullLoadMoreRecyclerView;

public class OpenBoxActivity extends BasePActivity<OpenBoxActivity, OpenBoxPresenter> implements PullLoadMoreRecyclerView.PullLoadMoreListener {

  @BindView(R.id.tvLotteryCount)
  TextView tvLotteryCount;
  @BindView(R.id.refreshView)
  PullLoadMoreRecyclerView refreshView;

  private BoxListAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_open_box);
    ButterKnife.bind(this);

    init();
  }

  @Override
  protected OpenBoxPresenter createPresenter() {
    return new OpenBoxPresenter();
  }

  public void init() {
    initTopBar("开宝箱");

    refreshView.setGridLayout(2);
    refreshView.setEmptyView(R.layout.view_empty);
    refreshView.setOnPullLoadMoreListener(this);

    // Calls onRefresh directly so the first load takes the same path as a pull-to-refresh.
    onRefresh();
  }

  @Override
  public void onRefresh() {
    presenter.refreshData();
  }

  @Override
  public void onLoadMore() {
    presenter.loadData();
  }

  public void loadCompleted() {
    refreshView.setPullLoadMoreCompleted();
  }

  public void handleFirstResult(BoxListResponse result) {
    // lottery_win_count is a format string filled with all_count; both result handlers rewrite it,
    // so the caption follows the latest page.
    tvLotteryCount.setText(getString(R.string.lottery_win_count, result.all_count));
    adapter = new BoxListAdapter(this, result.list);
    refreshView.setAdapter(adapter);
  }

  public void handleMoreResult(BoxListResponse result) {
    tvLotteryCount.setText(getString(R.string.lottery_win_count, result.all_count));
    // Needs handleFirstResult to have run first, as adapter is null until then.
    adapter.getmData().addAll(result.list);
    adapter.notifyDataSetChanged();
  }
}
