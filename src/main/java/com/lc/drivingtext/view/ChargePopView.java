/*
 * A popup with a charge button and a close button. Close dismisses it. Charge only calls the
 * listener, if one is set, and leaves the popup open.
 */
package com.lc.drivingtext.view;

import android.content.Context;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BasePopWindow;

public class ChargePopView extends BasePopWindow {
    @BindView(R.id.charge_btn)
    Button chargeBtn;
    @BindView(R.id.tv_close)
    Button tvClose;
    ChargeOnClickListener listener;

    public ChargePopView(Context context) {
        super(context);
    }

    @Override
    public int layoutID() {
        return R.layout.pop_charge;
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick(R.id.charge_btn)
    public void onChargeClicked() {
        if (listener != null) {
            listener.onCharge();
        }
    }

    public void setChargeOnClickListener(ChargeOnClickListener listener) {
        this.listener = listener;
    }


    /**
     * The callback for the charge button; the popup does not dismiss itself before or after
     * calling it.
     */
    public interface ChargeOnClickListener {
        void onCharge();
    }


}
