/*
 * Connects ConvertDetailActivity's @BindView fields to views in a layout and clears them again,
 * acting as a ButterKnife Unbinder. The one-argument constructor searches the activity window's
 * decor view, and the two-argument one searches any given root. unbind may run once, after which
 * every bound view field on the activity is null.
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

public class ConvertDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also records whether the bindings are live.
   */
  private ConvertDetailActivity target;

  @UiThread
  public ConvertDetailActivity_ViewBinding(ConvertDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertDetailActivity_ViewBinding(ConvertDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type, failing with the quoted
    // field description if the view is missing or of another type, so a layout lacking any of
    // these ten ids cannot be bound.
    target.rel_convert_detail = Utils.findRequiredViewAsType(source, R.id.rel_convert_detail, "field 'rel_convert_detail'", RelativeLayout.class);
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.line_detail_title_top = Utils.findRequiredViewAsType(source, R.id.line_detail_title_top, "field 'line_detail_title_top'", LinearLayout.class);
    target.line_fake_status_detail = Utils.findRequiredViewAsType(source, R.id.line_fake_status_detail, "field 'line_fake_status_detail'", LinearLayout.class);
    target.imgv_to_top_img = Utils.findRequiredViewAsType(source, R.id.imgv_to_top_img, "field 'imgv_to_top_img'", ImageView.class);
    target.slideview_product_detail = Utils.findRequiredViewAsType(source, R.id.slideview_product_detail, "field 'slideview_product_detail'", VerticalSlideView.class);
    target.line_convert_detail_bottom = Utils.findRequiredViewAsType(source, R.id.line_convert_detail_bottom, "field 'line_convert_detail_bottom'", LinearLayout.class);
    target.tv_total_coin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'tv_total_coin'", TextView.class);
    target.tv_to_convert = Utils.findRequiredViewAsType(source, R.id.tv_to_convert, "field 'tv_to_convert'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected while the activity object lives on; any
    // callback touching these fields afterwards sees null.
    target.rel_convert_detail = null;
    target.imgv_back = null;
    target.tv_title = null;
    target.line_detail_title_top = null;
    target.line_fake_status_detail = null;
    target.imgv_to_top_img = null;
    target.slideview_product_detail = null;
    target.line_convert_detail_bottom = null;
    target.tv_total_coin = null;
    target.tv_to_convert = null;
  }
}
