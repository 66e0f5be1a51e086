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
 * Binds CommissionRecordAdapter.RecordHolder's title, time and money TextViews to their ids in a
 * ledger row, and unbind nulls all three.
 */
public class CommissionRecordAdapter$RecordHolder_ViewBinding implements Unbinder {
  private CommissionRecordAdapter.RecordHolder target;

  /**
   * The caller passes the row view; a missing id or a view that is not a TextView throws
   * IllegalStateException, and fields bound before it stay bound.
   */
  @UiThread
  public CommissionRecordAdapter$RecordHolder_ViewBinding(CommissionRecordAdapter.RecordHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionRecordAdapter.RecordHolder target = this.target;
    // Clearing twice throws, so unbind must run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
