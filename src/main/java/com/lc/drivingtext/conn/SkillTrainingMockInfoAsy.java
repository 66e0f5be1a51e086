/*
 * Requests the skill mock info and binds the entire reply to ExamInfoData through GsonUtils
 * without reading its code, so callers must inspect the returned data for success themselves.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.base.ExamInfoData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

//获取技能模拟信息
@HttpInlet(Conn.SKILL_TRAINING_MOCK_INFO)
public class SkillTrainingMockInfoAsy extends BaseGetAsy<ExamInfoData> {
    public int type;

    public SkillTrainingMockInfoAsy(AsyCallBack<ExamInfoData> back) {
        super(back);
    }

    @Override
    protected ExamInfoData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, ExamInfoData.class);
    }
}
