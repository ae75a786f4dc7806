/*
 * Base for Robolectric tests that run the app against an ApiServer started for each test, with
 * ApiInterface.baseUrl pointed at it. call drives any ApiInterface method by name through a real
 * MySubcriber, and waits on the main looper for the result. login uses call to run the code and
 * login requests the way the login screen does, then stores the user as logged in.
 */
package com.zalvolin.cdh.dmx;

import android.view.View;
import android.view.ViewGroup;
import com.zalvolin.cdh.dmx.manager.*;
import com.zalvolin.cdh.dmx.network.*;
import com.zalvolin.cdh.dmx.network.bean.*;
import com.zalvolin.cdh.dmx.network.response.*;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.stub.ApiServer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import java.util.*;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        // Rethrows anything uncaught on the test thread as an AssertionError.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> { // fails the test, as a crash would
            throw new AssertionError(e);
        });
        // The url is built from server.port(), so it matches whichever port the server took.
        ApiInterface.baseUrl = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper(); // lets ButterKnife take clicks again in the next test
        server.stop();
    }

    /** v and every view under it, parents first. */
    protected static List<View> all(View v) {
        List<View> out = new ArrayList<>(Collections.singletonList(v));
        // Depth-first: each child's whole subtree follows it before the next child.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    protected void waitFor(String what, Callable<Boolean> cond) throws Exception {
        // Polls every 10 ms and runs queued main-looper work each time, so callbacks posted there
        // can fire. After 1000 misses the test fails with the message what.
        for (int i = 0; !cond.call(); Thread.sleep(10)) {
            if (++i > 1000) Assert.fail(what);
            ShadowLooper.idleMainLooper();
        }
    }

    // ApiInterface.<name>: data or error
    protected Object call(String name, String... kv) throws Exception {
        Map<String, String> req = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) req.put(kv[i], kv[i + 1]);
        // got[0] holds the data or the error, and got[1] marks the end. It is an array because the
        // anonymous class cannot assign to a captured local, only to its slots.
        Object[] got = new Object[2];
        HttpResultCallback<Object> cb = new HttpResultCallback<Object>() {
            public void onStart() {
            }
            public void onCompleted() {
                got[1] = true;
            }
            public void onError(Throwable e) {
                got[0] = e;
                // Errors mark the end too, so a failed call returns its Throwable instead of
                // timing out.
                onCompleted();
            }
            public void onNext(Object o) {
                got[0] = o;
            }
        };
        // The method is found by name with the (Map, MySubcriber) signature and invoked
        // statically. A name without that signature throws NoSuchMethodException.
        ApiInterface.class.getMethod(name, Map.class, MySubcriber.class).invoke(null, req, new MySubcriber<>(cb, req));
        waitFor(name, () -> got[1] != null);
        return got[0];
    }

    protected UserInfo login(String mobile) throws Exception { // as the login screen
        // getVCode's result is passed on as msg_id, and the matching code comes from the test
        // server through codeFor.
        String id = (String) call("getVCode", "mobile", mobile), code = server.codeFor(mobile);
        LoginResponse r = (LoginResponse) call("loginMobile", "mobile", mobile, "msg_id", id, "msg_code", code);
        // Stores the user, the login flag and the share settings from the reply, so the code under
        // test finds a logged-in state.
        UserInfoManager.saveUserInfo(r.user_info);
        UserInfoManager.setLoginStatus(true);
        ConfigManager.saveShareCoin(r.share_money, r.max_get_money);
        return r.user_info;
    }
}
