/*
 * Integer codes for handler messages and log printing; interface fields are implicitly public
 * static final.
 */
package com.lc.drivingtext.utils;

public interface MainHandlerConstant {
    final int PRINT = 0; //日志
    final int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
    final int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2; //合成文字
    final int INIT_SUCCESS = 2; //初始化成功
}
