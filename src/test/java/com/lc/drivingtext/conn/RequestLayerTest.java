/*
 * Runs the app's request classes against an in-process HttpServer that records each request and
 * answers with whatever reply holds. Tls.tunnel, given the backend's TLS setup, opens a port that
 * is set as the https proxy, so requests to the API host reach this server; the recorded Host
 * header keeps the URL the app used. Each Calls records its callbacks, and ended() idles the main
 * looper until onEnd has run, so tests can assert the callback order and the parsed result. The
 * proxy properties are saved before each test and put back after it.
 */
package com.lc.drivingtext.conn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenrilio.helper.http.AsyCallBack;
import com.lc.drivingtext.TestBackend;
import com.lc.drivingtext.base.ExamInfoData;
import com.lc.drivingtext.data.AnswerData;
import com.lc.drivingtext.data.UniversallyData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Tls;

/**
 * The request classes against a small local server, reached as the API host through the backend
 * replacement's TLS tunnel set as the https proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    private HttpServer server;
    /**
     * Port of the TLS tunnel in front of server, kept so a test can switch the proxy back to it
     * after pointing it elsewhere.
     */
    private int tunnel;
    /**
     * Proxy settings from before this test, put back in stopServer. Null means the property was
     * unset.
     */
    private String oldHost;
    private String oldPort;
    /**
     * Volatile because the server's handler thread reads it while the test thread changes it
     * between requests. The default is a plain success.
     */
    private volatile String reply = "{\"code\":200,\"message\":\"ok\"}";
    /** method and URI with scheme and host, content type and body of the last request */
    private volatile String request;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The one context at / catches every path. The body is read in full before the reply is
        // sent. Joining method, Host and URI rebuilds the URL the app asked for, e.g. the GET line
        // checked in the first test.
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                request = exchange.getRequestMethod() + " https://" + exchange.getRequestHeaders().getFirst("Host")
                        + exchange.getRequestURI() + "\n"
                        + exchange.getRequestHeaders().getFirst("Content-Type") + "\n"
                        + new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // Sends a fixed length equal to the body's byte count, so the client reads exactly
            // this much.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // start() runs first and sets the backend's proxy properties, so the values saved next are
        // the backend's own settings, which stopServer restores.
        tunnel = Tls.tunnel(server.getAddress().getPort(), TestBackend.start().tls);
        oldHost = System.getProperty("https.proxyHost");
        oldPort = System.getProperty("https.proxyPort");
        proxy(tunnel);
    }

    @After
    public void stopServer() {
        server.stop(0);
        restore("https.proxyHost", oldHost);
        restore("https.proxyPort", oldPort);
    }

    private static void proxy(int port) {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
    }

    private static void restore(String key, String value) {
        // Clears rather than sets, since System.setProperty rejects a null value.
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    /**
     * Unlike Ui.waitUntil, this returns silently after 10 s. The assertions that follow then fail
     * against whatever state has been reached.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long until = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < until) {
            // Idles the main looper each round, so whatever the request thread posted to it gets
            // delivered.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Records the callbacks in order. */
    static class Calls<T> extends AsyCallBack<T> {
        /**
         * Entries read "success <toast>", "fail <toast>" and "end".
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Object last handed to onSuccess; stays null when the request fails.
         */
        T result;

        @Override
        public void onSuccess(String toast, int what, T t) {
            calls.add("success " + toast);
            result = t;
        }

        @Override
        public void onFail(String toast, int what) {
            calls.add("fail " + toast);
        }

        @Override
        public void onEnd(String toast, int what) {
            calls.add("end");
        }

        /**
         * Waits for onEnd, which the tests expect after either success or fail, and returns this
         * so the result can be read in the same expression.
         */
        Calls<T> ended() throws InterruptedException {
            await(() -> calls.contains("end"));
            return this;
        }
    }

    /**
     * Checks how the public fields of each request class travel. They go as a query string for a
     * GET, as a urlencoded body for a POST, and as multipart parts when one of them is a File.
     */
    @Test
    public void publicFieldsArriveAsParametersOfEachFlavour() throws Exception {
        Calls<ExamInfoData> got = new Calls<>();
        ExamInfoAsy get = new ExamInfoAsy(got);
        get.uid = "7";
        get.type = 4;
        get.execute(false);
        // request is read only after onEnd, by which point the handler thread has recorded it.
        got.ended();
        assertTrue(request, request.startsWith("GET https://quizhost.example/index.php/interfaces/simulation_test/relevant?"));
        assertTrue(request, request.contains("uid=7") && request.contains("type=4"));

        Calls<UniversallyData> posted = new Calls<>();
        ChangeNicknameAsy post = new ChangeNicknameAsy(posted);
        post.user_id = "7";
        // The space and the two characters test encoding: each character goes as its UTF-8 bytes
        // percent-escaped, and the space as a plus.
        post.nickname = "小 明";
        post.execute(false);
        posted.ended();
        // The recorded request splits into method with URL, content type, and body.
        String[] lines = request.split("\n");
        assertEquals("POST https://quizhost.example/index.php/interfaces/member/nickname_update", lines[0]);
        assertTrue(lines[1].startsWith("application/x-www-form-urlencoded"));
        assertTrue(request, lines[2].contains("user_id=7") && lines[2].contains("nickname=%E5%B0%8F+%E6%98%8E"));

        // A temp file with known bytes lets the file part be matched exactly, including its
        // filename and the image/png type.
        File picture = File.createTempFile("head", ".png");
        Files.write(picture.toPath(), "PNG-BYTES".getBytes(StandardCharsets.UTF_8));
        Calls<ChangeHeadAsy.ChangeHeadData> uploaded = new Calls<>();
        ChangeHeadAsy form = new ChangeHeadAsy(uploaded);
        form.user_id = "7";
        form.picUrl = picture;
        form.execute(false);
        uploaded.ended();
        // Parts are separated by CRLF. The text field carries its plain value, and the file part
        // carries the temp file's name and its raw bytes.
        assertTrue(request, request.startsWith("POST https://quizhost.example/index.php/interfaces/member/image_update\nmultipart/form-data; boundary="));
        assertTrue(request, request.contains("name=\"user_id\"\r\n\r\n7\r\n"));
        assertTrue(request, request.contains("name=\"picUrl\"; filename=\"" + picture.getName()
                + "\"\r\nContent-Type: image/png\r\n\r\nPNG-BYTES\r\n"));
    }

    @Test
    public void theParsersResultReachesOnSuccessThenOnEnd() throws Exception {
        // The message becomes the toast passed to onSuccess, while results and data fill
        // ExamInfoData.
        reply = "{\"code\":200,\"message\":\"best so far\",\"results\":\"92\",\"data\":{\"number\":100,\"time\":45,\"marks\":100,\"pass\":90}}";
        Calls<ExamInfoData> calls = new Calls<>();
        new ExamInfoAsy(calls).execute(false);

        assertEquals(Arrays.asList("success best so far", "end"), calls.ended().calls);
        assertEquals("92", calls.result.getResults());
        assertEquals(45, calls.result.getData().getTime());
        assertEquals(90, calls.result.getData().getPass());
    }

    @Test
    public void aNullResultEndsInOnFailWithTheServersMessage() throws Exception {
        // A 400 reply without results ends in onFail carrying the server's message, followed by
        // end.
        reply = "{\"code\":400,\"message\":\"no records\"}";
        Calls<String> calls = new Calls<>();
        new OrderDeletesPost(calls).execute(false);
        assertEquals(Arrays.asList("fail no records", "end"), calls.ended().calls);

        // the longer overloads fire where a screen overrides them
        List<String> seen = new ArrayList<>();
        // Overriding only the three-argument onFail shows that this overload is called too.
        // Waiting for seen to fill keeps the two requests apart, since reply is shared.
        new OrderDeletesPost(new AsyCallBack<String>() {
            @Override
            public void onFail(String toast, int what, Object o) {
                seen.add("fail " + toast);
            }
        }).execute(false);
        await(() -> seen.size() == 1);
        // Changed only after the first request has finished, so the new reply cannot reach it.
        reply = "{\"code\":200,\"message\":\"ok\",\"results\":\"1\"}";
        new ExamInfoAsy(new AsyCallBack<ExamInfoData>() {
            @Override
            public void onSuccess(String toast, int what, Object o, ExamInfoData data) {
                seen.add("success " + data.getResults());
            }
        }).execute(false);
        await(() -> seen.size() == 2);
        assertEquals(Arrays.asList("fail no records", "success 1"), seen);
    }

    /**
     * A question of three options gets a blank fourth in every list parser, and a skill test's of
     * one option three, instead of failing the whole list.
     */
    @Test
    public void questionsOfThreeOptionsArePaddedToFour() throws Exception {
        // One question with three comma-separated options. The copy reduced to a single option
        // covers the skill test's one-option case.
        String three = "{\"id\":1,\"type_id\":1,\"title\":\"题\",\"title_type\":2,\"title_options\":\"甲,乙,丙\",\"answer\":\"C\",\"explain\":\"\"}";
        reply = "{\"code\":200,\"chapter_test\":[" + three + "," + three.replace("甲,乙,丙", "甲") + "]}";
        Calls<SkillTrainingTestAsy.SkillTrainingTest> skill = new Calls<>();
        new SkillTrainingTestAsy(skill).execute(false);
        List<AnswerData> test = skill.ended().result.getList();
        // Missing options come back as a single space. The three-option question keeps 丙 as C and
        // gets " " as D, and the one-option one keeps 甲 as A.
        assertEquals(Arrays.asList("丙", " ", "甲", " "), Arrays.asList(test.get(0).getSubject_option_C(),
                test.get(0).getSubject_option_D(), test.get(1).getSubject_option_A(), test.get(1).getSubject_option_D()));

        // Four list parsers read the same data array. Their requests overlap, which is fine
        // because reply stays unchanged until all of them have ended.
        reply = "{\"code\":200,\"data\":[" + three + "]}";
        Calls<AllErrorAsy.AllError> all = new Calls<>();
        new AllErrorAsy(all).execute(false);
        Calls<NewErrorAsy.NewError> latest = new Calls<>();
        new NewErrorAsy(latest).execute(false);
        Calls<ErrorTypeAsy.ErrorType> byType = new Calls<>();
        new ErrorTypeAsy(byType).execute(false);
        Calls<MockExamAsy.MockExam> exam = new Calls<>();
        new MockExamAsy(exam).execute(false);
        assertEquals(" ", all.ended().result.getList().get(0).getSubject_option_D());
        assertEquals(" ", latest.ended().result.getList().get(0).getSubject_option_D());
        assertEquals(" ", byType.ended().result.getList().get(0).getSubject_option_D());
        assertEquals(" ", exam.ended().result.getList().get(0).getSubject_option_D());
    }

    @Test
    public void anUnreachableServerOrABodyThatIsNotJsonEndsInOnFail() throws Exception {
        // Binds a free port and closes it at once, leaving a port with no listener for the proxy.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        proxy(closed);
        Calls<UniversallyData> unreachable = new Calls<>();
        new ChangeNicknameAsy(unreachable).execute(false);
        // Exactly two callbacks arrive, a fail and then end.
        assertEquals(2, unreachable.ended().calls.size());
        assertTrue(unreachable.calls.get(0).startsWith("fail"));

        // Points the proxy back at the tunnel so the second case reaches the server, which now
        // answers with HTML instead of JSON.
        proxy(tunnel);
        reply = "<html>busy</html>";
        Calls<UniversallyData> notJson = new Calls<>();
        new ChangeNicknameAsy(notJson).execute(false);
        assertEquals(2, notJson.ended().calls.size());
        assertTrue(notJson.calls.get(0).startsWith("fail"));
        assertEquals("end", notJson.calls.get(1));
    }
}
