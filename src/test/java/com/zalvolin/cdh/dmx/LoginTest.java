/*
 * Walks the phone-number login: a button on LoginActivity starts LoginMobileActivity, the number
 * is typed, a code is requested, and the code is entered and submitted. askCode and tapLogin share
 * the two activities through fields, so tapLogin only works after askCode in the same test.
 * Success is checked through UserInfoManager and the activities that are started and finished.
 * Failures are checked through toasts and through requests or activities that never appear.
 */
package com.zalvolin.cdh.dmx;

import android.widget.TextView;

import com.zalvolin.cdh.dmx.manager.UserInfoManager;
import com.zalvolin.cdh.dmx.ui.LoginActivity;
import com.zalvolin.cdh.dmx.ui.LoginMobileActivity;
import com.zalvolin.cdh.dmx.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppCase {
    static final String MOBILE = "13900000001";
    LoginActivity login;
    LoginMobileActivity page;

    // LoginActivity -> LoginMobileActivity; types the number and taps btnVCode
    TextView askCode(String mobile) throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnLoginMobile).performClick();
        // The mobile page is built from the intent the login button started.
        page = Robolectric.buildActivity(LoginMobileActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((TextView) page.findViewById(R.id.edLoginMobile)).setText(mobile);
        TextView btn = page.findViewById(R.id.btnVCode);
        btn.performClick();
        ShadowLooper.idleMainLooper();
        return btn;
    }

    void tapLogin(String code) {
        ((TextView) page.findViewById(R.id.edLoginVCode)).setText(code);
        page.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void loginOpensHome() throws Exception {
        TextView btn = askCode(MOBILE);
        waitFor("countdown", () -> !btn.isEnabled());
        // The button is disabled and shows 60s when the countdown starts.
        assertEquals("60s", btn.getText().toString());
        // The code the server holds for this number, so this login succeeds.
        tapLogin(server.codeFor(MOBILE));
        waitFor("login", () -> UserInfoManager.isLogin());
        assertEquals(MOBILE, UserInfoManager.getUserInfo().account);
        assertTrue(page.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Both login screens finish once home has been started.
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyNumberAsksForIt() throws Exception {
        TextView btn = askCode("");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Waiting 300 ms and then draining the looper gives a getVCode request time to reach the
        // server, if one had been sent, before the check.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(server.last.get("getVCode"));
        assertTrue(btn.isEnabled());
        ((TextView) page.findViewById(R.id.edLoginMobile)).setText(MOBILE);
        tapLogin("1234"); // with no code asked for: the server refuses it
        waitFor("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        TextView btn = askCode(MOBILE);
        waitFor("countdown", () -> !btn.isEnabled());
        tapLogin("0000");
        // Waits for any toast to appear, then checks that it is the refusal.
        waitFor("refused", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
