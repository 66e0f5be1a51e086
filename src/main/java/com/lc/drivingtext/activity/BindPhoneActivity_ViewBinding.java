/*
 * Connects BindPhoneActivity to its layout. The constructor looks up six required views, stores
 * them in the activity's fields and attaches debounced click listeners that call oldYzm, newYzm
 * and bind. The three clickable views are also kept here so that unbind can detach their
 * listeners. unbind then clears every field it set and the target, so a second call throws
 * IllegalStateException.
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

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  private View view2131689633;

  private View view2131689636;

  private View view2131689637;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.et_old_phone, "field 'etOldPhone'", EditText.class);
    target.etOldYzm = Utils.findRequiredViewAsType(source, R.id.et_old_yzm, "field 'etOldYzm'", EditText.class);
    // The code button is looked up once as a plain View, so the same instance is cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_old_yzm, "field 'tvOldYzm' and method 'oldYzm'");
    target.tvOldYzm = Utils.castView(view, R.id.tv_old_yzm, "field 'tvOldYzm'", TextView.class);
    view2131689633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oldYzm();
      }
    });
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etNewYzm = Utils.findRequiredViewAsType(source, R.id.et_new_yzm, "field 'etNewYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_new_yzm, "field 'tvNewYzm' and method 'newYzm'");
    target.tvNewYzm = Utils.castView(view, R.id.tv_new_yzm, "field 'tvNewYzm'", TextView.class);
    view2131689636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newYzm();
      }
    });
    // The bind button has no field in the activity; this object keeps the only reference, so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'bind'");
    view2131689637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOldPhone = null;
    target.etOldYzm = null;
    target.tvOldYzm = null;
    target.etNewPhone = null;
    target.etNewYzm = null;
    target.tvNewYzm = null;

    // Listeners are detached before the references are dropped, so later clicks no longer reach
    // the activity.
    view2131689633.setOnClickListener(null);
    view2131689633 = null;
    view2131689636.setOnClickListener(null);
    view2131689636 = null;
    view2131689637.setOnClickListener(null);
    view2131689637 = null;

    this.target = null;
  }
}
