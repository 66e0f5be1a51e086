/*
 * Binds the forgot-password form's fields into a ForgetPwdActivity and wires two debounced click
 * handlers: the code label triggers yzm() and the confirm button triggers sure(). unbind() clears
 * every bound field, detaches both listeners and drops target, so it can run only once.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  private View yzmView;

  private View sureView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    // tv_yzm is both a bound field and a click target, so it is looked up once, and that same view
    // is cast for the field and given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'yzm'");
    // castView throws, naming the field, if the view found is not a TextView.
    target.tvYzm = Utils.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    yzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yzm();
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etSurePwd = Utils.findRequiredViewAsType(source, R.id.et_sure_pwd, "field 'etSurePwd'", EditText.class);
    // The local variable view is reused for the second click target; yzmView already holds the
    // first.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    sureView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etYzm = null;
    target.tvYzm = null;
    target.etPwd = null;
    target.etSurePwd = null;

    // Both listeners are removed so neither view keeps a path to the activity after its fields are
    // cleared.
    yzmView.setOnClickListener(null);
    yzmView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
