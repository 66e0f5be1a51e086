/*
 * Posts a delete request and turns the reply into the server message on success, or into null with
 * that message stored in the inherited TOAST field otherwise.
 */
package com.lc.drivingtext.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.OrderDeletes)
public class OrderDeletesPost extends BasePostAsy<String> {

    public String uid;
    public String member_id;
    public int type;

    public OrderDeletesPost(AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        // optString gives "200" for a numeric 200 and "" for a missing code, which then takes the
        // failure branch.
        if (jsonObject.optString("code").equals("200")) {
            return jsonObject.optString("message");
        } else {
            TOAST = jsonObject.optString("message");
        }
        return null;
    }
}
