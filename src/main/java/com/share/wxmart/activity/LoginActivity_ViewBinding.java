/*
 * Looks up each bound view of LoginActivity in a source view, assigns it to the activity's field,
 * and clears the fields again in unbind. The one-argument constructor uses the window's decor view
 * as the source.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind throws.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws with the field name, so each of these seven ids
    // must be in the layout.
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
    target.tv_login_submit = Utils.findRequiredViewAsType(source, R.id.tv_login_submit, "field 'tv_login_submit'", TextView.class);
    target.tv_to_registe = Utils.findRequiredViewAsType(source, R.id.tv_to_registe, "field 'tv_to_registe'", TextView.class);
    target.tv_to_validate = Utils.findRequiredViewAsType(source, R.id.tv_to_validate, "field 'tv_to_validate'", TextView.class);
    target.imgv_wecha_login = Utils.findRequiredViewAsType(source, R.id.imgv_wecha_login, "field 'imgv_wecha_login'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so the activity must not use them after
    // unbind.
    target.imgv_back = null;
    target.edit_phone = null;
    target.edit_pwd = null;
    target.tv_login_submit = null;
    target.tv_to_registe = null;
    target.tv_to_validate = null;
    target.imgv_wecha_login = null;
  }
}
