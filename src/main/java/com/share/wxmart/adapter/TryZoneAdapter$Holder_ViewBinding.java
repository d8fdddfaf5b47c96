/*
 * Binds the five views of a TryZoneAdapter row to the holder's fields: picture, name, limit, price
 * and time. unbind nulls all five and drops the target, so the holder no longer refers to the
 * row's views.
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

public class TryZoneAdapter$Holder_ViewBinding implements Unbinder {
  private TryZoneAdapter.Holder target;

  @UiThread
  public TryZoneAdapter$Holder_ViewBinding(TryZoneAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside the row and casts it to the stated type; the quoted
    // field name is used in the error message if the id is absent or the type differs.
    target.imgv_tryzone_pic = Utils.findRequiredViewAsType(source, R.id.imgv_tryzone_pic, "field 'imgv_tryzone_pic'", ImageView.class);
    target.tv_tryzone_name = Utils.findRequiredViewAsType(source, R.id.tv_tryzone_name, "field 'tv_tryzone_name'", TextView.class);
    target.tv_tryzone_limit = Utils.findRequiredViewAsType(source, R.id.tv_tryzone_limit, "field 'tv_tryzone_limit'", TextView.class);
    target.tv_tryzone_price = Utils.findRequiredViewAsType(source, R.id.tv_tryzone_price, "field 'tv_tryzone_price'", TextView.class);
    target.tv_tryzone_time = Utils.findRequiredViewAsType(source, R.id.tv_tryzone_time, "field 'tv_tryzone_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryZoneAdapter.Holder target = this.target;
    // Calling unbind again after the first call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_tryzone_pic = null;
    target.tv_tryzone_name = null;
    target.tv_tryzone_limit = null;
    target.tv_tryzone_price = null;
    target.tv_tryzone_time = null;
  }
}
