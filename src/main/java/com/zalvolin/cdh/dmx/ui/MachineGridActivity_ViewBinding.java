/*
 * Connects MachineGridActivity's annotated fields to the views found under a root view, and sends
 * clicks on the like and unlike buttons to the activity's onViewClicked. The constructor does all
 * the lookups and listener setup. unbind reverses it by nulling the activity's fields and
 * detaching both listeners, and it may run only once.
 */
package com.zalvolin.cdh.dmx.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.projectbase.widget.MyGridView;

public class MachineGridActivity_ViewBinding implements Unbinder {
  private MachineGridActivity target;

  /**
   * Holds the btnLike view so unbind can remove its click listener; the next field does the same
   * for btnUnlike.
   */
  private View view2131493068;

  private View view2131493069;

  public MachineGridActivity_ViewBinding(MachineGridActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MachineGridActivity_ViewBinding(final MachineGridActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field when the id is missing or the view
    // has the wrong type.
    target.tvDollName = Utils.findRequiredViewAsType(source, R.id.tvDollName, "field 'tvDollName'", TextView.class);
    target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tvNeedMoney, "field 'tvNeedMoney'", TextView.class);
    target.tvRoomCount = Utils.findRequiredViewAsType(source, R.id.tvRoomCount, "field 'tvRoomCount'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", MyGridView.class);
    View view;
    // The description names both the field and the click method, so a failure message shows both
    // bindings that need this view.
    view = Utils.findRequiredView(source, R.id.btnLike, "field 'btnLike' and method 'onViewClicked'");
    target.btnLike = Utils.castView(view, R.id.btnLike, "field 'btnLike'", Button.class);
    view2131493068 = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUnlike, "field 'btnUnlike' and method 'onViewClicked'");
    target.btnUnlike = Utils.castView(view, R.id.btnUnlike, "field 'btnUnlike'", Button.class);
    view2131493069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MachineGridActivity target = this.target;
    // target is cleared below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDollName = null;
    target.tvNeedMoney = null;
    target.tvRoomCount = null;
    target.refreshView = null;
    target.btnLike = null;
    target.btnUnlike = null;
    target.scrollView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view2131493068.setOnClickListener(null);
    view2131493068 = null;
    view2131493069.setOnClickListener(null);
    view2131493069 = null;
  }
}
