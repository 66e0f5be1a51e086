/*
 * Binds SubjectFourFragment's fields to views found under the root passed to the constructor.
 * Clicks on the three practice entries go to orderTest, adeptTest and simulationTest through
 * debounced listeners. The clickable views are kept in private fields so unbind can remove those
 * listeners. unbind then clears every bound fragment field and the target, so a second call
 * throws.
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

public class SubjectFourFragment_ViewBinding<T extends SubjectFourFragment> implements Unbinder {
  protected T target;

  /**
   * These fields are used only by unbind to detach listeners. The fragment's own fields hold the
   * cast LinearLayouts.
   */
  private View flOrderTextView;

  private View flAdeptTextView;

  private View flSimulationTestView;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout missing any of these ids, or
   * holding the wrong view type, makes Utils throw.
   */
  @UiThread
  public SubjectFourFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.errorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorView'", LoadErrorView.class);
    target.stllLayout = Utils.findRequiredViewAsType(source, R.id.stll_layout, "field 'stllLayout'", SwipeToLoadLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    View view;
    // Each clickable entry is found once, cast into the fragment's LinearLayout field, remembered
    // for unbind, and given a debounced listener. A fast double tap therefore starts one request
    // or activity, not two.
    view = Utils.findRequiredView(source, R.id.fl_order_text, "field 'flOrderText' and method 'orderTest'");
    target.flOrderText = Utils.castView(view, R.id.fl_order_text, "field 'flOrderText'", LinearLayout.class);
    flOrderTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_adept_text, "field 'flAdeptText' and method 'adeptTest'");
    target.flAdeptText = Utils.castView(view, R.id.fl_adept_text, "field 'flAdeptText'", LinearLayout.class);
    flAdeptTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adeptTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_simulation_test, "field 'flSimulationTest' and method 'simulationTest'");
    target.flSimulationTest = Utils.castView(view, R.id.fl_simulation_test, "field 'flSimulationTest'", LinearLayout.class);
    flSimulationTestView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.errorView = null;
    target.stllLayout = null;
    target.banner = null;
    target.tvOrderNum = null;
    target.tvOrderTotal = null;
    target.flOrderText = null;
    target.flAdeptText = null;
    target.flSimulationTest = null;

    // Listeners are removed because each one captures target. A view that outlives this binding
    // would otherwise keep the fragment reachable.
    flOrderTextView.setOnClickListener(null);
    flOrderTextView = null;
    flAdeptTextView.setOnClickListener(null);
    flAdeptTextView = null;
    flSimulationTestView.setOnClickListener(null);
    flSimulationTestView = null;

    this.target = null;
  }
}
