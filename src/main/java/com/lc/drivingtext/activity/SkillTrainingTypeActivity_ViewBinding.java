// Generated code from Butter Knife. Do not modify!
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lc.drivingtext.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SkillTrainingTypeActivity_ViewBinding implements Unbinder {
  private SkillTrainingTypeActivity target;

  @UiThread
  public SkillTrainingTypeActivity_ViewBinding(SkillTrainingTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillTrainingTypeActivity_ViewBinding(SkillTrainingTypeActivity target, View source) {
    this.target = target;

    target.rvTraining = Utils.findRequiredViewAsType(source, R.id.rv_training, "field 'rvTraining'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillTrainingTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTraining = null;
  }
}
