/*
 * Pages through the message list: PagingPresenter adds page_no and page_size to the empty map from
 * createRequest, ApiInterface.getMsgList sends it, page one goes to setupListView and later pages
 * to appendData, and stopRefreshing ends each load.
 */
package com.zalvolin.cdh.dmx.presenter;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.ui.MsgCenterActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgCenterPresenter extends PagingPresenter<MsgCenterActivity> {
    @Override
    protected Map<String, String> createRequest() {
        return new HashMap<>();
    }

    @Override
    protected void postRequest(Map<String, String> req, MySubcriber s) {
        ApiInterface.getMsgList(req, s);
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
