// Stand-in for SwipeToLoadLayout (not served here): pull the content down to refresh, up to load more.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds the children with the ids swipe_refresh_header, swipe_target and swipe_load_more_footer, one
 * under the other. The header and footer stay hidden until a refresh or load-more shows them.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private View header;
    private View target;
    private View footer;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;

    // > 0 while the header is pulled down, < 0 while the footer is pulled up
    private int offset;
    private float downY;
    // +1 dragging the header down, -1 dragging the footer up, 0 not dragging
    private int drag;

    private final int touchSlop;
    private final int defaultDistance;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = child("swipe_refresh_header");
        target = child("swipe_target");
        footer = child("swipe_load_more_footer");
        setOffset(0);
    }

    private View child(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        for (int i = 0; id != 0 && i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) return getChildAt(i);
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing || refresh && (!refreshEnabled || loadingMore)) return;
        if (refresh) {
            prepare(header);
            move(header, distance(header), true);
            start(1);
        } else {
            refreshing = false;
            finish(header);
        }
    }

    public void setLoadingMore(boolean loadMore) {
        if (loadMore == loadingMore || loadMore && (!loadMoreEnabled || refreshing)) return;
        if (loadMore) {
            prepare(footer);
            move(footer, -distance(footer), true);
            start(-1);
        } else {
            loadingMore = false;
            finish(footer);
        }
    }

    /** Shows the header (direction 1) or footer (-1) at full size and tells the listener. */
    private void start(int direction) {
        View v = direction > 0 ? header : footer;
        if (v instanceof SwipeTrigger) ((SwipeTrigger) v).onRelease();
        // Here the offset jumps straight to full distance, where the library scrolls the header or
        // footer there with an animation.
        setOffset(direction * distance(v));
        if (direction > 0) {
            refreshing = true;
            if (v instanceof SwipeRefreshTrigger) ((SwipeRefreshTrigger) v).onRefresh();
            if (refreshListener != null) refreshListener.onRefresh();
        } else {
            loadingMore = true;
            if (loadMoreListener != null) loadMoreListener.onLoadMore();
        }
    }

    private void prepare(View v) {
        if (v instanceof SwipeTrigger) ((SwipeTrigger) v).onPrepare();
    }

    private void move(View v, int y, boolean automatic) {
        if (v instanceof SwipeTrigger) ((SwipeTrigger) v).onMove(y, false, automatic);
    }

    private void finish(View v) {
        if (v instanceof SwipeTrigger) ((SwipeTrigger) v).onComplete();
        // The offset likewise drops to zero at once, where the library animates the content back.
        setOffset(0);
        if (v instanceof SwipeTrigger) ((SwipeTrigger) v).onReset();
    }

    private int distance(View v) {
        return v != null && v.getMeasuredHeight() > 0 ? v.getMeasuredHeight() : defaultDistance;
    }

    private void setOffset(int y) {
        offset = y;
        if (header != null) header.setVisibility(y > 0 ? VISIBLE : GONE);
        if (footer != null) footer.setVisibility(y < 0 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        if (header != null) measureChild(header, widthMeasureSpec, heightMeasureSpec);
        if (footer != null) measureChild(footer, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int bottom = getMeasuredHeight() - getPaddingBottom() + offset;
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 0) {
            startDrag(ev.getY() - downY);
        }
        return drag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (drag == 0 && !startDrag(dy)) return true;
                // the content follows the finger at half speed
                int y = drag > 0 ? Math.max(0, (int) (dy / 2)) : Math.min(0, (int) (dy / 2));
                setOffset(y);
                move(drag > 0 ? header : footer, y, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean startDrag(float dy) {
        if (refreshing || loadingMore || target == null) return false;
        if (dy > touchSlop && refreshEnabled && !target.canScrollVertically(-1)) {
            drag = 1;
            prepare(header);
        } else if (dy < -touchSlop && loadMoreEnabled && !target.canScrollVertically(1)) {
            drag = -1;
            prepare(footer);
        }
        return drag != 0;
    }

    private void release() {
        int direction = drag;
        drag = 0;
        if (direction == 0) return;
        View v = direction > 0 ? header : footer;
        if (Math.abs(offset) >= distance(v)) {
            start(direction);
        } else {
            setOffset(0);
            if (v instanceof SwipeTrigger) ((SwipeTrigger) v).onReset();
        }
    }
}
