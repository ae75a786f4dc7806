/*
 * Base for the doll-list tabs. Each view gets a two-column grid and a DollListPresenter for the
 * subclass's status. The presenter calls back setupListView for a first page and appendData for
 * later ones, and stopRefreshing ends each pull. The presenter is attached when the view is made
 * and detached when it goes, and a refresh runs on every onResume.
 */
package com.zalvolin.cdh.dmx.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.adapter.DollListAdapter;
import com.zalvolin.cdh.dmx.network.bean.DollInfo;
import com.zalvolin.cdh.dmx.presenter.DollListPresenter;
import com.zalvolin.cdh.projectbase.widget.refresh.PullLoadMoreRecyclerView;

import java.util.List;

/**
 * A tab of MyDollsActivity: the user's dolls of status(), reloaded whenever the tab shows again.
 */
public abstract class DollListFragment extends Fragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    private PullLoadMoreRecyclerView refreshView;
    private DollListAdapter adapter;
    private DollListPresenter presenter;

    /**
     * Read once per view creation to build the presenter; the subclasses return a fixed 0, 1 or 2.
     */
    protected abstract int status();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same plain list layout as the rank tabs.
        View view = inflater.inflate(R.layout.fragment_rank, container, false);
        refreshView = view.findViewById(R.id.refreshView);
        refreshView.setGridLayout(2);
        refreshView.setEmptyView(R.layout.view_empty);
        refreshView.setOnPullLoadMoreListener(this);
        // A new presenter each time the view is recreated, bound to this fragment until
        // onDestroyView.
        presenter = new DollListPresenter(status());
        presenter.attach(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume comes after onCreateView, so the presenter exists; coming back to the tab
        // reloads from the first page.
        presenter.refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    public void setupListView(List<DollInfo> data) {
        // Replaces any earlier adapter, so a refresh starts the list over.
        adapter = new DollListAdapter(getActivity(), data);
        refreshView.setAdapter(adapter);
    }

    public void appendData(List<DollInfo> data) {
        // Valid only after setupListView, since adapter is null before it.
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
