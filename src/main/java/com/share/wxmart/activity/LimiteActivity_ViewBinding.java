/*
 * Connects each bound view field of LimiteActivity to its view in the layout and clears those
 * fields again. One constructor looks up every field from a source view, by default the window's
 * decor view, and keeps the activity. unbind nulls the fields and can run only once.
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

public class LimiteActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a second unbind.
   */
  private LimiteActivity target;

  @UiThread
  public LimiteActivity_ViewBinding(LimiteActivity target) {
    // The decor view is the window root, so ids are searched across the whole window; the content
    // view must already be set for the layout views to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimiteActivity_ViewBinding(LimiteActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so a layout missing any of these ten ids cannot open the page.
    target.rel_limit = Utils.findRequiredViewAsType(source, R.id.rel_limit, "field 'rel_limit'", RelativeLayout.class);
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.line_detail_title_top = Utils.findRequiredViewAsType(source, R.id.line_detail_title_top, "field 'line_detail_title_top'", LinearLayout.class);
    target.line_fake_status_detail = Utils.findRequiredViewAsType(source, R.id.line_fake_status_detail, "field 'line_fake_status_detail'", LinearLayout.class);
    target.imgv_to_top_img = Utils.findRequiredViewAsType(source, R.id.imgv_to_top_img, "field 'imgv_to_top_img'", ImageView.class);
    target.slideview_product_detail = Utils.findRequiredViewAsType(source, R.id.slideview_product_detail, "field 'slideview_product_detail'", VerticalSlideView.class);
    target.line_to_home = Utils.findRequiredViewAsType(source, R.id.line_to_home, "field 'line_to_home'", LinearLayout.class);
    target.line_to_share = Utils.findRequiredViewAsType(source, R.id.line_to_share, "field 'line_to_share'", LinearLayout.class);
    target.tv_limite_cut = Utils.findRequiredViewAsType(source, R.id.tv_limite_cut, "field 'tv_limite_cut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimiteActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.rel_limit = null;
    target.imgv_back = null;
    target.tv_title = null;
    target.line_detail_title_top = null;
    target.line_fake_status_detail = null;
    target.imgv_to_top_img = null;
    target.slideview_product_detail = null;
    target.line_to_home = null;
    target.line_to_share = null;
    target.tv_limite_cut = null;
  }
}
