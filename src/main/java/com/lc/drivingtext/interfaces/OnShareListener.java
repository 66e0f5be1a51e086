/*
 * One callback per share target: onWxShare, onCircleShare and onQqShare.
 */
package com.lc.drivingtext.interfaces;

/**
 * 分享渠道选择
 */
public interface OnShareListener {
    void onWxShare();

    void onCircleShare();

    void onQqShare();
}
