/*
 * Immutable event carrying one WeChat login result, read back only through getCode.
 */
package com.lc.drivingtext.event;

/**
 * 微信登录成功，code为微信授权码
 */

public class WxLoginSuccessData {

    private final String code;

    public WxLoginSuccessData(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
