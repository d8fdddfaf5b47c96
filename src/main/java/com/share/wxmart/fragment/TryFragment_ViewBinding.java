/*
 * Binds five views from the fragment's inflated layout into TryFragment's fields and releases them
 * again. The constructor looks up each view by its R.id and casts it to the field's type, and
 * ButterKnife's Utils throws if a view is absent or of another type. unbind nulls the same five
 * fields, so the fragment no longer holds the view tree.
 */
package com.share.wxmart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.share.wxmart.R;

/**
 * 试用界面
 */

public class TryFragment_ViewBinding implements Unbinder {
  private TryFragment target;

  @UiThread
  public TryFragment_ViewBinding(TryFragment target, View source) {
    this.target = target;

    target.edit_try = Utils.findRequiredViewAsType(source, R.id.edit_try, "field 'edit_try'", EditText.class);
    target.imgv_invitate = Utils.findRequiredViewAsType(source, R.id.imgv_invitate, "field 'imgv_invitate'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.banner_try = Utils.findRequiredViewAsType(source, R.id.banner_try, "field 'banner_try'", ConvenientBanner.class);
    target.recy_try = Utils.findRequiredViewAsType(source, R.id.recy_try, "field 'recy_try'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_try = null;
    target.imgv_invitate = null;
    target.refreshLayout = null;
    target.banner_try = null;
    target.recy_try = null;
  }
}
