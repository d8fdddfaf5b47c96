/*
 * Finds the six views of ValiLoginActivity by id and stores them in its fields, then clears those
 * fields on unbind. The one-argument constructor searches the activity's decor view. Each lookup
 * fails, naming the quoted field, if the id is missing or the view has another type, so every id
 * must be present in the layout. The activity's listeners use these fields, so they can be set
 * only after binding.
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

public class ValiLoginActivity_ViewBinding implements Unbinder {
  private ValiLoginActivity target;

  @UiThread
  public ValiLoginActivity_ViewBinding(ValiLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValiLoginActivity_ViewBinding(ValiLoginActivity target, View source) {
    this.target = target;

    // scroll_valilogin is the view the code popup is shown over, so it must be bound before the
    // get-code button is used.
    target.scroll_valilogin = Utils.findRequiredViewAsType(source, R.id.scroll_valilogin, "field 'scroll_valilogin'", ScrollView.class);
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_validate = Utils.findRequiredViewAsType(source, R.id.edit_validate, "field 'edit_validate'", EditText.class);
    target.tv_get_validate = Utils.findRequiredViewAsType(source, R.id.tv_get_validate, "field 'tv_get_validate'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValiLoginActivity target = this.target;
    // unbind may run only once; target is cleared immediately, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_valilogin = null;
    target.imgv_back = null;
    target.edit_phone = null;
    target.edit_validate = null;
    target.tv_get_validate = null;
    target.tv_login = null;
  }
}
