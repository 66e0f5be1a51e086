package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Looks up the user bound to a WeChat openid: a bound one comes back with uid and an empty usid,
 * an unbound one with a usid to register with.
 */
@HttpInlet(Conn.WX_LOGIN)
public class WxLoginAsy extends BasePostAsy<WxLoginAsy.WxLoginData> {

    public String openid;

    /**
     * Unlike the other requests, openid is given at construction rather than set afterwards.
     */
    public WxLoginAsy(String openid, AsyCallBack<WxLoginData> asyCallBack) {
        super(asyCallBack);
        this.openid = openid;
    }

    @Override
    protected WxLoginData parser(JSONObject jsonObject) throws Exception {
        // The code is not checked here. The caller tells bound from unbound by whether usid is
        // empty.
        return GsonUtils.parseJSON(jsonObject, WxLoginData.class);
    }

    /**
     * {code, message, usid, uid}
     */
    public static class WxLoginData extends UniversallyData {

        /**
         * A non-empty usid means the openid is unbound, and it is passed on to WxRegisterAsy.
         */
        private String usid;
        private String uid;

        public String getUsid() {
            return usid;
        }

        public String getUid() {
            return uid;
        }
    }
}
