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
 * Binds BuyHistoryAdapter.HistoryHolder's five TextViews, name, money, days, order number and
 * time, to their ids in an order row; unbind sets all five back to null.
 */
public class BuyHistoryAdapter$HistoryHolder_ViewBinding implements Unbinder {
  private BuyHistoryAdapter.HistoryHolder target;

  /**
   * The caller supplies the row view; each of the five ids must be a TextView inside it or
   * IllegalStateException is thrown, with the fields before it already assigned.
   */
  @UiThread
  public BuyHistoryAdapter$HistoryHolder_ViewBinding(BuyHistoryAdapter.HistoryHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyHistoryAdapter.HistoryHolder target = this.target;
    // Throws if the bindings were already cleared, so unbind runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
    target.tvDays = null;
    target.tvOrder = null;
    target.tvTime = null;
  }
}
