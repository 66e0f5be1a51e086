/*
 * Two actions for the tips popup, plus three string getters that supply its content.
 */
package com.lc.drivingtext.interfaces;

/**
 * 技巧提示弹窗：关闭、再听一遍，以及弹窗显示的标题、讲解和图片
 */
public interface OnTipsOnAgainClickListener {
    void onClose();

    void onAgainClick();

    String onTitle();

    String onPlay();

    String onImage();
}
