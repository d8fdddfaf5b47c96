/*
 * Looks up the spacer LinearLayout and the VerticalWebView by id in the inflated view and stores
 * them in WebBottomFragment's fields. It throws if either view is missing or of another type.
 * unbind nulls both fields and the stored target, and throws if called a second time.
 */
package com.share.wxmart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;
import com.share.wxmart.views.VerticalWebView;

public class WebBottomFragment_ViewBinding implements Unbinder {
  private WebBottomFragment target;

  @UiThread
  public WebBottomFragment_ViewBinding(WebBottomFragment target, View source) {
    this.target = target;

    target.line_fake_status_detail = Utils.findRequiredViewAsType(source, R.id.line_fake_status_detail, "field 'line_fake_status_detail'", LinearLayout.class);
    target.webview_bottom_detail = Utils.findRequiredViewAsType(source, R.id.webview_bottom_detail, "field 'webview_bottom_detail'", VerticalWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebBottomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_fake_status_detail = null;
    target.webview_bottom_detail = null;
  }
}
