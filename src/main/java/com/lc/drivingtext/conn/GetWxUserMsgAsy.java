/*
 * Fetches a WeChat user's profile for an access_token and openid and turns the reply into
 * WxUserMsgData. parser checks for a refusal first, so the result is either the profile or null,
 * with the refusal text left in TOAST.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * The WeChat user's nickname and avatar.
 */
@HttpInlet("userinfo")
public class GetWxUserMsgAsy extends BaseWxGetAsy<GetWxUserMsgAsy.WxUserMsgData> {

    public GetWxUserMsgAsy(AsyCallBack<WxUserMsgData> asyCallBack) {
        super(asyCallBack);
    }

    public String access_token;
    public String openid;

    @Override
    protected WxUserMsgData parser(JSONObject jsonObject) throws Exception {
        // WeChat answers a refusal with errcode and errmsg
        if (jsonObject.has("errcode")) {
            // Keeps errmsg for the failure path and returns null, so no half-filled profile is
            // built from a refusal.
            TOAST = jsonObject.optString("errmsg");
            return null;
        }
        return GsonUtils.parseJSON(jsonObject, WxUserMsgData.class);
    }

    public static class WxUserMsgData {

        private String openid;
        private String nickname;
        private String headimgurl;

        public String getOpenid() {
            return openid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
