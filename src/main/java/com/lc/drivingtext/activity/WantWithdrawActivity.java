/*
 * Collects a withdrawal request: the amount, a method chosen from a popup, an account and a real
 * name, checked against the withdrawable amount passed in the extras. The popup's listener sets
 * type and the label, and its dismissal clears the label's selected state. Tapping the toolbar's
 * right button runs isCanWithdraw and, if every check passes, sends WantWithdrawAsy. The screen
 * finishes with RESULT_OK only when the server answers with code 200.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.WantWithdrawAsy;
import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.interfaces.OnWxOrAliClickListener;
import com.lc.drivingtext.utils.T;
import com.lc.drivingtext.view.ChooseWxAliPopView;
import com.fenrilio.helper.http.AsyCallBack;

public class WantWithdrawActivity extends BaseToolbarActivity {
    @BindView(R.id.et_withdraw)
    EditText etWithdraw;
    @BindView(R.id.tv_withdraw_type)
    TextView tvWithdrawType;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.et_true_name)
    EditText etTrueName;

    /**
     * Withdrawable amount as a string from the extras. It is parsed with Double.parseDouble on
     * every validation.
     */
    private String money;
    /**
     * Holds 0 until the popup reports Constants.WX or Constants.ALI. isCanWithdraw rejects 0.
     */
    private int type = 0;
    @BindView(R.id.as_pop_view)
    FrameLayout asPopView;
    private ChooseWxAliPopView chooseWxAliPopView;
    WantWithdrawAsy wantWithdrawAsy = new WantWithdrawAsy(new AsyCallBack<UniversallyData>() {
        @Override
        public void onSuccess(String toast, int type, UniversallyData universallyData) throws Exception {
            // Only code 200 closes the screen, returning RESULT_OK (-1) so the caller can refresh
            // its balance. Any other code shows the server's message.
            if(universallyData.getCode() == 200){
                T.showShort(context,universallyData.getMessage());
                setResult(RESULT_OK);
                finish();
            }else{
                T.showShort(context,universallyData.getMessage());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context,R.string.load_error);
        }
    });

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.want_withdraw));
        setToolBarRight(getString(R.string.sure_withdraw));
        Bundle bundle = getIntent().getExtras();
        money = bundle.getString(Constants.CAN_WITHDRAW_MONEY);
        tvWithdraw.setText(money);

        chooseWxAliPopView = new ChooseWxAliPopView(context);
        // Clears the selected state that withdrawType sets, so the label resets however the popup
        // closes.
        chooseWxAliPopView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvWithdrawType.setSelected(false);
            }
        });
        chooseWxAliPopView.setOnWxOrAliClickListener(listener);

    }

    @Override
    public int layoutID() {
        return R.layout.activity_want_withdraw;
    }

    @OnClick(R.id.fl_toolbar_right)
    void sure() {
        if(isCanWithdraw()){
            // The amount is sent as the raw text entered, after isCanWithdraw has accepted it.
            wantWithdrawAsy.price = etWithdraw.getText().toString();
            wantWithdrawAsy.way = type;
            wantWithdrawAsy.withdrawal_name = etTrueName.getText().toString();
            wantWithdrawAsy.withdrawal_number = etAccount.getText().toString();
            wantWithdrawAsy.execute(context);
        }
    }

    /**
     * Checks run in order, and only the first failing one shows its message. With money "50",
     * input "0.5" fails the under-1 check and "60" fails the upper limit. A lone "." is caught
     * before Double.parseDouble could throw on it.
     */
    private boolean isCanWithdraw(){
        boolean canWithdraw = false;
        if(TextUtils.isEmpty(etWithdraw.getText().toString().trim())){
            T.showShort(context,"请输入提现金额");
        }else if(type == 0){
            T.showShort(context,"请选择提现方式");
        }else if(etWithdraw.getText().toString().equals(".")){
            T.showShort(context,"请输入正确的金额");
        }else if(Double.parseDouble(etWithdraw.getText().toString()) < 1){
            T.showShort(context,R.string.withdraw_tips);
        }else if(Double.parseDouble(etWithdraw.getText().toString()) > Double.parseDouble(money)){
            T.showShort(context,"提现金额不能大于可提现金额");
        }else if(etAccount.getText().toString().trim().equals("")){
            T.showShort(context,R.string.please_input_ali_wx);
        }else if(etTrueName.getText().toString().trim().equals("")){
            T.showShort(context,R.string.please_input_true_name);
        }else{
            canWithdraw = true;
        }
        return canWithdraw;
    }

    /**
     * Each choice stores the method code in type and changes the label text. The popup closes
     * separately, and that fires the dismiss listener.
     */
    OnWxOrAliClickListener listener = new OnWxOrAliClickListener() {
        @Override
        public void onWxClick() {
            type = Constants.WX;
            tvWithdrawType.setText(R.string.wx);
        }

        @Override
        public void onAliClick() {
            type = Constants.ALI;
            tvWithdrawType.setText(R.string.ali);
        }
    };

    @OnClick(R.id.tv_withdraw_type)
    void withdrawType(){
        // hideEdit is called on etAccount before the popup is shown below asPopView.
        hideEdit(etAccount);
        chooseWxAliPopView.showAsDropDown(asPopView);
        tvWithdrawType.setSelected(true);
    }
}
