/*
 * Finds the four views of TryZoneActivity by id and stores them in its fields, then clears those
 * fields on unbind. The one-argument constructor searches the activity's whole decor view.
 * findRequiredViewAsType fails, naming the quoted field, when a view is missing or has a different
 * type, so the layout must contain all four ids.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.share.wxmart.R;

public class TryZoneActivity_ViewBinding implements Unbinder {
  private TryZoneActivity target;

  @UiThread
  public TryZoneActivity_ViewBinding(TryZoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryZoneActivity_ViewBinding(TryZoneActivity target, View source) {
    this.target = target;

    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.imgv_right = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgv_right'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recy_try_zone = Utils.findRequiredViewAsType(source, R.id.recy_try_zone, "field 'recy_try_zone'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryZoneActivity target = this.target;
    // unbind may run only once: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_back = null;
    target.imgv_right = null;
    target.refreshLayout = null;
    target.recy_try_zone = null;
  }
}
