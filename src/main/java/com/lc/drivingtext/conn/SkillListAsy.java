/*
 * Fetches the skill-training chapters of one subject and reduces the reply to a SkillList. parser
 * reads SkillListData and keeps its chapter list on code 200; otherwise it only sets isLoadError,
 * leaving the list null.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * The skill-training chapters of a subject.
 */
@HttpInlet(Conn.SKILL_LIST)
public class SkillListAsy extends BaseGetAsy<SkillListAsy.SkillList> {

    public SkillListAsy(AsyCallBack<SkillList> asyCallBack) {
        super(asyCallBack);
    }

    //1科目一   4科目四
    public int type;

    @Override
    protected SkillList parser(JSONObject jsonObject) throws Exception {
        SkillListData data = GsonUtils.parseJSON(jsonObject, SkillListData.class);
        SkillList skillList = new SkillList();
        if (data.getCode() == 200) {
            // A 200 reply with no chapters is not flagged as an error; the list is handed over as
            // parsed.
            skillList.list = data.data;
        } else {
            skillList.isLoadError = true;
        }
        return skillList;
    }

    public static class SkillList {
        private List<SkillListData.DataBean> list;
        //加载数据是否报错
        private boolean isLoadError = false;

        public boolean isLoadError() {
            return isLoadError;
        }

        public List<SkillListData.DataBean> getList() {
            return list;
        }
    }

    /**
     * {code, message, data:[{id, title, is_charge}]}; is_charge 1 marks a paid chapter.
     */
    public static class SkillListData extends UniversallyData {

        private List<DataBean> data;

        public static class DataBean {

            private String id;
            private String title;
            /**
             * Kept as the reply's number; read it through isCharge.
             */
            private int is_charge;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public boolean isCharge() {
                // Only the exact value 1 counts: is_charge 1 gives true, while 0, 2 or a value
                // never filled (left at 0) gives false.
                return is_charge == 1;
            }
        }
    }
}
