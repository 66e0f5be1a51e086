/*
 * Posts a phone registration with its code, both password fields and the device id, and parses the
 * reply as RegisterData.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.REGISTER)
public class RegisterAsy extends BasePostAsy<RegisterAsy.RegisterData> {

    public RegisterAsy(AsyCallBack<RegisterData> asyCallBack) {
        super(asyCallBack);
    }

    public String phone;
    public String password;
    public String passwords;
    public String code;
    //设备唯一标识
    public String udid;

    @Override
    protected RegisterData parser(JSONObject jsonObject) throws Exception {
        // Parsed as the subclass, so callers read the new member's id through
        // getData().getUser_id(), inherited from LoginData.
        return GsonUtils.parseJSON(jsonObject, RegisterData.class);
    }

    /**
     * The same shape as LoginData: {code, message, data:{user_id}}
     */
    public static class RegisterData extends LoginAsy.LoginData {
    }
}
