/*
 * Checks the rank list's switch from the catch ranking to the pay ranking, and the point log's
 * total, paging and failed refresh. find() walks a view tree for the first RecyclerView when text
 * is null, and otherwise for the first TextView with exactly that text, so waits can key on values
 * the server returns. The point log's paging and refresh are started by calling its onLoadMore and
 * onRefresh directly, not by gestures.
 */
package com.zalvolin.cdh.dmx;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.ui.PointLogActivity;
import com.zalvolin.cdh.dmx.ui.RankListActivity;
import com.zalvolin.cdh.dmx.ui.fragment.PayRankListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The rank list's switch to the pay ranking, and the point log's total and second page. */
public class RankPointTest extends AppCase {

    /** The first view under v that is a RecyclerView or a TextView showing text. */
    private static View find(View v, String text) {
        for (View x : all(v))
            if (text == null ? x instanceof RecyclerView
                    : x instanceof TextView && ((TextView) x).getText().toString().equals(text)) return x;
        return null;
    }

    @Test
    public void rankListSwitchesToPayRanking() throws Exception {
        login("13800000011");
        RankListActivity a = Robolectric.buildActivity(RankListActivity.class).setup().get();
        View list = a.findViewById(R.id.flRankContainer);
        // catch ranking first: the top player's 30 catches
        waitFor("catch ranking", () -> find(list, "1. 土豪哥") != null && find(list, "30") != null);
        a.findViewById(R.id.cbRankTitle).performClick();
        // Seeing the pay figure 328 means the switch has loaded its data; the request asked for
        // type "1".
        waitFor("pay ranking", () -> find(list, "328") != null);
        assertEquals(PayRankListFragment.class,
                a.getSupportFragmentManager().findFragmentById(R.id.flRankContainer).getClass());
        assertEquals("1", server.last.get("getPayRank").get("type"));
    }

    @Test
    public void pointLogShowsTotalAppendsPage2AndEndsAFailedRefresh() throws Exception {
        login("13800000012");
        PointLogActivity a = Robolectric.buildActivity(PointLogActivity.class).setup().get();
        // With null text, find returns the first RecyclerView, whose parent is the swipe layout.
        RecyclerView rv = (RecyclerView) find(a.findViewById(R.id.refreshView), null);
        waitFor("page 1", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        assertEquals("我的积分：50", ((TextView) a.findViewById(R.id.tvMyPoint)).getText().toString());
        a.onLoadMore();
        waitFor("page 2 appended", () -> rv.getAdapter().getItemCount() > 10);
        // The second page was requested with page_no "2".
        assertEquals("2", server.last.get("getPointLog").get("page_no"));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) rv.getParent();
        swipe.setRefreshing(true); // as a pull down
        // An unreachable base URL makes the refresh fail, and the wait checks that the failure
        // still turns the spinner off.
        ApiInterface.baseUrl = "http://127.0.0.1:1/";
        a.onRefresh();
        waitFor("failed refresh ends", () -> !swipe.isRefreshing());
    }
}
