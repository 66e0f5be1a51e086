// Generated code from Butter Knife. Do not modify!
package com.lc.drivingtext.activity;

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
 * Binds TestResultActivity's seven result views by id and routes taps on tv_again_error and
 * tv_again_test to againError and againTest. The two tapped views are kept in fields of this
 * binding so unbind can take their listeners off after nulling the target's fields; unbind may run
 * only once.
 */
public class TestResultActivity_ViewBinding implements Unbinder {
  private TestResultActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; set to null there.
   */
  private View view2131165377;

  private View view2131165378;

  @UiThread
  public TestResultActivity_ViewBinding(TestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a wrong view type throws IllegalStateException, and
   * fields already assigned stay assigned.
   */
  @UiThread
  public TestResultActivity_ViewBinding(final TestResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPassScore = Utils.findRequiredViewAsType(source, R.id.tv_pass_score, "field 'tvPassScore'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.hegeText = Utils.findRequiredViewAsType(source, R.id.hege_text, "field 'hegeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_again_error, "method 'againError'");
    view2131165377 = view;
    // Butter Knife's debouncing listener drops a tap that arrives before the re-enable it posts to
    // the main thread has run, so two taps handled together call againError once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againError();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_test, "method 'againTest'");
    view2131165378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againTest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUseTime = null;
    target.tvScore = null;
    target.tvPassScore = null;
    target.tvTotalScore = null;
    target.ivImg = null;
    target.tvResult = null;
    target.hegeText = null;

    // Listeners are detached before the fields are nulled; swapping the order would call
    // setOnClickListener on null.
    view2131165377.setOnClickListener(null);
    view2131165377 = null;
    view2131165378.setOnClickListener(null);
    view2131165378 = null;
  }
}
