/*
 * Binds each @BindView field of Registe2Activity to its view found in a view tree, and sets those
 * fields back to null on unbind.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class Registe2Activity_ViewBinding implements Unbinder {

    private Registe2Activity target;

    @UiThread
    public Registe2Activity_ViewBinding(Registe2Activity target) {
        // This constructor binds against the activity window's decor view, so the content view
        // must already be set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Registe2Activity_ViewBinding(Registe2Activity target, View source) {
        // The target is kept so that unbind can later clear the same fields.
        this.target = target;
        // Find and assign views
        target.scroll_registe_2 = Utils.findRequiredViewAsType(source, R.id.scroll_registe_2, "field 'scroll_registe_2'", ScrollView.class);
        // Each lookup throws an exception naming the field if source has no view with that id or
        // the view has another type.
        target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
        target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
        target.imgv_is_show = Utils.findRequiredViewAsType(source, R.id.imgv_is_show, "field 'imgv_is_show'", ImageView.class);
        target.edit_invate_code = Utils.findRequiredViewAsType(source, R.id.edit_invate_code, "field 'edit_invate_code'", EditText.class);
        target.tv_register_in = Utils.findRequiredViewAsType(source, R.id.tv_register_in, "field 'tv_register_in'", TextView.class);
        target.tv_regist_procol = Utils.findRequiredViewAsType(source, R.id.tv_regist_procol, "field 'tv_regist_procol'", TextView.class);
        target.tv_privacy_policy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Registe2Activity target = this.target;
        // A second call to unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so the binding no longer refers to the
        // activity.
        this.target = null;

        // Clear references to reassignable views
        target.scroll_registe_2 = null;
        target.imgv_back = null;
        target.edit_pwd = null;
        target.imgv_is_show = null;
        target.edit_invate_code = null;
        target.tv_register_in = null;
        target.tv_regist_procol = null;
        target.tv_privacy_policy = null;
    }
}
