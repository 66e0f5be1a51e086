// Generated code from Butter Knife. Do not modify!
package com.lc.drivingtext.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lc.drivingtext.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Routes clicks on ll_center and bnt_sure of an UpdatePopView to its center and sure methods; no
 * view fields are bound. Unbind detaches both listeners.
 */
public class UpdatePopView_ViewBinding implements Unbinder {
  private UpdatePopView target;

  /**
   * ll_center, kept so unbind can remove its listener.
   */
  private View view2131165497;

  /**
   * bnt_sure, kept for the same reason.
   */
  private View view2131165510;

  @UiThread
  public UpdatePopView_ViewBinding(final UpdatePopView target, View source) {
    this.target = target;

    View view;
    // No field takes this view, so a plain lookup is enough; it still throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_center, "method 'center'");
    view2131165497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.center();
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_sure, "method 'sure'");
    view2131165510 = view;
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
    // Works on the field directly; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listeners releases their references to the popup.
    view2131165497.setOnClickListener(null);
    view2131165497 = null;
    view2131165510.setOnClickListener(null);
    view2131165510 = null;
  }
}
