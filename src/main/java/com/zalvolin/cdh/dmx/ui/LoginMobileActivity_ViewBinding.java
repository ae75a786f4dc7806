/*
 * Connects LoginMobileActivity's views to its fields and its three click targets to
 * onViewClicked(View). The constructor looks each view up by id in source, stores it on target and
 * keeps the clickable ones. That way unbind can remove their listeners after clearing target's
 * fields; a second unbind throws.
 */
package com.zalvolin.cdh.dmx.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.widget.CountDownButton;

public class LoginMobileActivity_ViewBinding implements Unbinder {
  private LoginMobileActivity target;

  private View ivBackView;

  private View btnVCodeView;

  private View btnLoginView;

  public LoginMobileActivity_ViewBinding(LoginMobileActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginMobileActivity_ViewBinding(final LoginMobileActivity target, View source) {
    this.target = target;

    // Throws if source lacks the id; the text names the field and method for that error message.
    View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a rapid repeat click is dropped; the view is passed along so onViewClicked can
    // tell the three targets apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields are bound by type only and get no listener.
    target.edLoginMobile = Utils.findRequiredViewAsType(source, R.id.edLoginMobile, "field 'edLoginMobile'", EditText.class);
    target.edLoginVCode = Utils.findRequiredViewAsType(source, R.id.edLoginVCode, "field 'edLoginVCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnVCode, "field 'btnVCode' and method 'onViewClicked'");
    target.btnVCode = Utils.castView(view, R.id.btnVCode, "field 'btnVCode'", CountDownButton.class);
    btnVCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginMobileActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind stops at the guard.
    this.target = null;

    target.ivBack = null;
    target.edLoginMobile = null;
    target.edLoginVCode = null;
    target.btnVCode = null;
    target.btnLogin = null;

    // Removing the listeners keeps the views from holding the target through their anonymous
    // classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnVCodeView.setOnClickListener(null);
    btnVCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
