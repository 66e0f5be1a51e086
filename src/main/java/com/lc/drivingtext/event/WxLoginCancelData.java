package com.lc.drivingtext.event;

/**
 * 微信登录取消
 */

public class WxLoginCancelData {
}
