/*
 * The pay ranking's list fed by getCatchRank instead and kept to a single page.
 */
package com.zalvolin.cdh.dmx.ui.fragment;

import android.os.Bundle;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.presenter.PayRankPresenter;

import java.util.Map;

/**
 * 抓取排行: the pay ranking's list, from getCatchRank (one page).
 */
public class RankCatchFragment extends PayRankListFragment {
    {
        // Gives the fragment an empty arguments Bundle, since it is not built through getInstance
        // and so carries no type.
        setArguments(new Bundle());
        // Runs after PayRankListFragment's field initializer, so this presenter replaces that one
        // before onCreateView attaches it.
        presenter = new PayRankPresenter() {
            @Override
            protected void postRequest(Map<String, String> req, MySubcriber s) {
                ApiInterface.getCatchRank(req, s);
            }
        };
    }

    @Override
    public void onLoadMore() {
        // No more pages, so a pull-up only ends the indicator.
        setRefreshCompleted();
    }
}
