/*
 * Binds a SkillTrainingExplainActivity's layout into its fields and connects five clickable views
 * to its methods. The constructor looks up each required view in source and assigns four widgets
 * to the target's fields. For each clickable view it keeps a reference in a private field, so that
 * unbind can later remove that view's listener. unbind clears the target's fields, detaches every
 * listener and nulls target, so calling it a second time throws.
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

public class SkillTrainingExplainActivity_ViewBinding<T extends SkillTrainingExplainActivity> implements Unbinder {
  protected T target;

  private View view2131689838;

  private View view2131689804;

  private View view2131689805;

  private View view2131689806;

  private View view2131689725;

  @UiThread
  public SkillTrainingExplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that message.
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorView'", LoadErrorView.class);
    target.tvTotalSubject = Utils.findRequiredViewAsType(source, R.id.tv_total_subject, "field 'tvTotalSubject'", TextView.class);
    target.tvCurrentSubject = Utils.findRequiredViewAsType(source, R.id.tv_current_subject, "field 'tvCurrentSubject'", TextView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_pre, "method 'preSubject'");
    view2131689804 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls preSubject once.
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
    view = Utils.findRequiredView(source, R.id.ll_refresh, "method 'refresh'");
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_explain, "method 'explain'");
    view2131689838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.explain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is checked once, and the field is nulled only after all other cleanup.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.errorView = null;
    target.tvTotalSubject = null;
    target.tvCurrentSubject = null;
    target.rvAnswer = null;

    // Each listener is removed before its reference is dropped, because the view may outlive this
    // binding and would otherwise keep the listener, and through it the target, reachable.
    view2131689804.setOnClickListener(null);
    view2131689804 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;
    view2131689806.setOnClickListener(null);
    view2131689806 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689838.setOnClickListener(null);
    view2131689838 = null;

    // Clearing target last is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
