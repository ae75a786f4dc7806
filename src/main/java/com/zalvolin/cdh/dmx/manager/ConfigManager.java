/*
 * Keeps app settings in the "config" preferences, and keeps the server-sent module switches and
 * share texts in static fields. init must run before any preference read or write, as
 * PocketDollApp.onCreate does, because sp stays null until then. loadMineConfig fetches
 * getMineConfig, replaces moduleConfig and the share texts, and then calls the callback. recycle
 * puts them back to their defaults.
 */
package com.zalvolin.cdh.dmx.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.network.response.ConfigResponse;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.util.T;

import java.util.HashMap;

public class ConfigManager {
    private static SharedPreferences sp;
    /**
     * Starts as an empty config, with all switches 0 and both urls null, until loadMineConfig
     * succeeds; recycle restores this state.
     */
    public static ModuleConfig moduleConfig = new ModuleConfig();
    public static String shareTitle, shareContent, shareUrl;

    public static class ModuleConfig {
        public int tupu, xunzhang, paihang, baibao, fuli, kefu, jifen;
        public String jifenUrl, serviceUrl;
    }

    public interface ConfigCallback {
        void loaded(ModuleConfig moduleConfig);
    }

    public static void init(Context context) {
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Both amounts are written in one apply. The getters below return 0 until something is saved.
     */
    public static void saveShareCoin(int shareMoney, int maxGetMoney) {
        sp.edit().putInt("share", shareMoney).putInt("max", maxGetMoney).apply();
    }

    public static int getShareEachMoney() {
        return sp.getInt("share", 0);
    }

    public static int getShareGetMaxMoney() {
        return sp.getInt("max", 0);
    }

    public static void loadMineConfig(final ConfigCallback cb) {
        HttpResultCallback<ConfigResponse> callback = new HttpResultCallback<ConfigResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            // On failure the message is only shown as a toast; the fields keep their previous
            // values and cb is not called.
            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(ConfigResponse response) {
                moduleConfig = response.module_config;
                shareTitle = response.share_title;
                shareContent = response.share_content;
                shareUrl = response.share_url;
                if (cb != null) {
                    cb.loaded(moduleConfig);
                }
            }
        };
        // The request map starts empty; ApiInterface adds user_id when the user is logged in.
        MySubcriber s = new MySubcriber(callback, new HashMap<String, String>());
        ApiInterface.getMineConfig(s.req, s);
    }

    public static void recycle() {
        moduleConfig = new ModuleConfig();
        shareTitle = shareContent = shareUrl = null;
    }

    /**
     * Defaults are background music on, sound on and record off, until a setter stores a choice.
     */
    public static boolean getToggleBGM() {
        return sp.getBoolean("bgm", true);
    }

    public static boolean getToggleSound() {
        return sp.getBoolean("sound", true);
    }

    public static boolean getToggleRecord() {
        return sp.getBoolean("record", false);
    }

    public static void setToggleBgm(boolean on) {
        sp.edit().putBoolean("bgm", on).apply();
    }

    public static void setToggleSound(boolean on) {
        sp.edit().putBoolean("sound", on).apply();
    }

    public static void setToggleRecord(boolean on) {
        sp.edit().putBoolean("record", on).apply();
    }
}
