/*
 * Pages through a payment ranking whose type comes from the fragment's arguments. Each request
 * carries that type plus the page fields added by PagingPresenter, and results go to setupView or
 * appendData.
 */
package com.zalvolin.cdh.dmx.presenter;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.ui.fragment.PayRankListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayRankPresenter extends PagingPresenter<PayRankListFragment> {
    public int type;

    @Override
    public void attach(PayRankListFragment context) {
        super.attach(context);
        // type is read in attach, after super.attach, so it is set before any page request, and
        // createRequest sends it with every page. If the arguments have no "type" key, getInt
        // gives 0.
        this.type = getContext().getArguments().getInt("type");
    }

    @Override
    protected Map<String, String> createRequest() {
        Map<String, String> req = new HashMap<>();
        req.put("type", ""+type);
        return req;
    }

    @Override
    protected void postRequest(Map<String, String> req, MySubcriber s) {
        ApiInterface.getPayRank(req, s);
    }

    @Override
    protected void handleFirstResult(List data) {
        getContext().setupView(data);
    }

    @Override
    protected void handleMoreResult(List data) {
        getContext().appendData(data);
    }

    @Override
    protected void loadCompleted() {
        getContext().setRefreshCompleted();
    }
}
