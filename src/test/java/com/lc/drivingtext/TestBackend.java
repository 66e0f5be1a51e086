package com.lc.drivingtext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import backend.Backend;

/**
 * Starts the backend replacement (stubs/server, data in stubs/server/data) once per JVM on free
 * loopback ports and points the app's http:// and https:// requests at it (http.proxyHost/Port,
 * https.proxyHost/Port), trusting the key it made for the API host.
 * <ul>
 * <li>{@link #start()}: starts it the first time; every call (re)sets the proxy properties and the trust.</li>
 * <li>{@link #offline()}: the app's requests find no server, until the next start().</li>
 * <li>{@link #reset()}: state back to the data files (seeded accounts 13800000001..3, password 123456).</li>
 * <li>{@link #lastCode(String)}: the last verification code issued to a phone (SMS is not rebuilt).</li>
 * <li>{@link #lastOrder(String)}: the newest order number of a user; {@link #pay(String)} pays it
 * through the payment notice, as a test's own call.</li>
 * <li>{@link #expire(String, int)}: the user's paid days for a subject run out.</li>
 * <li>{@link #setAppVersion(String, int)}: the version number and update type the edition path reports.</li>
 * </ul>
 */
public final class TestBackend {

    /**
     * One backend per JVM, shared by every test; its store is put back to the data files only by
     * reset().
     */
    private static Backend backend;
    private static int port;

    private TestBackend() {
    }

    public static synchronized Backend start() {
        if (backend == null) {
            try {
                Backend b = new Backend("stubs/server/data");
                // Port 0 lets the system pick a free port; it is kept for the http proxy setting.
                port = b.start(0);
                backend = b;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // set on every call, in case a test (or another sandbox's backend) pointed them elsewhere
        HttpsURLConnection.setDefaultSSLSocketFactory(backend.tls.getSocketFactory());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        // https requests go to the backend's tunnel port, not the plain http port.
        System.setProperty("https.proxyPort", String.valueOf(backend.tunnelPort()));
        return backend;
    }

    /** Points both proxies at a port where nothing listens: every request of the app fails. */
    public static void offline() {
        // Binding port 0 and closing it at once leaves a port where nothing listens, unless
        // another process takes it meanwhile.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void reset() {
        // Calls start() first, so this works in whichever test runs first.
        start().store.reset();
    }

    public static String lastCode(String phone) {
        return start().store.lastCode(phone);
    }

    public static String lastOrder(String uid) {
        return start().store.lastOrder(uid);
    }

    /** The user's paid days for the subject (1 or 4) run out now. */
    public static void expire(String uid, int type) {
        start().store.expire(uid, type);
    }

    public static void setAppVersion(String versionNumber, int type) {
        start().store.setVersion(versionNumber, type);
    }

    /** Sends WeChat Pay's success notice for the order; returns the notice's answer. */
    public static String pay(String orderNumber) {
        // start() sets the http proxy, so the API host in this URL is routed to the backend.
        start();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://quizhost.example/index.php/interfaces/wxpay/notifyurl").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("<xml><out_trade_no>" + orderNumber + "</out_trade_no><result_code>SUCCESS</result_code></xml>")
                        .getBytes(StandardCharsets.UTF_8));
            }
            // Reading the body waits for the notice to be handled; its answer is returned as UTF-8
            // text.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
