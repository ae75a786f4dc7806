/*
 * Point-shop screen built on WebLoadActivity: after the inherited setup it sets the title and adds
 * a right-hand button that opens PointLogActivity.
 */
package com.zalvolin.cdh.dmx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalvolin.cdh.projectbase.activity.WebLoadActivity;

/**
 * 积分商城
 */
public class PointShopActivity extends WebLoadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTopBar("积分商城");
        setRightTextButton("积分记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PointShopActivity.this, PointLogActivity.class));
            }
        });
    }
}
