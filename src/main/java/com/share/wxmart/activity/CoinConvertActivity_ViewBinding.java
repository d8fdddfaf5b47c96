/*
 * Binds the seven @BindView fields of CoinConvertActivity to views found by id and clears them
 * again on unbind. The two constructors differ only in the root view searched. The assignments in
 * the constructor must match the nulls in unbind field for field, or a view would stay referenced
 * or go unbound.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.share.wxmart.R;

public class CoinConvertActivity_ViewBinding implements Unbinder {
  private CoinConvertActivity target;

  @UiThread
  public CoinConvertActivity_ViewBinding(CoinConvertActivity target) {
    // Uses the window's decor view as the search root, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinConvertActivity_ViewBinding(CoinConvertActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the requested class,
    // and the string names the field in that error.
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.recy_coin_convert = Utils.findRequiredViewAsType(source, R.id.recy_coin_convert, "field 'recy_coin_convert'", RecyclerView.class);
    target.line_my_records = Utils.findRequiredViewAsType(source, R.id.line_my_records, "field 'line_my_records'", LinearLayout.class);
    target.tv_total_coin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'tv_total_coin'", TextView.class);
    target.tv_coin_convert_record = Utils.findRequiredViewAsType(source, R.id.tv_coin_convert_record, "field 'tv_coin_convert_record'", TextView.class);
    target.rel_empty_view = Utils.findRequiredViewAsType(source, R.id.rel_empty_view, "field 'rel_empty_view'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinConvertActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.imgv_back = null;
    target.recy_coin_convert = null;
    target.line_my_records = null;
    target.tv_total_coin = null;
    target.tv_coin_convert_record = null;
    target.rel_empty_view = null;
    target.refreshLayout = null;
  }
}
