/*
 * A Butter Knife binding that assigns the RecyclerView (id swipe_target) and the SwipeToLoadLayout
 * to CommissionRecordActivity's fields. Each lookup throws if the view is missing or has the wrong
 * type. unbind() nulls both fields and throws if the bindings were already cleared.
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

public class CommissionRecordActivity_ViewBinding<T extends CommissionRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommissionRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvRecord'", RecyclerView.class);
    target.stllLayout = Utils.findRequiredViewAsType(source, R.id.stll_layout, "field 'stllLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvRecord = null;
    target.stllLayout = null;

    this.target = null;
  }
}
