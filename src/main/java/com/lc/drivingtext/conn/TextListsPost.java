/*
 * Posts member_id and page, then checks the code as a string. On "200" Gson parses the whole reply
 * into TestRecordBean; otherwise the result is null and the server message goes into TOAST.
 * member_id is fixed at construction, while page may change between sends.
 */
package com.lc.drivingtext.conn;

import com.google.gson.Gson;
import com.lc.drivingtext.data.TestRecordBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = Conn.TestLists)
public class TextListsPost extends BasePostAsy<TestRecordBean> {

    public String member_id;
    public int page;

    public TextListsPost(String memberId, AsyCallBack<TestRecordBean> back) {
        super(back);
        this.member_id = memberId;
    }

    @Override
    protected TestRecordBean parser(JSONObject jsonObject) {
        TestRecordBean record = null;
        if (jsonObject.optString("code").equals("200")) {
            record = new Gson().fromJson(jsonObject.toString(), TestRecordBean.class);
        } else {
            TOAST = jsonObject.optString("message");
        }
        return record;
    }

}
