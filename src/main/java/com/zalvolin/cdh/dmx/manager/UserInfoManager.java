/*
 * Stores the logged-in user in the "user" preferences: the UserInfo as Gson JSON under "user", a
 * separate login flag, and a name. init must run first, as PocketDollApp.onCreate does.
 * updateUserInfo refreshes the stored user from getUserInfo and also saves the share amounts into
 * ConfigManager.
 */
package com.zalvolin.cdh.dmx.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.network.bean.UserInfo;
import com.zalvolin.cdh.dmx.network.response.LoginResponse;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.util.T;

import java.util.HashMap;

public class UserInfoManager {
    private static SharedPreferences sp;

    public interface UpdateUserCallback {
        void refreshUser(LoginResponse response);
    }

    public static void init(Context context) {
        sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static UserInfo getUserInfo() {
        // Parsed anew on each call, so each caller gets its own object. A null parse falls back to
        // an empty UserInfo whose id is 0.
        UserInfo user = new Gson().fromJson(sp.getString("user", ""), UserInfo.class);
        return user == null ? new UserInfo() : user;
    }

    public static void saveUserInfo(UserInfo userInfo) {
        sp.edit().putString("user", new Gson().toJson(userInfo)).apply();
    }

    public static boolean isLogin() {
        return sp.getBoolean("login", false);
    }

    public static void setLoginStatus(boolean login) {
        sp.edit().putBoolean("login", login).apply();
    }

    public static void setUserName(String name) {
        sp.edit().putString("name", name).apply();
    }

    /**
     * Removes the user and the login flag but leaves the saved name.
     */
    public static void clearUserInfo() {
        sp.edit().remove("user").remove("login").apply();
    }

    public static void updateUserInfo(final UpdateUserCallback cb) {
        // No request is sent while the user is logged out.
        if (!isLogin()) {
            return;
        }
        HttpResultCallback<LoginResponse> callback = new HttpResultCallback<LoginResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(LoginResponse response) {
                // Checked again because a logout can happen while the request is in flight.
                // Without this check, a late answer would store a user again.
                if (isLogin()) {
                    saveUserInfo(response.user_info);
                    ConfigManager.saveShareCoin(response.share_money, response.max_get_money);
                    if (cb != null) {
                        cb.refreshUser(response);
                    }
                }
            }
        };
        MySubcriber s = new MySubcriber(callback, new HashMap<String, String>());
        ApiInterface.getUserInfo(s.req, s);
    }
}
