/*
 * Connects the pop-up's four clickable views to its handler methods and undoes that on unbind. The
 * constructor looks up each view by id in source, keeps it in a field and sets a click listener
 * that calls the matching method on target. unbind clears those listeners and references and can
 * run only once per binding.
 */
package com.lc.drivingtext.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

public class NoTimesPopView_ViewBinding<T extends NoTimesPopView> implements Unbinder {
  protected T target;

  private View view2131689928;

  private View view2131689687;

  private View view2131689926;

  private View view2131689939;

  @UiThread
  public NoTimesPopView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.ll_center, "method 'center'");
    view2131689928 = view;
    // The debouncing listener drops clicks that arrive before the main thread has finished with
    // the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.center();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_layout, "method 'layout'");
    view2131689687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'sure'");
    view2131689926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now, "method 'now'");
    view2131689939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.now();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131689928.setOnClickListener(null);
    view2131689928 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;
    view2131689926.setOnClickListener(null);
    view2131689926 = null;
    view2131689939.setOnClickListener(null);
    view2131689939 = null;

    target = null;
  }
}
