/*
 * GETs the skills/days path with the uid and type fields and binds the whole reply to
 * UniversallyData through GsonUtils. No response code is checked here, so callers read the outcome
 * from the returned object.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

//获取用户购买项目信息
@HttpInlet("skills/days")
public class UserBuySubjectAsy extends BaseGetAsy<UniversallyData> {
    public String uid;
    public int type;

    public UserBuySubjectAsy(AsyCallBack<UniversallyData> back) {
        super(back);
    }

    @Override
    protected UniversallyData parser(JSONObject o) throws Exception {
        UniversallyData data = GsonUtils.parseJSON(o, UniversallyData.class);
        return data;
    }
}
