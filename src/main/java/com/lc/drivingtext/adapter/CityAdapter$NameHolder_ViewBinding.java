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
 * Binds CityAdapter.NameHolder's tvName to tv_name; CityAdapter uses this holder for both letter
 * and city rows, so both row layouts need a TextView with that id. Unbind nulls it.
 */
public class CityAdapter$NameHolder_ViewBinding implements Unbinder {
  private CityAdapter.NameHolder target;

  /**
   * A missing or non-TextView tv_name throws IllegalStateException.
   */
  @UiThread
  public CityAdapter$NameHolder_ViewBinding(CityAdapter.NameHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAdapter.NameHolder target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
