/*
 * Binds the views of ClassifyActivity to its fields and releases them again. The constructor looks
 * up each of the nine @BindView fields by id in the source view and casts it to the field's type.
 * unbind nulls the same nine fields, so the two lists must change together whenever a bound field
 * is added or removed.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.share.wxmart.R;

public class ClassifyActivity_ViewBinding implements Unbinder {
  private ClassifyActivity target;

  @UiThread
  public ClassifyActivity_ViewBinding(ClassifyActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyActivity_ViewBinding(ClassifyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the string names the
    // field in that error message.
    target.imgv_back = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgv_back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.edit_claissify = Utils.findRequiredViewAsType(source, R.id.edit_claissify, "field 'edit_claissify'", EditText.class);
    target.tv_must_new = Utils.findRequiredViewAsType(source, R.id.tv_must_new, "field 'tv_must_new'", TextView.class);
    target.tv_hot_people = Utils.findRequiredViewAsType(source, R.id.tv_hot_people, "field 'tv_hot_people'", TextView.class);
    target.line_price_sort = Utils.findRequiredViewAsType(source, R.id.line_price_sort, "field 'line_price_sort'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.imgv_price = Utils.findRequiredViewAsType(source, R.id.imgv_price, "field 'imgv_price'", ImageView.class);
    target.recy_classify = Utils.findRequiredViewAsType(source, R.id.recy_classify, "field 'recy_classify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyActivity target = this.target;
    // A second call to unbind is rejected because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_back = null;
    target.refreshLayout = null;
    target.edit_claissify = null;
    target.tv_must_new = null;
    target.tv_hot_people = null;
    target.line_price_sort = null;
    target.tv_price = null;
    target.imgv_price = null;
    target.recy_classify = null;
  }
}
