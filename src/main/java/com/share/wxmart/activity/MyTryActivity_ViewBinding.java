/*
 * Binds MyTryActivity's seven view fields by looking up each layout id under a source view, and
 * sets them back to null on unbind. Each lookup is required and typed, so a missing id or a view
 * of another class fails binding at once instead of leaving a null field for initView to use.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.share.wxmart.R;

public class MyTryActivity_ViewBinding implements Unbinder {
  private MyTryActivity target;

  @UiThread
  public MyTryActivity_ViewBinding(MyTryActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTryActivity_ViewBinding(MyTryActivity target, View source) {
    this.target = target;

    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    // The field's type is the RefreshLayout interface, so the view with this id must implement it
    // or the typed lookup fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_check_loading = Utils.findRequiredViewAsType(source, R.id.tv_check_loading, "field 'tv_check_loading'", TextView.class);
    target.tv_check_success = Utils.findRequiredViewAsType(source, R.id.tv_check_success, "field 'tv_check_success'", TextView.class);
    target.tv_check_fail = Utils.findRequiredViewAsType(source, R.id.tv_check_fail, "field 'tv_check_fail'", TextView.class);
    // The RecyclerView is bound here; the activity sets its layout manager and adapter later, in
    // initView.
    target.recy_mytry = Utils.findRequiredViewAsType(source, R.id.recy_mytry, "field 'recy_mytry'", RecyclerView.class);
    target.rel_empty_view = Utils.findRequiredViewAsType(source, R.id.rel_empty_view, "field 'rel_empty_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTryActivity target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, which is how a repeated unbind is detected.
    this.target = null;

    target.imgv_back = null;
    target.refreshLayout = null;
    target.tv_check_loading = null;
    target.tv_check_success = null;
    target.tv_check_fail = null;
    target.recy_mytry = null;
    target.rel_empty_view = null;
  }
}
