package com.lc.drivingtext.event;

/**
 * 微信支付成功通知
 */

public class WxPaySuccessData {
}
