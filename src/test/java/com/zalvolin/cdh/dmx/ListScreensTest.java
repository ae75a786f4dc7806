/*
 * Exercises list and balance screens for logged-in users: message paging, coin recharge through
 * the payment flow, the open-box record, and sending stored dolls. Lists are found by walking a
 * screen's views for the first RecyclerView that has an adapter. rows() reads that list's item
 * count, so a wait can tell a list that has not loaded (-1) from an empty one (0). dragUp() feeds
 * the list a synthetic down, two moves and an up to trigger loading the next page.
 */
package com.zalvolin.cdh.dmx;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvolin.cdh.dmx.adapter.MsgListAdapter;
import com.zalvolin.cdh.dmx.ui.*;
import com.zalvolin.cdh.dmx.ui.fragment.DollExchangedFragment;
import com.zalvolin.cdh.dmx.ui.fragment.DollSentFragment;
import com.zalvolin.cdh.stub.pay.PayStub;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Messages, coins with recharge, the open box and a shipping request, as the app opens them. */
public class ListScreensTest extends AppCase {

    private static RecyclerView list(View v) {
        // A RecyclerView without an adapter is skipped, so a list is only found once its screen
        // has set the adapter; the result is null until then.
        for (View x : all(v)) if (x instanceof RecyclerView && ((RecyclerView) x).getAdapter() != null) return (RecyclerView) x;
        return null;
    }

    /** Rows of the first list under v; -1 while it has none. */
    private static int rows(View v) {
        RecyclerView rv = list(v);
        return rv == null ? -1 : rv.getAdapter().getItemCount();
    }

    /**
     * Events come at times 0 to 3 ms with y = 300, 220, 140 and 60, so the finger moves 240 px
     * upward and the list scrolls toward its end; the list is looked up again for each event.
     */
    private static void dragUp(View v) {
        for (int i = 0; i < 4; i++)
            list(v).dispatchTouchEvent(MotionEvent.obtain(0, i, i == 0 ? MotionEvent.ACTION_DOWN : i < 3 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 50, 300 - 80 * i, 0));
    }

    private static String text(AppCompatActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w480dp-h854dp")
    public void messagesFillAppendOnDragAndEnd() throws Exception { // 12 rows: page 1 doesn't fill the list
        login("13800000061");
        MsgCenterActivity a = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        View list = a.findViewById(R.id.refreshView);
        // The first page holds 10 rows, and the second page adds the last 2 of the 12 messages.
        waitFor("page 1", () -> rows(list) == 10);
        dragUp(list);
        waitFor("page 2 appended", () -> rows(list) == 12);
        // The 12th row, at index 11, is titled 消息12, so page 2 was appended after page 1 rather
        // than replacing it.
        assertEquals("消息12", ((MsgListAdapter) list(list).getAdapter()).getmData().get(11).title);
        dragUp(list);
        // A third drag finds no more data: the end toast appears and the count stays at 12.
        waitFor("end told", () -> "已无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, rows(list));
    }

    /**
     * Sets whether the next payment counts as completed, opens the package dialog and picks its
     * first item; keeping the earlier dialog lets the wait tell a new dialog from one left by a
     * previous recharge.
     */
    private void recharge(MyCoinActivity a, boolean paid) throws Exception {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        PayStub.setPaidForTest(paid);
        a.findViewById(R.id.llRecharge).performClick();
        waitFor("packages", () -> ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 66 coins
    }

    @Test
    public void rechargeReloadsBalanceOnlyWhenPaid() throws Exception {
        login("13800000062");
        MyCoinActivity a = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        assertEquals("100", text(a, R.id.tvMyCoin));
        recharge(a, true);
        // The starting balance of 100 plus the 66-coin package gives 166 once the balance is
        // reloaded.
        waitFor("balance reloaded", () -> text(a, R.id.tvMyCoin).equals("166"));
        recharge(a, false);
        waitFor("unpaid told", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("166", text(a, R.id.tvMyCoin));
        // A fresh login returns the user's money, showing that the unpaid attempt did not add
        // coins.
        assertEquals("166", "" + login("13800000062").money);
    }

    @Test
    public void openBoxShowsWinCount() throws Exception {
        login("13800000063");
        OpenBoxActivity a = Robolectric.buildActivity(OpenBoxActivity.class).setup().get();
        waitFor("win count", () -> text(a, R.id.tvLotteryCount).equals("已中奖1次"));
        assertEquals(1, rows(a.findViewById(R.id.refreshView)));
    }

    /**
     * Returns the view of the first fragment of class c in the activity's support fragment
     * manager, or null if there is none.
     */
    private static View tab(AppCompatActivity a, Class<?> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        return null;
    }

    @Test
    public void shippingMovesStoredDollsToSentTab() throws Exception {
        login("13800000064");
        MyDollsActivity a = Robolectric.buildActivity(MyDollsActivity.class).setup().get();
        waitFor("2 stored", () -> rows(a.findViewById(R.id.tabMyDolls)) == 2);
        // 0 and not -1: the exchanged tab's list has an adapter but no items.
        waitFor("none exchanged: the empty view shows", () -> rows(tab(a, DollExchangedFragment.class)) == 0);
        // In that empty tab, every TextView is visible and every RecyclerView is gone.
        for (View v : all(tab(a, DollExchangedFragment.class)))
            if (v instanceof RecyclerView || v instanceof TextView)
                assertEquals(v instanceof TextView ? View.VISIBLE : View.GONE, v.getVisibility());
        a.findViewById(R.id.tvTopRight).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        SubmitOrderActivity s = Robolectric.buildActivity(SubmitOrderActivity.class, i).setup().get();
        ((EditText) s.findViewById(R.id.etName)).setText("张三");
        ((EditText) s.findViewById(R.id.etPhone)).setText("13800000064");
        ((EditText) s.findViewById(R.id.etAddress)).setText("北京市朝阳区");
        s.findViewById(R.id.btnSubmit).performClick();
        // A successful submit makes the order screen finish itself.
        waitFor("order sent", s::isFinishing);
        // The tab strip is the first child of tabMyDolls; the selected tab's text takes
        // colorPrimary and the other tabs lose it.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tabMyDolls)).getChildAt(0);
        int primary = a.getResources().getColor(R.color.colorPrimary);
        assertEquals(primary, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
        tabs.getChildAt(2).performClick(); // 已发放 takes the colour
        assertEquals(primary, ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
        assertNotEquals(primary, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
        waitFor("2 sent", () -> rows(tab(a, DollSentFragment.class)) == 2);
    }
}
