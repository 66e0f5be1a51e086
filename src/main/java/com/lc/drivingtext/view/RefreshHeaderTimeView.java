/*
 * Header view for a swipe-to-refresh layout that shows a status text and a progress indicator for
 * each refresh stage. The layout calls the trigger methods as the gesture goes. onPrepare resets
 * the text and hides progress, and onMove passes the drag offset and header height to an optional
 * listener. onRelease shows progress, while onRefresh and onComplete change the text.
 */
package com.lc.drivingtext.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.lc.drivingtext.R;

public class RefreshHeaderTimeView extends RelativeLayout implements SwipeTrigger, SwipeRefreshTrigger {

    private RefreshHeaderListener listener;

    private TextView tvRefresh;
    private ProgressBar gif;

    public RefreshHeaderTimeView(Context context) {
        this(context, null);
    }

    public RefreshHeaderTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with attachToRoot false and then added, so its own layout params
        // are generated for this RelativeLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.refresh_header, this, false);
        addView(view);
        tvRefresh = (TextView) view.findViewById(R.id.tv_refresh);
        gif = (ProgressBar) view.findViewById(R.id.iv_gif);
    }

    @Override
    public void onPrepare() {
        gif.setVisibility(GONE);
        tvRefresh.setText(R.string.header_now_refresh);
    }


    public void setOnHeaderListener(RefreshHeaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (listener != null) {
            // The header's height is passed so the listener can compare y with it.
            listener.onMoveHeader(y, isComplete, automatic, getHeight());
        }
    }

    @Override
    public void onRelease() {
        gif.setVisibility(VISIBLE);
    }

    @Override
    public void onComplete() {
        tvRefresh.setText(R.string.refresh_complete);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRefresh() {
        tvRefresh.setText(R.string.refreshing);
    }

    public interface RefreshHeaderListener {

        void onMoveHeader(int y, boolean isComplete, boolean automatic, int headerHeight);
    }
}
