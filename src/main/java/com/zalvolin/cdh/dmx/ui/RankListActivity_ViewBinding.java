/*
 * Binds RankListActivity's back image and its cbRankTitle check box, and the back image's
 * debounced click calls the no-argument onViewClicked; unbind clears both fields and the listener
 * and throws if called twice.
 */
package com.zalvolin.cdh.dmx.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvolin.cdh.dmx.R;

public class RankListActivity_ViewBinding implements Unbinder {
  private RankListActivity target;

  private View ivBackView;

  public RankListActivity_ViewBinding(RankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since this is the only view wired to that handler.
        target.onViewClicked();
      }
    });
    // Bound as a field only; it gets no listener here.
    target.cbRankTitle = Utils.findRequiredViewAsType(source, R.id.cbRankTitle, "field 'cbRankTitle'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RankListActivity target = this.target;
    // target was nulled by the first unbind, so a repeat call fails here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.cbRankTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
