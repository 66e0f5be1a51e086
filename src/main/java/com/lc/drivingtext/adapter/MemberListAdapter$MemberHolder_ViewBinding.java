// Generated code from Butter Knife. Do not modify!
package com.lc.drivingtext.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lc.drivingtext.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills MemberHolder's avatar, name and time fields from its item view and clears them again on
 * unbind. ButterKnife.bind in BaseViewHolder creates this binding.
 */
public class MemberListAdapter$MemberHolder_ViewBinding implements Unbinder {
  private MemberListAdapter.MemberHolder target;

  @UiThread
  public MemberListAdapter$MemberHolder_ViewBinding(MemberListAdapter.MemberHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_member lacks the id or holds a view of another type there, so the
    // layout must keep all three views.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListAdapter.MemberHolder target = this.target;
    // A second unbind throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
