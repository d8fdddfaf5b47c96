/*
 * Finds the captcha view and the seek bar of ValidImgActivity by id and stores them in its fields,
 * then clears both fields on unbind. Each lookup fails, naming the quoted field, if the id is
 * missing or the view has the wrong type.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;
import com.share.wxmart.views.validate.SwipeCaptchaView;

public class ValidImgActivity_ViewBinding implements Unbinder {
  private ValidImgActivity target;

  @UiThread
  public ValidImgActivity_ViewBinding(ValidImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidImgActivity_ViewBinding(ValidImgActivity target, View source) {
    this.target = target;

    target.swipe_captcha_view = Utils.findRequiredViewAsType(source, R.id.swipe_captcha_view, "field 'swipe_captcha_view'", SwipeCaptchaView.class);
    target.seek_bar_validate = Utils.findRequiredViewAsType(source, R.id.seek_bar_validate, "field 'seek_bar_validate'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidImgActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_captcha_view = null;
    target.seek_bar_validate = null;
  }
}
