/*
 * Pop-up whose buttons either close it or, after closing, send the user on: to a course purchase
 * screen when logged in, and to the login screen otherwise.
 */
package com.lc.drivingtext.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.activity.BuyCourseActivity;
import com.lc.drivingtext.activity.LoginRegisterActivity;
import com.lc.drivingtext.base.BasePopWindow;
import com.lc.drivingtext.utils.SPUtils;

public class NoTimesPopView extends BasePopWindow {

    //科目类型，购买课程时用
    private int type;

    public NoTimesPopView(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * These empty handlers still make their two views clickable, so taps on them are taken and do
     * nothing.
     */
    @OnClick(R.id.ll_center)
    void center() {
    }

    @OnClick(R.id.fl_layout)
    void layout() {
    }

    @OnClick(R.id.tv_close)
    void sure() {
        dismiss();
    }

    @OnClick(R.id.tv_now)
    void now() {
        dismiss();
        if (SPUtils.isLogin()) {
            context.startActivity(new Intent(context, BuyCourseActivity.class).putExtra("SUBJECT_TYPE", type));
        } else {
            // The login screen receives a fixed ORDER_TRAINING_TYPE of 4 rather than the subject
            // type.
            Bundle bundle = new Bundle();
            bundle.putInt("ORDER_TRAINING_TYPE", 4);
            context.startActivity(new Intent(context, LoginRegisterActivity.class).putExtras(bundle));
        }
    }

    @Override
    public int layoutID() {
        return R.layout.pop_no_times;
    }
}
