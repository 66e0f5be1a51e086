/*
 * Links the order_test and moni_test views of ChoseErrPopView to its orderClick and moniClick
 * methods. The constructor finds each view in source, keeps it, and sets a debouncing click
 * listener that calls the target. unbind removes both listeners and drops the views and the
 * target.
 */
package com.lc.drivingtext.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

public class ChoseErrPopView_ViewBinding<T extends ChoseErrPopView> implements Unbinder {
  protected T target;

  private View view2131689936;

  private View view2131689937;

  @UiThread
  public ChoseErrPopView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if order_test is missing from source; the text names the method that needed it in the
    // error.
    view = Utils.findRequiredView(source, R.id.order_test, "method 'orderClick'");
    view2131689936 = view;
    // Debouncing ignores a click that follows the previous one too quickly, so a double tap does
    // not run orderClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.moni_test, "method 'moniClick'");
    view2131689937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moniClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Throws on a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131689936.setOnClickListener(null);
    view2131689936 = null;
    view2131689937.setOnClickListener(null);
    view2131689937 = null;

    this.target = null;
  }
}
