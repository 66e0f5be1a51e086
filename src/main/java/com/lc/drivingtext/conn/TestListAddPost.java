/*
 * Posts member_id, dcount, zcount, stime and type, then reads the status through optString, so a
 * numeric or string 200 both match. On success the server message is returned; otherwise null is
 * returned and the message goes into TOAST.
 */
package com.lc.drivingtext.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

// 增加考试记录
@HttpInlet(value = Conn.TestListAdd)
public class TestListAddPost extends BasePostAsy<String> {

    public String member_id;

    public String dcount;

    public String zcount;

    public String stime;

    public int type;

    public TestListAddPost(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        String message = null;
        if (jsonObject.optString("code").equals("200")) {
            message = jsonObject.optString("message");
        } else {
            TOAST = jsonObject.optString("message");
        }
        return message;
    }
}
