/*
 * GET base class annotated with Conn.SERVICE as its server; each subclass adds its own path and
 * parser.
 */
package com.lc.drivingtext.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyGet;
import com.fenrilio.helper.http.note.HttpServer;

@HttpServer(Conn.SERVICE)
public class BaseGetAsy<T> extends AsyGet<T> {
    public BaseGetAsy(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }
}
