/*
 * Binds MineMemberActivity's three view fields from the inflated layout by id and casts each to
 * its field type, with no click listeners. unbind nulls those fields and the target, throwing if
 * called again after the bindings are cleared.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.lc.drivingtext.R;

public class MineMemberActivity_ViewBinding<T extends MineMemberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ctlTab = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'ctlTab'", CommonTabLayout.class);
    // The RecyclerView's id is swipe_target while its field is rvMember, so the lookup goes by id,
    // not by field name.
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvMember'", RecyclerView.class);
    target.stllLayout = Utils.findRequiredViewAsType(source, R.id.stll_layout, "field 'stllLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctlTab = null;
    target.rvMember = null;
    target.stllLayout = null;

    this.target = null;
  }
}
