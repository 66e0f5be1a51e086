/*
 * Sends the request's fields as a URL-encoded query string on a plain GET connection, using the
 * shared timeouts.
 */
package com.fenrilio.helper.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * package: com.fenrilio.helper.http
 * description:
 * GET请求，参数拼在地址后
 **/
public class AsyGet<T> extends Asy<T> {

    public AsyGet(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    HttpURLConnection send(String url, Map<String, Object> params) throws IOException {
        String query = encode(params);
        if (!query.isEmpty()) {
            // Uses "&" when the URL already has a query; for example, path?x=1 with a=2 becomes
            // path?x=1&a=2, and an empty map leaves the URL unchanged.
            url += (url.contains("?") ? "&" : "?") + query;
        }
        return open(url);
    }
}
