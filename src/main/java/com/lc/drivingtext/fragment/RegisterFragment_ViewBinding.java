// Generated code from Butter Knife. Do not modify!
package com.lc.drivingtext.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lc.drivingtext.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a RegisterFragment to its layout: five view fields, plus clicks from the code view routed
 * to yzm and from the register view routed to register; unbind clears both the fields and the
 * listeners.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Holds the tv_yzm view so unbind can remove its listener.
   */
  private View view2131165329;

  /**
   * Holds the tv_register view for the same reason.
   */
  private View view2131165410;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // tv_yzm is both a field and a click target, so it is found once as a plain View and then
    // cast; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'yzm'");
    target.tvYzm = Utils.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    view2131165329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yzm();
      }
    });
    // Each of these lookups throws at bind time if the id is absent or the view is not an
    // EditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
    view2131165410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // Because target is nulled just below, calling unbind a second time trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding its old views.
    target.tvYzm = null;
    target.etPhone = null;
    target.etYzm = null;
    target.etPwd = null;
    target.etAgainPwd = null;

    // The anonymous listeners capture the target, so they are removed as well.
    view2131165329.setOnClickListener(null);
    view2131165329 = null;
    view2131165410.setOnClickListener(null);
    view2131165410 = null;
  }
}
