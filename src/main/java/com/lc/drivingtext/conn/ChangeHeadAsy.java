/*
 * Sends the logged-in user's id together with a new avatar file through the form-style base. The
 * reply is parsed into the shared code-and-message shape.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.io.File;

/**
 * Uploads a new avatar as the file part picUrl.
 */
@HttpInlet(Conn.CHANGE_HEAD)
public class ChangeHeadAsy extends BasePostFromAsy<ChangeHeadAsy.ChangeHeadData> {

    public ChangeHeadAsy(AsyCallBack<ChangeHeadData> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * These initializers run during construction despite their position, so user_id is set once
     * the constructor returns. picUrl is left for the caller to set.
     */
    public String user_id = SPUtils.getUid();
    public File picUrl;

    @Override
    protected ChangeHeadData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, ChangeHeadData.class);
    }

    public static class ChangeHeadData extends UniversallyData {
    }
}
