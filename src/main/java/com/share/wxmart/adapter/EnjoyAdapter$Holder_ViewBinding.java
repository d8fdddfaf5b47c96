/*
 * Finds the picture and name views of an EnjoyAdapter row and assigns them to its Holder, then
 * sets them back to null on unbind. A second unbind throws IllegalStateException because target is
 * cleared on the first call.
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

public class EnjoyAdapter$Holder_ViewBinding implements Unbinder {
  private EnjoyAdapter.Holder target;

  @UiThread
  public EnjoyAdapter$Holder_ViewBinding(EnjoyAdapter.Holder target, View source) {
    this.target = target;

    // Throws if either id is absent from source or if the view has another type.
    target.imgv_enjoy_pic = Utils.findRequiredViewAsType(source, R.id.imgv_enjoy_pic, "field 'imgv_enjoy_pic'", ImageView.class);
    target.tv_enjoy_name = Utils.findRequiredViewAsType(source, R.id.tv_enjoy_name, "field 'tv_enjoy_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnjoyAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_enjoy_pic = null;
    target.tv_enjoy_name = null;
  }
}
