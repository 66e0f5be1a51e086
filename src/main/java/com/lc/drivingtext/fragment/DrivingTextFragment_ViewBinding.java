// Generated code from Butter Knife. Do not modify!
package com.lc.drivingtext.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lc.drivingtext.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fragment's toolbar, tab strip, pager, address row and two text views from its root
 * view, and routes clicks on the address text to target.address(); unbind undoes all of it.
 */
public class DrivingTextFragment_ViewBinding implements Unbinder {
  private DrivingTextFragment target;

  private View view2131165398;

  @UiThread
  public DrivingTextFragment_ViewBinding(final DrivingTextFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view has another type,
    // so a layout change fails here instead of later.
    target.tlBase = Utils.findRequiredViewAsType(source, R.id.tl_base, "field 'tlBase'", Toolbar.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpDriving = Utils.findRequiredViewAsType(source, R.id.vp_driving, "field 'vpDriving'", ViewPager.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'address'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131165398 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap does not run address() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingTextFragment target = this.target;
    // A second unbind call throws; clearing this.target first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlBase = null;
    target.stlTab = null;
    target.vpDriving = null;
    target.rlAddress = null;
    target.tvAddress = null;
    target.tvToolbarTitle = null;

    // Removing the listener drops the view's reference to the fragment held through the anonymous
    // listener.
    view2131165398.setOnClickListener(null);
    view2131165398 = null;
  }
}
