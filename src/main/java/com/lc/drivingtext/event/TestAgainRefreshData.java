package com.lc.drivingtext.event;

/**
 * 通知重测
 */

public class TestAgainRefreshData {
}
