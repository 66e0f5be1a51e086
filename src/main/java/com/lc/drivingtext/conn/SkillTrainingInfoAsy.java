/*
 * Requests the skill training info and binds the whole reply to ExamInfoData with GsonUtils. The
 * result reaches the callback as is, with no check of the response code here.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.base.ExamInfoData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

//获取技能训练信息
@HttpInlet(Conn.SKILL_TRAINING_INFO)
public class SkillTrainingInfoAsy extends BaseGetAsy<ExamInfoData> {
    public int type;

    public SkillTrainingInfoAsy(AsyCallBack<ExamInfoData> back) {
        super(back);
    }

    @Override
    protected ExamInfoData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject,ExamInfoData.class);
    }
}
