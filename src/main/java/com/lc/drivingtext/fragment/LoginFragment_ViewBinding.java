// Generated code from Butter Knife. Do not modify!
package com.lc.drivingtext.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lc.drivingtext.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills a LoginFragment's two EditText fields from its layout and sends clicks on the forget and
 * login views to the fragment's forget and login methods; unbind undoes all of this once.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Holds the tv_forget view so unbind can remove its click listener.
   */
  private View view2131165401;

  /**
   * Holds the tv_login view for the same reason.
   */
  private View view2131165395;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at bind time if the id is missing from source or the view is
    // not an EditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'forget'");
    view2131165401 = view;
    // The debouncing listener ignores a tap that follows another one right away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'login'");
    view2131165395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;

    // Each listener captures the fragment, so removing the listeners releases it.
    view2131165401.setOnClickListener(null);
    view2131165401 = null;
    view2131165395.setOnClickListener(null);
    view2131165395 = null;
  }
}
