/*
 * Binds the six views of a HomeJoyAdapter row into its Holder: the goods block with its picture,
 * name, price and button, plus a separate "more" block. Both blocks come from one layout, and the
 * adapter toggles their visibility per position. unbind sets every field to null once and throws
 * on a repeated call.
 */
package com.share.wxmart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;
import com.share.wxmart.views.RoundImageView;

public class HomeJoyAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private HomeJoyAdapter.Holder target;

  @UiThread
  public HomeJoyAdapter$Holder_ViewBinding(HomeJoyAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another class.
    target.line_goods = Utils.findRequiredViewAsType(source, R.id.line_goods, "field 'line_goods'", LinearLayout.class);
    target.rdimgv_joy_pic = Utils.findRequiredViewAsType(source, R.id.rdimgv_joy_pic, "field 'rdimgv_joy_pic'", RoundImageView.class);
    target.tv_joy_name = Utils.findRequiredViewAsType(source, R.id.tv_joy_name, "field 'tv_joy_name'", TextView.class);
    target.tv_joy_price = Utils.findRequiredViewAsType(source, R.id.tv_joy_price, "field 'tv_joy_price'", TextView.class);
    target.tv_joy_btn = Utils.findRequiredViewAsType(source, R.id.tv_joy_btn, "field 'tv_joy_btn'", TextView.class);
    target.line_more = Utils.findRequiredViewAsType(source, R.id.line_more, "field 'line_more'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeJoyAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    target.line_goods = null;
    target.rdimgv_joy_pic = null;
    target.tv_joy_name = null;
    target.tv_joy_price = null;
    target.tv_joy_btn = null;
    target.line_more = null;
  }
}
