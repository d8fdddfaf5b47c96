/*
 * Binds SettingActivity's view fields to views found by id under a root view, and clears them
 * again on unbind. The binding holds the target only until unbind, which nulls every bound field
 * so the activity no longer refers to its views.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, naming the field in the message.
    // The typed form also fails when the view is not of the expected class.
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.line_change_pwd = Utils.findRequiredViewAsType(source, R.id.line_change_pwd, "field 'line_change_pwd'", LinearLayout.class);
    // The divider is bound as a plain View, so no class check is made for it.
    target.view_pwd_xian = Utils.findRequiredView(source, R.id.view_pwd_xian, "field 'view_pwd_xian'");
    target.line_clear_cache = Utils.findRequiredViewAsType(source, R.id.line_clear_cache, "field 'line_clear_cache'", LinearLayout.class);
    target.line_version_code = Utils.findRequiredViewAsType(source, R.id.line_version_code, "field 'line_version_code'", LinearLayout.class);
    target.line_about_us = Utils.findRequiredViewAsType(source, R.id.line_about_us, "field 'line_about_us'", LinearLayout.class);
    target.line_change_config = Utils.findRequiredViewAsType(source, R.id.line_change_config, "field 'line_change_config'", LinearLayout.class);
    target.tv_login_out = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_back = null;
    target.line_change_pwd = null;
    target.view_pwd_xian = null;
    target.line_clear_cache = null;
    target.line_version_code = null;
    target.line_about_us = null;
    target.line_change_config = null;
    target.tv_login_out = null;
  }
}
