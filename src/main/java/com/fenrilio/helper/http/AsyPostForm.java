/*
 * Sends the request's fields as a multipart/form-data POST, with one part per field named after
 * it. File values are streamed with their file name and a content type guessed from that name,
 * falling back to application/octet-stream. Any other value is written as its string form. The
 * total length is not computed, so the body goes out chunked.
 */
package com.fenrilio.helper.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.Map;

/**
 * package: com.fenrilio.helper.http
 * description:
 * POST请求，参数为multipart表单，File字段作为文件上传
 **/
public class AsyPostForm<T> extends Asy<T> {

    public AsyPostForm(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    HttpURLConnection send(String url, Map<String, Object> params) throws IOException {
        // The boundary is derived from nanoTime and must not appear inside any part's content.
        String boundary = "----AsyPostForm" + System.nanoTime();
        HttpURLConnection connection = open(url);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // A chunk length of 0 asks for the default chunk size.
        connection.setChunkedStreamingMode(0);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                // Every part opens with its boundary line and a Content-Disposition header; the
                // blank line written after the headers separates them from the content.
                String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"";
                if (value instanceof File) {
                    File file = (File) value;
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    out.write((head + "; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                            + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes("UTF-8"));
                    try (InputStream in = new FileInputStream(file)) {
                        byte[] buffer = new byte[4096];
                        int length;
                        while ((length = in.read(buffer)) != -1) {
                            out.write(buffer, 0, length);
                        }
                    }
                } else {
                    out.write((head + "\r\n\r\n" + value).getBytes("UTF-8"));
                }
                // A CRLF ends each part's content before the next boundary.
                out.write("\r\n".getBytes("UTF-8"));
            }
            // The closing boundary carries a trailing "--", which ends the multipart body.
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        }
        return connection;
    }
}
