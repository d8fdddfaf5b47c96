/*
 * Assigns ChangePwd2Activity's five view fields from a layout and clears them on unbind. Each
 * lookup fails if its id is missing or the view has another type. A second unbind throws because
 * the target reference is already null.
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

public class ChangePwd2Activity_ViewBinding implements Unbinder {
  private ChangePwd2Activity target;

  @UiThread
  public ChangePwd2Activity_ViewBinding(ChangePwd2Activity target) {
    // Uses the window's decor view as root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwd2Activity_ViewBinding(ChangePwd2Activity target, View source) {
    this.target = target;

    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
    target.imgv_is_show = Utils.findRequiredViewAsType(source, R.id.imgv_is_show, "field 'imgv_is_show'", ImageView.class);
    target.edit_pwd_2 = Utils.findRequiredViewAsType(source, R.id.edit_pwd_2, "field 'edit_pwd_2'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwd2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means this object no longer holds the activity once unbind
    // returns.
    this.target = null;

    target.imgv_back = null;
    target.edit_pwd = null;
    target.imgv_is_show = null;
    target.edit_pwd_2 = null;
    target.tv_submit = null;
  }
}
