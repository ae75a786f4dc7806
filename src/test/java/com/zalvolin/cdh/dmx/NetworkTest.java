package com.zalvolin.cdh.dmx;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;
import com.zalvolin.cdh.dmx.manager.*;
import com.zalvolin.cdh.dmx.network.*;
import com.zalvolin.cdh.dmx.ui.*;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;
import static org.junit.Assert.*;

public class NetworkTest extends AppCase {
    Activity like(String toast) throws Exception { // logged out
        Activity a = Robolectric.buildActivity(MachineGridActivity.class, new Intent().putExtra("id", 1)).setup().get();
        a.findViewById(R.id.btnLike).performClick();
        // -1 is DialogInterface.BUTTON_POSITIVE.
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        return a;
    }

    @Test
    public void errorsShowTheirMessage() throws Exception {
        assertTrue(like("请先登录").findViewById(R.id.btnLike).isEnabled());
        ApiInterface.baseUrl = "http://127.0.0.1:1/";
        assertTrue(like("网络连接失败，请稍后重试").isFinishing());
    }

    @Test
    public void userAndTogglesSurviveNewStart() throws Exception {
        String nick = login("13800000002").nick_name;
        ConfigManager.setToggleSound(false);
        ConfigManager.setToggleRecord(true);
        RuntimeEnvironment.getApplication().onCreate();
        var p = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals(nick, p.<TextView>findViewById(R.id.tvUserName).getText().toString());
        assertFalse(p.<CheckBox>findViewById(R.id.cbSoundToggle).isChecked());
        assertTrue(p.<CheckBox>findViewById(R.id.cbRecordToggle).isChecked());
    }
}
