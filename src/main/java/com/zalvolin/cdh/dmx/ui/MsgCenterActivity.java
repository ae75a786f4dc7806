/*
 * Shows the message list as a vertical list that supports pull-to-refresh and load-more, and
 * leaves fetching to MsgCenterPresenter. Pull and load-more gestures call the presenter's
 * refreshData and loadData. The public setupListView, appendData and stopRefreshing methods are
 * the entry points for putting results on screen.
 */
package com.zalvolin.cdh.dmx.ui;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.adapter.MsgListAdapter;
import com.zalvolin.cdh.dmx.network.bean.MsgInfo;
import com.zalvolin.cdh.dmx.presenter.MsgCenterPresenter;
import com.zalvolin.cdh.projectbase.activity.BasePActivity;
import com.zalvolin.cdh.projectbase.widget.refresh.PullLoadMoreRecyclerView;

import java.util.List;

public class MsgCenterActivity extends BasePActivity<MsgCenterActivity, MsgCenterPresenter> implements PullLoadMoreRecyclerView.PullLoadMoreListener {

  @BindView(R.id.refreshView)
  PullLoadMoreRecyclerView refreshView;

  private MsgListAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_msg_center);
    // Binding must follow setContentView because the lookups search the window that this layout
    // fills.
    ButterKnife.bind(this);
    initTopBar("我的消息");
    refreshView.setLinearLayout();
    refreshView.setEmptyView(R.layout.view_empty);
    refreshView.setOnPullLoadMoreListener(this);
    // Starts the first load right away, the same call a pull-to-refresh makes.
    presenter.refreshData();
  }

  @Override
  protected MsgCenterPresenter createPresenter() {
    return new MsgCenterPresenter();
  }

  /**
   * Replaces the adapter and discards earlier rows, so it suits a fresh first page.
   */
  public void setupListView(List<MsgInfo> data) {
    adapter = new MsgListAdapter(this, data);
    refreshView.setAdapter(adapter);
  }

  /**
   * Requires setupListView to have run first, since adapter is null until then.
   */
  public void appendData(List<MsgInfo> data) {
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
