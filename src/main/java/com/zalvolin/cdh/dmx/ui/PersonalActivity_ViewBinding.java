/*
 * Fills PersonalActivity's view fields from source and gives one debounced listener to every id in
 * CLICK_IDS, each forwarding the clicked view to onViewClicked. Field lookups and click lookups
 * are separate passes, so a view can be a field, a click target or both. Of the toggles only
 * cbRecordToggle is clickable here. unbind drops the target and the listeners.
 */
package com.zalvolin.cdh.dmx.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvolin.cdh.dmx.R;

/**
 * Binds PersonalActivity's views and sends the clicks of its rows and buttons to onViewClicked.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Every id here gets a click listener, and clickViews is indexed in the same order; its size is
   * taken from this array, so the two always match. An id appended here needs no other change in
   * this class.
   */
  private static final int[] CLICK_IDS = {
      R.id.ivBack, R.id.ivMsgCenter, R.id.ivUserAvatar, R.id.llMyCoins, R.id.btnSignIn,
      R.id.llDailyTask, R.id.btnMyDolls, R.id.btnGameRecord, R.id.llAllDoll, R.id.llMyAchievement,
      R.id.llRankList, R.id.llLottery, R.id.llJifen, R.id.llInviteCode, R.id.llShare, R.id.llCDkey,
      R.id.cbRecordToggle, R.id.llFeedback, R.id.llAboutUs, R.id.llOnlineService, R.id.btnLogout
  };

  private PersonalActivity target;

  /**
   * Holds the views that got listeners, kept only so unbind can clear them.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Looks views up in the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the text
    // names the field; a renamed or retyped view in the layout fails here at binding, not later at
    // use.
    target.llAllDoll = Utils.findRequiredViewAsType(source, R.id.llAllDoll, "field 'llAllDoll'", LinearLayout.class);
    target.btnGameRecord = Utils.findRequiredViewAsType(source, R.id.btnGameRecord, "field 'btnGameRecord'", LinearLayout.class);
    target.llJifen = Utils.findRequiredViewAsType(source, R.id.llJifen, "field 'llJifen'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", RoundedImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivUserGender = Utils.findRequiredViewAsType(source, R.id.ivUserGender, "field 'ivUserGender'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'btnLogout'", Button.class);
    target.btnMyDolls = Utils.findRequiredViewAsType(source, R.id.btnMyDolls, "field 'btnMyDolls'", LinearLayout.class);
    target.llMyAchievement = Utils.findRequiredViewAsType(source, R.id.llMyAchievement, "field 'llMyAchievement'", LinearLayout.class);
    target.llRankList = Utils.findRequiredViewAsType(source, R.id.llRankList, "field 'llRankList'", LinearLayout.class);
    // The bgm, sound and camera toggles are bound but are not in CLICK_IDS, so this class gives
    // them no listener.
    target.cbBgmToggle = Utils.findRequiredViewAsType(source, R.id.cbBgmToggle, "field 'cbBgmToggle'", CheckBox.class);
    target.cbSoundToggle = Utils.findRequiredViewAsType(source, R.id.cbSoundToggle, "field 'cbSoundToggle'", CheckBox.class);
    target.cbCameraToggle = Utils.findRequiredViewAsType(source, R.id.cbCameraToggle, "field 'cbCameraToggle'", CheckBox.class);
    target.cbRecordToggle = Utils.findRequiredViewAsType(source, R.id.cbRecordToggle, "field 'cbRecordToggle'", CheckBox.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.llFeedback, "field 'llFeedback'", LinearLayout.class);
    target.llOnlineService = Utils.findRequiredViewAsType(source, R.id.llOnlineService, "field 'llOnlineService'", LinearLayout.class);
    target.llCDkey = Utils.findRequiredViewAsType(source, R.id.llCDkey, "field 'llCDkey'", LinearLayout.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.llAboutUs, "field 'llAboutUs'", LinearLayout.class);
    target.llLottery = Utils.findRequiredViewAsType(source, R.id.llLottery, "field 'llLottery'", LinearLayout.class);
    target.tvUserID = Utils.findRequiredViewAsType(source, R.id.tvUserID, "field 'tvUserID'", TextView.class);
    target.ivMsgCenter = Utils.findRequiredViewAsType(source, R.id.ivMsgCenter, "field 'ivMsgCenter'", ImageView.class);
    target.tvMyCoin = Utils.findRequiredViewAsType(source, R.id.tvMyCoin, "field 'tvMyCoin'", TextView.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tvCoinCount, "field 'tvCoinCount'", TextView.class);
    target.tvCatchCount = Utils.findRequiredViewAsType(source, R.id.tvCatchCount, "field 'tvCatchCount'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.llInviteCode = Utils.findRequiredViewAsType(source, R.id.llInviteCode, "field 'llInviteCode'", LinearLayout.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // Looks each clickable view up again by id; the same view may already sit in a field above.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      // One new listener per view, each passing the clicked view, so onViewClicked must tell them
      // apart by the view or its id.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before it reaches clickViews, which is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fields stay set: the activity never unbinds, and its views go with it.
    target = null;
    for (View view : clickViews) {
      // Removing the listeners keeps the views from holding the target through their anonymous
      // classes.
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
