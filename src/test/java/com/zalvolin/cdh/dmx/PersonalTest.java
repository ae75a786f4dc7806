/*
 * Opens PersonalActivity the way the home screen does, by clicking the avatar on MainActivity and
 * building the new activity from the intent it started. It then checks what the screen shows and
 * what it sends. open() keeps that MainActivity and intent in fields, so a test can later hand the
 * personal screen's result back to home. The tests cover a server module switch hiding a row, the
 * path from camera result to upload and profile update, and logout.
 */
package com.zalvolin.cdh.dmx;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.zalvolin.cdh.dmx.manager.UserInfoManager;
import com.zalvolin.cdh.dmx.network.bean.UserInfo;
import com.zalvolin.cdh.dmx.ui.MainActivity;
import com.zalvolin.cdh.dmx.ui.PersonalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The personal center as MainActivity's avatar opens it for a logged-in user. */
public class PersonalTest extends AppCase {
    private MainActivity main;
    private Intent intent;

    private PersonalActivity open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivPersonSetting).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        PersonalActivity a = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        // Runs the work posted during setup so the first replies can be handled.
        idleMainLooper();
        return a;
    }

    @Test
    public void showsUserAndHidesRowsSwitchedOff() throws Exception {
        // A value of 0 for module "tupu" turns off the atlas row; the rank row stays visible.
        server.modules.put("tupu", 0);
        UserInfo user = login("13800000001");
        final PersonalActivity a = open();
        waitFor("atlas row hidden", () -> a.findViewById(R.id.llAllDoll).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llRankList).getVisibility());
        assertEquals(user.nick_name, ((TextView) a.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("ID：" + user.id, ((TextView) a.findViewById(R.id.tvUserID)).getText().toString());
    }

    @Test
    public void takenPhotoIsUploadedAndSentAsUserPhoto() throws Exception {
        login("13800000002");
        PersonalActivity a = open();
        a.findViewById(R.id.ivUserAvatar).performClick();
        // The dialog's first item starts a capture for result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The camera result carries an 8×8 bitmap in the "data" extra.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The wait ends when updateUserInfo has been sent with the same user_photo that the stored
        // user now has; the next check shows that value points to a /file/photo address.
        waitFor("user_photo saved", () -> server.last.containsKey("updateUserInfo")
                && server.last.get("updateUserInfo").get("user_photo").equals(UserInfoManager.getUserInfo().user_photo));
        assertTrue(UserInfoManager.getUserInfo().user_photo.contains("/file/photo"));
    }

    @Test
    public void logoutClearsUserAndClosesHome() throws Exception {
        login("13800000003");
        PersonalActivity a = open();
        a.findViewById(R.id.btnLogout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertFalse(UserInfoManager.isLogin());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Handing RESULT_OK back to home for that intent makes home finish too.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
    }
}
