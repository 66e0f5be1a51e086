/*
 * An abstract popup with two choices, order_test and moni_test. A tap dismisses the popup and then
 * calls the matching abstract method, order or moni, which a subclass supplies.
 */
package com.lc.drivingtext.view;

import android.content.Context;

import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BasePopWindow;

public abstract class ChoseErrPopView extends BasePopWindow {

    public ChoseErrPopView(Context context) {
        super(context);
    }

    @Override
    public int layoutID() {
        return R.layout.pop_chose_err;
    }

    @OnClick(R.id.order_test)
    void orderClick(){
        dismiss();
        order();
    }

    @OnClick(R.id.moni_test)
    void moniClick(){
        dismiss();
        moni();
    }

    /**
     * Runs after dismiss, so the popup is already closed when it is called.
     */
    public abstract void order();

    public abstract void moni();

}
