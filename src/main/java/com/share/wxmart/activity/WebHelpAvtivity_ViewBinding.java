/*
 * Assigns WebHelpAvtivity's back button and web view from a view tree, by default the activity's
 * window decor view. It fails if either id is missing or has the wrong type. unbind drops the
 * target and nulls both fields, and a repeated call throws IllegalStateException.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class WebHelpAvtivity_ViewBinding implements Unbinder {
    private WebHelpAvtivity target;

    @UiThread
    public WebHelpAvtivity_ViewBinding(WebHelpAvtivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebHelpAvtivity_ViewBinding(WebHelpAvtivity target, View source) {
        this.target = target;

        target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
        target.web_help_view = Utils.findRequiredViewAsType(source, R.id.web_help_view, "field 'web_help_view'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebHelpAvtivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgv_back = null;
        target.web_help_view = null;
    }
}
