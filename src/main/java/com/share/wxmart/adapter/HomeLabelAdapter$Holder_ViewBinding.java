/*
 * Fills the three view fields of a HomeLabelAdapter.Holder from an item view and clears them
 * again. ButterKnife.bind in the holder's constructor reaches this class by the holder's binary
 * name with _ViewBinding appended, so the fields are set before any bind call reads them.
 */
package com.share.wxmart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class HomeLabelAdapter$Holder_ViewBinding implements Unbinder {
  private HomeLabelAdapter.Holder target;

  @UiThread
  public HomeLabelAdapter$Holder_ViewBinding(HomeLabelAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.line_lebel = Utils.findRequiredViewAsType(source, R.id.line_lebel, "field 'line_lebel'", LinearLayout.class);
    target.imgv_label_pic = Utils.findRequiredViewAsType(source, R.id.imgv_label_pic, "field 'imgv_label_pic'", ImageView.class);
    target.tv_label_name = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tv_label_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLabelAdapter.Holder target = this.target;
    // Because target is cleared before the fields, a second unbind call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_lebel = null;
    target.imgv_label_pic = null;
    target.tv_label_name = null;
  }
}
