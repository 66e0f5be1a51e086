/*
 * Requests one page of the logged-in member's paid orders and turns the reply into a BuyRecord
 * page. Each record reuses the package fields of BuyCourseData and adds the order number and
 * creation time.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.BuyCourseData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * One page of the member's paid orders.
 */
@HttpInlet(Conn.BUY_RECORD)
public class BuyRecordAsy extends BasePostAsy<BuyRecordAsy.BuyRecord> {

    /**
     * Read when the request object is built, so it holds whatever uid is stored at that moment.
     */
    public String user_id = SPUtils.getUid();
    public int page;

    public BuyRecordAsy(int page, AsyCallBack<BuyRecord> asyCallBack) {
        super(asyCallBack);
        this.page = page;
    }

    @Override
    protected BuyRecord parser(JSONObject jsonObject) throws Exception {
        BuyRecord buyRecord = new BuyRecord();
        buyRecord.read(GsonUtils.parseJSON(jsonObject, BuyRecordData.class), page);
        return buyRecord;
    }

    public static class BuyRecord extends PageList<BuyRecordData.DataBean> {
    }

    /**
     * {code, message, total_page, data:[{order_number, name, money, days, create_time}]}
     */
    public static class BuyRecordData extends PageList.PageData<BuyRecordData.DataBean> {

        /**
         * Inherits the fields of BuyCourseData alongside the two added here.
         */
        public static class DataBean extends BuyCourseData {

            private String order_number;
            private String create_time;

            public String getOrder_number() {
                return order_number;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
