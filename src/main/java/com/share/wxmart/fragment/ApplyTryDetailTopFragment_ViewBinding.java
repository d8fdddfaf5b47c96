/*
 * Connects the fragment's view fields to views in its inflated layout, and later releases them.
 * The constructor looks up each id under the source view and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType throws when a view is missing or of another type, and the
 * error message names the field. unbind nulls the same fields, once only.
 */
package com.share.wxmart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.share.wxmart.R;
import com.share.wxmart.views.AlphaCountDownView;
import com.share.wxmart.views.VerticalScrollView;

/**
 * 实体/图文商品详情
 */

public class ApplyTryDetailTopFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private ApplyTryDetailTopFragment target;

  /**
   * Built by ButterKnife.bind, which BaseFragment calls in onViewCreated, so it runs on the main
   * thread after the layout is inflated.
   */
  @UiThread
  public ApplyTryDetailTopFragment_ViewBinding(ApplyTryDetailTopFragment target, View source) {
    this.target = target;

    target.scrollview_top = Utils.findRequiredViewAsType(source, R.id.scrollview_top, "field 'scrollview_top'", VerticalScrollView.class);
    target.banner_try_detail_top = Utils.findRequiredViewAsType(source, R.id.banner_try_detail_top, "field 'banner_try_detail_top'", ConvenientBanner.class);
    target.imgv_try_detail_pic = Utils.findRequiredViewAsType(source, R.id.imgv_try_detail_pic, "field 'imgv_try_detail_pic'", ImageView.class);
    target.tv_try_coin = Utils.findRequiredViewAsType(source, R.id.tv_try_coin, "field 'tv_try_coin'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.alpha_count_down_view = Utils.findRequiredViewAsType(source, R.id.alpha_count_down_view, "field 'alpha_count_down_view'", AlphaCountDownView.class);
    target.tv_try_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_try_detail_name, "field 'tv_try_detail_name'", TextView.class);
    target.tv_limit_count = Utils.findRequiredViewAsType(source, R.id.tv_limit_count, "field 'tv_limit_count'", TextView.class);
    target.tv_apply_person = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'tv_apply_person'", TextView.class);
    target.recy_web_bottom = Utils.findRequiredViewAsType(source, R.id.recy_web_bottom, "field 'recy_web_bottom'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTryDetailTopFragment target = this.target;
    // A second unbind throws; BaseFragment unbinds once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment object itself lives
    // on.
    target.scrollview_top = null;
    target.banner_try_detail_top = null;
    target.imgv_try_detail_pic = null;
    target.tv_try_coin = null;
    target.tv_old_price = null;
    target.alpha_count_down_view = null;
    target.tv_try_detail_name = null;
    target.tv_limit_count = null;
    target.tv_apply_person = null;
    target.recy_web_bottom = null;
  }
}
