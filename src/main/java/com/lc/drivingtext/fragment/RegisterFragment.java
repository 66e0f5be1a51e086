/*
 * Registration screen. The user first requests a verification code for a phone number, then
 * submits the phone, the code and two password entries. A successful code request disables the
 * code button and starts a 60-second countdown that re-enables it. Submission is validated twice:
 * isCanRegister checks for empty fields, phone format and matching passwords, and register then
 * adds further checks such as a six-character minimum. On a 200 reply the user id is saved, and
 * loginSuccess navigates according to the where value read from the arguments in processingLogic.
 */
package com.lc.drivingtext.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.MainActivity;
import com.lc.drivingtext.R;
import com.lc.drivingtext.activity.BuyCourseActivity;
import com.lc.drivingtext.activity.MockExamActivity;
import com.lc.drivingtext.base.BaseFragment;
import com.lc.drivingtext.conn.GetCodeAsy;
import com.lc.drivingtext.conn.RegisterAsy;
import com.lc.drivingtext.utils.RegularUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilMatches;
import com.fenrilio.helper.util.UtilToast;

public class RegisterFragment extends BaseFragment {

    @BindView(R.id.tv_yzm)
    TextView tvYzm;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_yzm)
    EditText etYzm;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.et_again_pwd)
    EditText etAgainPwd;

    /**
     * Entry-point code taken from the arguments. loginSuccess uses it to choose where to go after
     * registering.
     */
    private int where;

    /**
     * A single request object is reused for every code request. Its phone and type fields are
     * overwritten just before each execute.
     */
    GetCodeAsy getCodeAsy = new GetCodeAsy(new AsyCallBack<GetCodeAsy.GetCodeData>() {
        @Override
        public void onSuccess(String toast, int type, GetCodeAsy.GetCodeData getCodeData) throws Exception {
            // Only a body code of 200 counts as success; any other code shows the server's
            // message. The button stays disabled until the timer's onFinish re-enables it.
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

    RegisterAsy registerAsy = new RegisterAsy(new AsyCallBack<RegisterAsy.RegisterData>() {
        @Override
        public void onSuccess(String toast, int type, RegisterAsy.RegisterData registerData) throws Exception {
            if (registerData.getCode() == 200) {
                // The user id is saved before loginSuccess navigates away.
                SPUtils.saveUid(registerData.getData().getUser_id());
                loginSuccess();
            } else {
                T.showShort(context, registerData.getMessage());
            }
        }
    });

    /**
     * Runs 60000 ms with 1000 ms ticks, and each tick shows the remaining whole seconds plus a
     * suffix. For example, 45999 ms left shows 45. The null checks cover ticks that arrive after
     * the views are unbound.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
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

    /**
     * Stores where in the fragment arguments, so the value survives fragment recreation and is
     * read back in processingLogic.
     */
    public static RegisterFragment newInstance(int where) {
        Bundle args = new Bundle();
        args.putInt(Constants.WHERE_TO_LOGIN, where);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        where = getArguments().getInt(Constants.WHERE_TO_LOGIN);
    }

    @OnClick(R.id.tv_yzm)
    void yzm() {
        // The phone number is validated before any request is sent. An invalid number only shows a
        // toast and does not start the countdown.
        if (!RegularUtils.isMobileNO(etPhone.getText().toString())) {
            T.showShort(context, R.string.please_input_right_phone);
        } else {
            getCodeAsy.phone = etPhone.getText().toString();
            // The type "reg" marks this code request as being for registration.
            getCodeAsy.type = "reg";
            getCodeAsy.execute(context);
        }
    }

    @OnClick(R.id.tv_register)
    void register() {
        if (isCanRegister()) {
            registerAsy.phone = etPhone.getText().toString();
            // Both password entries are trimmed before sending, but the phone and the code are
            // sent as typed.
            registerAsy.password = etPwd.getText().toString().trim();
            registerAsy.passwords = etAgainPwd.getText().toString().trim();
            registerAsy.code = etYzm.getText().toString();
            // The device id from TelephonyManager is sent as udid with the registration.
            registerAsy.udid = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (!UtilMatches.checkMobile(registerAsy.phone)) {
                UtilToast.show("手机格式有误");
            } else {
                // Rejects either password if it is shorter than six characters after trimming. For
                // example, "abc12" has five characters and shows a toast instead of registering.
                if (registerAsy.password.length() < 6 || registerAsy.passwords.length() < 6) {
                    UtilToast.show("密码不能小于6位");
                } else if ((registerAsy.code == null && registerAsy.code.equals(""))) {
                    UtilToast.show("两次密码输入不同");
                } else if (!registerAsy.password.equals(registerAsy.passwords)) {
                    UtilToast.show("两次密码输入不同");
                } else {
                    registerAsy.execute(context);
                }
            }
        }
    }

    /**
     * Chooses the destination after success. DRIVING_TEST_FRAGMENT and SETTING_ACTIVITY both open
     * MainActivity with MAIN_SHOW_WHERE set to MINE, and MOCK_EXAM_ACTIVITY opens
     * MockExamActivity. NO_TIMES opens BuyCourseActivity and finishes the host activity, and any
     * other value only finishes the host.
     */
    private void loginSuccess() {
        Bundle bundle;
        switch (where) {
            case Constants.DRIVING_TEST_FRAGMENT:
                bundle = new Bundle();
                bundle.putInt(Constants.MAIN_SHOW_WHERE, Constants.MINE);
                startActivity(MainActivity.class, bundle);
                break;
            case Constants.MOCK_EXAM_ACTIVITY:
                startActivity(MockExamActivity.class);
                break;
            case Constants.SETTING_ACTIVITY:
                bundle = new Bundle();
                bundle.putInt(Constants.MAIN_SHOW_WHERE, Constants.MINE);
                startActivity(MainActivity.class, bundle);
                break;
            case Constants.NO_TIMES:
                startActivity(BuyCourseActivity.class);
                getActivity().finish();
                break;
            default:
                getActivity().finish();
                break;
        }
    }

    /**
     * Returns true only when every check passes. Checks run in order, and only the first failing
     * one shows a toast, so an empty phone hides any later problems.
     */
    private boolean isCanRegister() {
        boolean canRegister = false;
        if (etPhone.getText().toString().trim().length() == 0) {
            T.showShort(context, "请输入手机号码");
        } else if (!RegularUtils.isMobileNO(etPhone.getText().toString())) {
            T.showShort(context, R.string.please_input_right_phone);
        } else if (TextUtils.isEmpty(etYzm.getText().toString().trim())) {
            T.showShort(context, R.string.please_input_yzm);
        } else if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            T.showShort(context, R.string.please_input_pwd);
        } else if (TextUtils.isEmpty(etAgainPwd.getText().toString().trim())) {
            T.showShort(context, R.string.please_input_again_pwd);
        } else if (!etAgainPwd.getText().toString().trim().equals(etPwd.getText().toString().trim())) {
            T.showShort(context, R.string.two_pwd_no_the_same);
        } else {
            canRegister = true;
        }
        return canRegister;
    }

}
