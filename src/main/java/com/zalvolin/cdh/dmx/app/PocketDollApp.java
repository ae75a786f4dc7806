/*
 * Sets up shared helpers once at app start. Toasts, image loading and both preference managers get
 * the application context. ApiInterface.baseUrl is then read from resources, so it is set before
 * any request.
 */
package com.zalvolin.cdh.dmx.app;

import android.app.Application;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.manager.ConfigManager;
import com.zalvolin.cdh.dmx.manager.UserInfoManager;
import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.projectbase.manager.ImageLoadManager;
import com.zalvolin.cdh.projectbase.util.T;

public class PocketDollApp extends Application {
    public static String EZ_TOKEN;
    public static String EZ_APP_KEY;

    @Override
    public void onCreate() {
        super.onCreate();
        T.init(this);
        ImageLoadManager.getInstance().init(this);
        UserInfoManager.init(this);
        ConfigManager.init(this);
        ApiInterface.baseUrl = getString(R.string.api_base_url);
    }
}
