/*
 * Hands the launching intent, and any later one, to the WeChat SDK, which calls onResp back. A
 * login response becomes an EventBus event: the auth code on success, or a cancel event otherwise.
 * The activity finishes after each response it gets.
 */
package com.lc.drivingtext.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.event.WxLoginCancelData;
import com.lc.drivingtext.event.WxLoginSuccessData;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录/分享结果回调：授权成功把code交给登录页，取消或拒绝时通知登录页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api must exist before handleIntent runs, and onNewIntent reuses it.
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types post nothing, but the activity still finishes.
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Subscribers receive the code carried by the auth response.
                EventBus.getDefault().post(new WxLoginSuccessData(((SendAuth.Resp) resp).code));
            } else {
                // Any errCode other than ERR_OK posts the same cancel event.
                EventBus.getDefault().post(new WxLoginCancelData());
            }
        }
        finish();
    }
}
