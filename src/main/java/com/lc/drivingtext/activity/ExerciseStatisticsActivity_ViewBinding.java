/*
 * Wires the statistics screen's views into an ExerciseStatisticsActivity and later releases them.
 * The constructor looks up each required view in source by id and stores it in the activity's
 * fields. It also attaches a debounced click listener to the consolidate button that calls
 * consolidate(). unbind() reverses each step and can run only once, because it clears target and a
 * second call finds it null and throws.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;
import com.lc.drivingtext.view.ColorArcProgressBar;

public class ExerciseStatisticsActivity_ViewBinding<T extends ExerciseStatisticsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the click listener from the same button it was attached to.
   */
  private View consolidateView;

  @UiThread
  public ExerciseStatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the layout in source must contain all of these views.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ColorArcProgressBar.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvTotalAnswer = Utils.findRequiredViewAsType(source, R.id.tv_total_answer, "field 'tvTotalAnswer'", TextView.class);
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'tvResidue'", TextView.class);
    target.tvAnswerWrong = Utils.findRequiredViewAsType(source, R.id.tv_answer_wrong, "field 'tvAnswerWrong'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_consolidate, "method 'consolidate'");
    consolidateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consolidate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.tvAnswerNum = null;
    target.tvPercent = null;
    target.tvPoint = null;
    target.tvTotalAnswer = null;
    target.tvResidue = null;
    target.tvAnswerWrong = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // target.
    consolidateView.setOnClickListener(null);
    consolidateView = null;

    this.target = null;
  }
}
