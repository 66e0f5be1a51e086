/*
 * Creates an order by GET for a course package from the days, price, subject and device id. The
 * reply holding the new order's number is returned as parsed.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Creates an unpaid order for a course package and returns its number.
 */
@HttpInlet(Conn.GET_ORDER)
public class GetOrderAsy extends BaseGetAsy<GetOrderAsy.GetAliPayOrderData> {

    public GetOrderAsy(AsyCallBack<GetAliPayOrderData> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * user_id is taken at construction, while number_days, price, type and udid are left for the
     * caller. type's default of 0 matches neither 1 nor 4.
     */
    public String user_id = SPUtils.getUid();
    public String number_days;
    public String price;
    //1科目一   4科目四
    public int type;
    //设备唯一标识
    public String udid;

    @Override
    protected GetAliPayOrderData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, GetAliPayOrderData.class);
    }

    /**
     * {code, message, order_number}
     */
    public static class GetAliPayOrderData extends UniversallyData {

        private String order_number;

        public String getOrder_number() {
            return order_number;
        }
    }
}
