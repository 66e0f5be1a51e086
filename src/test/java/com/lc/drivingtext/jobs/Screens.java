package com.lc.drivingtext.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.drivingtext.R;
import com.lc.drivingtext.Ui;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the question screens' tests read: texts, the question pages, option icons, popups. */
final class Screens {

    private Screens() {
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The page of the question at position, null while it is not laid out. */
    static View item(Activity a, int position) {
        return ((RecyclerView) a.findViewById(R.id.rv_answer)).getLayoutManager().findViewByPosition(position);
    }

    static int icon(View item, int id) {
        // Gives the drawable resource id the icon was loaded from, so tests can compare it with
        // R.drawable ids.
        return shadowOf(((ImageView) item.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static PopupWindow popup() {
        // Only the most recent popup is reachable. It is null before any popup was shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the screen's answer card; returns what it shows. */
    static String card(Activity a) {
        Ui.click(a.findViewById(R.id.rl_subject_card));
        return Ui.texts(popup().getContentView());
    }

    /** Taps the cell of the question at position on the open answer card. */
    static void cell(int position) {
        RecyclerView cells = (RecyclerView) popup().getContentView().findViewById(R.id.rv_card);
        // The cell's view exists only once its row is bound; findViewByPosition returns null
        // before that.
        Ui.waitUntil("cells", () -> cells.getChildCount() > position);
        Ui.click(cells.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_num));
    }

    /** Runs until the activity has started another screen (some start one on a reply). */
    static void started(Activity from) {
        // Peeking leaves the started intent queued, so the caller can still take it.
        Ui.waitUntil("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /**
     * Unregisters from EventBus the screens a test left open (they unregister only when
     * destroyed), so that a later test's events do not reach them.
     */
    static void forgetScreens() throws ReflectiveOperationException {
        // This reads EventBus's private map of subscribers by reflection. Renaming that field
        // makes this throw.
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        // The keys are copied first because unregister removes entries from the map being
        // iterated.
        for (Object screen : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(screen);
        }
    }

    /** Runs until the loading dialog of the last request is gone. */
    static void replied() {
        // This needs a dialog to have been shown; otherwise getLatestDialog returns null.
        Ui.waitUntil("the reply", () -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
