package com.lc.drivingtext.event;

/**
 * 通知界面刷新
 */

public class NotifyMineRefreshData {
}
