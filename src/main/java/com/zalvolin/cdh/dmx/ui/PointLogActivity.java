/*
 * Shows the user's point balance and a paged list of point records. init sets up the
 * pull-to-refresh list and calls onRefresh, which resets the page to 1 and reuses onLoadMore to
 * request it. Each successful response lands in setupView, which replaces the adapter for page 1
 * or appends to it for later pages, then advances pageNo.
 */
package com.zalvolin.cdh.dmx.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.adapter.PointLogAdapter;
import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.network.response.PointLogResponse;
import com.zalvolin.cdh.projectbase.activity.BasePActivity;
import com.zalvolin.cdh.projectbase.adapter.divider.DividerItemDecoration;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.presenter.BasePresenter;
import com.zalvolin.cdh.projectbase.util.T;
import com.zalvolin.cdh.projectbase.widget.refresh.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分记录
 */
public class PointLogActivity extends BasePActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.tvMyPoint)
    TextView tvMyPoint;
    @BindView(R.id.refreshView)
    PullLoadMoreRecyclerView refreshView;
    private PointLogAdapter adapter;
    /**
     * Next page to request. It advances only after a response is shown, so after an error the next
     * pull asks for the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_log);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go straight through ApiInterface.
        return null;
    }

    public void init(){
        initTopBar("积分记录");
        refreshView.setLinearLayout();
        refreshView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refreshView.setEmptyView(R.layout.view_empty);
        refreshView.setOnPullLoadMoreListener(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        Map<String, String> req = new HashMap<>();
        // Both values are sent as strings, for example page_no "2" and page_size "10".
        req.put("page_no", "" + pageNo);
        req.put("page_size", "" + pageSize);
        HttpResultCallback<PointLogResponse> callback = new HttpResultCallback<PointLogResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The pull state is completed here on failure as well as in setupView, so each
                // request ends it either way.
                T.showShort(e.getMessage());
                refreshView.setPullLoadMoreCompleted();
            }

            @Override
            public void onNext(PointLogResponse pointLogResponse) {
                setupView(pointLogResponse);
            }
        };
        MySubcriber subscriber = new MySubcriber<>(callback, req);
        ApiInterface.getPointLog(req, subscriber);
    }

    public void setupView(PointLogResponse pointLogResponse) {
        // A response that arrives after the activity is destroyed is dropped, without touching the
        // views or pageNo.
        if (!this.isDestroyed()) {
            refreshView.setPullLoadMoreCompleted();
            // Page 1 replaces the adapter and updates the balance text, and later pages append to
            // the existing data. Trace: a refresh loads page 1 and sets pageNo to 2, then the next
            // load-more fetches page 2 and sets it to 3.
            if (pageNo == 1) {
                adapter = new PointLogAdapter(this, pointLogResponse.list);
                refreshView.setAdapter(adapter);
                tvMyPoint.setText(getString(R.string.my_point, pointLogResponse.point));
            } else {
                adapter.getmData().addAll(pointLogResponse.list);
                adapter.notifyDataSetChanged();
            }
            pageNo++;
        }
    }
}
