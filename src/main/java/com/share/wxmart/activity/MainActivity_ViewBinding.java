/*
 * Binds MainActivity's annotated view fields. The constructor looks up each view by id inside a
 * source view and stores it on the activity, cast to its declared type; unbind clears every one of
 * them again. When only the activity is given, the window's decor view is searched.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind knows which activity to clear; null once unbound.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so every id set by the activity's layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, putting
    // the quoted field description in the message.
    target.home_rel = Utils.findRequiredViewAsType(source, R.id.home_rel, "field 'home_rel'", RelativeLayout.class);
    target.try_rel = Utils.findRequiredViewAsType(source, R.id.try_rel, "field 'try_rel'", RelativeLayout.class);
    target.grass_rel = Utils.findRequiredViewAsType(source, R.id.grass_rel, "field 'grass_rel'", RelativeLayout.class);
    target.person_rel = Utils.findRequiredViewAsType(source, R.id.person_rel, "field 'person_rel'", RelativeLayout.class);
    target.home_imgv = Utils.findRequiredViewAsType(source, R.id.home_imgv, "field 'home_imgv'", ImageView.class);
    target.try_imgv = Utils.findRequiredViewAsType(source, R.id.try_imgv, "field 'try_imgv'", ImageView.class);
    target.grass_imgv = Utils.findRequiredViewAsType(source, R.id.grass_imgv, "field 'grass_imgv'", ImageView.class);
    target.person_imgv = Utils.findRequiredViewAsType(source, R.id.person_imgv, "field 'person_imgv'", ImageView.class);
    target.home_tv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'home_tv'", TextView.class);
    target.try_tv = Utils.findRequiredViewAsType(source, R.id.try_tv, "field 'try_tv'", TextView.class);
    target.grass_tv = Utils.findRequiredViewAsType(source, R.id.grass_tv, "field 'grass_tv'", TextView.class);
    target.person_tv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'person_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding cannot be used to unbind again.
    this.target = null;

    target.home_rel = null;
    target.try_rel = null;
    target.grass_rel = null;
    target.person_rel = null;
    target.home_imgv = null;
    target.try_imgv = null;
    target.grass_imgv = null;
    target.person_imgv = null;
    target.home_tv = null;
    target.try_tv = null;
    target.grass_tv = null;
    target.person_tv = null;
  }
}
