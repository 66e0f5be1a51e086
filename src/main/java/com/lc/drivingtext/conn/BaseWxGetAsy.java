/*
 * GET base class whose server annotation points at the WeChat SNS API instead of Conn.SERVICE.
 */
package com.lc.drivingtext.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyGet;
import com.fenrilio.helper.http.note.HttpServer;

@HttpServer("https://api.weixin.qq.com/sns/")
public class BaseWxGetAsy<T> extends AsyGet<T> {
    public BaseWxGetAsy(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }
}
