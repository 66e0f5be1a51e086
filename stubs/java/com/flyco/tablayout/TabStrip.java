// Stand-in for FlycoTabLayout (not served here): the row of text tabs both tab layouts draw.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

abstract class TabStrip extends LinearLayout implements View.OnClickListener {

    /**
     * Colours and the 15sp text size are fixed in this stub; FlycoTabLayout takes them from XML
     * attributes and also draws an indicator under the selected tab, which this strip does not.
     */
    private static final int SELECTED_COLOR = 0xFF1CADF9;
    private static final int NORMAL_COLOR = 0xFF888888;

    private OnTabSelectListener listener;
    int current;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** One equally wide tab a title; the current tab is kept when it still exists. */
    void setTitles(List<CharSequence> titles) {
        removeAllViews();
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, padding, padding, padding);
            tab.setTag(i);
            tab.setOnClickListener(this);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(Math.max(0, Math.min(current, titles.size() - 1)));
    }

    void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    /** What choosing a tab does besides marking it, e.g. turning the pager. */
    void onSelected(int position) {
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        if (position == current) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        select(position);
        onSelected(position);
        if (listener != null) listener.onTabSelect(position);
    }
}
