package com.lc.drivingtext.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 拨打电话
 */
public class CallUtils {

    /**
     * Calls the number straight away (the manifest declares CALL_PHONE). No number, no call.
     */
    public static void callPhone(Context context, String phone) {
        // A null or empty number returns without starting anything.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // From a non-Activity context, startActivity needs FLAG_ACTIVITY_NEW_TASK or it throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
