/*
 * Binds the seven view fields of LimiteTopFragment to the views with matching ids under a root
 * view, and clears them on unbind. The constructor assigns each field in turn and throws at the
 * first id that is missing or has another type, leaving the earlier fields set.
 */
package com.share.wxmart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.share.wxmart.R;
import com.share.wxmart.views.CountDownView2;
import com.share.wxmart.views.VerticalScrollView;

public class LimiteTopFragment_ViewBinding implements Unbinder {
  private LimiteTopFragment target;

  /**
   * Main thread only; the fragment's setTopData and goTop rely on these fields being set here.
   */
  @UiThread
  public LimiteTopFragment_ViewBinding(LimiteTopFragment target, View source) {
    this.target = target;

    target.scrollview_coupon_top = Utils.findRequiredViewAsType(source, R.id.scrollview_coupon_top, "field 'scrollview_coupon_top'", VerticalScrollView.class);
    target.banner_limite_top = Utils.findRequiredViewAsType(source, R.id.banner_limite_top, "field 'banner_limite_top'", ConvenientBanner.class);
    target.imgv_limite_pic = Utils.findRequiredViewAsType(source, R.id.imgv_limite_pic, "field 'imgv_limite_pic'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.count_timer_limit_top = Utils.findRequiredViewAsType(source, R.id.count_timer_limit_top, "field 'count_timer_limit_top'", CountDownView2.class);
    target.tv_limite_name = Utils.findRequiredViewAsType(source, R.id.tv_limite_name, "field 'tv_limite_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimiteTopFragment target = this.target;
    // Only the first unbind succeeds; any later call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds none of its views, so setTopData would fail on a null field
    // until the fragment is bound again.
    target.scrollview_coupon_top = null;
    target.banner_limite_top = null;
    target.imgv_limite_pic = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.count_timer_limit_top = null;
    target.tv_limite_name = null;
  }
}
