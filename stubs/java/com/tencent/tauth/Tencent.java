// Stand-in for the QQ open SDK (a share and sign-in service, not rebuilt here): QQ is never available.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    public static final int ERROR_QQ_UNAVAILABLE = -6;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** No QQ request is ever started here, so no activity result is QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Nobody is signed in to QQ. */
    public boolean isSessionValid() {
        return false;
    }

    public String getOpenId() {
        return null;
    }

    /** Shares nothing: the listener hears at once that QQ is not available. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_UNAVAILABLE, "您还未安装QQ", "QQ is not available here"));
        }
    }
}
