/*
 * Asks the server for the latest version and compares its version_code with the installed
 * versionCode. A newer version opens a dialog whose update button opens response.url. An equal or
 * older version shows a toast only when showNoUpdate is true.
 */
package com.zalvolin.cdh.dmx.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.network.response.VersionResponse;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.util.T;

import java.util.HashMap;

public class VersionManager {

    public static void checkVersion(final Activity activity, final boolean showNoUpdate) {
        HttpResultCallback<VersionResponse> callback = new HttpResultCallback<VersionResponse>() {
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
            public void onNext(final VersionResponse response) {
                // Stays 0 if the package lookup throws, so any positive server code then counts as
                // newer.
                int versionCode = 0;
                try {
                    versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                } catch (Exception e) {
                }
                // Example: server 12 against installed 11 shows the dialog, and server 11 against
                // installed 11 shows the toast only with showNoUpdate. A newer version while the
                // activity is finishing shows nothing at all.
                if (response.version_code > versionCode && !activity.isFinishing()) {
                    new AlertDialog.Builder(activity)
                            .setTitle("发现新版本" + response.version_name)
                            .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The server's url is handed to ACTION_VIEW as it is.
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.url)));
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else if (response.version_code <= versionCode && showNoUpdate) {
                    T.showShort("已是最新版本");
                }
            }
        };
        MySubcriber s = new MySubcriber(callback, new HashMap<String, String>());
        ApiInterface.getVersion(s.req, s);
    }
}
