/*
 * A bottom tab bar with two tabs, driving and mine, each made of an icon and a label. Selection is
 * kept only in the views' selected flags. A tap or setTabSelect marks one tab's pair as selected,
 * clears the other pair, and reports the tab to the listener. getTabPosition reads the state back
 * from the driving icon. The listener is called without a null check, so setOnBottomClickListener
 * must run before any tap or setTabSelect.
 */
package com.lc.drivingtext.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.interfaces.OnBottomClickListener;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

public class BottomNavigationView extends LinearLayout {

    private TextView tvDriving;
    private TextView tvMine;
    private ImageView ivDriving;
    private ImageView ivMine;
    private OnBottomClickListener listener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the children to this view and returns the view
        // itself, which is then handed to the screen-scaling helper.
        ViewGroup base = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_main_bottom, this);
        ScaleScreenHelperFactory.getInstance().loadViewGroup(base);
        tvDriving = (TextView) findViewById(R.id.tv_driving);
        ivDriving = (ImageView) findViewById(R.id.iv_driving);
        tvMine = (TextView) findViewById(R.id.tv_mine);
        ivMine = (ImageView) findViewById(R.id.iv_mine);
        // The listeners sit on the container layouts, so a tap anywhere on a tab counts.
        findViewById(R.id.ll_driving).setOnClickListener(driving);
        findViewById(R.id.ll_mine).setOnClickListener(mine);
    }

    /**
     * The driving tab re-selects and reports onTabClick on every tap, even when it is already
     * selected.
     */
    OnClickListener driving = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ivDriving.setSelected(true);
            tvDriving.setSelected(true);
            ivMine.setSelected(false);
            tvMine.setSelected(false);
            listener.onTabClick(Constants.DRIVING);
        }
    };

    OnClickListener mine = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A second tap on an already selected mine tab calls onTabMineAgain instead of
            // reporting the tab again.
            if(ivMine.isSelected()){
                listener.onTabMineAgain();
            }else{
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                ivDriving.setSelected(false);
                tvDriving.setSelected(false);
                listener.onTabClick(Constants.MINE);
            }
        }
    };

    /**
     * Unlike a tap, this always calls onTabClick. That includes a position matching neither case,
     * where no selection flags change.
     */
    public void setTabSelect(int position) {
        switch (position) {
            case Constants.DRIVING:
                ivDriving.setSelected(true);
                tvDriving.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case Constants.MINE:
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                ivDriving.setSelected(false);
                tvDriving.setSelected(false);
                break;
        }
        listener.onTabClick(position);
    }

    /**
     * @return 0 科目一二
     * 1 我的
     */
    public int getTabPosition() {
        // Any state where the driving icon is not selected reads as MINE, including before any tab
        // has been selected.
        return ivDriving.isSelected() ? Constants.DRIVING : Constants.MINE;
    }

    public void setOnBottomClickListener(OnBottomClickListener l) {
        listener = l;
    }

}
