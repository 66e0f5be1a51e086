/*
 * POSTs the public withdrawal fields and binds the reply to UniversallyData via GsonUtils without
 * inspecting its code. user_id is read from SPUtils.getUid once, when the object is constructed,
 * so an instance built before the stored uid changes keeps the old value.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

//提现
@HttpInlet(Conn.WANT_WITHDRAW)
public class WantWithdrawAsy extends BasePostAsy<UniversallyData> {
    public String user_id = SPUtils.getUid();
    public String price;
    public int way;
    public String withdrawal_name;
    public String withdrawal_number;

    public WantWithdrawAsy(AsyCallBack<UniversallyData> back) {
        super(back);
    }

    @Override
    protected UniversallyData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, UniversallyData.class);
    }
}
