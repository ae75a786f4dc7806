// Stand-in for com.hyphenate.chat.EMClient (chat SDK): sign-in kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private String user;

    public static EMClient getInstance() {
        return instance;
    }

    public boolean isLoggedInBefore() {
        return user != null;
    }

    /**
     * Succeeds at once, ignoring the password; the real SDK authenticates.
     */
    public void login(String user, String password, EMCallBack callback) {
        this.user = user;
        callback.onSuccess();
    }

    public void logout(boolean unbind) {
        user = null;
    }

    public void updateCurrentUserNick(String nick) {
    }
}
