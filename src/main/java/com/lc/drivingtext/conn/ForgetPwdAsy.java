/*
 * Carries phone, password, passwords and code fields for a request to Conn.FORGET_PWD made through
 * the shared POST base class. It turns the whole JSON reply into a UniversallyData with GsonUtils
 * and leaves any status check to the caller.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.FORGET_PWD)
public class ForgetPwdAsy extends BasePostAsy<UniversallyData> {

    public String phone;
    public String password;
    public String passwords;
    public String code;

    public ForgetPwdAsy(AsyCallBack<UniversallyData> back) {
        super(back);
    }

    @Override
    protected UniversallyData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject,UniversallyData.class);
    }
}
