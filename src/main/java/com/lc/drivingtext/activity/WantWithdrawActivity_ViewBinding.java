/*
 * Binds WantWithdrawActivity's views by ID into its fields and wires clicks on tv_withdraw_type
 * and fl_toolbar_right to withdrawType and sure. unbind undoes every step and throws if the
 * bindings are already cleared.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

public class WantWithdrawActivity_ViewBinding<T extends WantWithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_withdraw_type view so that unbind can remove its click listener.
   */
  private View view2131689749;

  private View view2131689955;

  @UiThread
  public WantWithdrawActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.etWithdraw = Utils.findRequiredViewAsType(source, R.id.et_withdraw, "field 'etWithdraw'", EditText.class);
    // findRequiredView fails when the ID is missing from source. The same view is both stored in a
    // field and given a click handler.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_type, "field 'tvWithdrawType' and method 'withdrawType'");
    target.tvWithdrawType = Utils.castView(view, R.id.tv_withdraw_type, "field 'tvWithdrawType'", TextView.class);
    view2131689749 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawType();
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etTrueName'", EditText.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    target.asPopView = Utils.findRequiredViewAsType(source, R.id.as_pop_view, "field 'asPopView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_toolbar_right, "method 'sure'");
    view2131689955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etWithdraw = null;
    target.tvWithdrawType = null;
    target.etAccount = null;
    target.etTrueName = null;
    target.tvWithdraw = null;
    target.asPopView = null;

    // The listeners are removed as well as the fields, so the views no longer hold a reference
    // back to the activity.
    view2131689749.setOnClickListener(null);
    view2131689749 = null;
    view2131689955.setOnClickListener(null);
    view2131689955 = null;

    this.target = null;
  }
}
