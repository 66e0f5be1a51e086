/*
 * Links SubjectOneFragment to the views of its inflated layout. The constructor looks up each
 * required view in source, stores it in the fragment's field, and attaches click listeners that
 * call orderTest, adeptTest and simulationTest on the three practice entries. Each clickable view
 * is also kept here so that unbind can remove its listener. unbind clears every field and
 * listener, and it throws if it runs a second time.
 */
package com.lc.drivingtext.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lc.drivingtext.R;
import com.lc.drivingtext.view.LoadErrorView;
import com.youth.banner.Banner;

/**
 * The type parameter lets the same binding serve SubjectOneFragment or a subclass of it.
 */
public class SubjectOneFragment_ViewBinding<T extends SubjectOneFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View view2131689784;

  private View view2131689780;

  private View view2131689785;

  @UiThread
  public SubjectOneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails with the quoted field name in its message when the view is missing from the layout or
    // has the wrong type.
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorView'", LoadErrorView.class);
    target.stllLayout = Utils.findRequiredViewAsType(source, R.id.stll_layout, "field 'stllLayout'", SwipeToLoadLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    // A single lookup serves both the field and the click handler, which is why the message names
    // both.
    View view = Utils.findRequiredView(source, R.id.fl_order_text, "field 'flOrderText' and method 'orderTest'");
    target.flOrderText = Utils.castView(view, R.id.fl_order_text, "field 'flOrderText'", LinearLayout.class);
    view2131689780 = view;
    // The debouncing listener filters out rapid repeated taps, so a double tap does not start the
    // request or activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_adept_text, "field 'flAdeptText' and method 'adeptTest'");
    target.flAdeptText = Utils.castView(view, R.id.fl_adept_text, "field 'flAdeptText'", LinearLayout.class);
    view2131689784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adeptTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_simulation_test, "field 'flSimulationTest' and method 'simulationTest'");
    target.flSimulationTest = Utils.castView(view, R.id.fl_simulation_test, "field 'flSimulationTest'", LinearLayout.class);
    view2131689785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.simulationTest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.errorView = null;
    target.stllLayout = null;
    target.banner = null;
    target.tvOrderNum = null;
    target.tvOrderTotal = null;
    target.flOrderText = null;
    target.flAdeptText = null;
    target.flSimulationTest = null;

    // Clearing the listeners drops the anonymous classes, which hold the fragment through target.
    view2131689780.setOnClickListener(null);
    view2131689780 = null;
    view2131689784.setOnClickListener(null);
    view2131689784 = null;
    view2131689785.setOnClickListener(null);
    view2131689785 = null;

    // Nulling target marks the binding as cleared for the check above.
    this.target = null;
  }
}
