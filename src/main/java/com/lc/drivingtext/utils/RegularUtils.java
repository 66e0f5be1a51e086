/*
 * Checks a whole string against a mobile-number pattern or an email pattern; null gives false for
 * both.
 */
package com.lc.drivingtext.utils;

import java.util.regex.Pattern;

/**
 * 正则校验：手机号、邮箱
 */
public class RegularUtils {

    // 11 digits: 1, then 3 to 9, then nine more
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
