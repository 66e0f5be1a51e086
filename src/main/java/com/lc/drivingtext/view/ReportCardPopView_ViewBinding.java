/*
 * Fills the pop-up's four annotated view fields from source and wires four clickable views to its
 * handlers, then reverses both on unbind. Each field lookup checks the found view's type. Each
 * click listener is debouncing and calls the matching method on target, and the views are kept so
 * unbind can remove their listeners.
 */
package com.lc.drivingtext.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

public class ReportCardPopView_ViewBinding<T extends ReportCardPopView> implements Unbinder {
  protected T target;

  private View view2131689928;

  private View view2131689687;

  private View view2131689943;

  private View view2131689939;

  @UiThread
  public ReportCardPopView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ColorArcProgressBar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvResidueNum = Utils.findRequiredViewAsType(source, R.id.tv_residue_num, "field 'tvResidueNum'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_center, "method 'center'");
    view2131689928 = view;
    // Clicks arriving before the main thread has finished with the current one are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.center();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_layout, "method 'layout'");
    view2131689687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'continues'");
    view2131689943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continues();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now, "method 'now'");
    view2131689939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.now();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the null check and field clearing use one reference before
    // this.target is cleared at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // setData writes to these fields, so it must not run after unbind.
    target.progressBar = null;
    target.tvState = null;
    target.tvResidueNum = null;
    target.tvGrade = null;

    view2131689928.setOnClickListener(null);
    view2131689928 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;
    view2131689943.setOnClickListener(null);
    view2131689943 = null;
    view2131689939.setOnClickListener(null);
    view2131689939 = null;

    this.target = null;
  }
}
