/*
 * Requests the service hotline and parses the whole reply into HotLineData; the caller checks
 * getCode before reading the number from getData.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.HOT_LINE)
public class HotLineAsy extends BasePostAsy<HotLineAsy.HotLineData> {

    public HotLineAsy(AsyCallBack<HotLineData> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected HotLineData parser(JSONObject jsonObject) throws Exception {
        // No code check happens here, so a failed reply still arrives as HotLineData carrying its
        // code and message.
        return GsonUtils.parseJSON(jsonObject, HotLineData.class);
    }

    /**
     * {code, message, data}; data is the phone number.
     */
    public static class HotLineData extends UniversallyData {

        private String data;

        public String getData() {
            return data;
        }
    }
}
