/*
 * Wires the four views of a conversion-record row into a ConvertRecordAdapter.Holder and clears
 * them again. ButterKnife.bind in the Holder constructor creates this binding. The binding can be
 * unbound only once.
 */
package com.share.wxmart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;
import com.share.wxmart.views.RoundImageView;

public class ConvertRecordAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here is how a repeated unbind is detected.
   */
  private ConvertRecordAdapter.Holder target;

  @UiThread
  public ConvertRecordAdapter$Holder_ViewBinding(ConvertRecordAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, and the quoted field name appears in that error.
    target.imgv_convert_recode_pic = Utils.findRequiredViewAsType(source, R.id.imgv_convert_recode_pic, "field 'imgv_convert_recode_pic'", RoundImageView.class);
    target.tv_convert_recode_name = Utils.findRequiredViewAsType(source, R.id.tv_convert_recode_name, "field 'tv_convert_recode_name'", TextView.class);
    target.tv_convert_recode_coin = Utils.findRequiredViewAsType(source, R.id.tv_convert_recode_coin, "field 'tv_convert_recode_coin'", TextView.class);
    target.tv_convert_recode_date = Utils.findRequiredViewAsType(source, R.id.tv_convert_recode_date, "field 'tv_convert_recode_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertRecordAdapter.Holder target = this.target;
    // A second unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_convert_recode_pic = null;
    target.tv_convert_recode_name = null;
    target.tv_convert_recode_coin = null;
    target.tv_convert_recode_date = null;
  }
}
