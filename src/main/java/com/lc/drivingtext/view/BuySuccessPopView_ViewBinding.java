// Generated code from Butter Knife. Do not modify!
package com.lc.drivingtext.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lc.drivingtext.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a BuySuccessPopView: the tvDay field, plus tvSure and close, which are both fields and
 * click targets, routed to sure and onViewClicked.
 */
public class BuySuccessPopView_ViewBinding implements Unbinder {
  private BuySuccessPopView target;

  /**
   * The tv_sure view, kept so unbind can remove its listener.
   */
  private View view2131165490;

  /**
   * The close view, kept for the same reason.
   */
  private View view2131165488;

  @UiThread
  public BuySuccessPopView_ViewBinding(final BuySuccessPopView target, View source) {
    this.target = target;

    View view;
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // Found once as a View to attach the listener, then cast to TextView for the field; castView
    // throws on a type mismatch.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'sure'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131165490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    // Same pattern, but the field expects an ImageView.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131165488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySuccessPopView target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all three view fields so the popup no longer holds them.
    target.tvDay = null;
    target.tvSure = null;
    target.close = null;

    view2131165490.setOnClickListener(null);
    view2131165490 = null;
    view2131165488.setOnClickListener(null);
    view2131165488 = null;
  }
}
