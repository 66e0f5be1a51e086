/*
 * Fetches the user's commission figures and parses the reply into WithdrawData without checking
 * code; both amounts reach the caller as the server's strings.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * The commission that can be withdrawn and the commission already settled.
 */
@HttpInlet(Conn.WITHDRAW)
public class WithdrawAsy extends BasePostAsy<WithdrawAsy.WithdrawData> {

    public WithdrawAsy(AsyCallBack<WithdrawData> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * Taken from SPUtils once, when the object is built.
     */
    public String uid = SPUtils.getUid();

    @Override
    protected WithdrawData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, WithdrawData.class);
    }

    /**
     * {code, message, data:{commission, settlement_commission}}; both are amounts.
     */
    public static class WithdrawData extends UniversallyData {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Strings, so no rounding happens here; a caller that calculates with them must parse
             * them first, for example into BigDecimal.
             */
            private String commission;
            private String settlement_commission;

            /**
             * Returned exactly as sent, such as "12.50".
             */
            public String getCommission() {
                return commission;
            }

            public String getSettlement_commission() {
                return settlement_commission;
            }
        }
    }
}
