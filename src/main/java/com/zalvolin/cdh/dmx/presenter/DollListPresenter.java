/*
 * Fills PagingPresenter's hooks for the list of the user's dolls. Each request carries the status
 * given at construction and is posted through getMyDolls. The first page goes to setupListView,
 * later pages go to appendData, and stopRefreshing ends the refresh.
 */
package com.zalvolin.cdh.dmx.presenter;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.ui.fragment.DollListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages the user's dolls of one status: 0 stored, 1 exchanged, 2 sent.
 */
public class DollListPresenter extends PagingPresenter<DollListFragment> {
    private int status;

    public DollListPresenter(int status) {
        this.status = status;
    }

    @Override
    protected Map<String, String> createRequest() {
        Map<String, String> req = new HashMap<>();
        // Example: status 2 sends status=2, and ApiInterface adds user_id to the same map when the
        // user is logged in.
        req.put("status", "" + status);
        return req;
    }

    @Override
    protected void postRequest(Map<String, String> req, MySubcriber s) {
        ApiInterface.getMyDolls(req, s);
    }

    @Override
    protected void handleFirstResult(List data) {
        getContext().setupListView(data);
    }

    @Override
    protected void handleMoreResult(List data) {
        getContext().appendData(data);
    }

    @Override
    protected void loadCompleted() {
        getContext().stopRefreshing();
    }
}
