/*
 * Connects ChangePwdActivity's six view fields to the inflated layout and releases them again. The
 * one-argument constructor uses the window's decor view as the search root. Each field is looked
 * up by id and checked against its declared widget type, so a missing or mismatched view fails at
 * bind time with the quoted field name.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
	private ChangePwdActivity target;

	@UiThread
	public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
		this.target = target;

		target.line_changepwd = Utils.findRequiredViewAsType(source, R.id.line_changepwd, "field 'line_changepwd'", LinearLayout.class);
		target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
		target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
		target.edit_validate = Utils.findRequiredViewAsType(source, R.id.edit_validate, "field 'edit_validate'", EditText.class);
		target.tv_get_validate = Utils.findRequiredViewAsType(source, R.id.tv_get_validate, "field 'tv_get_validate'", TextView.class);
		target.tv_change_next = Utils.findRequiredViewAsType(source, R.id.tv_change_next, "field 'tv_change_next'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChangePwdActivity target = this.target;
		// A cleared target means unbind already ran, so a second call throws instead of running
		// twice; after the checks every field is nulled so the activity keeps no view references.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.line_changepwd = null;
		target.imgv_back = null;
		target.edit_phone = null;
		target.edit_validate = null;
		target.tv_get_validate = null;
		target.tv_change_next = null;
	}
}
