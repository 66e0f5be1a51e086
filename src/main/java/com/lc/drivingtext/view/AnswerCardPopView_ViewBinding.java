// Generated code from Butter Knife. Do not modify!
package com.lc.drivingtext.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lc.drivingtext.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an AnswerCardPopView to its layout: three TextViews and the rvCard list, plus clicks on
 * tv_close and ll_card routed to close and card. Unbind releases each of these.
 */
public class AnswerCardPopView_ViewBinding implements Unbinder {
  private AnswerCardPopView target;

  /**
   * Holds tv_close so unbind can remove its listener.
   */
  private View view2131165486;

  /**
   * Holds ll_card for the same purpose.
   */
  private View view2131165482;

  @UiThread
  public AnswerCardPopView_ViewBinding(final AnswerCardPopView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or the view has another type.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    // No field needs this view typed, so it is fetched as a plain View; the lookup still throws if
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'close'");
    view2131165486 = view;
    // Debounced: a tap that lands right after another is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'card'");
    view2131165482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerCardPopView target = this.target;
    // Throws on a second call; target is nulled next, so that later call trips the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvError = null;
    target.tvAccuracy = null;
    target.rvCard = null;

    // The listeners hold the target, so removing them frees it.
    view2131165486.setOnClickListener(null);
    view2131165486 = null;
    view2131165482.setOnClickListener(null);
    view2131165482 = null;
  }
}
