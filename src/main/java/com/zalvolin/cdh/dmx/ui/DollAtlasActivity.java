/*
 * Turns the game-record screen into a three-column doll grid: the presenter's postRequest is
 * routed to load, the adapter adds a caught label to each doll, and load-more ends at once.
 */
package com.zalvolin.cdh.dmx.ui;

import android.os.Bundle;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.adapter.DollListAdapter;
import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.network.bean.DollInfo;
import com.zalvolin.cdh.dmx.presenter.GameRecordsPresenter;
import com.zalvolin.cdh.projectbase.adapter.BaseRecyclerAdapter;

import java.util.List;
import java.util.Map;

/**
 * 娃娃图鉴: every doll in a grid (one page), marked when caught. AchievementActivity: the medals.
 */
public class DollAtlasActivity extends GameRecordsActivity {
    {
        // Instance initializers run at construction, so this is set before onCreate reads title.
        title = "娃娃图鉴";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has already set a linear layout and started the first
        // refresh; this replaces that layout with the grid.
        refreshView.setGridLayout(3);
    }

    @Override
    protected GameRecordsPresenter createPresenter() {
        // An anonymous subclass, so postRequest goes through load and a subclass changes the
        // endpoint by overriding that one method.
        return new GameRecordsPresenter() {
            @Override
            protected void postRequest(Map<String, String> req, MySubcriber s) {
                load(req, s);
            }
        };
    }

    protected void load(Map<String, String> req, MySubcriber s) {
        ApiInterface.getDollAtlas(req, s);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter(List data) {
        return new DollListAdapter(this, data) {
            @Override
            protected void convert(Holder holder, DollInfo item) {
                super.convert(holder, item);
                // status 1 shows 已获得; any other value shows 未获得.
                holder.setText(R.id.tvInfo, item.status == 1 ? "已获得" : "未获得");
            }
        };
    }

    @Override
    public void onLoadMore() {
        // No further page is requested, so a pull-up only ends the indicator.
        stopRefreshing();
    }
}
