/*
 * Sends a GET request and returns its reply mapped directly into UniversallyData by GsonUtils,
 * with no check of the reply code.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.REMOVE_ERROR)
public class RemoveErrorAsy extends BaseGetAsy<UniversallyData> {

    public String tid;
    public int type;
    public String udid;
    /**
     * Filled from SPUtils.getUid() when the object is built, so it reflects the uid stored at that
     * moment.
     */
    public String memberid = SPUtils.getUid();

    public RemoveErrorAsy(AsyCallBack<UniversallyData> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected UniversallyData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, UniversallyData.class);
    }
}
