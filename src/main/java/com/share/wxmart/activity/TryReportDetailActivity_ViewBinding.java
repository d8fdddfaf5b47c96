/*
 * Binds TryReportDetailActivity's view fields, including its VerticalWebView, to views found by
 * id. On unbind it nulls them so the activity no longer holds its views.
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
import com.share.wxmart.views.VerticalWebView;

public class TryReportDetailActivity_ViewBinding implements Unbinder {
  private TryReportDetailActivity target;

  @UiThread
  public TryReportDetailActivity_ViewBinding(TryReportDetailActivity target) {
    // Looks up from the decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryReportDetailActivity_ViewBinding(TryReportDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.line_try_report = Utils.findRequiredViewAsType(source, R.id.line_try_report, "field 'line_try_report'", LinearLayout.class);
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.imgv_right = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgv_right'", ImageView.class);
    target.webview_bottom_detail = Utils.findRequiredViewAsType(source, R.id.webview_bottom_detail, "field 'webview_bottom_detail'", VerticalWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryReportDetailActivity target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_try_report = null;
    target.imgv_back = null;
    target.imgv_right = null;
    target.webview_bottom_detail = null;
  }
}
