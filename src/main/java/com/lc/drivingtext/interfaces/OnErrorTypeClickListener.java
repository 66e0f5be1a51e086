/*
 * Callback that passes along the id of the tapped error category.
 */
package com.lc.drivingtext.interfaces;

/**
 * 错题分类点击
 */
public interface OnErrorTypeClickListener {
    void onErrorTypeClick(String errorId);
}
