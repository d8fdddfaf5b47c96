/*
 * Fills VipJoyDetailActivity's four bound view fields from a view tree and clears them again. The
 * one-argument constructor searches the activity's window decor view. Each id must exist and match
 * its expected type: LinearLayout, ImageView or VerticalWebView. unbind takes the target reference
 * and nulls it, so a repeated call throws IllegalStateException. It then sets each of the four
 * fields to null.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;
import com.share.wxmart.views.VerticalWebView;

public class VipJoyDetailActivity_ViewBinding implements Unbinder {
    private VipJoyDetailActivity target;

    @UiThread
    public VipJoyDetailActivity_ViewBinding(VipJoyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipJoyDetailActivity_ViewBinding(VipJoyDetailActivity target, View source) {
        this.target = target;

        target.line_vipjoy_detail = Utils.findRequiredViewAsType(source, R.id.line_vipjoy_detail, "field 'line_vipjoy_detail'", LinearLayout.class);
        target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
        target.imgv_right = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgv_right'", ImageView.class);
        target.webview_bottom_detail = Utils.findRequiredViewAsType(source, R.id.webview_bottom_detail, "field 'webview_bottom_detail'", VerticalWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipJoyDetailActivity target = this.target;
        // Guards against a second unbind after the target was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_vipjoy_detail = null;
        target.imgv_back = null;
        target.imgv_right = null;
        target.webview_bottom_detail = null;
    }
}
