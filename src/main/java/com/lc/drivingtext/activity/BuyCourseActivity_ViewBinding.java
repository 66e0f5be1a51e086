// Generated code from Butter Knife. Do not modify!
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lc.drivingtext.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class BuyCourseActivity_ViewBinding implements Unbinder {
  private BuyCourseActivity target;

  private View view2131165299;

  @UiThread
  public BuyCourseActivity_ViewBinding(BuyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCourseActivity_ViewBinding(final BuyCourseActivity target, View source) {
    this.target = target;

    View view;
    target.stllLayout = Utils.findRequiredViewAsType(source, R.id.stll_layout, "field 'stllLayout'", SwipeToLoadLayout.class);
    target.rvBuyCourse = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvBuyCourse'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'pay'");
    view2131165299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stllLayout = null;
    target.rvBuyCourse = null;
    target.tvMoney = null;

    view2131165299.setOnClickListener(null);
    view2131165299 = null;
  }
}
