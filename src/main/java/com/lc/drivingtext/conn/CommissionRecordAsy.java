/*
 * Fetches the logged-in member's commission entries and wraps them in a CommissionRecord holding
 * the list, the server's message and an error flag. Only code 200 counts as success. Otherwise the
 * list stays null and isLoadError is set.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * The member's commission ledger: earnings and withdrawals.
 */
@HttpInlet(Conn.COMMISSION_RECORD)
public class CommissionRecordAsy extends BasePostAsy<CommissionRecordAsy.CommissionRecord> {

    public CommissionRecordAsy(AsyCallBack<CommissionRecord> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * Initialized during construction, so the uid stored at that moment is the one used.
     */
    public String user_id = SPUtils.getUid();

    @Override
    protected CommissionRecord parser(JSONObject jsonObject) throws Exception {
        CommissionRecordData data = GsonUtils.parseJSON(jsonObject, CommissionRecordData.class);
        CommissionRecord commissionRecord = new CommissionRecord();
        // The message is kept whatever the code, so a failed load can still show the server's
        // reason.
        commissionRecord.message = data.getMessage();
        if (data.getCode() == 200) {
            // The parsed list is handed over in reply order, without being copied.
            commissionRecord.list = data.data;
        } else {
            commissionRecord.isLoadError = true;
        }
        return commissionRecord;
    }

    public static class CommissionRecord {
        private List<CommissionRecordData.DataBean> list;
        //加载数据是否报错
        private boolean isLoadError = false;
        private String message;

        public boolean isLoadError() {
            return isLoadError;
        }

        public String getMessage() {
            return message;
        }

        public List<CommissionRecordData.DataBean> getList() {
            return list;
        }
    }

    /**
     * {code, message, data:[{title, money, create_time}]}; money is signed, withdrawals negative.
     */
    public static class CommissionRecordData extends UniversallyData {

        private List<DataBean> data;

        public static class DataBean {

            private String title;
            /**
             * Held as text, e.g. "-50.00" for a withdrawal, so any sum or sign check must parse it
             * first.
             */
            private String money;
            private String create_time;

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
