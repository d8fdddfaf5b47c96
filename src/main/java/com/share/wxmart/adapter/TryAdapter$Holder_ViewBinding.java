/*
 * Binds the two views of a TryAdapter row, the picture and the name, to the holder's fields, and
 * clears those fields again on unbind.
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

public class TryAdapter$Holder_ViewBinding implements Unbinder {
  private TryAdapter.Holder target;

  @UiThread
  public TryAdapter$Holder_ViewBinding(TryAdapter.Holder target, View source) {
    this.target = target;

    // Each view is found by id inside the row and cast to the given type; the quoted field name is
    // what the error message reports if the id is missing or has another type.
    target.imgv_try_pic = Utils.findRequiredViewAsType(source, R.id.imgv_try_pic, "field 'imgv_try_pic'", ImageView.class);
    target.tv_try_name = Utils.findRequiredViewAsType(source, R.id.tv_try_name, "field 'tv_try_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryAdapter.Holder target = this.target;
    // A second unbind is refused, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_try_pic = null;
    target.tv_try_name = null;
  }
}
