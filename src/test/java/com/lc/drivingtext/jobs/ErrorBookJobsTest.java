/*
 * Exercises the error book: wrong answers made in practice are counted by question type, listed
 * newest first, practised again and removed. The mine page's chooser opens the last practice and
 * mock test mistakes. Practice runs in AnswerActivity. The mistakes are read through
 * MineMistakesActivity and MineErrorBookActivity, and the Screens helpers reach the answer card,
 * questions and popups. User 1 is logged in against a freshly reset TestBackend, and
 * Screens.forgetScreens runs after every test.
 */
package com.lc.drivingtext.jobs;

import static com.lc.drivingtext.jobs.Screens.card;
import static com.lc.drivingtext.jobs.Screens.cell;
import static com.lc.drivingtext.jobs.Screens.item;
import static com.lc.drivingtext.jobs.Screens.popup;
import static com.lc.drivingtext.jobs.Screens.replied;
import static com.lc.drivingtext.jobs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.MainActivity;
import com.lc.drivingtext.R;
import com.lc.drivingtext.TestBackend;
import com.lc.drivingtext.Ui;
import com.lc.drivingtext.activity.AnswerActivity;
import com.lc.drivingtext.activity.MineErrorBookActivity;
import com.lc.drivingtext.activity.MineMistakesActivity;
import com.lc.drivingtext.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorBookJobsTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
        SPUtils.saveUid("1");
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        Screens.forgetScreens();
    }

    /** Answers questions 101, 102 (category 1) and 104 (category 2) wrong in practice. */
    private static void practiseThreeMistakes() {
        // SUBJECT_TYPE 1 opens the 100-question practice used here.
        AnswerActivity a = Robolectric.buildActivity(AnswerActivity.class,
                new Intent().putExtra(Constants.SUBJECT_TYPE, 1)).setup().get();
        Ui.waitUntil("questions", () -> "100".equals(text(a, R.id.tv_total_subject)));
        // Each pair holds a question index and the option tapped for it. Indexes 0, 1 and 3 give
        // questions 101, 102 and 104, and each option is one the test expects to be wrong.
        int[][] wrong = {{0, R.id.ll_optionB}, {1, R.id.ll_optionA}, {3, R.id.ll_optionB}};
        for (int[] w : wrong) {
            // The question is reached through the answer card's cell for its index, and its page
            // is awaited before tapping. replied then waits for the answer's request to settle.
            card(a);
            cell(w[0]);
            Ui.waitUntil("question", () -> item(a, w[0]) != null);
            Ui.click(item(a, w[0]).findViewById(w[1]));
            replied();
        }
        a.finish();
    }

    @Test
    public void mistakesByTypePractisedAgainAndRemovedFromTheBook() {
        practiseThreeMistakes();
        MineMistakesActivity mistakes = Robolectric.buildActivity(MineMistakesActivity.class,
                new Intent().putExtra(Constants.SUBJECT_TYPE, 1).putExtra(Constants.ERROR_BOOK, "")).setup().get();
        // Three mistakes in total, split by type as one and two, are expected from the three wrong
        // answers.
        Ui.waitUntil("error total", () -> "3".equals(text(mistakes, R.id.tv_num)));
        String types = Ui.texts(mistakes.findViewById(R.id.rv_mistakes));
        assertTrue(types, types.contains("交通信号\n1题") && types.contains("道路交通安全法律法规\n2题"));
        assertFalse(mistakes.findViewById(R.id.iv_red).isShown());
        // The new-mistakes entry has nothing to show right after practice, so it only toasts.
        Ui.click(mistakes.findViewById(R.id.rl_new_mistakes));
        assertEquals("本次没有错题", Ui.lastToast());

        // one type's mistakes
        RecyclerView list = (RecyclerView) mistakes.findViewById(R.id.rv_mistakes);
        // Rows are matched by the type name at the start of their text, so the row's order on
        // screen does not matter.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.texts(list.getChildAt(i)).startsWith("道路交通安全法律法规")) Ui.click(list.getChildAt(i));
        }
        MineErrorBookActivity byType = Ui.next(mistakes, MineErrorBookActivity.class);
        Ui.waitUntil("the type's two", () -> "2".equals(text(byType, R.id.tv_total_subject)) && item(byType, 0) != null);
        assertTrue(Ui.texts(item(byType, 0)).contains("初次申领的机动车驾驶证的实习期为多长时间？"));
        byType.finish();

        // all mistakes, newest first: practised again, then the one on screen removed
        Ui.click(mistakes.findViewById(R.id.tv_all_mistakes));
        MineErrorBookActivity all = Ui.next(mistakes, MineErrorBookActivity.class);
        Ui.waitUntil("all three", () -> "3".equals(text(all, R.id.tv_total_subject)) && item(all, 0) != null);
        // Newest first puts question 104, a sign question, at the top, so the current position
        // reads 1.
        assertTrue(Ui.texts(item(all, 0)).contains("这个标志是何含义？"));
        assertEquals("1", text(all, R.id.tv_current_subject));
        // Answering the first item moves the pager on to the second, so the remove button acts on
        // that one.
        Ui.click(item(all, 0).findViewById(R.id.ll_optionA));
        Ui.waitUntil("moved on", () -> "2".equals(text(all, R.id.tv_current_subject)));
        Ui.click(all.findViewById(R.id.rl_remove_error));
        replied();
        Ui.waitUntil("removed", () -> "2".equals(text(all, R.id.tv_total_subject)));
        String left = Ui.texts(all.findViewById(R.id.rv_answer));
        assertFalse(left, left.contains("初次申领的机动车驾驶证的实习期为多长时间？"));
        // the mistakes screen hears of it and counts again
        Ui.waitUntil("recounted", () -> "2".equals(text(mistakes, R.id.tv_num)));
        String now = Ui.texts(mistakes.findViewById(R.id.rv_mistakes));
        assertTrue(now, now.contains("道路交通安全法律法规\n1题"));
    }

    /** A judged multiple choice mistake removed from the book is taken out of the card's counts. */
    @Test
    public void aJudgedMultipleChoiceMistakeRemovedLeavesTheCardsCounts() {
        // 401 (true/false) and 403 (multiple choice, A,B,C) answered wrong in practice
        AnswerActivity a = Robolectric.buildActivity(AnswerActivity.class,
                new Intent().putExtra(Constants.SUBJECT_TYPE, 4)).setup().get();
        // SUBJECT_TYPE 4 gives 50 questions. Item 0 is the true/false question 401, and option A
        // counts as a wrong answer.
        Ui.waitUntil("questions", () -> "50".equals(text(a, R.id.tv_total_subject)) && item(a, 0) != null);
        Ui.click(item(a, 0).findViewById(R.id.ll_optionA));
        replied();
        card(a);
        cell(2);
        Ui.waitUntil("question", () -> item(a, 2) != null);
        // For 403, whose answer per the comment above is A, B and C, picking only A and B before
        // committing makes it wrong.
        for (int option : new int[]{R.id.ll_optionA, R.id.ll_optionB, R.id.tv_commit}) Ui.click(item(a, 2).findViewById(option));
        replied();
        a.finish();

        MineMistakesActivity mistakes = Robolectric.buildActivity(MineMistakesActivity.class,
                new Intent().putExtra(Constants.SUBJECT_TYPE, 4).putExtra(Constants.ERROR_BOOK, "")).setup().get();
        Ui.waitUntil("error total", () -> "2".equals(text(mistakes, R.id.tv_num)));
        Ui.click(mistakes.findViewById(R.id.tv_all_mistakes));
        MineErrorBookActivity all = Ui.next(mistakes, MineErrorBookActivity.class);
        Ui.waitUntil("both", () -> "2".equals(text(all, R.id.tv_total_subject)) && item(all, 0) != null);
        assertTrue(Ui.texts(item(all, 0)).contains("下列哪些行为属于违法行为？"));
        // A and D committed on the error book copy of 403 is wrong again, so the card then counts
        // one wrong and none right.
        for (int option : new int[]{R.id.ll_optionA, R.id.ll_optionD, R.id.tv_commit}) Ui.click(item(all, 0).findViewById(option));
        assertTrue(card(all).contains("答对 \n0\n答错 \n1"));
        popup().dismiss();
        Ui.click(all.findViewById(R.id.rl_remove_error));
        replied();
        Ui.waitUntil("removed", () -> "1".equals(text(all, R.id.tv_total_subject)));
        // Removing the judged question also takes its wrong answer out of the card's counts,
        // leaving zero and zero.
        assertTrue(card(all).contains("答对 \n0\n答错 \n0"));
    }

    /** The mine page's error book offers the mistakes of the last practice and the last mock test. */
    @Test
    public void minePageOpensPracticeAndMockTestMistakes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.ll_mine));
        // The commission entry is checked for both presence and visibility before the tap, since
        // the mine page appears only after switching tabs.
        Ui.waitUntil("mine page", () -> main.findViewById(R.id.fl_commission) != null
                && main.findViewById(R.id.fl_commission).isShown());
        Ui.click(main.findViewById(R.id.fl_commission));
        View chooser = popup().getContentView();
        Ui.click(chooser.findViewById(R.id.order_test));
        // With no stored practice mistakes the chooser only toasts and closes itself.
        assertEquals("暂无错题记录", Ui.lastToast());
        assertFalse(popup().isShowing());

        // Storing comma-separated question ids directly sets what the chooser's two entries open,
        // with two practice mistakes and one mock test mistake.
        SPUtils.setOrderErrBook("103,105");
        SPUtils.setTestErrBook("401");
        Ui.click(main.findViewById(R.id.fl_commission));
        Ui.click(popup().getContentView().findViewById(R.id.order_test));
        MineErrorBookActivity practice = Ui.next(main, MineErrorBookActivity.class);
        Ui.waitUntil("practice mistakes", () -> "2".equals(text(practice, R.id.tv_total_subject)));
        // The remove control is expected to be hidden when the list comes from the last practice.
        assertFalse(practice.findViewById(R.id.rl_remove).isShown());
        Ui.click(main.findViewById(R.id.fl_commission));
        Ui.click(popup().getContentView().findViewById(R.id.moni_test));
        MineErrorBookActivity mock = Ui.next(main, MineErrorBookActivity.class);
        Ui.waitUntil("mock mistakes", () -> "1".equals(text(mock, R.id.tv_total_subject)) && item(mock, 0) != null);
        assertTrue(Ui.texts(item(mock, 0)).contains("饮酒后只要不影响判断，就可以驾驶机动车。"));
    }
}
