/*
 * Butter Knife binding for EnjoyDetailActivity: finds the root layout, both title-bar images and
 * the web view by id and stores them in the activity's package-visible fields. unbind nulls the
 * same four fields again and can be called only once.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;
import com.share.wxmart.views.VerticalWebView;

public class EnjoyDetailActivity_ViewBinding implements Unbinder
{
	private EnjoyDetailActivity target;

	@UiThread public EnjoyDetailActivity_ViewBinding(EnjoyDetailActivity target)
	{
		// Uses the window's decor view as the root in which every id is searched.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread public EnjoyDetailActivity_ViewBinding(EnjoyDetailActivity target, View source)
	{
		this.target = target;

		// findRequiredViewAsType throws when the id is missing or the view has another type; the
		// quoted field name appears in that message.
		target.line_enjoy_detail = Utils.findRequiredViewAsType(source, R.id.line_enjoy_detail,
				"field 'line_enjoy_detail'", LinearLayout.class);
		target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'",
				ImageView.class);
		target.imgv_right = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgv_right'",
				ImageView.class);
		target.webview_bottom_detail = Utils.findRequiredViewAsType(source, R.id.webview_bottom_detail,
				"field 'webview_bottom_detail'", VerticalWebView.class);
	}

	@Override @CallSuper public void unbind()
	{
		EnjoyDetailActivity target = this.target;
		// A second unbind throws, because target is set to null on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.line_enjoy_detail = null;
		target.imgv_back = null;
		target.imgv_right = null;
		target.webview_bottom_detail = null;
	}
}
