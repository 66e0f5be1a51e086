/*
 * An error panel that starts hidden and is shown or hidden by showErrorView and hideErrorView. A
 * tap anywhere on it asks the listener to reload data. The listener is called without a null
 * check, so it must be set before the panel can be tapped.
 */
package com.lc.drivingtext.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lc.drivingtext.R;
import com.lc.drivingtext.interfaces.OnLoadErrorListener;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

public class LoadErrorView extends LinearLayout {

    private OnLoadErrorListener listener;

    public LoadErrorView(Context context) {
        this(context, null);
    }

    public LoadErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root adds the layout's children to this view and returns the view
        // itself, which the screen-scaling helper then scales.
        ViewGroup base = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_load_error, this);
        ScaleScreenHelperFactory.getInstance().loadViewGroup(base);
        // The click listener is on the whole panel rather than on a child view, so a tap anywhere
        // on it triggers a reload.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReloadData();
            }
        });
        // Hidden by default, so nothing shows until showErrorView is called.
        setVisibility(GONE);
    }

    public void setOnLoadErrorListener(OnLoadErrorListener l) {
        listener = l;
    }

    public void showErrorView() {
        setVisibility(VISIBLE);
    }

    public void hideErrorView(){
        setVisibility(GONE);
    }

}
