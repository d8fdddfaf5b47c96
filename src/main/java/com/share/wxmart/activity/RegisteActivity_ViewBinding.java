/*
 * Binds each @BindView field of RegisteActivity to its view found in a view tree, and sets those
 * fields back to null on unbind.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class RegisteActivity_ViewBinding implements Unbinder {

    private RegisteActivity target;

    @UiThread
    public RegisteActivity_ViewBinding(RegisteActivity target) {
        // This constructor looks up views from the window's decor view, so the layout must be set
        // before it is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisteActivity_ViewBinding(RegisteActivity target, View source) {
        // The target is kept so that unbind can later null the same fields.
        this.target = target;
        // Find and assign views
        target.scroll_registe = Utils.findRequiredViewAsType(source, R.id.scroll_registe, "field 'scroll_registe'", ScrollView.class);
        // Each lookup throws an exception naming the field if source has no view with that id or
        // the view has another type.
        target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
        target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
        target.edit_validate = Utils.findRequiredViewAsType(source, R.id.edit_validate, "field 'edit_validate'", EditText.class);
        target.tv_get_validate = Utils.findRequiredViewAsType(source, R.id.tv_get_validate, "field 'tv_get_validate'", TextView.class);
        target.tv_register_next = Utils.findRequiredViewAsType(source, R.id.tv_register_next, "field 'tv_register_next'", TextView.class);
        target.line_to_login = Utils.findRequiredViewAsType(source, R.id.line_to_login, "field 'line_to_login'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RegisteActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so the binding drops its reference to the activity.
        this.target = null;

        // Clear references to reassignable views
        target.scroll_registe = null;
        target.imgv_back = null;
        target.edit_phone = null;
        target.edit_validate = null;
        target.tv_get_validate = null;
        target.tv_register_next = null;
        target.line_to_login = null;
    }
}
