/*
 * Completes a sign-up for a wx account by tying it to a phone number. Tapping tv_yzm checks the
 * number and requests a code with type "reg". On code 200 the button is disabled while the timer
 * counts down. tv_login validates the fields and sends WxRegisterAsy with the phone, code and
 * password, plus the open ID, image and name from the extras. On code 200 the uid is passed to
 * SPUtils.saveUid, and loginSuccess opens a screen chosen by where.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.drivingtext.Constants;
import com.lc.drivingtext.MainActivity;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseActivity;
import com.lc.drivingtext.conn.GetCodeAsy;
import com.lc.drivingtext.conn.WxRegisterAsy;
import com.lc.drivingtext.utils.RegularUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.glide.transformations.RoundedCornersTransformation;
import com.fenrilio.helper.http.AsyCallBack;

public class WxLoginActivity extends BaseActivity {
    /**
     * Set from WHERE_TO_LOGIN and used only by loginSuccess. A value that matches no case opens
     * nothing.
     */
    private int where;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;

    /**
     * On any code other than 200, and on failure, the button stays enabled, so another request can
     * be made at once.
     */
    GetCodeAsy getCodeAsy = new GetCodeAsy(new AsyCallBack<GetCodeAsy.GetCodeData>() {
        @Override
        public void onSuccess(String toast, int type, GetCodeAsy.GetCodeData getCodeData) throws Exception {
            if(getCodeData.getCode() == 200){
                tvYzm.setEnabled(false);
                timer.start();
            }else{
                T.showShort(context,getCodeData.getMessage());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context,R.string.load_error);
        }
    });

    WxRegisterAsy wxRegisterAsy = new WxRegisterAsy(new AsyCallBack<WxRegisterAsy.WxRegisterData>() {
        @Override
        public void onSuccess(String toast, int type, WxRegisterAsy.WxRegisterData wxRegisterData) throws Exception {
            if(wxRegisterData.getCode() == 200){
                SPUtils.saveUid(wxRegisterData.getUid());
                loginSuccess();
            }else{
                T.showShort(context,wxRegisterData.getMessage());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context,R.string.load_error);
        }
    });

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        where = getIntent().getExtras().getInt(Constants.WHERE_TO_LOGIN);
        // Replaces the empty default of icon with the image from the extras. It is loaded with
        // RoundedCornersTransformation, given the arguments 10 and 5.
        icon = getIntent().getExtras().getString(Constants.WX_IMG);
        Glide.with(context)
                .load(icon)
                .bitmapTransform(new RoundedCornersTransformation(context, 10, 5))
                .into(ivHead);
    }

    @Override
    public int layoutID() {
        return R.layout.activity_wx_login;
    }

    @OnClick(R.id.tv_yzm)
    void yzm(){
        // The number must pass RegularUtils.isMobileNO before any request is sent.
        if(!RegularUtils.isMobileNO(etPhone.getText().toString())){
            T.showShort(context,getString(R.string.please_input_right_phone));
        }else{
            getCodeAsy.phone = etPhone.getText().toString();
            getCodeAsy.type = "reg";
            getCodeAsy.execute(context);
        }
    }

    /**
     * Counts 60 s in 1 s ticks, showing 59, 58... and then re-enabling the button. It is cancelled
     * when the screen is destroyed.
     */
    private CountDownTimer timer = new CountDownTimer(60*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The null check keeps a tick that arrives with tvYzm unset from touching the view.
            if(tvYzm != null){
                tvYzm.setText(millisUntilFinished/1000 +"秒");
            }
        }

        @Override
        public void onFinish() {
            if(tvYzm != null){
                tvYzm.setEnabled(true);
                tvYzm.setText(R.string.get_again);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    private void loginSuccess() {
        // DRIVING_TEST_FRAGMENT and SETTING_ACTIVITY both open MainActivity with MAIN_SHOW_WHERE
        // set to Constants.MINE. This screen does not finish itself here.
        switch (where) {
            case Constants.DRIVING_TEST_FRAGMENT:
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.MAIN_SHOW_WHERE, Constants.MINE);
                startActivity(MainActivity.class,bundle);
                break;
            case Constants.SKILL_TRAINING://技巧练习
                startActivity(SkillTrainingTypeActivity.class);
                break;
            case Constants.MOCK_EXAM_ACTIVITY://模拟考试
                startActivity(MockExamActivity.class);
                break;
            case Constants.NO_TIMES://购买教程
                startActivity(BuyCourseActivity.class);
                break;
            case Constants.SETTING_ACTIVITY:
                Bundle bundle3 = new Bundle();
                bundle3.putInt(Constants.MAIN_SHOW_WHERE, Constants.MINE);
                startActivity(MainActivity.class,bundle3);
                break;
        }
    }

    @OnClick(R.id.tv_login)
    void login(){
        if(isCanLogin()){
            wxRegisterAsy.code = etYzm.getText().toString();
            wxRegisterAsy.password = etPwd.getText().toString();
            wxRegisterAsy.phone = etPhone.getText().toString();
            // The open ID, image and name are read from the extras again at submit time, not kept
            // from processingLogic.
            Bundle bundle = getIntent().getExtras();
            wxRegisterAsy.usid = bundle.getString(Constants.WX_OPEN_ID);
            wxRegisterAsy.wximage = bundle.getString(Constants.WX_IMG);
            wxRegisterAsy.wxname = bundle.getString(Constants.WX_NAME);
            wxRegisterAsy.execute(context);
        }
    }

    /**
     * Checks run in order, and only the first failure shows a message. The phone must be non-empty
     * and pass isMobileNO, the code must be non-empty, and the trimmed password must have at least
     * 6 characters, so "12345" is rejected.
     */
    private boolean isCanLogin(){
        boolean canLogin = false;
        if(etPhone.getText().toString().trim().length() == 0){
            T.showShort(context,"请输入手机号码");
        }else if(!RegularUtils.isMobileNO(etPhone.getText().toString())){
            T.showShort(context,getString(R.string.please_input_right_phone));
        }else if(TextUtils.isEmpty(etYzm.getText().toString().trim())){
            T.showShort(context,R.string.please_input_yzm);
        }else if(etPwd.getText().toString().trim().length() < 6){
            T.showShort(context,"请输入6~16位密码");
        }else if(TextUtils.isEmpty(etPwd.getText().toString().trim())){
            T.showShort(context,R.string.please_input_pwd);
        }else{
            canLogin = true;
        }
        return canLogin;
    }

    private String icon = "";
}
