/*
 * Connects the charge and close buttons of ChargePopView. Each view is found in source, cast to
 * Button, stored in the target's field, and given a debouncing click listener that calls
 * onChargeClicked or onViewClicked. unbind reverses this by clearing the fields, the listeners and
 * the target.
 */
package com.lc.drivingtext.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

public class ChargePopView_ViewBinding<T extends ChargePopView> implements Unbinder {
  protected T target;

  private View view2131689935;

  private View view2131689926;

  @UiThread
  public ChargePopView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.charge_btn, "field 'chargeBtn' and method 'onChargeClicked'");
    // castView throws if the view under charge_btn is not a Button, so the layout must use a
    // Button there.
    target.chargeBtn = Utils.castView(view, R.id.charge_btn, "field 'chargeBtn'", Button.class);
    view2131689935 = view;
    // Debouncing drops a click that comes too soon after the previous one, so a quick double tap
    // calls onChargeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChargeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", Button.class);
    view2131689926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the check and the clearing of fields use the same reference; a second
    // unbind finds null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chargeBtn = null;
    target.tvClose = null;

    view2131689935.setOnClickListener(null);
    view2131689935 = null;
    view2131689926.setOnClickListener(null);
    view2131689926 = null;

    this.target = null;
  }
}
