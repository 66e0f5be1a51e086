/*
 * Base activity that wires up a shared toolbar. initHeader looks for tl_base; if it is found, it
 * clears the toolbar's built-in title, caches the title and right-side views, and sends back-icon
 * clicks to onClick, which hides the keyboard and finishes the activity. setToolBarTitle and
 * setToolBarRight use those cached views, so call them only after initHeader has found the
 * toolbar.
 */
package com.lc.drivingtext.base;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lc.drivingtext.R;

public abstract class BaseToolbarActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tv_Right;
    private View fl_right;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void initHeader() {
        Toolbar toolBar = (Toolbar) findViewById(R.id.tl_base);
        if (toolBar != null) {
            // A null title stops the toolbar's own title from showing next to the custom
            // tv_toolbar_title view.
            toolBar.setTitle(null);
            tvTitle = toolBar.findViewById(R.id.tv_toolbar_title);
            tv_Right = toolBar.findViewById(R.id.tv_toolbar_right);
            fl_right = toolBar.findViewById(R.id.fl_toolbar_right);
            toolBar.findViewById(R.id.iv_back).setOnClickListener(this);
        }
    }

    protected void setToolBarTitle(String title) {
        // A null or empty title leaves the current text unchanged.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
    }

    protected void setToolBarRight(String right){
        // The right-side area is made visible even when the text is empty; in that case it keeps
        // whatever text it already had.
        fl_right.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(right))
            tv_Right.setText(right);
    }

    /**
     * This listener is registered only on the back icon here, so any click it receives closes the
     * screen. A subclass that uses it for other views must check which view was clicked.
     */
    @Override
    public void onClick(View v) {
        //点击回退关闭键盘
        hideEdit(v);
        finish();
    }
}
