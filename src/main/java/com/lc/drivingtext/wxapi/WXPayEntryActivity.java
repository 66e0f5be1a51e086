/*
 * Reuses WXEntryActivity's intent handling but answers pay responses instead. Success posts
 * WxPaySuccessData, while cancel or failure shows a toast, and the activity always finishes.
 */
package com.lc.drivingtext.wxapi;

import com.lc.drivingtext.event.WxPaySuccessData;
import com.lc.drivingtext.utils.T;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：支付成功时通知确认支付页
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // This override replaces the parent's, so login responses are ignored here.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new WxPaySuccessData());
            } else {
                // Cancelling is told apart from every other error code.
                T.showShort(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
            }
        }
        finish();
    }
}
