/*
 * Wires up the shared top bar once the subclass has set a layout that contains it. initTopBar sets
 * the title and makes the back button finish the screen. setRightTextButton reveals the right-hand
 * text and gives it a click action.
 */
package com.zalvolin.cdh.projectbase.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.zalvolin.cdh.dmx.R;

/**
 * A screen whose layout includes view_top_bar: a back button that closes it, the title and a text
 * button at its right.
 */
public class BaseTopActivity extends AppCompatActivity {

    /**
     * Call only after setContentView, because the views are looked up by id in the current layout.
     */
    public void initTopBar(String title) {
        ((TextView) findViewById(R.id.tvTopTitle)).setText(title);
        findViewById(R.id.ivTopBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setRightTextButton(String text, View.OnClickListener listener) {
        TextView right = findViewById(R.id.tvTopRight);
        right.setText(text);
        // The right button stays as the layout defines it until a screen asks for one here.
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
    }
}
