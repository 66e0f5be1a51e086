/*
 * Account security menu with a fixed title and two entries, one opening the phone binding screen
 * and one opening the password change screen.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseToolbarActivity;

public class AccountSafetyActivity extends BaseToolbarActivity {
    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.account_security));
    }

    @Override
    public int layoutID() {
        return R.layout.activity_account_safety;
    }

    /**
     * Both handlers are attached to their views by AccountSafetyActivity_ViewBinding.
     */
    @OnClick(R.id.fl_bind_phone)
    void bindPhone() {
        startActivity(BindPhoneActivity.class);
    }

    @OnClick(R.id.fl_change_pwd)
    void changePwd() {
        startActivity(ChangePwdActivity.class);
    }
}
