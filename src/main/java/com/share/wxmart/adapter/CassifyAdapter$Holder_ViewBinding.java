/*
 * Looks up the seven views of a product row (picture, name, old-price label, old price, sale
 * price, coupon button container and coupon amount) in the holder's item view and writes them into
 * the holder's fields. Each lookup checks the view's class as well as its id, so a layout that
 * puts another widget under one of these ids fails during binding rather than later. unbind takes
 * the target, nulls this binding's reference and then clears every field, so calling it twice
 * throws an IllegalStateException.
 */
package com.share.wxmart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class CassifyAdapter$Holder_ViewBinding implements Unbinder {
  private CassifyAdapter.Holder target;

  @UiThread
  public CassifyAdapter$Holder_ViewBinding(CassifyAdapter.Holder target, View source) {
    this.target = target;

    target.rdimgv_coupon_pic = Utils.findRequiredViewAsType(source, R.id.rdimgv_coupon_pic, "field 'rdimgv_coupon_pic'", ImageView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    target.tv_old_label = Utils.findRequiredViewAsType(source, R.id.tv_old_label, "field 'tv_old_label'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    // CassifyAdapter never reads this container, yet binding it is required, so the row layout
    // must still contain it.
    target.line_coupon_btn = Utils.findRequiredViewAsType(source, R.id.line_coupon_btn, "field 'line_coupon_btn'", LinearLayout.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CassifyAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdimgv_coupon_pic = null;
    target.tv_coupon_name = null;
    target.tv_old_label = null;
    target.tv_old_price = null;
    target.tv_sale_price = null;
    target.line_coupon_btn = null;
    target.tv_coupon_price = null;
  }
}
