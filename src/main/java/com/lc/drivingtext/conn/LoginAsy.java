/*
 * Posts phone and password to log in and parses the reply into LoginData, whose data.user_id names
 * the member; the code check is left to the callback.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.LOGIN)
public class LoginAsy extends BasePostAsy<LoginAsy.LoginData> {

    public LoginAsy(AsyCallBack<LoginData> asyCallBack) {
        super(asyCallBack);
    }

    public String phone;
    public String password;

    @Override
    protected LoginData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, LoginData.class);
    }

    /**
     * {code, message, data:{user_id}}
     */
    public static class LoginData extends UniversallyData {

        /**
         * Read through getData().getUser_id(); check getCode first, since parser does not.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String user_id;

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
