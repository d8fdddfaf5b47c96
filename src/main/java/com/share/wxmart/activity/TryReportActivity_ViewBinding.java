/*
 * Binds TryReportActivity's view fields, including the refresh layout and the list, to views found
 * by id. On unbind it nulls them so the activity drops its view references.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.share.wxmart.R;

public class TryReportActivity_ViewBinding implements Unbinder {
  private TryReportActivity target;

  @UiThread
  public TryReportActivity_ViewBinding(TryReportActivity target) {
    // The decor view is the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryReportActivity_ViewBinding(TryReportActivity target, View source) {
    this.target = target;

    // Every lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message.
    target.line_try_report = Utils.findRequiredViewAsType(source, R.id.line_try_report, "field 'line_try_report'", LinearLayout.class);
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.imgv_right = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgv_right'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recy_try_report = Utils.findRequiredViewAsType(source, R.id.recy_try_report, "field 'recy_try_report'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryReportActivity target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_try_report = null;
    target.imgv_back = null;
    target.imgv_right = null;
    target.refreshLayout = null;
    target.recy_try_report = null;
  }
}
