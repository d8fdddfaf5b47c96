/*
 * Binds and releases the three clickable views of CustomActivity. The constructors look each view
 * up by id in the window or a given root and assign it, and unbind nulls them after checking that
 * it has not already run.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class CustomActivity_ViewBinding implements Unbinder {
  private CustomActivity target;

  @UiThread
  public CustomActivity_ViewBinding(CustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomActivity_ViewBinding(CustomActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if an id is missing from the layout or belongs to another view
    // type.
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.line_user_question = Utils.findRequiredViewAsType(source, R.id.line_user_question, "field 'line_user_question'", LinearLayout.class);
    target.line_business_coopera = Utils.findRequiredViewAsType(source, R.id.line_business_coopera, "field 'line_business_coopera'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomActivity target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_back = null;
    target.line_user_question = null;
    target.line_business_coopera = null;
  }
}
