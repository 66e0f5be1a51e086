/*
 * Fetches, by GET, the latest app version with its download URL and whether the update is forced,
 * plus the question-bank version. The reply is parsed as-is into CheckUpdateData.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * The current app version and the question-bank version.
 */
@HttpInlet(Conn.CHECK_UPDATE)
public class CheckUpDateAsy extends BaseGetAsy<CheckUpDateAsy.CheckUpdateData> {

    public CheckUpDateAsy(AsyCallBack<CheckUpdateData> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected CheckUpdateData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, CheckUpdateData.class);
    }

    /**
     * {code, message, data:{version_number, type, url, replace}}
     */
    public static class CheckUpdateData extends UniversallyData {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * version_number and replace are both held as strings, so a caller comparing versions
         * numerically must parse them first.
         */
        public static class DataBean {

            //版本号（整数）
            private String version_number;
            //1 强制更新
            private int type;
            //下载地址
            private String url;
            //题库版本
            private String replace;

            public String getVersion_number() {
                return version_number;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getReplace() {
                return replace;
            }
        }
    }
}
