/*
 * Fills and clears the image and name fields of a PersonAdapter.Holder. ButterKnife.bind in the
 * holder's constructor runs this constructor, and unbind may be called once, after which both
 * fields are null.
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

public class PersonAdapter$Holder_ViewBinding implements Unbinder {
  private PersonAdapter.Holder target;

  @UiThread
  public PersonAdapter$Holder_ViewBinding(PersonAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has the wrong class.
    target.imgv_person_pic = Utils.findRequiredViewAsType(source, R.id.imgv_person_pic, "field 'imgv_person_pic'", ImageView.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_person_pic = null;
    target.tv_person_name = null;
  }
}
