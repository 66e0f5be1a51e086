// Generated code from Butter Knife. Do not modify!
package com.lc.drivingtext.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lc.drivingtext.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a SubjectThreeFragment's webView field to the web_view view, and clears it again on
 * unbind.
 */
public class SubjectThreeFragment_ViewBinding implements Unbinder {
  private SubjectThreeFragment target;

  @UiThread
  public SubjectThreeFragment_ViewBinding(SubjectThreeFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks web_view or if that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectThreeFragment target = this.target;
    // Guards against a second unbind; target is nulled next, so a later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's reference to the WebView.
    target.webView = null;
  }
}
