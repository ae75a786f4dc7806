/*
 * ButterKnife binding that finds PointLogActivity's point-balance text and refresh list in a view
 * tree and stores them in the activity's fields; unbind clears them and may be called only once.
 */
package com.zalvolin.cdh.dmx.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.projectbase.widget.refresh.PullLoadMoreRecyclerView;

public class PointLogActivity_ViewBinding implements Unbinder {
  private PointLogActivity target;

  public PointLogActivity_ViewBinding(PointLogActivity target) {
    // Binds against the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PointLogActivity_ViewBinding(PointLogActivity target, View source) {
    this.target = target;

    target.tvMyPoint = Utils.findRequiredViewAsType(source, R.id.tvMyPoint, "field 'tvMyPoint'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    PointLogActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyPoint = null;
    target.refreshView = null;
  }
}
