/*
 * Shows WarmPromptPopView over the activity's decor view and checks that only its sure button
 * closes it. A click on the content's first child, the dimmed area, neither hides it nor counts a
 * hand-in, while tv_sure calls onClickSure once.
 */
package com.lc.drivingtext.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lc.drivingtext.R;
import com.lc.drivingtext.interfaces.OnExamTimeOutListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WarmPromptPopViewTest {

    /** When the exam time runs out, only the sure button leaves the prompt, and it hands the paper in. */
    @Test
    public void onlyTheSureButtonAnswersTheTimeOutPrompt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener count calls, since it can only capture
        // effectively final locals.
        final int[] handedIn = {0};
        final WarmPromptPopView prompt = new WarmPromptPopView(activity);
        prompt.setOnExamTimeOutListener(new OnExamTimeOutListener() {
            @Override
            public void onClickSure() {
                handedIn[0]++;
                prompt.dismiss();
            }
        });
        prompt.show(activity.getWindow().getDecorView());
        // Idling the main looper runs work posted by show before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.isShowing());

        // a tap on the dimmed area beside the panel
        ((ViewGroup) prompt.getContentView()).getChildAt(0).performClick();
        assertTrue(prompt.isShowing());
        assertEquals(0, handedIn[0]);

        View sure = prompt.getContentView().findViewById(R.id.tv_sure);
        sure.performClick();
        assertEquals(1, handedIn[0]);
        // This test's listener dismisses the prompt, so after the click it is no longer showing.
        assertFalse(prompt.isShowing());
    }
}
