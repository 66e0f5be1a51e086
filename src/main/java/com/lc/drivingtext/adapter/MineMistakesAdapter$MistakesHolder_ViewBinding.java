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
 * Sets MistakesHolder's name and count fields from its item view and clears them on unbind.
 */
public class MineMistakesAdapter$MistakesHolder_ViewBinding implements Unbinder {
  private MineMistakesAdapter.MistakesHolder target;

  @UiThread
  public MineMistakesAdapter$MistakesHolder_ViewBinding(MineMistakesAdapter.MistakesHolder target,
      View source) {
    this.target = target;

    // Either lookup throws if item_mine_mistakes lacks the id or holds another view type there.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMistakesAdapter.MistakesHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target. The fields are then nulled
    // so the holder stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNum = null;
  }
}
