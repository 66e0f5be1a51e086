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
 * Binds BuyCourseAdapter.CourseHolder's three TextViews, name, days and money, to their ids in a
 * course row, and unbind nulls all three.
 */
public class BuyCourseAdapter$CourseHolder_ViewBinding implements Unbinder {
  private BuyCourseAdapter.CourseHolder target;

  /**
   * The caller passes the row view to search; any of the three ids missing or not a TextView
   * throws IllegalStateException, leaving the fields bound before it set.
   */
  @UiThread
  public BuyCourseAdapter$CourseHolder_ViewBinding(BuyCourseAdapter.CourseHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseAdapter.CourseHolder target = this.target;
    // A second unbind throws before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDays = null;
    target.tvMoney = null;
  }
}
