/*
 * Two choices offered by the hand-in prompt: hand in now, or keep answering.
 */
package com.lc.drivingtext.interfaces;

/**
 * 交卷确认：立即交卷/继续答题
 */
public interface OnMockExamClickListener {
    void onClickNow();

    void onClickContinue();
}
