/*
 * Checks that CustomViewPager ignores swipes while setScanScroll is false and turns pages while it
 * is true. A two-page adapter of plain TextViews is attached, and the pager becomes the activity's
 * content. It is measured and laid out at 480 by 800 so it has a width to page across, then a
 * synthetic leftward drag is dispatched to it.
 */
package com.lc.drivingtext.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomViewPagerTest {

    /** Login and registration turn only by their tabs: a swipe does nothing once scrolling is off. */
    @Test
    public void swipingTurnsThePageOnlyWhileScanScrollIsOn() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomViewPager pager = new CustomViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(activity);
                container.addView(page);
                return page;
            }
        });
        activity.setContentView(pager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);

        // With scrolling off, the drag leaves page 0 current.
        pager.setScanScroll(false);
        swipeLeft(pager);
        assertEquals(0, pager.getCurrentItem());

        pager.setScanScroll(true);
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
    }

    private static void swipeLeft(View view) {
        long down = SystemClock.uptimeMillis();
        // The finger moves from x 420 to 60 in steps, 360 pixels in all, most of the 480-pixel
        // width, which the test expects to be enough to reach page 1.
        float[] xs = {420, 340, 240, 140, 60};
        for (int i = 0; i < xs.length; i++) {
            // The first point is a down, the last an up, and the three between are moves.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are 15 ms apart at y 400, half the pager's height, and each is recycled once
            // dispatched.
            MotionEvent event = MotionEvent.obtain(down, down + i * 15, action, xs[i], 400, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
