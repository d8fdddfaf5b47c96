/*
 * Binds the six views of a coin-exchange row (picture, name, coin count, horizontal progress bar,
 * shortfall tip and action button) from the holder's item view into the holder's fields, and
 * clears them on unbind. The constructor runs when the holder calls ButterKnife.bind; each lookup
 * checks both the id and the widget class, so the progress view must be a
 * ContentLoadingProgressBar. unbind takes the target, nulls its own reference first and then
 * clears the fields, so a second call throws an IllegalStateException instead of running again.
 */
package com.share.wxmart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class CoinConvertAdapter$Holder_ViewBinding implements Unbinder {
  private CoinConvertAdapter.Holder target;

  @UiThread
  public CoinConvertAdapter$Holder_ViewBinding(CoinConvertAdapter.Holder target, View source) {
    this.target = target;

    target.imgv_coin_convert = Utils.findRequiredViewAsType(source, R.id.imgv_coin_convert, "field 'imgv_coin_convert'", ImageView.class);
    target.tv_coin_convert_name = Utils.findRequiredViewAsType(source, R.id.tv_coin_convert_name, "field 'tv_coin_convert_name'", TextView.class);
    target.tv_coin_convert_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin_convert_coin, "field 'tv_coin_convert_coin'", TextView.class);
    target.progress_horizontal = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progress_horizontal'", ContentLoadingProgressBar.class);
    target.tv_coin_convert_tips = Utils.findRequiredViewAsType(source, R.id.tv_coin_convert_tips, "field 'tv_coin_convert_tips'", TextView.class);
    // The action button is a plain TextView, whose text, background and visibility the adapter
    // sets on every bind.
    target.tv_coin_convert_btn = Utils.findRequiredViewAsType(source, R.id.tv_coin_convert_btn, "field 'tv_coin_convert_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinConvertAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_coin_convert = null;
    target.tv_coin_convert_name = null;
    target.tv_coin_convert_coin = null;
    target.progress_horizontal = null;
    target.tv_coin_convert_tips = null;
    target.tv_coin_convert_btn = null;
  }
}
