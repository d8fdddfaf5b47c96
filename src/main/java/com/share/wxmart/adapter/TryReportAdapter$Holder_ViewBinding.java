/*
 * Binds the image and title views of a TryReportAdapter row to the holder's fields, and nulls them
 * on unbind so the holder stops referring to the row's views.
 */
package com.share.wxmart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class TryReportAdapter$Holder_ViewBinding implements Unbinder {
  private TryReportAdapter.Holder target;

  @UiThread
  public TryReportAdapter$Holder_ViewBinding(TryReportAdapter.Holder target, View source) {
    this.target = target;

    // Looks up each view by id and casts it; the quoted field name appears in the error if the
    // layout lacks that id or the view has another type.
    target.imgv_try_report_pic = Utils.findRequiredViewAsType(source, R.id.imgv_try_report_pic, "field 'imgv_try_report_pic'", ImageView.class);
    target.tv_try_report_name = Utils.findRequiredViewAsType(source, R.id.tv_try_report_name, "field 'tv_try_report_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryReportAdapter.Holder target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_try_report_pic = null;
    target.tv_try_report_name = null;
  }
}
