/*
 * A popup shown when exam time runs out. After super returns, the constructor finds tv_sure in the
 * content view and wires it up. With a listener set, a tap goes only to onClickSure and the popup
 * stays open for the listener to handle; with no listener, the tap simply dismisses it.
 */
package com.lc.drivingtext.view;

import android.content.Context;
import android.view.View;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BasePopWindow;
import com.lc.drivingtext.interfaces.OnExamTimeOutListener;

/**
 * 温馨提示：shown when the exam time runs out; its sure button hands the paper in through the
 * listener.
 */
public class WarmPromptPopView extends BasePopWindow {

    private OnExamTimeOutListener listener;

    public WarmPromptPopView(Context context) {
        super(context);
        getContentView().findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickSure();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * May be set at any time before the tap; setting null restores the dismiss-only behaviour.
     */
    public void setOnExamTimeOutListener(OnExamTimeOutListener listener) {
        this.listener = listener;
    }

    @Override
    public int layoutID() {
        return R.layout.pop_warm_prompt;
    }
}
