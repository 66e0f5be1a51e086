/*
 * Asks the server to send a verification code to phone for the purpose given in type. The reply is
 * parsed into the shared code-and-message shape.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.GET_CODE)
public class GetCodeAsy extends BasePostAsy<GetCodeAsy.GetCodeData> {

    public GetCodeAsy(AsyCallBack<GetCodeData> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * phone and type start null and must be set before the request runs.
     */
    public String phone;
    //reg 注册  find 找回密码  update 修改手机号
    public String type;

    @Override
    protected GetCodeData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, GetCodeData.class);
    }

    public static class GetCodeData extends UniversallyData {
    }
}
