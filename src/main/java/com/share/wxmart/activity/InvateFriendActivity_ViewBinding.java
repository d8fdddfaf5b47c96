/*
 * Butter Knife binding for InvateFriendActivity: finds the root layout, the back image and the
 * invite button by id and stores them in the activity's fields. unbind nulls all three fields
 * again and refuses a second call.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class InvateFriendActivity_ViewBinding implements Unbinder
{
	private InvateFriendActivity target;

	@UiThread public InvateFriendActivity_ViewBinding(InvateFriendActivity target)
	{
		// The window's decor view serves as the root for every id lookup.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread public InvateFriendActivity_ViewBinding(InvateFriendActivity target, View source)
	{
		this.target = target;

		// Each lookup throws if its view is missing or has another type, naming the field in the
		// message.
		target.line_invate_friend = Utils.findRequiredViewAsType(source, R.id.line_invate_friend,
				"field 'line_invate_friend'", LinearLayout.class);
		target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'",
				ImageView.class);
		target.tv_invate_btn = Utils.findRequiredViewAsType(source, R.id.tv_invate_btn, "field 'tv_invate_btn'",
				TextView.class);
	}

	@Override @CallSuper public void unbind()
	{
		InvateFriendActivity target = this.target;
		// target is cleared before the fields, so any later unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.line_invate_friend = null;
		target.imgv_back = null;
		target.tv_invate_btn = null;
	}
}
