/*
 * Connects AnswerActivity to its layout with ButterKnife: the constructor looks up each required
 * view by ID, stores it in the activity's fields, and gives the clickable ones a
 * DebouncingOnClickListener that calls the matching activity method. The clickable views are also
 * kept in this object's own fields so unbind can later detach their listeners, clear the
 * activity's view fields and drop the target, after which a second unbind throws.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;
import com.lc.drivingtext.view.LoadErrorView;

public class AnswerActivity_ViewBinding<T extends AnswerActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps one clickable view found in the constructor, only so that unbind
   * can remove its listener.
   */
  private View view2131689622;

  private View view2131689623;

  private View view2131689624;

  private View view2131689804;

  private View view2131689805;

  private View view2131689806;

  @UiThread
  public AnswerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorView'", LoadErrorView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'answer'");
    target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    view2131689622 = view;
    // DebouncingOnClickListener drops a further click that arrives before the first has been
    // handled, so a quick double tap calls answer only once.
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
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'btnReset'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", TextView.class);
    view2131689624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnReset();
      }
    });
    // ll_pre, ll_next and rl_subject_card have no field in the activity; only their click handlers
    // are bound.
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
    view = Utils.findRequiredView(source, R.id.rl_subject_card, "method 'subjectCard'");
    view2131689806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subjectCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's delayed notice task checks tvNotify for null because these fields are cleared
    // here.
    target.errorView = null;
    target.tvAnswer = null;
    target.tvMemory = null;
    target.tvTotalSubject = null;
    target.tvCurrentSubject = null;
    target.rvAnswer = null;
    target.tvNotify = null;
    target.btnReset = null;

    // Removing the listeners releases the anonymous listeners, which each hold a reference to the
    // activity.
    view2131689622.setOnClickListener(null);
    view2131689622 = null;
    view2131689623.setOnClickListener(null);
    view2131689623 = null;
    view2131689624.setOnClickListener(null);
    view2131689624 = null;
    view2131689804.setOnClickListener(null);
    view2131689804 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;
    view2131689806.setOnClickListener(null);
    view2131689806 = null;

    this.target = null;
  }
}
