/*
 * Form-POST base class annotated with Conn.SERVICE; subclasses declare a path with HttpInlet and a
 * parser.
 */
package com.lc.drivingtext.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyPostForm;
import com.fenrilio.helper.http.note.HttpServer;

@HttpServer(Conn.SERVICE)
public class BasePostFromAsy<T> extends AsyPostForm<T> {
    public BasePostFromAsy(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }
}
