/*
 * Binds SelectPhotoActivity's three option views by id, stores each in the activity's field and in
 * a view field of its own, and sets a click listener on each that forwards to onViewClicked. The
 * view fields exist so unbind can remove those listeners later.
 */
package com.share.wxmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.wxmart.R;

public class SelectPhotoActivity_ViewBinding implements Unbinder {
  private SelectPhotoActivity target;

  private View view2131231283;

  private View view2131231280;

  private View view2131230775;

  @UiThread
  public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the exception raised when the id is
    // absent; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onViewClicked'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    view2131231283 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one is handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakePhoto = null;
    target.tvSelect = null;
    target.btnCancel = null;

    // Each listener holds target, so removing them keeps the views from holding onto the activity
    // after unbind.
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
  }
}
