/*
 * Fills the five view fields of a HomeLimiteAdapter.Holder from an item view and clears them in
 * unbind. The constructor runs when ButterKnife.bind is called from the holder's constructor, so
 * every field is set before onBindViewHolder reads it.
 */
package com.share.wxmart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;
import com.share.wxmart.views.RoundImageView;

public class HomeLimiteAdapter$Holder_ViewBinding implements Unbinder {
  private HomeLimiteAdapter.Holder target;

  @UiThread
  public HomeLimiteAdapter$Holder_ViewBinding(HomeLimiteAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view is not of the
    // requested class, and the error names the quoted field.
    target.rdimgv_limite_pic = Utils.findRequiredViewAsType(source, R.id.rdimgv_limite_pic, "field 'rdimgv_limite_pic'", RoundImageView.class);
    target.tv_limite_name = Utils.findRequiredViewAsType(source, R.id.tv_limite_name, "field 'tv_limite_name'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_limite_price = Utils.findRequiredViewAsType(source, R.id.tv_limite_price, "field 'tv_limite_price'", TextView.class);
    target.tv_limite_btn = Utils.findRequiredViewAsType(source, R.id.tv_limite_btn, "field 'tv_limite_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLimiteAdapter.Holder target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdimgv_limite_pic = null;
    target.tv_limite_name = null;
    target.tv_old_price = null;
    target.tv_limite_price = null;
    target.tv_limite_btn = null;
  }
}
