/*
 * Links the two choice views of CameraAlbumPopView to its album and photo methods, and releases
 * them again. The constructor looks up each id in source, keeps the view, and gives it a
 * debouncing click listener that calls the target method. unbind clears both listeners and drops
 * the views and the target.
 */
package com.lc.drivingtext.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

public class CameraAlbumPopView_ViewBinding<T extends CameraAlbumPopView> implements Unbinder {
  protected T target;

  private View view2131689934;

  private View view2131689933;

  @UiThread
  public CameraAlbumPopView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if tv_album is missing from source; the given text names what needed the view in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'album'");
    view2131689934 = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.album();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'photo'");
    view2131689933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131689934.setOnClickListener(null);
    view2131689934 = null;
    view2131689933.setOnClickListener(null);
    view2131689933 = null;

    this.target = null;
  }
}
