// Generated code from Butter Knife. Do not modify!
package com.lc.drivingtext.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lc.drivingtext.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets SkillHolder's title, paid badge, lecture and test fields from its item view and clears them
 * on unbind.
 */
public class SkillTrainingTypeAdapter$SkillHolder_ViewBinding implements Unbinder {
  private SkillTrainingTypeAdapter.SkillHolder target;

  @UiThread
  public SkillTrainingTypeAdapter$SkillHolder_ViewBinding(SkillTrainingTypeAdapter.SkillHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_skill_training_type lacks the id or holds a view of another type
    // there, so all four views must stay in that layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillTrainingTypeAdapter.SkillHolder target = this.target;
    // A second unbind throws, because the first one nulls target. The four fields are then nulled
    // so the holder drops its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCharge = null;
    target.tvExplain = null;
    target.tvTest = null;
  }
}
