/*
 * Posts a phone-number change to CHANGE_PHONE. The request carries the current and new numbers,
 * each with its own code, and the reply is decoded into UniversallyData.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.CHANGE_PHONE)
public class ChangePhoneAsy extends BasePostAsy<UniversallyData> {

    public ChangePhoneAsy(AsyCallBack<UniversallyData> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * The user id is captured from SPUtils at construction; the four phone and code fields start
     * out null.
     */
    public String user_id = SPUtils.getUid();

    public String new_phone;

    public String new_code;

    public String phone;

    public String code;

    @Override
    protected UniversallyData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, UniversallyData.class);
    }

}
