/*
 * Fills SearchActivity's @BindView fields by looking up each id under a root view and casting it
 * to the field's type, and clears them again in unbind. The one-argument constructor uses the
 * activity window's decor view as that root, so the activity's content must already be set. No
 * listeners are set here; SearchActivity wires its own in initListener.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.wxmart.R;
import com.share.wxmart.views.LGFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is of
    // another type, so a layout missing any of these views stops binding here.
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.tv_to_search = Utils.findRequiredViewAsType(source, R.id.tv_to_search, "field 'tv_to_search'", TextView.class);
    target.imgv_search_delete = Utils.findRequiredViewAsType(source, R.id.imgv_search_delete, "field 'imgv_search_delete'", ImageView.class);
    target.tv_search_history_empty = Utils.findRequiredViewAsType(source, R.id.tv_search_history_empty, "field 'tv_search_history_empty'", TextView.class);
    target.fl_search_history = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'fl_search_history'", LGFlowLayout.class);
    target.rv_search_history = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rv_search_history'", RelativeLayout.class);
    target.rv_search_no_result = Utils.findRequiredViewAsType(source, R.id.rv_search_no_result, "field 'rv_search_no_result'", RelativeLayout.class);
    target.ll_search_delete = Utils.findRequiredViewAsType(source, R.id.ll_search_delete, "field 'll_search_delete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.imgv_back = null;
    target.edit_search = null;
    target.tv_to_search = null;
    target.imgv_search_delete = null;
    target.tv_search_history_empty = null;
    target.fl_search_history = null;
    target.rv_search_history = null;
    target.rv_search_no_result = null;
    target.ll_search_delete = null;
  }
}
