/*
 * Shows the user's dolls in three tabs, each backed by its own fragment, and adds a top-bar text
 * button that opens SubmitOrderActivity. init builds a list of one-entry title maps and a list of
 * fragments in the same order. It hands both lists, with the support fragment manager, to the
 * bound MyTabView.
 */
package com.zalvolin.cdh.dmx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.ui.fragment.DollExchangedFragment;
import com.zalvolin.cdh.dmx.ui.fragment.DollSaveFragment;
import com.zalvolin.cdh.dmx.ui.fragment.DollSentFragment;
import com.zalvolin.cdh.projectbase.activity.BaseTopActivity;
import com.zalvolin.cdh.projectbase.widget.MyTabView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDollsActivity extends BaseTopActivity {

  @BindView(R.id.tabMyDolls)
  MyTabView tabMyDolls;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_dolls);
    ButterKnife.bind(this);

    init();
  }

  private void init() {
    initTopBar("我的娃娃");

    setRightTextButton("请求发货", new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(MyDollsActivity.this, SubmitOrderActivity.class));
      }
    });

    // Each tab title is a single-key map whose value is left null; the three maps are added in the
    // same order as the fragments below: save, exchanged, sent.
    List<Map<String, Integer>> titles = new ArrayList<>();

    Map<String, Integer> title0 = new HashMap<>();
    title0.put("寄存中", null);
    titles.add(title0);
    Map<String, Integer> title1 = new HashMap<>();
    title1.put("已兑换", null);
    titles.add(title1);
    Map<String, Integer> title2 = new HashMap<>();
    title2.put("已发放", null);
    titles.add(title2);

    List<Fragment> fragments = new ArrayList<>();
    fragments.add(new DollSaveFragment());
    fragments.add(new DollExchangedFragment());
    fragments.add(new DollSentFragment());

    // Must run after ButterKnife.bind, which fills tabMyDolls.
    tabMyDolls.createView(titles, fragments, getSupportFragmentManager());
  }
}
