/*
 * Callback that asks the listener to load its data again.
 */
package com.lc.drivingtext.interfaces;

/**
 * 加载失败后重新加载
 */
public interface OnLoadErrorListener {
    void onReloadData();
}
