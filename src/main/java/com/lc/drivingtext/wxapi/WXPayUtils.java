/*
 * Builds a PayReq and sends it to the WeChat client; the outcome arrives later through
 * WXPayEntryActivity, not from pay. Each instance creates and registers its api once, in the
 * constructor.
 */
package com.lc.drivingtext.wxapi;

import android.content.Context;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.utils.T;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * 微信支付：把订单交给微信客户端，结果由WXPayEntryActivity接收
 */
public class WXPayUtils {

    private Context context;
    private IWXAPI api;

    public WXPayUtils(Context context) {
        this.context = context;
        // Passing true asks the SDK to check the WeChat app's signature.
        api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID, true);
        api.registerApp(Constants.WX_APP_ID);
    }

    /**
     * @param body        订单标题
     * @param orderNumber 订单号
     * @param totalFee    金额（分）
     * @param attach      附加数据，这里是用户id
     */
    public void pay(String body, String orderNumber, String totalFee, String attach) {
        // If the client is not installed, a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            T.showShort(context, "您还没有安装微信，请先安装微信客户端");
            return;
        }
        PayReq req = new PayReq();
        req.appId = Constants.WX_APP_ID;
        // The order number is sent as the prepay id.
        req.prepayId = orderNumber;
        req.packageValue = "Sign=WXPay";
        // A random UUID with its dashes removed gives a 32-character hex nonce.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // Seconds since the epoch, as text.
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // attach travels with the request in extData.
        req.extData = attach;
        api.sendReq(req);
    }
}
