// Generated code from Butter Knife. Do not modify!
package com.lc.drivingtext.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lc.drivingtext.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FeedbackTypeAdapter.TypeHolder's tvName, the tappable type label, to tv_name, and unbind
 * sets it back to null.
 */
public class FeedbackTypeAdapter$TypeHolder_ViewBinding implements Unbinder {
  private FeedbackTypeAdapter.TypeHolder target;

  /**
   * The caller passes the row view; without a TextView tv_name inside it, this throws
   * IllegalStateException.
   */
  @UiThread
  public FeedbackTypeAdapter$TypeHolder_ViewBinding(FeedbackTypeAdapter.TypeHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackTypeAdapter.TypeHolder target = this.target;
    // A second unbind throws before clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
