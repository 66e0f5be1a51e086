/*
 * Callback that passes along the name of the tapped city.
 */
package com.lc.drivingtext.interfaces;

/**
 * 城市点击
 */
public interface OnCityContentClickListener {
    void onCityClick(String name);
}
