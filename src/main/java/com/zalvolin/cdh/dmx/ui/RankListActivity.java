/*
 * Ranking screen that shows one of two fragments in flRankContainer, chosen by the title check
 * box. Unchecked shows the catch ranking and checked shows the pay ranking from
 * PayRankListFragment.getInstance(1); the catch ranking is placed first in onCreate.
 */
package com.zalvolin.cdh.dmx.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.ui.fragment.PayRankListFragment;
import com.zalvolin.cdh.dmx.ui.fragment.RankCatchFragment;

/**
 * 排行榜
 */
public class RankListActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.cbRankTitle)
    CheckBox cbRankTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list);
        ButterKnife.bind(this);
        switchTab(new RankCatchFragment());
        // The listener is attached after the first fragment is placed, so only later toggles of
        // the box cause a switch.
        cbRankTitle.setOnCheckedChangeListener(this);
    }

    public void switchTab(Fragment fragment) {
        // Each switch replaces the container's fragment with a fresh instance.
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved, at the cost that the change may not survive a state restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flRankContainer, fragment)
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            //充值排行
            switchTab(PayRankListFragment.getInstance(1));
        } else {
            //抓取排行
            switchTab(new RankCatchFragment());
        }
    }
}
