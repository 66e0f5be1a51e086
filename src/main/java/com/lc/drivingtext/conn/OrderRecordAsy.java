/*
 * Sends a GET request and maps the whole reply into UniversallyData with GsonUtils. parser does
 * not look at the code, so failure replies come back in the same shape as successes.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.ORDER_RECORD)
public class OrderRecordAsy extends BaseGetAsy<UniversallyData> {
    //member_id：用户编号
    //udid：设备编号
    //yes_no：对：yes  错：no
    //answer：选项答案：A  B  C  D
    //position：当前第*道题
    public String member_id = SPUtils.getUid();
    public String type_id;
    public String udid;
    public int type;
    public String tid;
    public String tixi;
    public String yes_no;
    public String answer;
    public int position;
    public int status;
    public int page;

    /**
     * Field initialisers run before this body, so member_id already holds SPUtils.getUid() from
     * construction on. Later changes to the stored uid are not picked up by this instance.
     */
    public OrderRecordAsy(AsyCallBack<UniversallyData> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected UniversallyData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, UniversallyData.class);
    }
}
