/*
 * Looks up the seven views of a home coupon row, from the picture to the coupon price, and stores
 * them in a HomeCouponAdapter.Holder; unbind sets them back to null. The ButterKnife.bind call in
 * the Holder constructor creates this object, and its unbind can run only once.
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

public class HomeCouponAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value here means the bindings are already gone.
   */
  private HomeCouponAdapter.Holder target;

  @UiThread
  public HomeCouponAdapter$Holder_ViewBinding(HomeCouponAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another class, so the row layout must contain all seven ids.
    target.rdimgv_coupon_pic = Utils.findRequiredViewAsType(source, R.id.rdimgv_coupon_pic, "field 'rdimgv_coupon_pic'", ImageView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    target.tv_old_label = Utils.findRequiredViewAsType(source, R.id.tv_old_label, "field 'tv_old_label'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    target.line_coupon_btn = Utils.findRequiredViewAsType(source, R.id.line_coupon_btn, "field 'line_coupon_btn'", LinearLayout.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCouponAdapter.Holder target = this.target;
    // Throws on a second call because the first call set target to null.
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
