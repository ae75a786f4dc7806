/*
 * Finds OpenBoxActivity's win-count text and box list by id and stores them in its fields; unbind
 * nulls both once and throws IllegalStateException on a repeat call.
 */
package com.zalvolin.cdh.dmx.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.projectbase.widget.refresh.PullLoadMoreRecyclerView;

public class OpenBoxActivity_ViewBinding implements Unbinder {
  private OpenBoxActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before binding.
   */
  public OpenBoxActivity_ViewBinding(OpenBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenBoxActivity_ViewBinding(OpenBoxActivity target, View source) {
    this.target = target;

    target.tvLotteryCount = Utils.findRequiredViewAsType(source, R.id.tvLotteryCount, "field 'tvLotteryCount'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    OpenBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLotteryCount = null;
    target.refreshView = null;
  }
}
