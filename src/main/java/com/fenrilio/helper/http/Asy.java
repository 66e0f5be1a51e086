/*
 * The base class for reflective HTTP requests. execute joins the class's @HttpServer and
 * @HttpInlet values into a URL, collects the non-null public instance fields of the subclass into
 * params on the calling thread, optionally shows the shared loading dialog, calls onStart, and
 * then passes the work to a daemon thread pool. The worker connects through the subclass's send,
 * reads the body as UTF-8 JSON, takes its "message" as the toast and calls parser. The outcome is
 * posted to the main looper, where the dialog is dismissed and onSuccess or onFail runs, followed
 * by onEnd. TOAST is shared state, cleared by execute and possibly set by parser on the worker
 * thread.
 */
package com.fenrilio.helper.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fenrilio.helper.app.AppApplication;
import com.fenrilio.helper.app.AppInit;
import com.fenrilio.helper.http.note.HttpInlet;
import com.fenrilio.helper.http.note.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * package: com.fenrilio.helper.http
 * description:
 * 请求基类：地址为@HttpServer + @HttpInlet，参数为子类的public字段（执行时读取），
 * 子线程请求，整个返回体交给parser，回调在主线程
 **/
public abstract class Asy<T> {

    /**
     * A cached pool starts a new thread when none is idle; daemon threads do not keep the process
     * alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "Asy");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Every callback of every request receives this same value as what.
     */
    private static final int WHAT = 0;

    /**
     * The toast the callbacks receive; parser may set it, otherwise it is the server's message.
     */
    public String TOAST;

    private final AsyCallBack<T> asyCallBack;

    public Asy(AsyCallBack<T> asyCallBack) {
        this.asyCallBack = asyCallBack;
    }

    /**
     * Receives the whole response body; a null result ends in onFail, as does this default.
     */
    protected T parser(JSONObject jsonObject) throws Exception {
        return null;
    }

    /**
     * Opens the connection to url and sends params in this request's form.
     */
    abstract HttpURLConnection send(String url, Map<String, Object> params) throws IOException;

    public void execute(Context context) {
        execute(context, true);
    }

    public void execute(boolean showLoading) {
        execute(null, showLoading);
    }

    /**
     * @param showLoading shows the Http loading dialog until the request ends (needs a context)
     */
    public void execute(Context context, boolean showLoading) {
        // Both annotations must be present, or getAnnotation returns null and this throws before
        // anything is shown; HttpInlet is not @Inherited, so it must sit on the concrete class
        // itself.
        final String url = getClass().getAnnotation(HttpServer.class).value()
                + getClass().getAnnotation(HttpInlet.class).value();
        // The fields are read now, on the caller's thread, so changing them after execute does not
        // affect this request.
        final Map<String, Object> params = params();
        final boolean loading = showLoading && context != null;
        // Clears a toast left by an earlier run, so only a value set by this run's parser
        // overrides the server message.
        TOAST = null;
        if (loading) {
            Http.getInstance().show(context);
        }
        // Checked exceptions from onStart are wrapped as unchecked and thrown to the caller; in
        // that case the request is never submitted.
        try {
            asyCallBack.onStart(WHAT);
        } catch (Exception e) {
            throw rethrow(e);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                request(url, params, loading);
            }
        });
    }

    private Map<String, Object> params() {
        Map<String, Object> params = new LinkedHashMap<>();
        for (Field field : getClass().getFields()) {
            // getFields also returns inherited public fields; static ones and those declared here
            // (TOAST) are skipped, and null values are left out entirely, so a field left null
            // sends nothing.
            if (Modifier.isStatic(field.getModifiers()) || field.getDeclaringClass() == Asy.class) {
                continue;
            }
            try {
                Object value = field.get(this);
                if (value != null) {
                    params.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }

    private void request(String url, Map<String, Object> params, final boolean loading) {
        String toast = null;
        T result = null;
        try {
            String body = read(send(url, params));
            log(url + " " + params + "\n" + body);
            JSONObject json = new JSONObject(body);
            // optString with a null fallback leaves toast null when "message" is absent. Because
            // it is set before parser runs, an exception thrown by parser keeps the server's
            // message, whereas a body that is not JSON makes the exception's message the toast.
            toast = json.optString("message", null);
            result = parser(json);
        } catch (Exception e) {
            log(url + " " + params + "\n" + e);
            if (toast == null) {
                toast = e.getMessage();
            }
        }
        // A TOAST set by parser wins over both the server message and any exception message.
        if (TOAST != null) {
            toast = TOAST;
        }
        final String message = toast;
        final T t = result;
        // The result goes to the main thread; a null result, whether from parser or from an
        // exception, always ends in onFail, even if the server sent a message.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loading) {
                    Http.getInstance().dismiss();
                }
                try {
                    if (t != null) {
                        asyCallBack.onSuccess(message, WHAT, Asy.this, t);
                    } else {
                        asyCallBack.onFail(message, WHAT, Asy.this);
                    }
                    asyCallBack.onEnd(message, WHAT);
                } catch (Exception e) {
                    // Callback exceptions are rethrown unchecked on the main thread; if onSuccess
                    // or onFail throws, onEnd is not called.
                    throw rethrow(e);
                }
            }
        });
    }

    static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 15 seconds to connect and 30 seconds to read; a timeout surfaces as an IOException and
        // so ends in onFail.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        return connection;
    }

    /**
     * name=value pairs joined by &, URL-encoded in UTF-8.
     */
    static String encode(Map<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Entries keep the map's order; for example, {a=1, b=x y} becomes "a=1&b=x+y", and
            // values go through String.valueOf.
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return builder.toString();
    }

    private static String read(HttpURLConnection connection) throws IOException {
        // For an error status, HttpURLConnection's getInputStream throws, so such responses reach
        // onFail with the exception's message; the finally block always disconnects.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static void log(String message) {
        // Logs only when the application class carries @AppInit(log = true), using its name as the
        // tag.
        AppInit appInit = AppApplication.INSTANCE == null ? null : AppApplication.INSTANCE.getAppInit();
        if (appInit != null && appInit.log()) {
            Log.i(appInit.name(), message);
        }
    }

    private static RuntimeException rethrow(Exception e) {
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }
}
