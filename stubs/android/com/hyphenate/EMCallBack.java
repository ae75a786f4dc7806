// Stand-in for com.hyphenate.EMCallBack (chat SDK).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
