/*
 * Looks up the page screen's back image, web view and retry button in a view tree and stores them
 * in the activity's fields, then clears them on unbind. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set when it runs; unbind works
 * once, as a second call finds the target nulled and throws.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class WebPageAvtivity_ViewBinding implements Unbinder {
  private WebPageAvtivity target;

  @UiThread
  public WebPageAvtivity_ViewBinding(WebPageAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPageAvtivity_ViewBinding(WebPageAvtivity target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a widget of another class fails
    // here, with the quoted field name in the message.
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.web_page_view = Utils.findRequiredViewAsType(source, R.id.web_page_view, "field 'web_page_view'", WebView.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btn_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPageAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_back = null;
    target.web_page_view = null;
    target.btn_retry = null;
  }
}
