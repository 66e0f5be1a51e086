/*
 * Callback for a tap on an answer-card entry, passed its position.
 */
package com.lc.drivingtext.interfaces;

/**
 * 答题卡点击
 */
public interface OnAnswerCardClickListener {
    void onClickCard(int position);
}
