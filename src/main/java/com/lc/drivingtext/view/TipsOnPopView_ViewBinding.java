/*
 * Binds the tip pop-up's text and image fields and wires four clickable views to its handlers,
 * then undoes both on unbind. Fields are looked up with a type check, and clicks go through
 * debouncing listeners to target. The views are kept so unbind can remove their listeners.
 */
package com.lc.drivingtext.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

public class TipsOnPopView_ViewBinding<T extends TipsOnPopView> implements Unbinder {
  protected T target;

  private View view2131689928;

  private View view2131689687;

  private View view2131689926;

  private View view2131689948;

  @UiThread
  public TipsOnPopView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_center, "method 'center'");
    view2131689928 = view;
    // Clicks arriving before the main thread has finished with the current one are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.center();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_layout, "method 'layout'");
    view2131689687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'close'");
    view2131689926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'again'");
    view2131689948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.again();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared before this.target is set to null at the end,
    // which also makes a second unbind throw.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // show writes to these fields, so it cannot run after unbind.
    target.tvContent = null;
    target.imgContent = null;

    view2131689928.setOnClickListener(null);
    view2131689928 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;
    view2131689926.setOnClickListener(null);
    view2131689926 = null;
    view2131689948.setOnClickListener(null);
    view2131689948 = null;

    this.target = null;
  }
}
