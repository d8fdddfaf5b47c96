/*
 * Fills and clears the three TextView fields of a MyCoinAdapter.Holder. ButterKnife.bind in the
 * holder's constructor runs this constructor, so the fields are set before any bind call reads
 * them.
 */
package com.share.wxmart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class MyCoinAdapter$Holder_ViewBinding implements Unbinder {
  private MyCoinAdapter.Holder target;

  @UiThread
  public MyCoinAdapter$Holder_ViewBinding(MyCoinAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not a
    // TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoinAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_date = null;
    target.tv_coin = null;
  }
}
