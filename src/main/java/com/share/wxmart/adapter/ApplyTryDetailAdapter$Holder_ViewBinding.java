/*
 * Binds a try-detail row holder's picture and name views from its item view and clears them again
 * on unbind. The holder's constructor triggers this through ButterKnife.bind; unbind nulls the
 * stored target before clearing fields, so a second call throws an IllegalStateException instead
 * of clearing twice.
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

public class ApplyTryDetailAdapter$Holder_ViewBinding implements Unbinder {
  private ApplyTryDetailAdapter.Holder target;

  @UiThread
  public ApplyTryDetailAdapter$Holder_ViewBinding(ApplyTryDetailAdapter.Holder target, View source) {
    this.target = target;

    target.imgv_try_detail_pic = Utils.findRequiredViewAsType(source, R.id.imgv_try_detail_pic, "field 'imgv_try_detail_pic'", ImageView.class);
    target.tv_try_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_try_detail_name, "field 'tv_try_detail_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTryDetailAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_try_detail_pic = null;
    target.tv_try_detail_name = null;
  }
}
