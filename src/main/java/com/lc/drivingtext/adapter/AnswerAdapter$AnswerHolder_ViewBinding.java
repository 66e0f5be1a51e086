/*
 * Binds the answer item's eighteen views onto an AnswerHolder and releases them again through
 * Butter Knife's Unbinder contract. The constructor looks up each view by id inside the given root
 * view and casts it into the matching holder field. unbind nulls each of those fields and then
 * drops the target reference, so a second unbind call is rejected.
 */
package com.lc.drivingtext.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

/**
 * The type parameter lets target be any AnswerHolder subtype while keeping direct access to the
 * holder's package-level view fields.
 */
public class AnswerAdapter$AnswerHolder_ViewBinding<T extends AnswerAdapter.AnswerHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. It is null afterwards, which is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Must run on the UI thread. source is the inflated item root and must contain every id looked
   * up below.
   */
  @UiThread
  public AnswerAdapter$AnswerHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the requested class, so the layout must hold all eighteen ids.
    target.tvSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tvSubjectType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivOptionA = Utils.findRequiredViewAsType(source, R.id.iv_optionA, "field 'ivOptionA'", ImageView.class);
    target.tvOptionA = Utils.findRequiredViewAsType(source, R.id.tv_optionA, "field 'tvOptionA'", TextView.class);
    target.llOptionA = Utils.findRequiredViewAsType(source, R.id.ll_optionA, "field 'llOptionA'", LinearLayout.class);
    target.ivOptionB = Utils.findRequiredViewAsType(source, R.id.iv_optionB, "field 'ivOptionB'", ImageView.class);
    target.tvOptionB = Utils.findRequiredViewAsType(source, R.id.tv_optionB, "field 'tvOptionB'", TextView.class);
    target.llOptionB = Utils.findRequiredViewAsType(source, R.id.ll_optionB, "field 'llOptionB'", LinearLayout.class);
    target.ivOptionC = Utils.findRequiredViewAsType(source, R.id.iv_optionC, "field 'ivOptionC'", ImageView.class);
    target.tvOptionC = Utils.findRequiredViewAsType(source, R.id.tv_optionC, "field 'tvOptionC'", TextView.class);
    target.llOptionC = Utils.findRequiredViewAsType(source, R.id.ll_optionC, "field 'llOptionC'", LinearLayout.class);
    target.ivOptionD = Utils.findRequiredViewAsType(source, R.id.iv_optionD, "field 'ivOptionD'", ImageView.class);
    target.tvOptionD = Utils.findRequiredViewAsType(source, R.id.tv_optionD, "field 'tvOptionD'", TextView.class);
    target.llOptionD = Utils.findRequiredViewAsType(source, R.id.ll_optionD, "field 'llOptionD'", LinearLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.llExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'llExplain'", LinearLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSubjectType = null;
    target.tvContent = null;
    target.ivImg = null;
    target.ivOptionA = null;
    target.tvOptionA = null;
    target.llOptionA = null;
    target.ivOptionB = null;
    target.tvOptionB = null;
    target.llOptionB = null;
    target.ivOptionC = null;
    target.tvOptionC = null;
    target.llOptionC = null;
    target.ivOptionD = null;
    target.tvOptionD = null;
    target.llOptionD = null;
    target.tvExplain = null;
    target.llExplain = null;
    target.tvCommit = null;

    // Cleared only after every field above is nulled, so the binding counts as released once the
    // holder no longer refers to any view.
    this.target = null;
  }
}
