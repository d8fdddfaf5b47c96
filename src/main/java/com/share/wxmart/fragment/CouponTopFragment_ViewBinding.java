/*
 * Binds the nine views CouponTopFragment uses, looking each one up by id in the inflated layout
 * and storing it in the fragment's package-visible fields. unbind clears the same fields and drops
 * the target, so it can only run once. The fragment's setTopData and goTop depend on these fields
 * being filled first.
 */
package com.share.wxmart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.share.wxmart.R;
import com.share.wxmart.views.VerticalScrollView;

public class CouponTopFragment_ViewBinding implements Unbinder {

    private CouponTopFragment target;

    /**
     * Runs on the UI thread. Every lookup is required, so a missing id or wrong view class fails
     * at bind time with the quoted field name in the message.
     */
    @UiThread
    public CouponTopFragment_ViewBinding(CouponTopFragment target, View source) {
        this.target = target;

        target.scrollview_coupon_top = Utils.findRequiredViewAsType(source, R.id.scrollview_coupon_top, "field 'scrollview_coupon_top'", VerticalScrollView.class);
        target.banner_coupon_top = Utils.findRequiredViewAsType(source, R.id.banner_coupon_top, "field 'banner_coupon_top'", ConvenientBanner.class);
        target.imgv_coupon_pic = Utils.findRequiredViewAsType(source, R.id.imgv_coupon_pic, "field 'imgv_coupon_pic'", ImageView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
        target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
        // line_get_coupon is bound like the others, so the layout must contain this id even though
        // setTopData never touches it.
        target.line_get_coupon = Utils.findRequiredViewAsType(source, R.id.line_get_coupon, "field 'line_get_coupon'", LinearLayout.class);
        target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
        target.tv_coupon_date = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tv_coupon_date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponTopFragment target = this.target;
        // Guards against unbinding twice: the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field releases the fragment's hold on the old view tree. These views
        // cannot be used again until a new binding is made.
        target.scrollview_coupon_top = null;
        target.banner_coupon_top = null;
        target.imgv_coupon_pic = null;
        target.tv_price = null;
        target.tv_old_price = null;
        target.tv_coupon_name = null;
        target.line_get_coupon = null;
        target.tv_coupon_price = null;
        target.tv_coupon_date = null;
    }
}
