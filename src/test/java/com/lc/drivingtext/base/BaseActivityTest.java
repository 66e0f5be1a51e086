package com.lc.drivingtext.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lc.drivingtext.R;
import com.lc.drivingtext.activity.AccountSafetyActivity;
import com.lc.drivingtext.activity.ChangePwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * A screen shows its layout with the toolbar title its processingLogic set (so the header was
     * found first), its bound rows open the next screen, and once destroyed its views are unbound.
     */
    @Test
    public void screenIsLaidOutBoundAndHeadedBeforeItsLogicRunsAndUnboundWhenDestroyed() {
        ActivityController<AccountSafetyActivity> controller =
                Robolectric.buildActivity(AccountSafetyActivity.class).setup();
        AccountSafetyActivity screen = controller.get();
        // The title is set by processingLogic, so it shows only if the header was found before
        // that ran.
        assertEquals("账户安全", ((TextView) screen.findViewById(R.id.tv_toolbar_title)).getText().toString());

        View changePwd = screen.findViewById(R.id.fl_change_pwd);
        // The row's listener comes from binding, so its presence shows the views were bound.
        assertTrue(changePwd.hasOnClickListeners());
        changePwd.performClick();
        // lets ButterKnife's click debouncing take taps again
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChangePwdActivity.class.getName(), next.getComponent().getClassName());

        // Runs the lifecycle through destroy; unbinding then removes the listener from the view
        // kept from before.
        controller.pause().stop().destroy();
        assertFalse(changePwd.hasOnClickListeners());
    }
}
