/*
 * Lists the rooms available for one doll. The doll's id, name, coin cost and room count come from
 * the launching Intent's extras. MachineGridPresenter does the loading and the like/unlike
 * actions, and the public methods setupRoomView, updateSuggestBtn and setRefreshCompleted let it
 * push results back to the screen. Rooms reload on every onStart and on each swipe refresh, and
 * the swipe gesture is allowed only while the scroll view is at the top.
 */
package com.zalvolin.cdh.dmx.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.adapter.RoomGridAdapter;
import com.zalvolin.cdh.dmx.network.bean.RoomInfo;
import com.zalvolin.cdh.dmx.presenter.MachineGridPresenter;
import com.zalvolin.cdh.projectbase.activity.BasePActivity;
import com.zalvolin.cdh.projectbase.widget.MyGridView;

import java.util.List;

public class MachineGridActivity extends BasePActivity<MachineGridActivity, MachineGridPresenter> implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tvDollName)
    TextView tvDollName;
    @BindView(R.id.tvNeedMoney)
    TextView tvNeedMoney;
    @BindView(R.id.tvRoomCount)
    TextView tvRoomCount;

    @BindView(R.id.refreshView)
    MyGridView refreshView;

    @BindView(R.id.btnLike)
    Button btnLike;
    @BindView(R.id.btnUnlike)
    Button btnUnlike;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Taken from the "id" extra, defaulting to 0. It is public and not read in this class.
     */
    public int dollId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_grid);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected MachineGridPresenter createPresenter() {
        return new MachineGridPresenter();
    }


    public void init() {

        dollId = getIntent().getIntExtra("id", 0);

        initTopBar("娃娃机列表");

        setupSummaryView();
        // Asks the presenter whether the like and unlike buttons should be usable;
        // updateSuggestBtn applies the answer.
        presenter.checkSuggestStatus();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Allows refresh only at scrollY 0. Otherwise a downward drag in the middle of the
                // list would start a refresh instead of scrolling up.
                refreshLayout.setEnabled(scrollView.getScrollY() == 0);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart instead of onCreate refreshes the rooms each time the screen becomes
        // visible again.
        presenter.loadRoomData();
    }

    public void setupSummaryView() {
        tvDollName.setText(getIntent().getStringExtra("name"));
        // The + "" makes a String; passing the bare int to setText would treat it as a string
        // resource id.
        tvNeedMoney.setText(getIntent().getIntExtra("coin", 0) + "");
        // Fills the room count, default 0, into the room_count format string.
        tvRoomCount.setText(getString(R.string.room_count, getIntent().getIntExtra("count", 0)));
    }

    public void setupRoomView(List<RoomInfo> data) {
        // Each load replaces the grid's adapter with a new one built from the fresh list.
        refreshView.setAdapter(new RoomGridAdapter(this, data));
    }

    public void updateSuggestBtn(boolean enable) {
        btnLike.setEnabled(enable);
        btnUnlike.setEnabled(enable);
    }


    @OnClick({R.id.btnLike, R.id.btnUnlike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLike:
                presenter.like();
                break;
            case R.id.btnUnlike:
                presenter.unlike();
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadRoomData();
    }

    public void setRefreshCompleted() {
        // Hides the swipe spinner; both onRefresh and onStart load through presenter.loadRoomData.
        refreshLayout.setRefreshing(false);
    }
}
