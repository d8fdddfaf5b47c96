/*
 * Binds the activity's annotated view fields by looking up each id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if the id is missing
 * or the view has the wrong type.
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

public class ApplyTryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ApplyTryDetailActivity target;

  @UiThread
  public ApplyTryDetailActivity_ViewBinding(ApplyTryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyTryDetailActivity_ViewBinding(ApplyTryDetailActivity target, View source) {
    this.target = target;

    target.rel_apply_try_detail = Utils.findRequiredViewAsType(source, R.id.rel_apply_try_detail, "field 'rel_apply_try_detail'", RelativeLayout.class);
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.line_detail_title_top = Utils.findRequiredViewAsType(source, R.id.line_detail_title_top, "field 'line_detail_title_top'", LinearLayout.class);
    target.line_fake_status_detail = Utils.findRequiredViewAsType(source, R.id.line_fake_status_detail, "field 'line_fake_status_detail'", LinearLayout.class);
    target.imgv_to_top_img = Utils.findRequiredViewAsType(source, R.id.imgv_to_top_img, "field 'imgv_to_top_img'", ImageView.class);
    target.slideview_product_detail = Utils.findRequiredViewAsType(source, R.id.slideview_product_detail, "field 'slideview_product_detail'", VerticalSlideView.class);
    target.line_to_home = Utils.findRequiredViewAsType(source, R.id.line_to_home, "field 'line_to_home'", LinearLayout.class);
    target.line_to_share = Utils.findRequiredViewAsType(source, R.id.line_to_share, "field 'line_to_share'", LinearLayout.class);
    target.tv_apply_btn = Utils.findRequiredViewAsType(source, R.id.tv_apply_btn, "field 'tv_apply_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTryDetailActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they are not held after
    // unbinding.
    target.rel_apply_try_detail = null;
    target.imgv_back = null;
    target.tv_title = null;
    target.line_detail_title_top = null;
    target.line_fake_status_detail = null;
    target.imgv_to_top_img = null;
    target.slideview_product_detail = null;
    target.line_to_home = null;
    target.line_to_share = null;
    target.tv_apply_btn = null;
  }
}
