/*
 * Callback for the exam time-out prompt's sure button; WarmPromptPopView calls it.
 */
package com.lc.drivingtext.interfaces;

/**
 * 考试时间到的确认
 */
public interface OnExamTimeOutListener {
    void onClickSure();
}
