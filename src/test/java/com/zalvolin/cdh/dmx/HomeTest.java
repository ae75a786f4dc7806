/*
 * Drives the home screen and the machine grid that a doll opens, checking what they show against
 * data fetched with call and the requests recorded in server.last. home() builds MainActivity and
 * blocks until the doll grid and the banner's pager are both filled, so each test starts from a
 * loaded screen. Two tests destroy an activity while holding the server's monitor, so its answers
 * arrive only after the screen is gone.
 */
package com.zalvolin.cdh.dmx;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.zalvolin.cdh.dmx.network.bean.GameRecordInfo;
import com.zalvolin.cdh.dmx.network.bean.HomeDollInfo;
import com.zalvolin.cdh.dmx.network.response.HomeRoomResponse;
import com.zalvolin.cdh.dmx.ui.LoginActivity;
import com.zalvolin.cdh.dmx.ui.MachineGridActivity;
import com.zalvolin.cdh.dmx.ui.MainActivity;
import com.zalvolin.cdh.projectbase.widget.MyGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The home screen and a doll's machine grid as the app opens them. */
public class HomeTest extends AppCase {
    /**
     * The wait ends only when the grid has child views and the banner's inner ViewPager, its first
     * child, has an adapter.
     */
    private MainActivity home() throws Exception {
        final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        final MyGridView grid = a.findViewById(R.id.rvRoom);
        final ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.bannerHome)).getChildAt(0);
        waitFor("home data", () -> grid.getChildCount() > 0 && banner.getAdapter() != null);
        return a;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void homeFillsFromServerAndLoggedOutClickGoesToLogin() throws Exception {
        MainActivity a = home();
        // The banner shows one page for each entry of the list that call returns for
        // getBannerList.
        assertEquals(((List<?>) call("getBannerList")).size(),
                ((ViewPager) ((ViewGroup) a.findViewById(R.id.bannerHome)).getChildAt(0)).getAdapter().getCount());
        List<HomeDollInfo> dolls = ((HomeRoomResponse) call("getHomeDollGrid", "is_refresh", "1")).list;
        MyGridView grid = a.findViewById(R.id.rvRoom);
        assertEquals(dolls.size(), grid.getChildCount());
        // Index 5 needs at least six dolls in the grid response; each grid item shows its doll's
        // name in tvName.
        assertEquals(dolls.get(5).name, text(grid.getChildAt(5), R.id.tvName));
        GameRecordInfo r = ((List<GameRecordInfo>) call("getCaughtLog")).get(0);
        TextSwitcher marquee = a.findViewById(R.id.marqueeHome);
        // The marquee's first line joins the first caught-log record's nick and doll name around "
        // 抓到了 ".
        assertEquals(r.nick_name + " 抓到了 " + r.doll_name, ((TextView) marquee.getCurrentView()).getText().toString());

        a.findViewById(R.id.xScrollView).scrollTo(0, 100);
        // as a frame's draw does; Robolectric's window has no surface to draw on
        ReflectionHelpers.callInstanceMethod(a.getWindow().getDecorView().getViewTreeObserver(), "dispatchOnScrollChanged");
        // Worked example: after a 100 px scroll the top bar's colour has alpha 100, and the
        // title's alpha is 100/255, about 0.39, so at this distance the offset is used directly as
        // the 0 to 255 alpha.
        assertEquals(Color.argb(100, 54, 146, 248), ((ColorDrawable) a.findViewById(R.id.llTopBar).getBackground()).getColor());
        assertEquals(100 / 255f, a.findViewById(R.id.tvHomeTitle).getAlpha(), 1e-6);

        a.findViewById(R.id.ivMsgCenter).performClick();
        idleMainLooper(); // lets ButterKnife take clicks again
        assertEquals(LoginActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeClosedBeforeItsAnswersStaysQuiet() throws Exception {
        synchronized (server) { // the answers wait until the screen is gone
            Robolectric.buildActivity(MainActivity.class).setup().destroy();
        }
        // There is no assertion: the test passes if nothing throws once the held answers reach the
        // destroyed screen, including during this later call.
        call("getBannerList");
    }

    @Test
    public void dollOpensItsGridWhereLikeIsSentAfterConfirm() throws Exception {
        login("13800000005");
        MainActivity a = home();
        View item = ((MyGridView) a.findViewById(R.id.rvRoom)).getChildAt(1);
        item.performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(MachineGridActivity.class.getName(), it.getComponent().getClassName());
        // The second grid item is the doll with id 2; its id, name, coin price and count travel to
        // the grid screen as extras.
        assertEquals(2, it.getIntExtra("id", 0));
        assertEquals(text(item, R.id.tvName), it.getStringExtra("name"));
        // The item's info text is rebuilt from the extras: the coin price, "币/次" and two spaces,
        // then the room_count string filled with the count.
        assertEquals(text(item, R.id.tvInfo), it.getIntExtra("coin", 0) + "币/次  "
                + a.getString(R.string.room_count, it.getIntExtra("count", 0)));

        final MachineGridActivity g = Robolectric.buildActivity(MachineGridActivity.class, it).setup().get();
        waitFor("rooms", () -> ((MyGridView) g.findViewById(R.id.refreshView)).getAdapter() != null);
        assertEquals("2", server.last.get("getDollMachineGrid").get("doll_id"));
        g.findViewById(R.id.btnLike).performClick();
        // The like button only opens a confirm dialog; nothing is sent until the dialog's positive
        // button is clicked.
        assertNull(server.last.get("submitRoomSuggest"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("like sent", () -> !g.findViewById(R.id.btnLike).isEnabled());
        assertEquals("1", server.last.get("submitRoomSuggest").get("type"));
        assertFalse(g.findViewById(R.id.btnUnlike).isEnabled());
        ActivityController<MachineGridActivity> c = Robolectric.buildActivity(MachineGridActivity.class, new Intent(it).putExtra("id", 3)).setup();
        c.get().findViewById(R.id.btnUnlike).performClick();
        synchronized (server) { // the grid is closed before the submit is answered
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Draining the looper inside the block lets the confirm's work send the request before
            // the destroy, so its answer lands on a closed grid.
            idleMainLooper();
            c.destroy();
        }
        // Clearing earlier toasts means the wait passes only on the success toast that appears
        // after the held answer reaches the destroyed grid.
        ShadowToast.reset();
        waitFor("unlike sent", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
