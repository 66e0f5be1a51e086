/*
 * Holds a single process-wide loading dialog. show only attaches it to an Activity that is not
 * finishing and replaces a dialog owned by another context; dismiss closes it and forgets the
 * owner. Requests with loading enabled call show in execute and dismiss when their result is
 * delivered.
 */
package com.fenrilio.helper.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * package: com.fenrilio.helper.http
 * description:
 * 全局加载框，请求带加载时也用它
 **/
public class Http {

    private static Http instance;

    private ProgressDialog dialog;
    private Context owner;

    public static synchronized Http getInstance() {
        if (instance == null) {
            instance = new Http();
        }
        return instance;
    }

    /**
     * Shows the loading dialog on an activity; one already showing there is kept.
     */
    public void show(Context context) {
        // Application and other non-Activity contexts are ignored, as are finishing activities, so
        // no dialog appears for them.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // A repeated show on the same activity keeps the existing dialog; since all callers share
        // it, the first dismiss closes it for every request that is still running.
        if (dialog != null && dialog.isShowing() && owner == context) {
            return;
        }
        dismiss();
        owner = context;
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its activity is already gone
            }
            dialog = null;
            owner = null;
        }
    }
}
