/*
 * Binds the title bar, refresh container and list that EnjoyFragment uses, writing each looked-up
 * view into the fragment's package-visible fields. unbind nulls them again and can run only once.
 * EnjoyFragment.initView reads these fields, so binding must come first.
 */
package com.share.wxmart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.share.wxmart.R;

public class EnjoyFragment_ViewBinding implements Unbinder {
    private EnjoyFragment target;

    /**
     * Runs on the UI thread. Each lookup is required and fails at bind time if the id is missing
     * or the view has another type.
     */
    @UiThread
    public EnjoyFragment_ViewBinding(EnjoyFragment target, View source) {
        this.target = target;

        target.rel_view_title = Utils.findRequiredViewAsType(source, R.id.rel_view_title, "field 'rel_view_title'", RelativeLayout.class);
        target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);

        // refreshLayout is looked up as the RefreshLayout type. The view behind this id must
        // therefore implement that interface, or the bind fails.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recy_enjoy = Utils.findRequiredViewAsType(source, R.id.recy_enjoy, "field 'recy_enjoy'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EnjoyFragment target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed views. The list and
        // refresh listeners cannot be reached through the fragment until it is bound again.
        target.rel_view_title = null;
        target.imgv_back = null;
        target.tv_title_name = null;

        target.refreshLayout = null;
        target.recy_enjoy = null;
    }
}
