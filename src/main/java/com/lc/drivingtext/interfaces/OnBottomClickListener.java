/*
 * Bottom navigation callbacks: a tab tap by position, and onTabMineAgain.
 */
package com.lc.drivingtext.interfaces;

/**
 * 底部导航点击
 */
public interface OnBottomClickListener {
    void onTabClick(int position);

    void onTabMineAgain();
}
