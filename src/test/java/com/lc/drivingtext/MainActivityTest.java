package com.lc.drivingtext;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.PopupWindow;

import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.view.UpdatePopView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Every test starts from the data files, so a version or progress set by an earlier test
        // does not carry over.
        TestBackend.reset();
    }

    /** The start: the driving tab with its four subject tabs and the progress the backend sent. */
    @Test
    public void startShowsTheDrivingTabWithTheSubjectsAndTheirProgress() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // subject 1 has 100 questions and subject 4 has 50 on the backend; a guest starts at 1
        Ui.waitForText(main, "1\n / \n100\n");
        // Both subjects are awaited, so the pages have finished loading before the texts are read.
        Ui.waitForText(main, "1\n / \n50\n");

        String texts = Ui.texts(main.getWindow().getDecorView());
        for (String tab : new String[]{"科目一", "科目二", "科目三", "科目四", "驾考", "我的"}) {
            assertTrue(tab, texts.contains(tab));
        }
        // the question-bank version is taken over on the first start
        Ui.waitUntil("the bank version", () -> "1".equals(SPUtils.getSubjectVersion()));
    }

    /** A newer version offers the update popup, type 1 forces it, the same version shows nothing. */
    @Test
    public void versionCheckOffersForcesOrSkipsTheUpdate() {
        TestBackend.setAppVersion("1", 0);
        MainActivity same = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both subjects and the version reply, so the loading dialog has had its chance
        // to close.
        Ui.waitForText(same, " / \n100\n");
        Ui.waitForText(same, " / \n50\n");
        Ui.waitUntil("the version reply", () -> "1".equals(SPUtils.getSubjectVersion()));
        // The backend reports the same version "1": no popup window is created at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // only the loading dialog came up, and it is gone once the pages have loaded
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Version "2" with type 0 offers an optional update as an UpdatePopView popup.
        TestBackend.setAppVersion("2", 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        Ui.waitUntil("the update popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof UpdatePopView);
        assertTrue(popup.isShowing());

        // Type 1 shows a dialog instead, which must not be cancelable.
        TestBackend.setAppVersion("2", 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        Ui.waitUntil("the forced update dialog", () -> forcedUpdate() != null);
        Dialog forced = forcedUpdate();
        assertTrue(forced.isShowing());
        assertFalse(shadowOf(forced).isCancelable());
    }

    /**
     * Finds the forced-update dialog as the shown dialog holding btn_sure; null while none has
     * come up.
     */
    private static Dialog forcedUpdate() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.btn_sure) != null) {
                return dialog;
            }
        }
        return null;
    }
}
