/*
 * Carries uid and type for a request to Conn.EXAM_INFO made through the GET base class. It
 * converts the whole JSON reply to ExamInfoData with GsonUtils and checks no status.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.base.ExamInfoData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.EXAM_INFO)
public class ExamInfoAsy extends BaseGetAsy<ExamInfoData> {

    public ExamInfoAsy(AsyCallBack<ExamInfoData> back) {
        super(back);
    }

    public String uid;
    public int type;

    @Override
    protected ExamInfoData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject,ExamInfoData.class);
    }
}
