/*
 * Sends the request's fields as a UTF-8 urlencoded form body and writes the whole body before
 * returning, so Asy only has to read the response.
 */
package com.fenrilio.helper.http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * package: com.fenrilio.helper.http
 * description:
 * POST请求，参数为表单（urlencoded）
 **/
public class AsyPost<T> extends Asy<T> {

    public AsyPost(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    HttpURLConnection send(String url, Map<String, Object> params) throws IOException {
        byte[] body = encode(params).getBytes("UTF-8");
        HttpURLConnection connection = open(url);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // The body is encoded before the connection is set up so that its exact byte length can be
        // declared; fixed-length streaming sends the body without buffering it, and the bytes
        // written must match that length.
        connection.setFixedLengthStreamingMode(body.length);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        return connection;
    }
}
