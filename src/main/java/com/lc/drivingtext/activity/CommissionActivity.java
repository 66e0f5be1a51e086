/*
 * A commission screen that loads the current user's available and withdrawn amounts through
 * WithdrawAsy when it opens. The toolbar's right button opens the record list. The withdraw button
 * opens WantWithdrawActivity with the available amount and waits for a result on request code 1. A
 * RESULT_OK there triggers the same load again, so the amounts reflect the withdrawal.
 */
package com.lc.drivingtext.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.WithdrawAsy;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;

public class CommissionActivity extends BaseToolbarActivity
{
    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.tv_already_withdraw)
    TextView tvAlreadyWithdraw;

    /**
     * Set from the commission text on each 200 response. Double.parseDouble throws
     * NumberFormatException if that text is not numeric.
     */
    private double canWithdraw;
    WithdrawAsy.WithdrawData.DataBean data;

    @Override
    public void processingLogic(Bundle savedInstanceState)
    {
        setToolBarTitle(getString(R.string.commission));
        setToolBarRight(getString(R.string.record));
        withdrawAsy.uid = SPUtils.getUid();
        withdrawAsy.execute(context);
    }

    @Override
    public int layoutID()
    {
        return R.layout.activity_commission;
    }

    @OnClick(R.id.fl_toolbar_right)
    void record()
    {
        startActivity(CommissionRecordActivity.class);
    }

    @OnClick(R.id.btn_withdraw)
    void withdraw()
    {
        // data is set only after a 200 response, so a tap before that, or after a failed load,
        // does nothing.
        if (data == null) return;
        Bundle bundle = new Bundle();
        // The raw commission string from the last successful load is passed, not the parsed
        // double.
        bundle.putString(Constants.CAN_WITHDRAW_MONEY, data.getCommission());
        startActivityForResult(new Intent(this, WantWithdrawActivity.class).putExtras(bundle), 1);
    }

    WithdrawAsy withdrawAsy = new WithdrawAsy(new AsyCallBack<WithdrawAsy.WithdrawData>()
    {
        @Override
        public void onSuccess(String toast, int type, WithdrawAsy.WithdrawData withdrawData) throws Exception
        {
            // Any code other than 200 leaves data, canWithdraw and both labels unchanged, and
            // shows no toast.
            if (withdrawData.getCode() == 200)
            {
                data = withdrawData.getData();
                // Parsing happens before the labels are set. A non-numeric commission therefore
                // throws after data is assigned but before either TextView is updated.
                canWithdraw = Double.parseDouble(data.getCommission());
                tvCanWithdraw.setText(data.getCommission());
                tvAlreadyWithdraw.setText(data.getSettlement_commission());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception
        {
            T.showShort(context, R.string.load_error);
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used in withdraw(). The uid is read again from SPUtils
        // before the reload.
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            withdrawAsy.uid = SPUtils.getUid();
            withdrawAsy.execute(context);
        }
    }
}
