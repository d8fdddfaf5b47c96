/*
 * Fills and clears the five view fields of a MyTryAdapter.Holder. The constructor runs from
 * ButterKnife.bind in the holder's constructor, so each field points at its view before
 * onBindViewHolder uses it. unbind then drops those references, and it can run only once.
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

public class MyTryAdapter$Holder_ViewBinding implements Unbinder {
  private MyTryAdapter.Holder target;

  @UiThread
  public MyTryAdapter$Holder_ViewBinding(MyTryAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is absent from source or
    // the view has another class.
    target.imgv_mytry_pic = Utils.findRequiredViewAsType(source, R.id.imgv_mytry_pic, "field 'imgv_mytry_pic'", ImageView.class);
    target.tv_mytry_name = Utils.findRequiredViewAsType(source, R.id.tv_mytry_name, "field 'tv_mytry_name'", TextView.class);
    target.tv_mytry_state = Utils.findRequiredViewAsType(source, R.id.tv_mytry_state, "field 'tv_mytry_state'", TextView.class);
    target.tv_mytry_logister = Utils.findRequiredViewAsType(source, R.id.tv_mytry_logister, "field 'tv_mytry_logister'", TextView.class);
    target.tv_mytry_log_tips = Utils.findRequiredViewAsType(source, R.id.tv_mytry_log_tips, "field 'tv_mytry_log_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTryAdapter.Holder target = this.target;
    // Nulling target before the fields makes any second unbind throw rather than pass quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_mytry_pic = null;
    target.tv_mytry_name = null;
    target.tv_mytry_state = null;
    target.tv_mytry_logister = null;
    target.tv_mytry_log_tips = null;
  }
}
