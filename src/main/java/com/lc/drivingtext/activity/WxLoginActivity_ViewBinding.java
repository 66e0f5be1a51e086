// Generated code from Butter Knife. Do not modify!
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lc.drivingtext.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds WxLoginActivity's head image, three EditTexts and the tv_yzm TextView, and sends taps on
 * tv_yzm to yzm and taps on tv_login to login. Both tapped views are held here so unbind can
 * remove their listeners once it has nulled the target's fields.
 */
public class WxLoginActivity_ViewBinding implements Unbinder {
  private WxLoginActivity target;

  private View view2131165329;

  private View view2131165395;

  @UiThread
  public WxLoginActivity_ViewBinding(WxLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxLoginActivity_ViewBinding(final WxLoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // tv_yzm is both a field and a click target, so it is looked up once as a plain View and then
    // cast; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'yzm'");
    // Throws IllegalStateException if the view found is not a TextView.
    target.tvYzm = Utils.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    view2131165329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yzm();
      }
    });
    // tv_login gets no field, only a click binding, so the activity holds no reference to it.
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
    WxLoginActivity target = this.target;
    // A second unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.etPhone = null;
    target.etYzm = null;
    target.etPwd = null;
    target.tvYzm = null;

    view2131165329.setOnClickListener(null);
    view2131165329 = null;
    view2131165395.setOnClickListener(null);
    view2131165395 = null;
  }
}
