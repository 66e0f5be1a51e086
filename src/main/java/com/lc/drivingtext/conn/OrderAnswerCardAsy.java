package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * The member's answer card of a subject: the answer given to each question so far.
 */
@HttpInlet(Conn.ORDER_ANSWER_CARD)
public class OrderAnswerCardAsy extends BaseGetAsy<OrderAnswerCardAsy.OrderAnswerCardData> {

    public OrderAnswerCardAsy(AsyCallBack<OrderAnswerCardData> asyCallBack) {
        super(asyCallBack);
    }

    //1科目一   4科目四
    public int type;
    /**
     * The member is fixed when the request is built. type must be set before executing.
     */
    public String member_id = SPUtils.getUid();

    @Override
    protected OrderAnswerCardData parser(JSONObject jsonObject) throws Exception {
        // The code is not checked here. Callers test getCode() for 200 before reading getData().
        return GsonUtils.parseJSON(jsonObject, OrderAnswerCardData.class);
    }

    /**
     * {code, message, data:[{id, title}]}
     */
    public static class OrderAnswerCardData extends UniversallyData {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * id is the question's id, title the answer given: A to D, yes/no, or letters joined by commas.
         */
        public static class DataBean implements Serializable {

            /**
             * Serializable lets the rows travel in an Intent or Bundle. Any field added here must
             * be serializable too.
             */
            private String id;
            /**
             * A multiple-choice answer is letters joined by commas, for example "A,C", and is
             * compared as text.
             */
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
