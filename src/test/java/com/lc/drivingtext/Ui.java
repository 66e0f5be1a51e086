package com.lc.drivingtext;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: running the main looper until the screen shows a result (requests
 * answer on other threads), the texts a screen shows, the last toast, and the next screen started.
 */
public final class Ui {

    private Ui() {
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Requests answer on other threads, so the looper is idled again every 20 ms until their
        // callbacks have been posted and run.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling before the first check lets a condition already met return without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the screen shows the text somewhere. */
    public static void waitForText(Activity activity, String text) {
        waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                () -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** The texts of every shown TextView under the view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden views and their whole subtrees are skipped, so only what is on screen counts.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews add no line, so a match never depends on blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks and lets ButterKnife's debouncing take the next click. */
    public static void click(View view) {
        view.performClick();
        // Idling after the click lets the debounce reset, so the next click is taken.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen that the activity started last, as Android would, and returns it. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with whatever was started, including null when nothing was.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // Built with the started intent, so its extras reach the new screen.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
