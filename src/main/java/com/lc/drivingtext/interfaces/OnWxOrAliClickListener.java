/*
 * Callbacks for picking WeChat Pay or Alipay.
 */
package com.lc.drivingtext.interfaces;

/**
 * 选择微信/支付宝
 */
public interface OnWxOrAliClickListener {
    void onWxClick();

    void onAliClick();
}
