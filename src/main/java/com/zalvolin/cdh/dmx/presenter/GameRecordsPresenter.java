/*
 * Adapts the paging presenter to the game-record screen: each request starts as a new empty map,
 * postRequest hands it with the subscriber to ApiInterface.getGameRecords, a first result builds
 * the list through setupListView, later results go through appendData, and every finished load
 * stops the pull indicator.
 */
package com.zalvolin.cdh.dmx.presenter;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.ui.GameRecordsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameRecordsPresenter extends PagingPresenter<GameRecordsActivity> {
    @Override
    protected Map<String, String> createRequest() {
        return new HashMap<>();
    }

    @Override
    protected void postRequest(Map<String, String> req, MySubcriber s) {
        ApiInterface.getGameRecords(req, s);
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
