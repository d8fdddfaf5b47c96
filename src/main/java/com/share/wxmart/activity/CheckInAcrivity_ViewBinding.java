/*
 * Connects CheckInAcrivity's ten view fields to the inflated layout and clears them again on
 * unbind: the back arrow, the check-in image, four task buttons and their four labels. Without an
 * explicit root, the window's decor view is searched. Each lookup checks the id and the widget
 * type and reports the quoted field name if the view is missing or of another type. As a result, a
 * layout change shows up at bind time rather than as a null later.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class CheckInAcrivity_ViewBinding implements Unbinder {
  private CheckInAcrivity target;

  @UiThread
  public CheckInAcrivity_ViewBinding(CheckInAcrivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInAcrivity_ViewBinding(CheckInAcrivity target, View source) {
    this.target = target;

    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.imgv_check_btn = Utils.findRequiredViewAsType(source, R.id.imgv_check_btn, "field 'imgv_check_btn'", ImageView.class);
    target.tv_register_coin_btn = Utils.findRequiredViewAsType(source, R.id.tv_register_coin_btn, "field 'tv_register_coin_btn'", TextView.class);
    target.imgv_register_label = Utils.findRequiredViewAsType(source, R.id.imgv_register_label, "field 'imgv_register_label'", ImageView.class);
    target.tv_see_vip_btn = Utils.findRequiredViewAsType(source, R.id.tv_see_vip_btn, "field 'tv_see_vip_btn'", TextView.class);
    target.imgv_see_vip_label = Utils.findRequiredViewAsType(source, R.id.imgv_see_vip_label, "field 'imgv_see_vip_label'", ImageView.class);
    target.tv_see_grass_btn = Utils.findRequiredViewAsType(source, R.id.tv_see_grass_btn, "field 'tv_see_grass_btn'", TextView.class);
    target.imgv_see_grass_label = Utils.findRequiredViewAsType(source, R.id.imgv_see_grass_label, "field 'imgv_see_grass_label'", ImageView.class);
    target.tv_download_btn = Utils.findRequiredViewAsType(source, R.id.tv_download_btn, "field 'tv_download_btn'", TextView.class);
    target.imgv_download_label = Utils.findRequiredViewAsType(source, R.id.imgv_download_label, "field 'imgv_download_label'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInAcrivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of touching a
    // detached activity; after it returns, the activity holds no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_back = null;
    target.imgv_check_btn = null;
    target.tv_register_coin_btn = null;
    target.imgv_register_label = null;
    target.tv_see_vip_btn = null;
    target.imgv_see_vip_label = null;
    target.tv_see_grass_btn = null;
    target.imgv_see_grass_label = null;
    target.tv_download_btn = null;
    target.imgv_download_label = null;
  }
}
