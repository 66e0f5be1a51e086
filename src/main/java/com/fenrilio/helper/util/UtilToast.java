package com.fenrilio.helper.util;

import android.widget.Toast;

import com.fenrilio.helper.app.AppApplication;

/**
 * package: com.fenrilio.helper.util
 * description:
 * 不需要Context的短提示
 **/
public class UtilToast {

    public static void show(String text) {
        Toast.makeText(AppApplication.INSTANCE, text, Toast.LENGTH_SHORT).show();
    }
}
