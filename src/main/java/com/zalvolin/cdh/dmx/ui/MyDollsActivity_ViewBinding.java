/*
 * Finds the MyTabView by id and stores it in MyDollsActivity; unbind nulls it and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.zalvolin.cdh.dmx.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.projectbase.widget.MyTabView;

public class MyDollsActivity_ViewBinding implements Unbinder {
  private MyDollsActivity target;

  public MyDollsActivity_ViewBinding(MyDollsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDollsActivity_ViewBinding(MyDollsActivity target, View source) {
    this.target = target;

    // Fails with IllegalStateException at bind time if the layout lacks this view or it is not a
    // MyTabView.
    target.tabMyDolls = Utils.findRequiredViewAsType(source, R.id.tabMyDolls, "field 'tabMyDolls'", MyTabView.class);
  }

  @Override
  public void unbind() {
    MyDollsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMyDolls = null;
  }
}
