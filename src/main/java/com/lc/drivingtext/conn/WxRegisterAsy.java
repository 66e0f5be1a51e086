/*
 * Posts a registration tied to WeChat, sending phone, code and password together with the WeChat
 * id, avatar and nickname, and parses the reply into WxRegisterData.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.WX_REGISTER)
public class WxRegisterAsy extends BasePostAsy<WxRegisterAsy.WxRegisterData> {

    public WxRegisterAsy(AsyCallBack<WxRegisterData> asyCallBack) {
        super(asyCallBack);
    }

    public String code;
    public String password;
    public String phone;
    //微信openid
    public String usid;
    //微信头像
    public String wximage;
    //微信昵称
    public String wxname;

    @Override
    protected WxRegisterData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, WxRegisterData.class);
    }

    /**
     * {code, message, uid}
     */
    public static class WxRegisterData extends UniversallyData {

        /**
         * uid sits at the top level of this reply, unlike RegisterAsy's data.user_id, so the two
         * replies are read differently.
         */
        private String uid;

        public String getUid() {
            return uid;
        }
    }
}
