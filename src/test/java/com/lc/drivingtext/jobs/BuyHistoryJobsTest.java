/*
 * Checks paging in the purchase history against TestBackend, where user 1 has bought twelve
 * courses. The test drives SwipeToLoadLayout by hand and waits for the adapter count, the toasts
 * and the loading flags. It checks the first page, a failed load-more, the second page, the end of
 * the list and a refresh.
 */
package com.lc.drivingtext.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lc.drivingtext.R;
import com.lc.drivingtext.TestBackend;
import com.lc.drivingtext.Ui;
import com.lc.drivingtext.activity.BuyHistoryActivity;
import com.lc.drivingtext.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyHistoryJobsTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
        // twelve paid 30-day courses: a page of ten and a page of two
        for (int i = 0; i < 12; i++) Jobs.bought("1", 1, "30", "19.90");
        // Saving uid 1 logs in as the buyer whose orders were just created.
        SPUtils.saveUid("1");
    }

    /**
     * The history shows the first page, loads the second (a failed try asks for it again), says when
     * there is no more, and refreshes to page one.
     */
    @Test
    public void purchaseHistoryPagesRefreshesAndEnds() {
        BuyHistoryActivity history = Robolectric.buildActivity(BuyHistoryActivity.class).setup().get();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.swipe_target);
        SwipeToLoadLayout pull = (SwipeToLoadLayout) history.findViewById(R.id.stll_layout);
        Ui.waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);
        // Each row's texts are joined with newlines, giving the course name, the price and the
        // validity period.
        Ui.waitForText(history, "技巧课程30天\n￥19.90\n有效期：30天");

        // With the backend offline the load-more request fails. Waiting for isLoadingMore to clear
        // shows that the failure also stopped the spinner, so the next load-more can start.
        TestBackend.offline();
        pull.setLoadingMore(true);
        Ui.waitUntil("failed", () -> "加载失败，请稍后重试".equals(Ui.lastToast()) && !pull.isLoadingMore());
        TestBackend.start();
        pull.setLoadingMore(true);
        Ui.waitUntil("second page", () -> list.getAdapter().getItemCount() == 12 && !pull.isLoadingMore());
        pull.setLoadingMore(true);
        // A third load-more after all 12 have loaded brings only the no-more-data toast, and the
        // count stays at 12.
        Ui.waitUntil("end of list", () -> "没有更多数据了".equals(Ui.lastToast()) && !pull.isLoadingMore());
        assertEquals(12, list.getAdapter().getItemCount());

        pull.setRefreshing(true);
        // A refresh replaces the list with page one, so the count drops from 12 back to 10.
        Ui.waitUntil("refreshed", () -> list.getAdapter().getItemCount() == 10 && !pull.isRefreshing());
    }
}
