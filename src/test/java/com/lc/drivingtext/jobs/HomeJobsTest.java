/*
 * Tests the home tab: subjects 1 and 4 show a banner and progress and refresh on a pull, subjects
 * 2 and 3 load instruction pages, and the city line leads to a searchable city list. TestBackend
 * is reset before each test. Jobs.later advances the main looper's clock for work posted with a
 * delay, such as the failed location fix, while Ui.waitUntil covers replies already under way. The
 * chosen city returns to MainActivity through receiveResult, since the result is passed back by
 * hand.
 */
package com.lc.drivingtext.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lc.drivingtext.MainActivity;
import com.lc.drivingtext.R;
import com.lc.drivingtext.TestBackend;
import com.lc.drivingtext.Ui;
import com.lc.drivingtext.activity.CityActivity;
import com.lc.drivingtext.activity.WebviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
    }

    /**
     * Subjects 1 and 4 show the banner and their progress, refresh on a pull; the city line, with no
     * location fix here, opens the city list, whose letter bar and search work, and takes the city picked.
     */
    @Test
    public void homeShowsBannerProgressAndTheCityPicked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager subjects = (ViewPager) main.findViewById(R.id.vp_driving);
        View one = page(subjects, 0);
        View four = page(subjects, 3);
        // The progress reads as the current question over the subject's total: 100 for subject 1
        // and 50 for subject 4.
        Ui.waitUntil("both subjects", () -> Ui.texts(one).contains("1\n / \n100") && Ui.texts(four).contains("1\n / \n50"));
        ViewPager banner = (ViewPager) ((ViewGroup) one.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        Ui.click(banner.getChildAt(0));
        assertTrue(Jobs.page(Ui.next(main, WebviewActivity.class).findViewById(R.id.fl_layout)).contains("新学员报名优惠"));

        SwipeToLoadLayout pull = (SwipeToLoadLayout) four.findViewById(R.id.stll_layout);
        pull.setRefreshing(true);
        Ui.waitUntil("refreshed", () -> !pull.isRefreshing());

        TextView address = (TextView) main.findViewById(R.id.tv_address);
        // The location failure arrives through delayed work, so the clock has to run before the
        // address shows the failure text.
        Jobs.later("no location fix", () -> address.getText().toString().equals("定位失败"));
        Ui.click(address);
        CityActivity city = Ui.next(main, CityActivity.class);
        View screen = city.getWindow().getDecorView();
        // typed before the location answer (and so before the list) came
        EditText search = (EditText) city.findViewById(R.id.et_search);
        search.setText("州");
        // The text is cleared again so that the list, once it arrives, is expected to show every
        // city under its letter headers.
        search.setText("");
        Jobs.later("cities", () -> Ui.texts(screen).contains("B\n北京\nC\n成都\n重庆\nG\n"));
        // Without a location fix there is no located-city section, and the loading dialog has been
        // closed.
        assertFalse(Ui.texts(screen).contains("定位城市"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        View letters = city.findViewById(R.id.mlv_city);
        // A press at 5.5/6 of the bar's height lands in the last sixth of the letter bar, which is
        // expected to scroll the list to W.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letters.getHeight() * 5.5f / 6, 0));
        Ui.waitUntil("W in sight", () -> Ui.texts(screen).contains("W\n武汉"));

        search.setText("州");
        Ui.waitUntil("filtered", () -> Ui.texts(screen).endsWith("州\nG\n广州\nH\n杭州\n"));
        // The letter bar is hidden while a filter is applied and is shown again once the search is
        // empty.
        assertEquals(View.GONE, letters.getVisibility());
        search.setText("");
        Ui.waitUntil("all again", () -> Ui.texts(screen).contains("B\n北京") && letters.isShown());
        search.setText("上");
        RecyclerView list = (RecyclerView) city.findViewById(R.id.rv_city);
        // Filtering for 上 leaves two rows, so row 1 is the city itself and row 0 the entry before
        // it.
        Ui.waitUntil("上海", () -> list.getChildCount() == 2);
        Ui.click(list.getChildAt(1));
        assertTrue(city.isFinishing());
        // Robolectric does not deliver the picked city back, so the result intent the city screen
        // set is passed to MainActivity by hand.
        shadowOf(main).receiveResult(city.getIntent(), Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("上海", address.getText().toString());
    }

    /** Subjects 2 and 3 load their instruction pages from the backend. */
    @Test
    public void subjectsTwoAndThreeShowTheirInstructions() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager subjects = (ViewPager) main.findViewById(R.id.vp_driving);
        assertTrue(Jobs.page(page(subjects, 1)).contains("科目二为场地驾驶技能考试"));
        assertTrue(Jobs.page(page(subjects, 2)).contains("科目三为道路驾驶技能考试"));
    }

    /**
     * Returns the view of the fragment at index i; it is null if getItem returns a fragment that
     * was never attached.
     */
    private static View page(ViewPager pager, int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }
}
