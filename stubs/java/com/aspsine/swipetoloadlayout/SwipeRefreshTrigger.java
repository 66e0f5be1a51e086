// Stand-in for SwipeToLoadLayout (not served here): a header told when the refresh runs.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
