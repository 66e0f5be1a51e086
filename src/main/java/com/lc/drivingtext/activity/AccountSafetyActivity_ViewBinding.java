/*
 * Connects AccountSafetyActivity's two click handlers to their layout views and removes them again
 * on unbind. The constructor looks up each view by id and attaches a debouncing listener that
 * calls the activity method; unbind clears both listeners and the view references, and may only
 * run once.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

/**
 * Kept as an Unbinder by the ButterKnife binding call so the activity can release these listeners
 * later.
 */
public class AccountSafetyActivity_ViewBinding<T extends AccountSafetyActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener from the same view.
   */
  private View view2131689618;

  private View view2131689619;

  @UiThread
  public AccountSafetyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, naming the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.fl_bind_phone, "method 'bindPhone'");
    view2131689618 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_change_pwd, "method 'changePwd'");
    view2131689619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131689618.setOnClickListener(null);
    view2131689618 = null;
    view2131689619.setOnClickListener(null);
    view2131689619 = null;

    // Dropping the target releases the activity reference once bindings are cleared.
    target = null;
  }
}
