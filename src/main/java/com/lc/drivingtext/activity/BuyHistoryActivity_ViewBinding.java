/*
 * Binds the RecyclerView and SwipeToLoadLayout of BuyHistoryActivity by id into its fields. unbind
 * nulls both and the target, so a second unbind throws IllegalStateException.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lc.drivingtext.R;

public class BuyHistoryActivity_ViewBinding<T extends BuyHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BuyHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // No click listeners are attached, so unbind has only fields to clear.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvHistory'", RecyclerView.class);
    target.stllLayout = Utils.findRequiredViewAsType(source, R.id.stll_layout, "field 'stllLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvHistory = null;
    target.stllLayout = null;

    this.target = null;
  }
}
