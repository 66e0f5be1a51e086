/*
 * Callback that hands the tapped course item's BuyCourseData to the listener.
 */
package com.lc.drivingtext.interfaces;

import com.lc.drivingtext.data.BuyCourseData;

/**
 * 购买课程条目点击
 */
public interface OnBuyCourseClickItemListener {
    void onClickItem(BuyCourseData data);
}
