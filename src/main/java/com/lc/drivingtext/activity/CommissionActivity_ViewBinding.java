/*
 * A Butter Knife binding for CommissionActivity. The constructor looks up the two amount TextViews
 * and the two clickable views in the source view. It assigns the views to the activity's fields
 * and wires debounced click listeners that call record() and withdraw(). unbind() reverses all of
 * this and throws if it is called a second time.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

public class CommissionActivity_ViewBinding<T extends CommissionActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so that unbind() can remove their listeners.
   */
  private View view2131689955;

  private View view2131689656;

  @UiThread
  public CommissionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or is not a TextView. The
    // description string names the field in that error.
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    target.tvAlreadyWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_already_withdraw, "field 'tvAlreadyWithdraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_toolbar_right, "method 'record'");
    view2131689955 = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a double
    // tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'withdraw'");
    view2131689656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind(), so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCanWithdraw = null;
    target.tvAlreadyWithdraw = null;

    view2131689955.setOnClickListener(null);
    view2131689955 = null;
    view2131689656.setOnClickListener(null);
    view2131689656 = null;

    this.target = null;
  }
}
