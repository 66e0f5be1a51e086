/*
 * Confirms a course purchase. It shows the price from the BuyCourseData passed in the intent, lets
 * the user pick one of two payment options, and on pay requests an order through GetOrderAsy. The
 * selected state of the two check images is the only record of the chosen option, and the order
 * callback reads it again to hand the order number either to WXPayUtils or to an AliPay builder.
 * Success comes either through the AliPay callback or as a WxPaySuccessData event on the main
 * thread. Both paths end in paySuccess, which shows a popup and, once it is dismissed, closes this
 * screen and BuyCourseActivity.
 */
package com.lc.drivingtext.activity;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseApplication;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.GetOrderAsy;
import com.lc.drivingtext.data.BuyCourseData;
import com.lc.drivingtext.event.WxPaySuccessData;
import com.lc.drivingtext.pay.AliPay;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.lc.drivingtext.view.BuySuccessPopView;
import com.lc.drivingtext.wxapi.WXPayUtils;
import com.fenrilio.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SurePayActivity extends BaseToolbarActivity {

    @BindView(R.id.iv_choose_wx)
    ImageView ivChooseWx;
    @BindView(R.id.iv_choose_ali)
    ImageView ivChooseAli;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private BuyCourseData data;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.sure_pay));

        // The extras must hold a BuyCourseData under this key. Its money string is shown as it is
        // here and later parsed as a number.
        data = (BuyCourseData) getIntent().getExtras().getSerializable("BUY_COURSE_DATA");
        tvMoney.setText(data.getMoney());
        // The first option starts selected, so exactly one image is selected at a time; wx and ali
        // keep this true by always setting both images.
        ivChooseWx.setSelected(true);
        ivChooseAli.setSelected(false);
    }

    @Override
    public int layoutID() {
        return R.layout.activity_sure_pay;
    }

    @OnClick(R.id.rl_wx)
    void wx() {
        ivChooseWx.setSelected(true);
        ivChooseAli.setSelected(false);
    }

    @OnClick(R.id.rl_ali)
    void ali() {
        ivChooseWx.setSelected(false);
        ivChooseAli.setSelected(true);

    }

    @OnClick(R.id.ll_pay)
    void pay() {
        // Both branches fill the same request fields from the purchase data, the SUBJECT_TYPE
        // extra and the device id, then execute the request. Which payment follows is decided in
        // the response callback.
        if (ivChooseWx.isSelected()) {
            aliPayOrderAsy.user_id = SPUtils.getUid();
            aliPayOrderAsy.number_days = data.getDays();
            aliPayOrderAsy.price = data.getMoney();
            aliPayOrderAsy.type = getIntent().getExtras().getInt("SUBJECT_TYPE");
            aliPayOrderAsy.udid = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            aliPayOrderAsy.execute(context);
        } else {
            aliPayOrderAsy.user_id = SPUtils.getUid();
            aliPayOrderAsy.number_days = data.getDays();
            aliPayOrderAsy.price = data.getMoney();
            aliPayOrderAsy.type = getIntent().getExtras().getInt("SUBJECT_TYPE");
            aliPayOrderAsy.udid = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            aliPayOrderAsy.execute(context);
        }
    }

    private void paySuccess() {
        // The popup receives the purchased days. Its dismiss listener does the closing, so both
        // screens stay open until the user dismisses it.
        BuySuccessPopView buySuccessPopView = new BuySuccessPopView(context, data.getDays());
        buySuccessPopView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BaseApplication.INSTANCE.finishActivity(BuyCourseActivity.class);
                finish();
            }
        });
        buySuccessPopView.show(tvMoney);
    }

    AliPay.Builder.PayCallBackListener listener = new AliPay.Builder.PayCallBackListener() {

        @Override
        public void onPayCallBack(int off1OrError2, String resultStatus, String resultInfo) {
            T.showShort(context, resultInfo);
            // Every result first shows resultInfo, but only the value 9000 leads on to paySuccess.
            if (off1OrError2 == 9000) {
                paySuccess();
            }
        }
    };

    GetOrderAsy aliPayOrderAsy = new GetOrderAsy(new AsyCallBack<GetOrderAsy.GetAliPayOrderData>() {

        @Override
        public void onSuccess(String toast, int type, GetOrderAsy.GetAliPayOrderData getAliPayOrderData) throws Exception {
            if (getAliPayOrderData.getCode() == 200) {
                if (ivChooseWx.isSelected()) {
                    WXPayUtils wxPayUtils = new WXPayUtils(context);
                    T.showShort(context, "正在调起微信支付...");
                    // amount in whole cents
                    double money = Math.round(Double.parseDouble(data.getMoney()) * 100);
                    // For a price of "12.5", money is 1250.0 and String.valueOf gives "1250.0";
                    // removing ".0" sends "1250". The user id goes along as the last argument.
                    wxPayUtils.pay(data.getName(), getAliPayOrderData.getOrder_number(), String.valueOf(money).replace(".0", ""), SPUtils.getUid());
                } else {
                    AliPay.Builder builder = new AliPay.Builder(SurePayActivity.this);
                    builder.setOrderTitle(data.getName())
                            .setBody(SPUtils.getUid())
                            .setPrice(data.getMoney())
                            .setOrderNum(getAliPayOrderData.getOrder_number())
                            .setPayCallBackListener(listener);
                    builder.pay();
                }
            } else {
                // A response code other than 200 gets the same message as a failed request.
                T.showShort(context, R.string.load_error);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPaySuccess(WxPaySuccessData data) {
        paySuccess();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns, so registration is guarded against
        // registering twice. Unregistering only in onDestroy keeps events arriving while the
        // activity is stopped behind another app.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
