/*
 * POST base class annotated with Conn.SERVICE as its server; subclasses add a path and a parser.
 */
package com.lc.drivingtext.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyPost;
import com.fenrilio.helper.http.note.HttpServer;

@HttpServer(Conn.SERVICE)
public class BasePostAsy<T> extends AsyPost<T> {
    public BasePostAsy(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }
}
