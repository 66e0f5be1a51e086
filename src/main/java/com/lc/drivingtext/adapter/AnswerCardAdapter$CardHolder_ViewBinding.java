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
 * Binds AnswerCardAdapter.CardHolder's tvNum to the tv_num TextView of a card cell, and unbind
 * nulls it.
 */
public class AnswerCardAdapter$CardHolder_ViewBinding implements Unbinder {
  private AnswerCardAdapter.CardHolder target;

  /**
   * Only this form exists: the caller passes the view to search, and tv_num must be inside it or
   * IllegalStateException is thrown.
   */
  @UiThread
  public AnswerCardAdapter$CardHolder_ViewBinding(AnswerCardAdapter.CardHolder target,
      View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerCardAdapter.CardHolder target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
  }
}
