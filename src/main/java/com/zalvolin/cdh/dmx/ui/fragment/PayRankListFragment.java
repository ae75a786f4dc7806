/*
 * A paged ranking list whose inflated root is itself the pull-to-refresh recycler. When the view
 * is made, the presenter is attached to this fragment and asked for a first page. It then calls
 * setupView, appendData and setRefreshCompleted back. Pull-down refreshes, pull-up loads the next
 * page, and onDestroyView detaches the presenter.
 */
package com.zalvolin.cdh.dmx.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.adapter.RankListAdapter;
import com.zalvolin.cdh.dmx.network.bean.RankInfo;
import com.zalvolin.cdh.dmx.presenter.PayRankPresenter;
import com.zalvolin.cdh.projectbase.widget.refresh.PullLoadMoreRecyclerView;

import java.util.List;

public class PayRankListFragment extends Fragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Package-visible and created with the fragment, so a subclass initializer can replace it
     * before onCreateView attaches it.
     */
    PayRankPresenter presenter = new PayRankPresenter();
    private PullLoadMoreRecyclerView refreshView;
    private RankListAdapter adapter;

    /**
     * The type goes into the arguments Bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static PayRankListFragment getInstance(int type) {
        PayRankListFragment fragment = new PayRankListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires fragment_rank's root to be a PullLoadMoreRecyclerView.
        refreshView = (PullLoadMoreRecyclerView) inflater.inflate(R.layout.fragment_rank, container, false);
        refreshView.setLinearLayout();
        refreshView.setEmptyView(R.layout.view_empty);
        refreshView.setOnPullLoadMoreListener(this);
        presenter.attach(this);
        // Runs on every view creation, so a recreated view loads from the first page again.
        presenter.refreshData();
        return refreshView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    public void setupView(List<RankInfo> data) {
        adapter = new RankListAdapter(getActivity(), data);
        refreshView.setAdapter(adapter);
    }

    public void appendData(List<RankInfo> data) {
        // Requires setupView to have run, since adapter is null before it.
        adapter.getmData().addAll(data);
        adapter.notifyDataSetChanged();
    }

    public void setRefreshCompleted() {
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
