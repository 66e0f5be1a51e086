/*
 * Fetches the path of the user's QR code image and parses the reply into MineQRCodeData; the code
 * check and the site-root prefix are left to the caller.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.MINE_QR_CODE)
public class MineQRCodeAsy extends BaseGetAsy<MineQRCodeAsy.MineQRCodeData> {

    public MineQRCodeAsy(AsyCallBack<MineQRCodeData> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * Captured once from SPUtils when the object is built.
     */
    public String uid = SPUtils.getUid();

    @Override
    protected MineQRCodeData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, MineQRCodeData.class);
    }

    /**
     * {code, message, img}; img is a path under the site root.
     */
    public static class MineQRCodeData extends UniversallyData {

        private String img;

        public String getImg() {
            return img;
        }
    }
}
