/*
 * Entry screen that waits for a login to finish in another screen: it listens on the default
 * EventBus from creation to destruction and, on a MessageEvent of type 12, opens MainActivity and
 * closes itself.
 */
package com.zalvolin.cdh.dmx.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.projectbase.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registering needs the @Subscribe method below, and onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * Public with a View parameter so it can act as a click handler.
     */
    public void openLoginMobile(View v) {
        startActivity(new Intent(this, LoginMobileActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Events of any other type are ignored.
        if (event.type == 12) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
