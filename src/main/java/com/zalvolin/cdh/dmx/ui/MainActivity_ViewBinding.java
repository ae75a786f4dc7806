/*
 * Looks up MainActivity's views by resource id and stores them in the activity's fields. It also
 * routes clicks on six views to the activity's onViewClicked(View), which receives the clicked
 * view and so can tell them apart. The constructor does every lookup and sets every listener at
 * once. unbind undoes this exactly once: it nulls the activity's fields, detaches each listener
 * and drops its own references.
 */
package com.zalvolin.cdh.dmx.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.widget.HomeNoticeMarquee;
import com.zalvolin.cdh.projectbase.widget.MyGridView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the bindings as cleared and makes a
   * second unbind throw.
   */
  private MainActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; llSwitchRoom, btnBannerPrevious
   * and btnBannerNext have no activity field, so these are the only references to them.
   */
  private View ivPersonSettingView;

  private View ivMsgCenterView;

  private View btnOpenBoxView;

  private View llSwitchRoomView;

  private View btnBannerPreviousView;

  private View btnBannerNextView;

  /**
   * Binds against the window's decor view, so every lookup searches the whole window; the
   * activity's content view must already be set or the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in its message, when the
    // id is absent from source or the view is of another class, so a layout change that drops or
    // retypes a view fails at bind time.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", XRefreshView.class);
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rvRoom, "field 'rvRoom'", MyGridView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.bannerHome, "field 'bannerHome'", ConvenientBanner.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same instance gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivPersonSetting, "field 'ivPersonSetting' and method 'onViewClicked'");
    target.ivPersonSetting = Utils.castView(view, R.id.ivPersonSetting, "field 'ivPersonSetting'", RoundedImageView.class);
    ivPersonSettingView = view;
    // The debouncing listener ignores clicks that come before the main thread has handled the
    // previous accepted one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMarqueeLeft = Utils.findRequiredViewAsType(source, R.id.ivMarqueeLeft, "field 'ivMarqueeLeft'", ImageView.class);
    target.ivMarqueeRight = Utils.findRequiredViewAsType(source, R.id.ivMarqueeRight, "field 'ivMarqueeRight'", ImageView.class);
    target.xScrollView = Utils.findRequiredViewAsType(source, R.id.xScrollView, "field 'xScrollView'", XScrollView.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeTitle, "field 'tvHomeTitle'", TextView.class);
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.llTopBar, "field 'llTopBar'", LinearLayout.class);
    target.ivNoticeAvatar = Utils.findRequiredViewAsType(source, R.id.ivNoticeAvatar, "field 'ivNoticeAvatar'", RoundedImageView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tvNoticeContent, "field 'tvNoticeContent'", TextView.class);
    target.marqueeHome = Utils.findRequiredViewAsType(source, R.id.marqueeHome, "field 'marqueeHome'", HomeNoticeMarquee.class);
    view = Utils.findRequiredView(source, R.id.ivMsgCenter, "field 'ivMsgCenter' and method 'onViewClicked'");
    target.ivMsgCenter = Utils.castView(view, R.id.ivMsgCenter, "field 'ivMsgCenter'", ImageView.class);
    ivMsgCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOpenBox, "field 'btnOpenBox' and method 'onViewClicked'");
    target.btnOpenBox = Utils.castView(view, R.id.btnOpenBox, "field 'btnOpenBox'", Button.class);
    btnOpenBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no field in the activity; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.llSwitchRoom, "method 'onViewClicked'");
    llSwitchRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBannerPrevious, "method 'onViewClicked'");
    btnBannerPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBannerNext, "method 'onViewClicked'");
    btnBannerNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local and clear this.target before nulling, so a second unbind sees null and
    // throws instead of running again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.rvRoom = null;
    target.bannerHome = null;
    target.ivPersonSetting = null;
    target.ivMarqueeLeft = null;
    target.ivMarqueeRight = null;
    target.xScrollView = null;
    target.tvHomeTitle = null;
    target.llTopBar = null;
    target.ivNoticeAvatar = null;
    target.tvNoticeContent = null;
    target.marqueeHome = null;
    target.ivMsgCenter = null;
    target.btnOpenBox = null;

    // Each anonymous listener captures the activity, so a view left with its listener would keep
    // the activity reachable after unbind.
    ivPersonSettingView.setOnClickListener(null);
    ivPersonSettingView = null;
    ivMsgCenterView.setOnClickListener(null);
    ivMsgCenterView = null;
    btnOpenBoxView.setOnClickListener(null);
    btnOpenBoxView = null;
    llSwitchRoomView.setOnClickListener(null);
    llSwitchRoomView = null;
    btnBannerPreviousView.setOnClickListener(null);
    btnBannerPreviousView = null;
    btnBannerNextView.setOnClickListener(null);
    btnBannerNextView = null;
  }
}
