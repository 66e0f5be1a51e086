/*
 * Binds the feedback screen's list and two text fields into a FeedBackActivity and routes clicks
 * on the toolbar's right-hand slot to commit(). unbind() clears those fields and the listener and
 * may run only once, throwing IllegalStateException on a second call.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View commitView;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvFeedBack = Utils.findRequiredViewAsType(source, R.id.rv_feed_back, "field 'rvFeedBack'", RecyclerView.class);
    target.etFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feed_back, "field 'etFeedBack'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'etContact'", EditText.class);
    // findRequiredView throws if source has no view with this id, so the layout in source must
    // contain the toolbar's right slot.
    View view = Utils.findRequiredView(source, R.id.fl_toolbar_right, "method 'commit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFeedBack = null;
    target.etFeedBack = null;
    target.etContact = null;

    // Detaching the listener means the slot no longer reaches commit() once the fields that
    // commit() reads are null.
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
