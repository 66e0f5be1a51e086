/*
 * Butter Knife binding for MineMistakesActivity. The constructor looks up three views into the
 * activity's fields and wires two clickable views to newMistakes and allMistakes. unbind undoes
 * all of it and may be called only once.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

public class MineMistakesActivity_ViewBinding<T extends MineMistakesActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131689691;

  private View view2131689694;

  @UiThread
  public MineMistakesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, and
    // the quoted text names the field in that message.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    target.rvMistakes = Utils.findRequiredViewAsType(source, R.id.rv_mistakes, "field 'rvMistakes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_mistakes, "method 'newMistakes'");
    view2131689691 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newMistakes();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_mistakes, "method 'allMistakes'");
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allMistakes();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already cleared, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNum = null;
    target.ivRed = null;
    target.rvMistakes = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    view2131689691.setOnClickListener(null);
    view2131689691 = null;
    view2131689694.setOnClickListener(null);
    view2131689694 = null;

    this.target = null;
  }
}
