/*
 * Requests the feedback categories and keeps only their names, each wrapped in a FeedBackTypeData.
 * A reply with code 200 fills the list in reply order. Any other code leaves the list null and
 * sets isLoadError.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.FeedBackTypeData;
import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The feedback categories.
 */
@HttpInlet(Conn.FEEDBACK_TYPE)
public class FeedbackTypeAsy extends BasePostAsy<FeedbackTypeAsy.FeedBack> {

    public FeedbackTypeAsy(AsyCallBack<FeedBack> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected FeedBack parser(JSONObject jsonObject) throws Exception {
        FeedBackData data = GsonUtils.parseJSON(jsonObject, FeedBackData.class);
        FeedBack feedBack = new FeedBack();
        if (data.getCode() == 200) {
            feedBack.list = new ArrayList<>();
            for (FeedBackData.DataBean dataBean : data.data) {
                // Only name is read from each entry. For example, a reply of
                // [{name:"A"},{name:"B"}] gives two entries in that order.
                feedBack.list.add(new FeedBackTypeData(dataBean.name));
            }
        } else {
            // Callers must check isLoadError first, since list is null on this path.
            feedBack.isLoadError = true;
        }
        return feedBack;
    }

    public static class FeedBack {
        private List<FeedBackTypeData> list;
        //加载数据是否报错
        private boolean isLoadError = false;

        public boolean isLoadError() {
            return isLoadError;
        }

        public List<FeedBackTypeData> getList() {
            return list;
        }
    }

    /**
     * {code, message, data:[{name}]}
     */
    public static class FeedBackData extends UniversallyData {

        private List<DataBean> data;

        static class DataBean {

            private String name;
        }
    }
}
