/*
 * Posts user feedback to COMMIT_FEEDBACK and decodes the reply into UniversallyData. Unlike the
 * other POST requests here, it does not fill in a user id.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.COMMIT_FEEDBACK)
public class CommitFeedbackAsy extends BasePostAsy<UniversallyData> {

    public CommitFeedbackAsy(AsyCallBack<UniversallyData> asyCallBack) {
        super(asyCallBack);
    }

    /** 1上课提醒 2系统故障 3题库纠错 4其他建议*/
    public String type;

    public String contact;

    public String content;

    @Override
    protected UniversallyData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, UniversallyData.class);
    }
}
