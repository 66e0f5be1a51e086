/*
 * Wires the share pop-up's five clickable views to its handlers and unwires them on unbind. The
 * constructor finds each view by id, stores it and sets a debouncing listener that calls the
 * matching method on target. unbind clears each listener and stored view, then target, and throws
 * if called again.
 */
package com.lc.drivingtext.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

public class SharePopView_ViewBinding<T extends SharePopView> implements Unbinder {
  protected T target;

  private View view2131689638;

  private View view2131689932;

  private View view2131689944;

  private View view2131689946;

  private View view2131689945;

  @UiThread
  public SharePopView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, naming the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'other'");
    view2131689638 = view;
    // Debouncing drops clicks that arrive before the main thread has finished with the current
    // one, so a fast double tap triggers one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view2131689932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'wx'");
    view2131689944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'qq'");
    view2131689946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qq();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "method 'circle'");
    view2131689945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131689638.setOnClickListener(null);
    view2131689638 = null;
    view2131689932.setOnClickListener(null);
    view2131689932 = null;
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689946.setOnClickListener(null);
    view2131689946 = null;
    view2131689945.setOnClickListener(null);
    view2131689945 = null;

    // target is cleared last, so a second unbind hits the check above.
    target = null;
  }
}
