package com.lc.drivingtext.event;

/**
 * 通知成绩
 */

public class NotifyNewScoreData {
}
