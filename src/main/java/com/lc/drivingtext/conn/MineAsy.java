/*
 * Fetches the signed-in member's profile for the personal page, parsing nickname, join time and
 * avatar into MineData without any code check.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.MINE)
public class MineAsy extends BasePostAsy<MineAsy.MineData> {

    public MineAsy(AsyCallBack<MineData> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * Taken from SPUtils once, when the request object is created.
     */
    public String user_id = SPUtils.getUid();

    @Override
    protected MineData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, MineData.class);
    }

    /**
     * {code, message, data:{nickname, create_time, image}}; image is a URL or a path under the site root.
     */
    public static class MineData extends UniversallyData {

        /**
         * getData returns this as is, so a reply without a data object gives null.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String nickname;
            /**
             * Kept as the server's text; no date parsing happens here.
             */
            private String create_time;
            private String image;

            public String getNickname() {
                return nickname;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
