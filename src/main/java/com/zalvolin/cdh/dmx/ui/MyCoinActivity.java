/*
 * Shows the user's coin balance above a paged coin-log list, and opens a recharge window when the
 * recharge row is tapped. Paging goes through MyCoinPresenter: pull and load-more gestures call
 * refreshData and loadData. setupLogView, appendData and stopRefreshing put the results on screen.
 * Between onCreate and onDestroy the activity listens on the default EventBus and reloads the
 * balance when an event of type 13 arrives.
 */
package com.zalvolin.cdh.dmx.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.adapter.CoinLogAdapter;
import com.zalvolin.cdh.dmx.manager.UserInfoManager;
import com.zalvolin.cdh.dmx.network.bean.CoinLogInfo;
import com.zalvolin.cdh.dmx.network.response.LoginResponse;
import com.zalvolin.cdh.dmx.presenter.MyCoinPresenter;
import com.zalvolin.cdh.dmx.widget.dialog.RechargeListWindow;
import com.zalvolin.cdh.projectbase.activity.BasePActivity;
import com.zalvolin.cdh.projectbase.adapter.divider.DividerItemDecoration;
import com.zalvolin.cdh.projectbase.entity.MessageEvent;
import com.zalvolin.cdh.projectbase.widget.refresh.PullLoadMoreRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCoinActivity extends BasePActivity<MyCoinActivity, MyCoinPresenter> implements PullLoadMoreRecyclerView.PullLoadMoreListener {

  @BindView(R.id.tvMyCoin)
  TextView tvMyCoin;
  @BindView(R.id.llRecharge)
  LinearLayout llRecharge;
  @BindView(R.id.refreshView)
  PullLoadMoreRecyclerView refreshView;

  private CoinLogAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_coin);
    ButterKnife.bind(this);

    // Paired with unregister in onDestroy; without it the bus would keep holding and delivering to
    // a destroyed activity.
    EventBus.getDefault().register(this);

    init();
  }

  @Override
  protected MyCoinPresenter createPresenter() {
    return new MyCoinPresenter();
  }

  /**
   * MAIN mode runs this on the UI thread whatever thread posted the event; events of any type
   * other than 13 are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent messageEvent) {
    if (messageEvent.type == 13) {
      // reload the user to show the current coin balance
      UserInfoManager.updateUserInfo(new UserInfoManager.UpdateUserCallback() {
        @Override
        public void refreshUser(LoginResponse loginResponse) {
          // Reads the balance back from UserInfoManager rather than from loginResponse; the
          // empty-string concatenation makes a String so setText shows the value as text.
          tvMyCoin.setText("" + UserInfoManager.getUserInfo().money);
        }
      });
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  public void init() {
    initTopBar("我的娃娃币");

    // Shows the cached balance at once; the list and later events update the screen after this.
    tvMyCoin.setText("" + UserInfoManager.getUserInfo().money);

    refreshView.setLinearLayout();
    refreshView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    refreshView.setEmptyView(R.layout.view_empty);
    refreshView.setOnPullLoadMoreListener(this);

    presenter.refreshData();
  }

  @OnClick
  public void onViewClicked() {
    // Each click creates and shows a new RechargeListWindow.
    new RechargeListWindow(this).show();
  }

  @Override
  public void onRefresh() {
    presenter.refreshData();
  }

  @Override
  public void onLoadMore() {
    presenter.loadData();
  }

  /**
   * Replaces any previous adapter, so earlier log rows are discarded.
   */
  public void setupLogView(List<CoinLogInfo> data) {
    adapter = new CoinLogAdapter(this, data);
    refreshView.setAdapter(adapter);
  }

  /**
   * Requires setupLogView to have run first, since adapter is null until then.
   */
  public void appendData(List<CoinLogInfo> data) {
    adapter.getmData().addAll(data);
    adapter.notifyDataSetChanged();
  }

  public void stopRefreshing() {
    refreshView.setPullLoadMoreCompleted();
  }
}
