/*
 * Resets a forgotten password in two steps: request a verification code for a phone number, then
 * submit that code with a new password typed twice. yzm() validates the phone and sends the code
 * request. A 200 reply disables the code label and starts timer, which counts the label down for
 * 60 seconds and then re-enables it. sure() runs isCanSure() and, if it passes, fills forgetPwdAsy
 * from the form and executes it. A 200 reply shows a success message and closes the screen; any
 * other code shows the server's message.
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
import com.lc.drivingtext.conn.ForgetPwdAsy;
import com.lc.drivingtext.conn.GetCodeAsy;
import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.RegularUtils;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;

public class ForgetPwdActivity extends BaseToolbarActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_sure_pwd)
    EditText etSurePwd;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.forget_pwd));
    }

    @Override
    public int layoutID() {
        return R.layout.activity_forget_pwd;
    }

    @OnClick(R.id.tv_yzm)
    void yzm() {
        if (!RegularUtils.isMobileNO(etPhone.getText().toString())) {
            T.showShort(context, R.string.please_input_right_phone);
        } else {
            getCodeAsy.phone = etPhone.getText().toString();
            // The shared request object's fields are overwritten on each tap, just before it is
            // executed.
            getCodeAsy.type = "find";
            getCodeAsy.execute(context);
        }
    }

    @OnClick(R.id.btn_sure)
    void sure() {
        if (isCanSure()) {
            forgetPwdAsy.code = etYzm.getText().toString();
            forgetPwdAsy.password = etPwd.getText().toString();
            forgetPwdAsy.passwords = etSurePwd.getText().toString();
            forgetPwdAsy.phone = etPhone.getText().toString();
            forgetPwdAsy.execute(context);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one message. The order
     * is: phone present, phone valid, code present, password at least 6 characters after trimming,
     * confirmation present, then confirmation equal to password, both compared trimmed. For
     * example, the password "abc12" fails the length check before the confirmation is looked at.
     */
    private boolean isCanSure() {
        boolean isCanSure = false;
        if (etPhone.getText().toString().trim().length() == 0) {
            T.showShort(context, "请输入手机号码");
        } else if (!RegularUtils.isMobileNO(etPhone.getText().toString())) {
            T.showShort(context, R.string.please_input_right_phone);
        } else if (TextUtils.isEmpty(etYzm.getText().toString().trim())) {
            T.showShort(context, R.string.please_input_yzm);
        } else if (etPwd.getText().toString().trim().length() < 6) {
            T.showShort(context, "请输入6~16位密码");
        } else if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            T.showShort(context, R.string.please_input_pwd);
        } else if (TextUtils.isEmpty(etSurePwd.getText().toString().trim())) {
            T.showShort(context, R.string.please_input_sure_pwd);
        } else if (!etSurePwd.getText().toString().trim().equals(etPwd.getText().toString().trim())) {
            T.showShort(context, R.string.two_pwd_no_the_same);
        } else {
            isCanSure = true;
        }
        return isCanSure;
    }

    GetCodeAsy getCodeAsy = new GetCodeAsy(new AsyCallBack<GetCodeAsy.GetCodeData>() {
        @Override
        public void onSuccess(String toast, int type, GetCodeAsy.GetCodeData getCodeData) throws Exception {
            // The countdown starts only on code 200; otherwise the server's message is shown and
            // the label stays clickable.
            if (getCodeData.getCode() == 200) {
                tvYzm.setEnabled(false);
                timer.start();
            } else {
                T.showShort(context, getCodeData.getMessage());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });

    ForgetPwdAsy forgetPwdAsy = new ForgetPwdAsy(new AsyCallBack<UniversallyData>() {
        @Override
        public void onSuccess(String toast, int type, UniversallyData universallyData) throws Exception {
            if (universallyData.getCode() == 200) {
                T.showShort(context, getString(R.string.change_success));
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

    /**
     * Counts down 60 seconds in 1-second ticks, and the label shows whole seconds left. For
     * example, 42,500 ms remaining shows 42 followed by the seconds suffix.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The timer can outlive the bound views, and unbinding sets tvYzm to null, so both
            // callbacks check it before touching the view.
            if (tvYzm != null) {
                tvYzm.setText((millisUntilFinished / 1000) + "秒");
            }
        }

        @Override
        public void onFinish() {
            if (tvYzm != null) {
                tvYzm.setEnabled(true);
                tvYzm.setText(R.string.get_again);
            }
        }
    };
}
