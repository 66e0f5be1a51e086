// Stand-in for the Alipay SDK (a billing service, not rebuilt here): no payment is made, it answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    // only a test's own call to answerPaidForTest changes this
    private static volatile boolean answerPaid;

    /**
     * The activity is ignored here, whereas Alipay's PayTask uses it for its payment screens.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Answers as Alipay does, with resultStatus, result and memo: "6001" (not paid), or "9000" with the
     * order as its result after a test has asked for a paid answer.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        if (answerPaid) {
            answer.put("resultStatus", "9000");
            answer.put("result", orderInfo);
            answer.put("memo", "");
        } else {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "支付未完成：支付宝不可用");
        }
        return answer;
    }

    /** For tests only: makes payV2 answer paid (true) or unpaid again (false). Nothing in the app calls it. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }
}
