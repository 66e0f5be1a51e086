/*
 * Links the wx and ali views of ChooseWxAliPopView to its wx and ali methods. Each view is found
 * in source by id and kept in a field. It then gets a debouncing click listener that calls the
 * target method. unbind clears both listeners and drops the views and the target.
 */
package com.lc.drivingtext.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

public class ChooseWxAliPopView_ViewBinding<T extends ChooseWxAliPopView> implements Unbinder {
  protected T target;

  private View view2131689950;

  private View view2131689949;

  @UiThread
  public ChooseWxAliPopView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if tv_wx is missing from source; the given text names the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'wx'");
    view2131689950 = view;
    // A click arriving too soon after the previous one is ignored by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ali, "method 'ali'");
    view2131689949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ali();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131689950.setOnClickListener(null);
    view2131689950 = null;
    view2131689949.setOnClickListener(null);
    view2131689949 = null;

    this.target = null;
  }
}
