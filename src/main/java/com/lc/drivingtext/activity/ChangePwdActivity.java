/*
 * A password-change screen that checks the three password fields and, if they pass, sends the old
 * password, the new one and its repeat through ChangePwdAsy. The activity closes only when the
 * server answers with code 200. Any other code shows the server's message, and a failed request
 * shows a generic load error.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.ChangePwdAsy;
import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;

public class ChangePwdActivity extends BaseToolbarActivity
{

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_again_pwd)
    EditText etAgainPwd;

    @Override
    public void processingLogic(Bundle savedInstanceState)
    {
        setToolBarTitle(getString(R.string.change_pwd));
    }

    @Override
    public int layoutID()
    {
        return R.layout.activity_change_pwd;
    }

    @OnClick(R.id.btn_change)
    void change()
    {
        if (isCanChange())
        {
            // The same ChangePwdAsy instance serves every tap, so its three fields are overwritten
            // right before each execute and always carry the values that were just validated.
            changePwdAsy.password = etOldPwd.getText().toString().trim();
            changePwdAsy.new_password = etNewPwd.getText().toString().trim();
            changePwdAsy.new_passwords = etAgainPwd.getText().toString().trim();
            changePwdAsy.execute(context);
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows one toast and returns false. For
     * example, an old password "12345" stops at the length check because 5 < 6. New "abcdef" and
     * repeat "abcdeg" pass the length checks but fail the equality check. Every comparison uses
     * trimmed text, the same text that change() sends.
     */
    private boolean isCanChange()
    {
        if (TextUtils.isEmpty(etOldPwd.getText().toString().trim()))
        {
            T.showShort(context, R.string.please_input_old_pwd);
            return false;
        } else if (etOldPwd.getText().toString().trim().length() < 6)
        {
            T.showShort(context, "请输入6~16位新密码");
            return false;
        } else if (TextUtils.isEmpty(etNewPwd.getText().toString().trim()))
        {
            T.showShort(context, R.string.please_input_new_pwd);
            return false;
        } else if (TextUtils.isEmpty(etAgainPwd.getText().toString().trim()))
        {
            T.showShort(context, R.string.please_input_again_pwd);
            return false;
        } else if (etNewPwd.getText().toString().trim().length() < 6 || etAgainPwd.getText().toString().trim().length() < 6)
        {
            T.showShort(context, "请输入6~16位新密码");
            return false;
        } else if (!etNewPwd.getText().toString().trim().equals(etAgainPwd.getText().toString().trim()))
        {
            T.showShort(context, getString(R.string.two_pwd_no_the_same));
            return false;
        }
        return true;
    }

    /**
     * Success at the transport level is not enough. The response code must be exactly 200 before
     * the "success" toast and finish() run.
     */
    ChangePwdAsy changePwdAsy = new ChangePwdAsy(new AsyCallBack<UniversallyData>()
    {
        @Override
        public void onSuccess(String toast, int type, UniversallyData universallyData) throws Exception
        {
            if (universallyData.getCode() == 200)
            {
                T.showShort(context, "修改成功");
                finish();
            } else
            {
                T.showShort(context, universallyData.getMessage());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception
        {
            // Reached when the request itself fails. Nothing is closed, so the user can edit the
            // fields and tap again.
            T.showShort(context, R.string.load_error);
        }

    });

}
