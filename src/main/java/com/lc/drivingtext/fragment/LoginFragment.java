/*
 * Shows the phone-and-password login form and, after a successful login, routes to a screen chosen
 * by the integer the caller put into the arguments through newInstance. A login click first runs
 * isCanLogin, then a second phone check and a six-character password minimum, and only then sends
 * the request with the shared loginAsy. A response code of 200 stores the returned user id through
 * SPUtils before loginSuccess navigates; any other code shows the server message.
 */
package com.lc.drivingtext.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.MainActivity;
import com.lc.drivingtext.R;
import com.lc.drivingtext.activity.BuyCourseActivity;
import com.lc.drivingtext.activity.ForgetPwdActivity;
import com.lc.drivingtext.activity.MockExamActivity;
import com.lc.drivingtext.base.BaseFragment;
import com.lc.drivingtext.conn.LoginAsy;
import com.lc.drivingtext.utils.RegularUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilMatches;
import com.fenrilio.helper.util.UtilToast;

public class LoginFragment extends BaseFragment {

    /**
     * Set from the arguments in processingLogic; selects the branch taken in loginSuccess.
     */
    private int where;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    public static LoginFragment newInstance(int where){
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.WHERE_TO_LOGIN,where);
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(bundle);
        return loginFragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        where = getArguments().getInt(Constants.WHERE_TO_LOGIN);
    }

    @OnClick(R.id.tv_forget) void forget(){
        startActivity(ForgetPwdActivity.class);
    }

    @OnClick(R.id.tv_login) void login(){
        if (isCanLogin()) {
            // The same request object serves every attempt, so its fields are overwritten with the
            // current input before each execute.
            loginAsy.phone = etPhone.getText().toString();
            loginAsy.password = etPwd.getText().toString();
            if(!UtilMatches.checkMobile(loginAsy.phone)){
                UtilToast.show("手机格式有误");
            }else if(loginAsy.password.length() < 6){
                UtilToast.show("密码不能小于6位");
            }else {
                loginAsy.execute(context);
            }
        }
    }

    LoginAsy loginAsy = new LoginAsy(new AsyCallBack<LoginAsy.LoginData>() {
        @Override
        public void onSuccess(String toast, int type, LoginAsy.LoginData loginData) throws Exception {
            if (loginData.getCode() == 200) {
                // The user id is saved before navigating so that screens reading SPUtils.getUid
                // see the new login.
                SPUtils.saveUid(String.valueOf(loginData.getData().getUser_id()));
                loginSuccess();
            }else {
                T.showShort(context,loginData.getMessage());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // Reached on a network or request failure rather than a rejected login, so a generic
            // load-error text is shown.
            T.showShort(context, R.string.load_error);
        }
    });

    private void loginSuccess(){
        Bundle bundle = new Bundle();
        switch (where){
            // This case and SETTING_ACTIVITY both reopen MainActivity with MINE passed under
            // MAIN_SHOW_WHERE.
            case Constants.DRIVING_TEST_FRAGMENT:
                bundle.putInt(Constants.MAIN_SHOW_WHERE,Constants.MINE);
                startActivity(MainActivity.class,bundle);
                break;
            // Opens the mock exam without finishing the host activity, unlike the NO_TIMES and
            // default branches.
            case Constants.MOCK_EXAM_ACTIVITY:startActivity(MockExamActivity.class);
                break;
            case Constants.SETTING_ACTIVITY:
                bundle.putInt(Constants.MAIN_SHOW_WHERE,Constants.MINE);
                startActivity(MainActivity.class,bundle);
                break;
            case Constants.NO_TIMES:
                startActivity(BuyCourseActivity.class);
                getActivity().finish();
                break;
            // Any other value just closes the host activity.
            default:getActivity().finish();
                break;
        }
    }

    /**
     * Returns true only when the trimmed phone is non-empty and matches RegularUtils.isMobileNO
     * and the trimmed password is non-empty; each failure shows its own toast and returns false.
     */
    private boolean isCanLogin() {
        if (etPhone.getText().toString().trim().length() == 0) {
            T.showShort(context, "请输入手机号码");
        } else if (!RegularUtils.isMobileNO(etPhone.getText().toString())) {
            T.showShort(context, R.string.please_input_right_phone);
        } else if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            T.showShort(context, R.string.please_input_pwd);
        } else {
            return true;
        }
        return false;
    }

}
