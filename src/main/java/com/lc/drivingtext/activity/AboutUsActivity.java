/*
 * Shows the installed version name and a support hotline fetched from the server; tapping the
 * number passes it to CallUtils to start a phone call.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.HotLineAsy;
import com.lc.drivingtext.utils.CallUtils;
import com.lc.drivingtext.utils.VersionUtils;
import com.fenrilio.helper.http.AsyCallBack;

public class AboutUsActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_phone)
    TextView tvPhone;


    /**
     * Null until the hotline request succeeds with code 200.
     */
    private String phone;

    HotLineAsy hotLineAsy = new HotLineAsy(new AsyCallBack<HotLineAsy.HotLineData>() {
        @Override
        public void onSuccess(String toast, int what, HotLineAsy.HotLineData hotLineData) throws Exception {
                    // Any other code leaves both the label and phone unchanged.
                    if (hotLineData.getCode() == 200) {
                        phone = hotLineData.getData();
                        tvPhone.setText(phone);
                    }
        }
    });


    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.about_us));
        // Version name is read from the installed package, not from the server.
        tvVersion.setText("当前版本号 ：" + VersionUtils.getAppVersionName(context));
        hotLineAsy.execute(context);
    }

    @Override
    public int layoutID() {
        return R.layout.activity_about_us;
    }

    /**
     * If tapped before the request succeeds, the null phone is passed on to CallUtils.
     */
    @OnClick(R.id.tv_phone)
    void hotLine() {
        CallUtils.callPhone(context, phone);
    }
}
