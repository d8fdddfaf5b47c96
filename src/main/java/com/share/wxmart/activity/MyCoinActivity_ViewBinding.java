/*
 * Binds MyCoinActivity's seven annotated views by id, from a given source view or from the
 * window's decor view, and unbind clears them all. The RefreshLayout field is looked up like the
 * others and cast to that interface type.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.share.wxmart.R;

public class MyCoinActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private MyCoinActivity target;

  @UiThread
  public MyCoinActivity_ViewBinding(MyCoinActivity target) {
    // Searches the whole window, since the decor view is the root of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoinActivity_ViewBinding(MyCoinActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing from the layout or
    // belongs to a view of another type.
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.tv_mycoin_total = Utils.findRequiredViewAsType(source, R.id.tv_mycoin_total, "field 'tv_mycoin_total'", TextView.class);
    target.tv_coin_all = Utils.findRequiredViewAsType(source, R.id.tv_coin_all, "field 'tv_coin_all'", TextView.class);
    target.tv_coin_into = Utils.findRequiredViewAsType(source, R.id.tv_coin_into, "field 'tv_coin_into'", TextView.class);
    target.tv_coin_outo = Utils.findRequiredViewAsType(source, R.id.tv_coin_outo, "field 'tv_coin_outo'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recy_mycoin = Utils.findRequiredViewAsType(source, R.id.recy_mycoin, "field 'recy_mycoin'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding cannot unbind twice.
    this.target = null;

    target.imgv_back = null;
    target.tv_mycoin_total = null;
    target.tv_coin_all = null;
    target.tv_coin_into = null;
    target.tv_coin_outo = null;
    target.refreshLayout = null;
    target.recy_mycoin = null;
  }
}
