// Stand-in for FlycoTabLayout (not served here): the entry of one tab of CommonTabLayout.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();
}
