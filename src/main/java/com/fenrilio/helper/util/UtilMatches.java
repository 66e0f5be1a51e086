package com.fenrilio.helper.util;

import java.util.regex.Pattern;

/**
 * package: com.fenrilio.helper.util
 * description:
 * 格式校验
 **/
public class UtilMatches {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * An eleven-digit mainland mobile number starting with 13 to 19.
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
