/*
 * Connects LoginRegisterActivity to its layout. The constructor finds five required views by id
 * and stores them in the activity's fields, then gives the back, WeChat and agreement views
 * debounced click listeners that call back(), wx() and agreement(). unbind undoes this by nulling
 * those fields and removing the listeners, and it may run only once per binding.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lc.drivingtext.R;
import com.lc.drivingtext.view.CustomViewPager;

public class LoginRegisterActivity_ViewBinding<T extends LoginRegisterActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131689677;

  private View view2131689683;

  private View view2131689685;

  @UiThread
  public LoginRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an exception whose message names the field, so
    // layout mismatches fail at bind time.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpLoginRegister = Utils.findRequiredViewAsType(source, R.id.vp_login_register, "field 'vpLoginRegister'", CustomViewPager.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    view2131689677 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap starts the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'wx'");
    view2131689683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'agreement'");
    view2131689685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stlTab = null;
    target.vpLoginRegister = null;
    target.llLogin = null;
    target.llRegister = null;
    target.ivLogo = null;

    view2131689677.setOnClickListener(null);
    view2131689677 = null;
    view2131689683.setOnClickListener(null);
    view2131689683 = null;
    view2131689685.setOnClickListener(null);
    view2131689685 = null;

    this.target = null;
  }
}
