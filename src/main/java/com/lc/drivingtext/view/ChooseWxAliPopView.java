/*
 * A popup with two choices, wx and ali. Either tap dismisses the popup first and then calls the
 * matching listener method, if a listener is set.
 */
package com.lc.drivingtext.view;

import android.content.Context;

import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BasePopWindow;
import com.lc.drivingtext.interfaces.OnWxOrAliClickListener;

public class ChooseWxAliPopView extends BasePopWindow {

    /**
     * Optional; while it is null, a tap only dismisses the popup.
     */
    private OnWxOrAliClickListener listener;

    public ChooseWxAliPopView(Context context) {
        super(context);
    }

    @Override
    public int layoutID() {
        return R.layout.pop_wx_ali;
    }

    @OnClick(R.id.tv_wx)
    void wx() {
        this.dismiss();
        if(listener != null){
            listener.onWxClick();
        }
    }

    @OnClick(R.id.tv_ali)
    void ali() {
        this.dismiss();
        if(listener != null){
            listener.onAliClick();
        }
    }

    public void setOnWxOrAliClickListener(OnWxOrAliClickListener l) {
        this.listener = l;
    }
}
