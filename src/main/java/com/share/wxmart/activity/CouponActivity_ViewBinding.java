/*
 * Fills the view fields of CouponActivity from its layout and clears them again, in the
 * ButterKnife binding pattern. The one-argument constructor searches the window's decor view and
 * the two-argument one any given root. unbind nulls every field that was set and can run only
 * once.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;
import com.share.wxmart.views.VerticalSlideView;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Passes the whole window, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout missing any of these ten ids cannot bind. The two fragment fields are not touched
    // here.
    target.rel_coupon_pop = Utils.findRequiredViewAsType(source, R.id.rel_coupon_pop, "field 'rel_coupon_pop'", RelativeLayout.class);
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.line_detail_title_top = Utils.findRequiredViewAsType(source, R.id.line_detail_title_top, "field 'line_detail_title_top'", LinearLayout.class);
    target.line_fake_status_detail = Utils.findRequiredViewAsType(source, R.id.line_fake_status_detail, "field 'line_fake_status_detail'", LinearLayout.class);
    target.imgv_to_top_img = Utils.findRequiredViewAsType(source, R.id.imgv_to_top_img, "field 'imgv_to_top_img'", ImageView.class);
    target.slideview_product_detail = Utils.findRequiredViewAsType(source, R.id.slideview_product_detail, "field 'slideview_product_detail'", VerticalSlideView.class);
    target.line_to_home = Utils.findRequiredViewAsType(source, R.id.line_to_home, "field 'line_to_home'", LinearLayout.class);
    target.line_to_share = Utils.findRequiredViewAsType(source, R.id.line_to_share, "field 'line_to_share'", LinearLayout.class);
    target.tv_coupon_pay = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pay, "field 'tv_coupon_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even while the activity object
    // lives on.
    target.rel_coupon_pop = null;
    target.imgv_back = null;
    target.tv_title = null;
    target.line_detail_title_top = null;
    target.line_fake_status_detail = null;
    target.imgv_to_top_img = null;
    target.slideview_product_detail = null;
    target.line_to_home = null;
    target.line_to_share = null;
    target.tv_coupon_pay = null;
  }
}
