/*
 * Binds MyInfoActivity's five view fields by looking up each layout id under a source view, and
 * sets them back to null on unbind. Each lookup is required and typed, so a missing id or a view
 * of another class fails binding at once instead of leaving a null field.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    this.target = target;

    // The quoted field name is used only to describe a failed lookup.
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.line_user_pic = Utils.findRequiredViewAsType(source, R.id.line_user_pic, "field 'line_user_pic'", LinearLayout.class);
    target.line_user_name = Utils.findRequiredViewAsType(source, R.id.line_user_name, "field 'line_user_name'", LinearLayout.class);
    target.imgv_user_pic = Utils.findRequiredViewAsType(source, R.id.imgv_user_pic, "field 'imgv_user_pic'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, which is how a repeated unbind is detected.
    this.target = null;

    target.imgv_back = null;
    target.line_user_pic = null;
    target.line_user_name = null;
    target.imgv_user_pic = null;
    target.tv_user_name = null;
  }
}
