/*
 * Binds each view field of HomeFragment to the view with the matching id under a given root view,
 * and clears those fields again on unbind. The constructor looks up every id in the order written
 * and assigns each result straight into the fragment's package-visible fields, so the fragment can
 * use them only after construction returns. The only state kept is the fragment in target; unbind
 * uses that reference once and then drops it, which makes unbind a one-time call.
 */
package com.share.wxmart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.wxmart.R;
import com.share.wxmart.views.HomeScrollView;
import com.share.wxmart.views.RoundImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value marks the bindings as
   * cleared.
   */
  private HomeFragment target;

  /**
   * Runs on the main thread, as the annotation declares, since it reads the view tree under
   * source. If any id is absent or its view has another type, findRequiredViewAsType throws:
   * fields assigned before that point stay set and later ones stay unassigned.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when this lookup fails; a
    // successful lookup does not use it.
    target.home_refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'home_refreshLayout'", SmartRefreshLayout.class);
    target.rel_home_top = Utils.findRequiredViewAsType(source, R.id.rel_home_top, "field 'rel_home_top'", RelativeLayout.class);
    target.edit_home = Utils.findRequiredViewAsType(source, R.id.edit_home, "field 'edit_home'", EditText.class);
    target.imgv_invitate = Utils.findRequiredViewAsType(source, R.id.imgv_invitate, "field 'imgv_invitate'", ImageView.class);
    target.scrollview_home = Utils.findRequiredViewAsType(source, R.id.scrollview_home, "field 'scrollview_home'", HomeScrollView.class);
    target.banner_home = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner_home'", ConvenientBanner.class);
    target.line_all_home_label = Utils.findRequiredViewAsType(source, R.id.line_all_home_label, "field 'line_all_home_label'", LinearLayout.class);
    target.recy_home_label = Utils.findRequiredViewAsType(source, R.id.recy_home_label, "field 'recy_home_label'", RecyclerView.class);
    // The vip group binds a container, a background image, a picture image, a name text, a tips
    // text and three RoundImageViews in place of a list.
    target.rel_all_vip_flood = Utils.findRequiredViewAsType(source, R.id.rel_all_vip_flood, "field 'rel_all_vip_flood'", RelativeLayout.class);
    target.imgv_vip_flood_bg = Utils.findRequiredViewAsType(source, R.id.imgv_vip_flood_bg, "field 'imgv_vip_flood_bg'", ImageView.class);
    target.imgv_vip_flood_pic = Utils.findRequiredViewAsType(source, R.id.imgv_vip_flood_pic, "field 'imgv_vip_flood_pic'", ImageView.class);
    target.tv_vip_flood_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_flood_name, "field 'tv_vip_flood_name'", TextView.class);
    target.tv_vip_flood_tips = Utils.findRequiredViewAsType(source, R.id.tv_vip_flood_tips, "field 'tv_vip_flood_tips'", TextView.class);
    target.round_imgv_left = Utils.findRequiredViewAsType(source, R.id.round_imgv_left, "field 'round_imgv_left'", RoundImageView.class);
    target.round_imgv_right_top = Utils.findRequiredViewAsType(source, R.id.round_imgv_right_top, "field 'round_imgv_right_top'", RoundImageView.class);
    target.round_imgv_right_bottom = Utils.findRequiredViewAsType(source, R.id.round_imgv_right_bottom, "field 'round_imgv_right_bottom'", RoundImageView.class);
    // The one, limit and coupon groups each bind a container, two images and two texts like the
    // vip group, but end in a RecyclerView instead of round images.
    target.rel_all_one_flood = Utils.findRequiredViewAsType(source, R.id.rel_all_one_flood, "field 'rel_all_one_flood'", RelativeLayout.class);
    target.imgv_one_flood_bg = Utils.findRequiredViewAsType(source, R.id.imgv_one_flood_bg, "field 'imgv_one_flood_bg'", ImageView.class);
    target.imgv_one_flood_pic = Utils.findRequiredViewAsType(source, R.id.imgv_one_flood_pic, "field 'imgv_one_flood_pic'", ImageView.class);
    target.tv_one_flood_name = Utils.findRequiredViewAsType(source, R.id.tv_one_flood_name, "field 'tv_one_flood_name'", TextView.class);
    target.tv_one_flood_tips = Utils.findRequiredViewAsType(source, R.id.tv_one_flood_tips, "field 'tv_one_flood_tips'", TextView.class);
    target.recy_one_flood = Utils.findRequiredViewAsType(source, R.id.recy_one_flood, "field 'recy_one_flood'", RecyclerView.class);
    target.rel_all_limit_flood = Utils.findRequiredViewAsType(source, R.id.rel_all_limit_flood, "field 'rel_all_limit_flood'", RelativeLayout.class);
    target.imgv_limit_flood_bg = Utils.findRequiredViewAsType(source, R.id.imgv_limit_flood_bg, "field 'imgv_limit_flood_bg'", ImageView.class);
    target.imgv_limit_flood_pic = Utils.findRequiredViewAsType(source, R.id.imgv_limit_flood_pic, "field 'imgv_limit_flood_pic'", ImageView.class);
    target.tv_limit_flood_name = Utils.findRequiredViewAsType(source, R.id.tv_limit_flood_name, "field 'tv_limit_flood_name'", TextView.class);
    target.tv_limit_flood_tips = Utils.findRequiredViewAsType(source, R.id.tv_limit_flood_tips, "field 'tv_limit_flood_tips'", TextView.class);
    target.recy_limit = Utils.findRequiredViewAsType(source, R.id.recy_limit, "field 'recy_limit'", RecyclerView.class);
    target.rel_all_coupon_flood = Utils.findRequiredViewAsType(source, R.id.rel_all_coupon_flood, "field 'rel_all_coupon_flood'", RelativeLayout.class);
    target.imgv_coupon_flood_bg = Utils.findRequiredViewAsType(source, R.id.imgv_coupon_flood_bg, "field 'imgv_coupon_flood_bg'", ImageView.class);
    target.imgv_coupon_flood_pic = Utils.findRequiredViewAsType(source, R.id.imgv_coupon_flood_pic, "field 'imgv_coupon_flood_pic'", ImageView.class);
    target.tv_coupon_flood_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_flood_name, "field 'tv_coupon_flood_name'", TextView.class);
    target.tv_coupon_flood_tips = Utils.findRequiredViewAsType(source, R.id.tv_coupon_flood_tips, "field 'tv_coupon_flood_tips'", TextView.class);
    target.recy_coupon = Utils.findRequiredViewAsType(source, R.id.recy_coupon, "field 'recy_coupon'", RecyclerView.class);
    target.tv_already_lower = Utils.findRequiredViewAsType(source, R.id.tv_already_lower, "field 'tv_already_lower'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is kept in the local variable, so the fields can still be cleared after this
    // binding stops referencing it.
    this.target = null;

    // Nulling every bound field means the fragment no longer holds the views after unbind, so its
    // code must not touch them until it is bound again.
    target.home_refreshLayout = null;
    target.rel_home_top = null;
    target.edit_home = null;
    target.imgv_invitate = null;
    target.scrollview_home = null;
    target.banner_home = null;
    target.line_all_home_label = null;
    target.recy_home_label = null;
    target.rel_all_vip_flood = null;
    target.imgv_vip_flood_bg = null;
    target.imgv_vip_flood_pic = null;
    target.tv_vip_flood_name = null;
    target.tv_vip_flood_tips = null;
    target.round_imgv_left = null;
    target.round_imgv_right_top = null;
    target.round_imgv_right_bottom = null;
    target.rel_all_one_flood = null;
    target.imgv_one_flood_bg = null;
    target.imgv_one_flood_pic = null;
    target.tv_one_flood_name = null;
    target.tv_one_flood_tips = null;
    target.recy_one_flood = null;
    target.rel_all_limit_flood = null;
    target.imgv_limit_flood_bg = null;
    target.imgv_limit_flood_pic = null;
    target.tv_limit_flood_name = null;
    target.tv_limit_flood_tips = null;
    target.recy_limit = null;
    target.rel_all_coupon_flood = null;
    target.imgv_coupon_flood_bg = null;
    target.imgv_coupon_flood_pic = null;
    target.tv_coupon_flood_name = null;
    target.tv_coupon_flood_tips = null;
    target.recy_coupon = null;
    target.tv_already_lower = null;
  }
}
