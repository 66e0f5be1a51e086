/*
 * Sends exam results to EXAM_INFO with a GET request and decodes the reply into ExamInfoData.
 * Unlike most requests here, uid has no default and must be set by the caller.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.base.ExamInfoData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.EXAM_INFO)
public class CommitExamScoreAsy extends BaseGetAsy<ExamInfoData> {

    public CommitExamScoreAsy(AsyCallBack<ExamInfoData> asyCallBack) {
        super(asyCallBack);
    }

    public String uid;
    /**0 模拟  1  科一  2 科三*/
    public int type;
    public String results;

    @Override
    protected ExamInfoData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, ExamInfoData.class);
    }
}
