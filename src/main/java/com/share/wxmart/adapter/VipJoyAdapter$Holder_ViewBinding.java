/*
 * Binds the banner image and the name text of a VipJoyAdapter row to the holder's fields, and
 * clears both again on unbind.
 */
package com.share.wxmart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class VipJoyAdapter$Holder_ViewBinding implements Unbinder {
  private VipJoyAdapter.Holder target;

  @UiThread
  public VipJoyAdapter$Holder_ViewBinding(VipJoyAdapter.Holder target, View source) {
    this.target = target;

    // Finds each view by id and casts it; the quoted field name goes into the error message if the
    // layout has no such id or the view has another type.
    target.imgv_vipjoy_pic = Utils.findRequiredViewAsType(source, R.id.imgv_vipjoy_pic, "field 'imgv_vipjoy_pic'", ImageView.class);
    target.tv_vipjoy_name = Utils.findRequiredViewAsType(source, R.id.tv_vipjoy_name, "field 'tv_vipjoy_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipJoyAdapter.Holder target = this.target;
    // Refuses a second unbind, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_vipjoy_pic = null;
    target.tv_vipjoy_name = null;
  }
}
