/*
 * Reuses the doll-atlas grid but loads from getAchievement; only the title and the request differ.
 */
package com.zalvolin.cdh.dmx.ui;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;

import java.util.Map;

public class AchievementActivity extends DollAtlasActivity {
    {
        // Runs after DollAtlasActivity's initializer, so this title replaces 娃娃图鉴 before onCreate
        // reads it.
        title = "我的勋章";
    }

    @Override
    protected void load(Map<String, String> req, MySubcriber s) {
        ApiInterface.getAchievement(req, s);
    }
}
