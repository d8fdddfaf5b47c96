/*
 * Butter Knife binding for PersonFragment: the constructor finds each annotated view in the
 * inflated layout and writes it into the matching fragment field, and unbind clears every one of
 * those fields again. The fragment can use its bound views only after construction, and each
 * binding can be unbound once.
 */
package com.share.wxmart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;
import com.share.wxmart.views.RoundImageView;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which fragment to clear; setting it to null marks the binding as spent.
   */
  private PersonFragment target;

  @UiThread
  public PersonFragment_ViewBinding(PersonFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type; the
    // quoted description names the field in that error message.
    target.line_person = Utils.findRequiredViewAsType(source, R.id.line_person, "field 'line_person'", LinearLayout.class);
    target.imgv_setting = Utils.findRequiredViewAsType(source, R.id.imgv_setting, "field 'imgv_setting'", ImageView.class);
    target.line_to_login = Utils.findRequiredViewAsType(source, R.id.line_to_login, "field 'line_to_login'", LinearLayout.class);
    target.tv_to_login = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'tv_to_login'", TextView.class);
    target.line_login_msg = Utils.findRequiredViewAsType(source, R.id.line_login_msg, "field 'line_login_msg'", LinearLayout.class);
    target.rimgv_user_pic = Utils.findRequiredViewAsType(source, R.id.rimgv_user_pic, "field 'rimgv_user_pic'", RoundImageView.class);
    target.tv_user_type_label = Utils.findRequiredViewAsType(source, R.id.tv_user_type_label, "field 'tv_user_type_label'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.line_invate_code = Utils.findRequiredViewAsType(source, R.id.line_invate_code, "field 'line_invate_code'", LinearLayout.class);
    target.tv_invate_code = Utils.findRequiredViewAsType(source, R.id.tv_invate_code, "field 'tv_invate_code'", TextView.class);
    target.tv_growing_total = Utils.findRequiredViewAsType(source, R.id.tv_growing_total, "field 'tv_growing_total'", TextView.class);
    target.tv_coin_total = Utils.findRequiredViewAsType(source, R.id.tv_coin_total, "field 'tv_coin_total'", TextView.class);
    target.line_my_info = Utils.findRequiredViewAsType(source, R.id.line_my_info, "field 'line_my_info'", LinearLayout.class);
    // view_my_info is declared as a plain View, so the untyped lookup is used and no cast is
    // needed.
    target.view_my_info = Utils.findRequiredView(source, R.id.view_my_info, "field 'view_my_info'");
    target.line_my_try = Utils.findRequiredViewAsType(source, R.id.line_my_try, "field 'line_my_try'", LinearLayout.class);
    target.line_my_coin = Utils.findRequiredViewAsType(source, R.id.line_my_coin, "field 'line_my_coin'", LinearLayout.class);
    target.line_custom = Utils.findRequiredViewAsType(source, R.id.line_custom, "field 'line_custom'", LinearLayout.class);
    target.line_share_app = Utils.findRequiredViewAsType(source, R.id.line_share_app, "field 'line_share_app'", LinearLayout.class);
    target.line_help = Utils.findRequiredViewAsType(source, R.id.line_help, "field 'line_help'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    // A second call throws IllegalStateException because target was already nulled; the local copy
    // lets the field be cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view hierarchy, so any later
    // access through these fields gets null.
    target.line_person = null;
    target.imgv_setting = null;
    target.line_to_login = null;
    target.tv_to_login = null;
    target.line_login_msg = null;
    target.rimgv_user_pic = null;
    target.tv_user_type_label = null;
    target.tv_user_name = null;
    target.line_invate_code = null;
    target.tv_invate_code = null;
    target.tv_growing_total = null;
    target.tv_coin_total = null;
    target.line_my_info = null;
    target.view_my_info = null;
    target.line_my_try = null;
    target.line_my_coin = null;
    target.line_custom = null;
    target.line_share_app = null;
    target.line_help = null;
  }
}
