/*
 * Shows only a top bar whose title joins the app name, " v" and the installed versionName read
 * from the package manager.
 */
package com.zalvolin.cdh.dmx.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.projectbase.activity.BaseTopActivity;

/**
 * 关于我们: a top bar titled with the app's name and version.
 */
public class AboutActivity extends BaseTopActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_top_bar);
        // Stays empty if the package lookup fails, so the title then ends in a bare " v".
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        initTopBar(getString(R.string.app_name) + " v" + version);
    }
}
