/*
 * Sends a nickname change with a POST to CHANGE_NICKNAME and decodes the reply into the shared
 * UniversallyData type with Gson.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.CHANGE_NICKNAME)
public class ChangeNicknameAsy extends BasePostAsy<UniversallyData> {

    public ChangeNicknameAsy(AsyCallBack<UniversallyData> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * Read from SPUtils when the request object is built; nickname is left for the caller to set.
     */
    public String user_id = SPUtils.getUid();
    public String nickname;

    @Override
    protected UniversallyData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, UniversallyData.class);
    }
}
