/*
 * Wires MineErrorBookActivity's fields and click handlers to views in the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type, and for clickable
 * ones installs a DebouncingOnClickListener that calls the matching activity method. The clicked
 * views are kept in their own fields so unbind can detach their listeners later. unbind clears
 * every field and listener and nulls the target, so a second call throws.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;
import com.lc.drivingtext.view.LoadErrorView;

public class MineErrorBookActivity_ViewBinding<T extends MineErrorBookActivity> implements Unbinder {
  /**
   * Activity being bound; held until unbind sets it to null.
   */
  protected T target;

  /**
   * These six fields keep the clickable views only so unbind can remove their listeners; ll_pre,
   * ll_next and rl_remove_error have no field in the activity, so these are their only references.
   */
  private View view2131689622;

  private View view2131689623;

  private View view2131689806;

  private View view2131689804;

  private View view2131689805;

  private View view2131689831;

  @UiThread
  public MineErrorBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type makes the lookup throw, with the quoted description naming the
    // field in the message.
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorView'", LoadErrorView.class);
    // One lookup serves both the field and the click method when the same view carries both.
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'answer'");
    target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    view2131689622 = view;
    // Debouncing turns a fast double tap into a single call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_memory, "field 'tvMemory' and method 'memory'");
    target.tvMemory = Utils.castView(view, R.id.tv_memory, "field 'tvMemory'", TextView.class);
    view2131689623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.memory();
      }
    });
    target.tvTotalSubject = Utils.findRequiredViewAsType(source, R.id.tv_total_subject, "field 'tvTotalSubject'", TextView.class);
    target.tvCurrentSubject = Utils.findRequiredViewAsType(source, R.id.tv_current_subject, "field 'tvCurrentSubject'", TextView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    target.rlRemove = Utils.findRequiredViewAsType(source, R.id.rl_remove, "field 'rlRemove'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_subject_card, "field 'rlSubjectCard' and method 'subjectCard'");
    target.rlSubjectCard = Utils.castView(view, R.id.rl_subject_card, "field 'rlSubjectCard'", RelativeLayout.class);
    view2131689806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subjectCard();
      }
    });
    // Bound only for its click method, so the view is not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_pre, "method 'preSubject'");
    view2131689804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preSubject();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'nextSubject'");
    view2131689805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextSubject();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remove_error, "method 'remove'");
    view2131689831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.errorView = null;
    target.tvAnswer = null;
    target.tvMemory = null;
    target.tvTotalSubject = null;
    target.tvCurrentSubject = null;
    target.rvAnswer = null;
    target.rlRemove = null;
    target.rlSubjectCard = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    view2131689622.setOnClickListener(null);
    view2131689622 = null;
    view2131689623.setOnClickListener(null);
    view2131689623 = null;
    view2131689806.setOnClickListener(null);
    view2131689806 = null;
    view2131689804.setOnClickListener(null);
    view2131689804 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;
    view2131689831.setOnClickListener(null);
    view2131689831 = null;

    this.target = null;
  }
}
