/*
 * Runs CallUtils.callPhone in a Robolectric activity and reads the shadow's queue of started
 * activities. Null and empty numbers start nothing, and a real number starts an ACTION_CALL intent
 * whose data is the number after "tel:".
 */
package com.lc.drivingtext.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallUtilsTest {

    /** The hotline is called only once it is known: before the hotline loads nothing is dialled. */
    @Test
    public void callsTheHotlineOnlyWhenThereIsANumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CallUtils.callPhone(activity, null);
        CallUtils.callPhone(activity, "");
        // getNextStartedActivity removes what it returns, so null here shows that neither call
        // started anything, and the next read sees only the third call's intent.
        assertNull(shadowOf(activity).getNextStartedActivity());

        CallUtils.callPhone(activity, "4001234567");
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }
}
