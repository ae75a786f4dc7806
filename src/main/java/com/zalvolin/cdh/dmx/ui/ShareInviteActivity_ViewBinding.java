/*
 * ButterKnife binding for ShareInviteActivity that finds the two text views and the share button
 * and wires the button's clicks to onViewClicked. The button view is also kept in its own field,
 * so unbind can detach that listener after clearing the activity's fields.
 */
package com.zalvolin.cdh.dmx.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvolin.cdh.dmx.R;

public class ShareInviteActivity_ViewBinding implements Unbinder {
  private ShareInviteActivity target;

  private View btnShareView;

  public ShareInviteActivity_ViewBinding(ShareInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public ShareInviteActivity_ViewBinding(final ShareInviteActivity target, View source) {
    this.target = target;

    target.tvShareIntroduce = Utils.findRequiredViewAsType(source, R.id.tvShareIntroduce, "field 'tvShareIntroduce'", TextView.class);
    target.tvUserID = Utils.findRequiredViewAsType(source, R.id.tvUserID, "field 'tvUserID'", TextView.class);
    // The description names both the field and the click method, and is used in the error raised
    // if the view is missing.
    View view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
    btnShareView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap does not open the share window twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareIntroduce = null;
    target.tvUserID = null;
    target.btnShare = null;

    // Removing the listener drops its captured reference to the activity along with the click
    // routing.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
