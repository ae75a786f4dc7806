/*
 * Builds a tab row above a ViewPager in one call. Each title becomes a text tab that opens the
 * page at its index, and the pager's pages come from the fragment list. A page-change listener
 * marks the matching tab as selected, and the tab_text colour list picks each tab's colour from
 * that state. titles and fragments must have the same length and order, because tab i opens
 * fragment i.
 */
package com.zalvolin.cdh.projectbase.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvolin.cdh.dmx.R;

import java.util.List;
import java.util.Map;

public class MyTabView extends LinearLayout {

    public MyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void createView(List<Map<String, Integer>> titles, final List<Fragment> fragments, FragmentManager fm) {
        final LinearLayout tabs = new LinearLayout(getContext());
        final ViewPager pager = new ViewPager(getContext());
        // FragmentPagerAdapter needs the pager to have an id so it can tag its fragments, so a
        // fresh id is generated here.
        pager.setId(View.generateViewId());
        ColorStateList tabColors = AppCompatResources.getColorStateList(getContext(), R.color.tab_text);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            // Each map's key is the tab label. If a map holds more than one key, whichever one
            // iteration yields first is used, and the Integer values are not read.
            tab.setText(titles.get(i).keySet().iterator().next());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(tabColors);
            // Copied into a final variable so each listener keeps its own index.
            final int page = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            // Width 0 with weight 1 shares the row equally among the tabs; 120 is their fixed
            // height in pixels.
            tabs.addView(tab, new LayoutParams(0, 120, 1));
        }
        addView(tabs);
        // Height 0 with weight 1 makes the pager fill whatever space the tab row leaves.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        pager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        ViewPager.SimpleOnPageChangeListener marker = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    tabs.getChildAt(i).setSelected(i == position);
                }
            }
        };
        pager.addOnPageChangeListener(marker);
        // Called once by hand because no page-selected event fires for the first page; this way
        // tab 0 starts out marked.
        marker.onPageSelected(0);
    }
}
