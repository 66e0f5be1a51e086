/*
 * Calls WeChat's OAuth endpoint by GET with the app's credentials and the code from the sign-in,
 * then parses out the access token and openid. The parser catches a refusal, passes its error text
 * on and returns nothing.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Exchanges the code of a WeChat sign-in for an access token and the user's openid.
 */
@HttpInlet("oauth2/access_token")
public class GetWxAccessTokenAsy extends BaseWxGetAsy<GetWxAccessTokenAsy.AccessTokenData> {

    public String appid = Constants.WX_APP_ID;
    public String secret = Constants.WX_APP_SECRET;
    public String code;
    /**
     * WeChat requires this literal grant type when exchanging an authorization code.
     */
    public String grant_type = "authorization_code";

    public GetWxAccessTokenAsy(String code, AsyCallBack<AccessTokenData> asyCallBack) {
        super(asyCallBack);
        this.code = code;
    }

    @Override
    protected AccessTokenData parser(JSONObject jsonObject) throws Exception {
        // WeChat answers a refusal with errcode and errmsg
        if (jsonObject.has("errcode")) {
            TOAST = jsonObject.optString("errmsg");
            // Null stands for failure, so the callback must accept a null result. errmsg is stored
            // in TOAST before returning.
            return null;
        }
        return GsonUtils.parseJSON(jsonObject, AccessTokenData.class);
    }

    public static class AccessTokenData {

        private String access_token;
        private String openid;

        public String getAccess_token() {
            return access_token;
        }

        public String getOpenid() {
            return openid;
        }
    }
}
