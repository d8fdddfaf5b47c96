/*
 * Binds the views that ConvertDetailTopFragment uses, looking each one up by id in the inflated
 * layout and writing it into the fragment's package-visible fields. unbind later clears those
 * fields so the fragment no longer points at the view tree. A binding can be unbound only once.
 */
package com.share.wxmart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.share.wxmart.R;
import com.share.wxmart.views.VerticalScrollView;

public class ConvertDetailTopFragment_ViewBinding implements Unbinder {

    private ConvertDetailTopFragment target;

    /**
     * Runs on the UI thread with the inflated root as source. Every lookup is required, so a
     * missing id or a view of another class fails here instead of later in setTopData.
     */
    @UiThread
    public ConvertDetailTopFragment_ViewBinding(ConvertDetailTopFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the lookup fails.
        target.scrollview_coupon_top = Utils.findRequiredViewAsType(source, R.id.scrollview_coupon_top, "field 'scrollview_coupon_top'", VerticalScrollView.class);
        target.banner_convert_detail_top = Utils.findRequiredViewAsType(source, R.id.banner_convert_detail_top, "field 'banner_convert_detail_top'", ConvenientBanner.class);
        target.imgv_convert_detail_pic = Utils.findRequiredViewAsType(source, R.id.imgv_convert_detail_pic, "field 'imgv_convert_detail_pic'", ImageView.class);
        target.tv_coin_price = Utils.findRequiredViewAsType(source, R.id.tv_coin_price, "field 'tv_coin_price'", TextView.class);
        target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
        target.tv_convert_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_convert_detail_name, "field 'tv_convert_detail_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConvertDetailTopFragment target = this.target;
        // A second unbind call throws, because the first one already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the old views. After this,
        // setTopData or goTop would hit null fields until the views are bound again.
        target.scrollview_coupon_top = null;
        target.banner_convert_detail_top = null;
        target.imgv_convert_detail_pic = null;
        target.tv_coin_price = null;
        target.tv_old_price = null;
        target.tv_convert_detail_name = null;
    }
}
