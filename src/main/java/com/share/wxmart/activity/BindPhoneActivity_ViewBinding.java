/*
 * Connects BindPhoneActivity's view fields to the views in a layout and later clears them. The
 * constructor looks up each id under the source view and casts it to the field's type, which fails
 * if a required view is missing or has another type. unbind nulls every field and can run only
 * once.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Without an explicit root it searches the window's decor view, so the activity's content must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.scroll_bindphone = Utils.findRequiredViewAsType(source, R.id.scroll_bindphone, "field 'scroll_bindphone'", ScrollView.class);
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_validate = Utils.findRequiredViewAsType(source, R.id.edit_validate, "field 'edit_validate'", EditText.class);
    target.tv_get_validate = Utils.findRequiredViewAsType(source, R.id.tv_get_validate, "field 'tv_get_validate'", TextView.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
    target.imgv_is_show = Utils.findRequiredViewAsType(source, R.id.imgv_is_show, "field 'imgv_is_show'", ImageView.class);
    target.edit_invate_code = Utils.findRequiredViewAsType(source, R.id.edit_invate_code, "field 'edit_invate_code'", EditText.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.tv_regist_procol = Utils.findRequiredViewAsType(source, R.id.tv_regist_procol, "field 'tv_regist_procol'", TextView.class);
    target.tv_privacy_policy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields means this binding no longer holds the
    // activity after the call.
    this.target = null;

    // After this the activity's view fields are null, so any later use of them hits null.
    target.scroll_bindphone = null;
    target.imgv_back = null;
    target.edit_phone = null;
    target.edit_validate = null;
    target.tv_get_validate = null;
    target.edit_pwd = null;
    target.imgv_is_show = null;
    target.edit_invate_code = null;
    target.tv_bind = null;
    target.tv_regist_procol = null;
    target.tv_privacy_policy = null;
  }
}
