/*
 * Asks for a member's practice progress in one subject and parses the reply straight into
 * PracticeRecordData with its two counters; whether the request succeeded is read from getCode by
 * the caller.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * How many questions of a subject were practised and how many are left.
 */
@HttpInlet(Conn.PRACTICE_RECORD)
public class PracticeRecordAsy extends BaseGetAsy<PracticeRecordAsy.PracticeRecordData> {

    public PracticeRecordAsy(AsyCallBack<PracticeRecordData> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * Read from SPUtils once, at construction.
     */
    public String member_id = SPUtils.getUid();
    //1科目一   4科目四
    public int type;
    //设备唯一标识
    public String udid;

    @Override
    protected PracticeRecordData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, PracticeRecordData.class);
    }

    /**
     * {code, message, count, r_count}
     */
    public static class PracticeRecordData extends UniversallyData {

        /**
         * Both counters stay at the int default 0 when they are not filled from the reply.
         */
        private int count;
        private int r_count;

        public int getCount() {
            return count;
        }

        public int getR_count() {
            return r_count;
        }
    }
}
