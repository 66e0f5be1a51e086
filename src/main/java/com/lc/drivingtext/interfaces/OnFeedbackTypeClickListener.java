/*
 * Callback that passes the chosen feedback type as a string.
 */
package com.lc.drivingtext.interfaces;

/**
 * 反馈类型点击
 */
public interface OnFeedbackTypeClickListener {
    void onClickFeedbackType(String type);
}
