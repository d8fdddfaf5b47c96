/*
 * Butter Knife binding for GuidePageActivity: finds the single ConvenientBanner by id and stores
 * it in the activity's field. unbind clears that field and can run only once.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.share.wxmart.R;

public class GuidePageActivity_ViewBinding implements Unbinder
{
	private GuidePageActivity target;

	@UiThread public GuidePageActivity_ViewBinding(GuidePageActivity target)
	{
		// The decor view of the activity's window is the root that is searched for the id.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread public GuidePageActivity_ViewBinding(GuidePageActivity target, View source)
	{
		this.target = target;

		// Throws if banner_guide is missing or is not a ConvenientBanner.
		target.banner_guide = Utils.findRequiredViewAsType(source, R.id.banner_guide, "field 'banner_guide'",
				ConvenientBanner.class);
	}

	@Override @CallSuper public void unbind()
	{
		GuidePageActivity target = this.target;
		// Calling unbind a second time throws, because target has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.banner_guide = null;
	}
}
