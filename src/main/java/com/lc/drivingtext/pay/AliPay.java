/*
 * Builds an Alipay order string from the builder's fields and hands it to the Alipay SDK's
 * PayTask. Each setter returns the builder, so calls can be chained; pay() comes last and reads
 * every field. The SDK call blocks, so pay() runs it on a new thread and then posts the outcome
 * back to the main looper before the listener sees it.
 */
package com.lc.drivingtext.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lc.drivingtext.conn.Conn;

import java.util.Map;

/**
 * 支付宝支付
 */
public class AliPay {

    public static class Builder {

        private Activity activity;
        private String orderTitle;
        private String body;
        private String price;
        private String orderNum;
        private PayCallBackListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setOrderNum(String orderNum) {
            this.orderNum = orderNum;
            return this;
        }

        public Builder setPayCallBackListener(PayCallBackListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 调起支付宝，结果状态（9000为支付成功）回到主线程
         */
        public void pay() {
            // The fields are joined as key=value pairs separated by &; a setter that was never
            // called contributes the text null. The notify URL is Conn.SERVICE followed by
            // Conn.ALI_PAY_URL.
            final String orderInfo = "out_trade_no=" + orderNum + "&subject=" + orderTitle + "&body=" + body
                    + "&total_amount=" + price + "&notify_url=" + Conn.SERVICE + Conn.ALI_PAY_URL;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the user leaves the Alipay screens; passing true asks the
                    // SDK to show its loading view.
                    final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    // Posting to the main looper lets the listener update views directly.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            String resultStatus = result.get("resultStatus");
                            String memo = result.get("memo");
                            if (listener != null) {
                                // The status is sent both as an int and as raw text. 9000 gives
                                // the message 支付成功; any other status gives the SDK memo, or 支付失败
                                // if the memo is empty. For example, status "4000" with an empty
                                // memo yields 4000, "4000", 支付失败.
                                listener.onPayCallBack(Integer.parseInt(resultStatus), resultStatus,
                                        "9000".equals(resultStatus) ? "支付成功" : TextUtils.isEmpty(memo) ? "支付失败" : memo);
                            }
                        }
                    });
                }
            }).start();
        }

        /**
         * Receives the numeric status, its raw text and a message ready to show.
         */
        public interface PayCallBackListener {
            void onPayCallBack(int off1OrError2, String resultStatus, String resultInfo);
        }
    }
}
