// Generated code from Butter Knife. Do not modify!
package com.lc.drivingtext.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenrilio.helper.photo.PhotoView;
import com.lc.drivingtext.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an ImagePopView's pvImg field to the pv_img PhotoView, and clears it on unbind.
 */
public class ImagePopView_ViewBinding implements Unbinder {
  private ImagePopView target;

  @UiThread
  public ImagePopView_ViewBinding(ImagePopView target, View source) {
    this.target = target;

    // Throws at bind time if pv_img is missing or is not a PhotoView.
    target.pvImg = Utils.findRequiredViewAsType(source, R.id.pv_img, "field 'pvImg'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePopView target = this.target;
    // A second unbind throws; nulling target first is what arms this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvImg = null;
  }
}
