/*
 * Fetches the member's wrong answers of one subject and reduces the reply to a MineErrorType.
 * parser reads MineErrorTypeData, then copies the category list and total on code 200 or sets
 * isLoadError otherwise, so callers test isLoadError and never see the code.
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
 * The member's wrong answers of a subject grouped by question category, with the total.
 */
@HttpInlet(Conn.MINE_ERROR_TYPE)
public class MineErrorTypeAsy extends BaseGetAsy<MineErrorTypeAsy.MineErrorType> {

    public MineErrorTypeAsy(AsyCallBack<MineErrorType> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * Captured from SPUtils once at construction.
     */
    public String member_id = SPUtils.getUid();
    //1科目一   4科目四
    public int type;
    public int status;
    //设备唯一标识
    public String udid;

    @Override
    protected MineErrorType parser(JSONObject jsonObject) throws Exception {
        MineErrorTypeData data = GsonUtils.parseJSON(jsonObject, MineErrorTypeData.class);
        MineErrorType mineErrorType = new MineErrorType();
        // Example: {code 200, count 12, data:[{id 5, count 7}, {id 9, count 5}]} gives a two-entry
        // list and count 12; the total is copied from the reply, not summed from the entries.
        if (data.getCode() == 200) {
            mineErrorType.list = data.data;
            mineErrorType.count = data.count;
        } else {
            // On failure list stays null and count stays 0, so check isLoadError before reading
            // either.
            mineErrorType.isLoadError = true;
        }
        return mineErrorType;
    }

    public static class MineErrorType {
        private List<MineErrorTypeData.DataBean> list;
        //加载数据是否报错
        private boolean isLoadError = false;
        //错题总数
        private int count;

        public boolean isLoadError() {
            return isLoadError;
        }

        public List<MineErrorTypeData.DataBean> getList() {
            return list;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * {code, message, count, data:[{id, name, count}]}; id is the category (the questions' type_id).
     */
    public static class MineErrorTypeData extends UniversallyData {

        /**
         * The total sits beside data at the top level, while each category carries its own count.
         */
        private int count;
        private List<DataBean> data;

        public static class DataBean {

            private String id;
            private String name;
            private int count;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
