package com.lc.drivingtext.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.lc.drivingtext.TestBackend;
import com.lc.drivingtext.Ui;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests here share beyond Ui: typing, web pages, image colours and a running clock. */
final class Jobs {

    /**
     * Only static helpers; never instantiated.
     */
    private Jobs() {
    }

    /** Types into the fields under the view: id, text, id, text... */
    static void type(View root, Object... idAndText) {
        // Arguments come in id, text pairs; an odd count fails on the last id, and every id must
        // name an EditText.
        for (int i = 0; i < idAndText.length; i += 2) {
            ((EditText) root.findViewById((Integer) idAndText[i])).setText((String) idAndText[i + 1]);
        }
    }

    /** What a WebView under the view was asked to load, fetched as the WebView would (through the proxy). */
    static String page(View root) {
        WebView web = find(root);
        if (web == null) throw new AssertionError("no WebView");
        // The page is fetched again with plain Java networking, so the https proxy system
        // properties apply to it.
        String url = shadowOf(web).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }

    private static WebView find(View v) {
        // Depth first; the first WebView found wins.
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = find(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** Posts a form to the backend replacement's API, as the app would; returns the reply. */
    static String post(String path, String form) {
        try {
            // Plain http to the backend replacement's host, the same base path the app's API calls
            // use.
            HttpURLConnection c = (HttpURLConnection) new URL("http://quizhost.example/index.php/interfaces/" + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }

    /** The user orders the course of so many days for the subject, and a test's own payment notice pays it. */
    static void bought(String uid, int type, String days, String price) {
        String reply = post("order/generating_order", "user_id=" + uid + "&type=" + type + "&number_days=" + days + "&price=" + price);
        // Anything other than a created order fails the test before payment is tried.
        if (!reply.contains("order_number")) throw new AssertionError(reply);
        // Pays the order just made for this user, as a payment notice would.
        TestBackend.pay(TestBackend.lastOrder(uid));
    }

    /** The colour in the middle of the image shown (native graphics), 0 while none is. */
    static int centre(ImageView view) {
        Drawable d = view.getDrawable();
        // Drawables with no intrinsic size, such as plain colours, give 0 rather than an empty
        // bitmap.
        if (d == null || d.getIntrinsicWidth() <= 0) return 0;
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        // Alpha is forced to opaque so only the RGB values are compared.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) | 0xFF000000;
    }

    /** Lets the clock run (a second a step) until the condition holds: for work on delayed messages. */
    static void later(String what, BooleanSupplier condition) {
        // At most 120 steps: two minutes of clock on the main looper.
        for (int i = 0; i < 120 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                // The short real pause lets work on background threads post back to the main
                // thread.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Final check; it fails with the given name if the condition still doesn't hold.
        Ui.waitUntil(what, condition);
    }
}
