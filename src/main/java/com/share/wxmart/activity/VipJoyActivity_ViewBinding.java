/*
 * Connects VipJoyActivity's three bound view fields to views in a view tree and clears them again.
 * The one-argument constructor searches the activity window's decor view. Each lookup requires a
 * view with the given id and of the expected type. unbind releases the target first and then nulls
 * every field, so a second call throws IllegalStateException.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.share.wxmart.R;

public class VipJoyActivity_ViewBinding implements Unbinder {
    private VipJoyActivity target;

    @UiThread
    public VipJoyActivity_ViewBinding(VipJoyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipJoyActivity_ViewBinding(VipJoyActivity target, View source) {
        this.target = target;

        target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recy_vip_joy = Utils.findRequiredViewAsType(source, R.id.recy_vip_joy, "field 'recy_vip_joy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipJoyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgv_back = null;
        target.refreshLayout = null;
        target.recy_vip_joy = null;
    }
}
