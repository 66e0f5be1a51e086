/*
 * Lets a user move their account to a new mobile number. Each phone field has its own code button:
 * once the number passes RegularUtils.isMobileNO, the button sends a code request, and a 200 reply
 * disables that button and starts its 60-second countdown. Both buttons share one GetCodeAsy
 * instance, so isOld is set just before each request and read in the reply to choose which button
 * and timer to drive. The bind button runs isCanBind, and if it passes, sends both numbers and
 * both codes in a single ChangePhoneAsy request.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.ChangePhoneAsy;
import com.lc.drivingtext.conn.GetCodeAsy;
import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.RegularUtils;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;

public class BindPhoneActivity extends BaseToolbarActivity {

    @BindView(R.id.et_old_phone)
    EditText etOldPhone;
    @BindView(R.id.et_old_yzm)
    EditText etOldYzm;
    @BindView(R.id.tv_old_yzm)
    TextView tvOldYzm;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_new_yzm)
    EditText etNewYzm;
    @BindView(R.id.tv_new_yzm)
    TextView tvNewYzm;

    /**
     * Read by the code reply when it arrives, so it reflects whichever button sent the most recent
     * request rather than the one whose request is being answered.
     */
    private boolean isOld = true;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.bind_phone));
    }

    @Override
    public int layoutID() {
        return R.layout.activity_bind_phone;
    }

    GetCodeAsy getCodeAsy = new GetCodeAsy(new AsyCallBack<GetCodeAsy.GetCodeData>() {
        @Override
        public void onSuccess(String toast, int type, GetCodeAsy.GetCodeData getCodeData) throws Exception {
            // Any code other than 200 leaves the button enabled and shows the server's message
            // instead of starting a countdown.
            if (getCodeData.getCode() == 200) {
                if (isOld) {
                    tvOldYzm.setEnabled(false);
                    old_timer.start();
                } else {
                    tvNewYzm.setEnabled(false);
                    new_timer.start();
                }
            } else {
                T.showShort(context, getCodeData.getMessage());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context,R.string.load_error);
        }
    });

    ChangePhoneAsy changePhoneAsy = new ChangePhoneAsy(new AsyCallBack<UniversallyData>() {
        @Override
        public void onSuccess(String toast, int type, UniversallyData universallyData) throws Exception {
            // Only a 200 reply closes the screen; otherwise the server message is shown and the
            // typed numbers and codes stay in place for another try.
            if (universallyData.getCode() == 200) {
                T.showShort(context, "修改绑定手机号成功");
                finish();
            } else {
                T.showShort(context, universallyData.getMessage());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        old_timer.cancel();
        new_timer.cancel();
    }

    @OnClick(R.id.tv_old_yzm)
    void oldYzm() {
        if (!RegularUtils.isMobileNO(etOldPhone.getText().toString())) {
            T.showShort(context, getString(R.string.please_input_right_old_phone));
        } else {
            isOld = true;
            getCodeAsy.phone = etOldPhone.getText().toString();
            // The old number is requested with type "update" and the new one with "reg"; the
            // shared request object keeps whichever phone and type were set last.
            getCodeAsy.type = "update";
            getCodeAsy.execute(context);
        }
    }

    @OnClick(R.id.tv_new_yzm)
    void newYzm() {
        if (!RegularUtils.isMobileNO(etNewPhone.getText().toString())) {
            T.showShort(context, getString(R.string.please_input_right_new_phone));
        } else {
            isOld = false;
            getCodeAsy.phone = etNewPhone.getText().toString();
            getCodeAsy.type = "reg";
            getCodeAsy.execute(context);
        }
    }

    @OnClick(R.id.btn_bind)
    void bind() {
        if (isCanBind()) {
            changePhoneAsy.phone = etOldPhone.getText().toString();
            changePhoneAsy.code = etOldYzm.getText().toString();
            changePhoneAsy.new_phone = etNewPhone.getText().toString();
            changePhoneAsy.new_code = etNewYzm.getText().toString();
            changePhoneAsy.execute(context);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one message for
     * it: old number format, old code present, new number format, new code present, then that the
     * two numbers differ after trimming. For example, the same valid number in both fields with
     * both codes filled passes the first four checks, fails the last and returns false.
     */
    private boolean isCanBind() {
        boolean isRight = false;

        if (!RegularUtils.isMobileNO(etOldPhone.getText().toString())) {
            T.showShort(context, getString(R.string.please_input_right_old_phone));
        } else if (TextUtils.isEmpty(etOldYzm.getText().toString().trim())) {
            T.showShort(context, R.string.please_input_yzm);
        } else if (!RegularUtils.isMobileNO(etNewPhone.getText().toString())) {
            T.showShort(context, getString(R.string.please_input_right_new_phone));
        } else if (TextUtils.isEmpty(etNewYzm.getText().toString().trim())) {
            T.showShort(context, R.string.please_input_yzm);
        } else if (etNewPhone.getText().toString().trim().equals(etOldPhone.getText().toString().trim())){

            T.showShort(context, getString(R.string.new_phone_same_old_phone));
        } else {
            isRight = true;
        }
        return isRight;
    }

    /**
     * Runs for 60000 ms and ticks about every 1000 ms. The label shows whole seconds left, so
     * 59400 ms remaining reads as 59 followed by the seconds suffix. The null check skips updates
     * once the binding has cleared the view field.
     */
    private CountDownTimer old_timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Both timers are cancelled when the screen is destroyed.
            if (tvOldYzm != null) {
                String msg = (millisUntilFinished / 1000) + "秒";
                tvOldYzm.setText(msg);
            }
        }

        @Override
        public void onFinish() {
            if (tvOldYzm != null) {
                tvOldYzm.setEnabled(true);
                tvOldYzm.setText(R.string.get_again);
            }
        }
    };

    /**
     * Same 60-second countdown as old_timer, but it drives the new-number code button.
     */
    private CountDownTimer new_timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvNewYzm != null) {
                String msg = (millisUntilFinished / 1000) + "秒";
                tvNewYzm.setText(msg);
            }
        }

        @Override
        public void onFinish() {
            if (tvNewYzm != null) {
                tvNewYzm.setEnabled(true);
                tvNewYzm.setText(R.string.get_again);
            }
        }
    };
}
