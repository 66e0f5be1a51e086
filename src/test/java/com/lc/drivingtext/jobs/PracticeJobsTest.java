/*
 * Robolectric tests of practising questions in order against the test backend. They cover a guest
 * practising subject 1 through to the statistics screen and the mistake book; a logged-in member
 * leaving subject 4, resuming it from the recorded answers and resetting them; the renewal of both
 * cached subject lists on a new bank version; and how single, true/false and multiple-choice
 * answers are judged. subjectFour() finds subject 4's page on the home screen, and progress()
 * reads where practice stopped on it. answer() taps an option and waits for the page counter to
 * reach the expected page. The backend is started and reset before each test, and
 * Screens.forgetScreens runs after it.
 */
package com.lc.drivingtext.jobs;

import static com.lc.drivingtext.jobs.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.MainActivity;
import com.lc.drivingtext.R;
import com.lc.drivingtext.TestBackend;
import com.lc.drivingtext.Ui;
import com.lc.drivingtext.activity.AnswerActivity;
import com.lc.drivingtext.activity.ExerciseStatisticsActivity;
import com.lc.drivingtext.activity.MineErrorBookActivity;
import com.lc.drivingtext.activity.MineMistakesActivity;
import com.lc.drivingtext.fragment.SubjectFourFragment;
import com.lc.drivingtext.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        Screens.forgetScreens();
    }

    /** The page of subject 4 on the home screen. */
    static View subjectFour(MainActivity main) {
        // Subject 4's page is a child fragment of the fragment tagged DRIVING_FRAGMENT. The
        // AssertionError fails the test when no such child exists.
        Fragment driving = main.getSupportFragmentManager().findFragmentByTag(Constants.DRIVING_FRAGMENT);
        for (Fragment f : driving.getChildFragmentManager().getFragments()) {
            if (f instanceof SubjectFourFragment) return f.getView();
        }
        throw new AssertionError("no subject 4 page");
    }

    /**
     * tv_order_num on a subject page is the question number where practice stopped, and it reads
     * "1" before any answer.
     */
    static String progress(View page) {
        return ((TextView) page.findViewById(R.id.tv_order_num)).getText().toString();
    }

    /** Taps an option of the question at position and waits until the screen is on page. */
    static void answer(Activity a, int position, int option, String page) {
        // page is the 1-based counter text expected after the tap: a right answer on position 0
        // moves on to "2", while a wrong answer leaves the counter where it was.
        Ui.click(item(a, position).findViewById(option));
        Ui.waitUntil("page " + page, () -> page.equals(text(a, R.id.tv_current_subject)));
    }

    @Test
    public void guestPractisesSubjectOneSeesStatisticsAndPractisesTheMistakesAgain() {
        // No uid is saved, so this is a guest.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.waitUntil("home progress", () -> "100".equals(text(home.get(), R.id.tv_order_total)));
        Ui.click(home.get().findViewById(R.id.fl_order_text));
        AnswerActivity a = Ui.next(home.get(), AnswerActivity.class);
        Ui.waitUntil("questions", () -> "100".equals(text(a, R.id.tv_total_subject)));

        // a right answer moves on; a wrong one marks both and shows the explanation
        answer(a, 0, R.id.ll_optionA, "2");
        // Question 2 has no picture, so its image view is GONE rather than empty.
        assertEquals(View.GONE, item(a, 1).findViewById(R.id.iv_img).getVisibility());
        // Option A is the wrong answer to question 2, so the screen stays on page 2 and shows the
        // explanation.
        Ui.click(item(a, 1).findViewById(R.id.ll_optionA));
        Ui.waitUntil("explanation", () -> item(a, 1).findViewById(R.id.ll_explain).isShown());
        assertEquals(R.mipmap.common_btn_selecter_cw, icon(item(a, 1), R.id.iv_optionA));
        assertEquals(R.mipmap.common_btn_selecter_zq, icon(item(a, 1), R.id.iv_optionB));
        assertTrue(Ui.texts(item(a, 1)).contains("初次申领驾驶证后的12个月为实习期。"));
        assertEquals("2", text(a, R.id.tv_current_subject));

        // After a wrong answer the screen does not move on, so ll_next is tapped to go forward.
        Ui.click(a.findViewById(R.id.ll_next));
        Ui.waitUntil("page 3", () -> "3".equals(text(a, R.id.tv_current_subject)));
        // Option B is the right answer on page 3, and the screen moves on to page 4.
        answer(a, 2, R.id.ll_optionB, "4");
        // the picture of a question opens zoomed in a popup
        Ui.click(item(a, 3).findViewById(R.id.iv_img));
        PopupWindow zoom = popup();
        assertTrue(zoom.isShowing());
        Ui.waitUntil("zoomed picture", () -> ((ImageView) zoom.getContentView().findViewById(R.id.pv_img)).getDrawable() != null);
        // The zoom popup is dismissed before the next tap reaches the page behind it.
        zoom.dismiss();
        answer(a, 3, R.id.ll_optionA, "5");
        // Option A is wrong on page 5, giving the five recorded answers: 3 right and 2 wrong.
        Ui.click(item(a, 4).findViewById(R.id.ll_optionA));
        Ui.waitUntil("explanation", () -> item(a, 4).findViewById(R.id.ll_explain).isShown());

        // the answer card counts and jumps
        String counts = card(a);
        // The rate is 3 right out of 5 answered, which is 60%.
        assertTrue(counts, counts.contains("答对 \n3\n答错 \n2\n正确率 \n60%"));
        // Cell 9 is zero-based, so it jumps to page 10, and the card popup closes on the jump.
        cell(9);
        assertFalse(popup().isShowing());
        assertEquals("10", text(a, R.id.tv_current_subject));

        // memorise mode shows the right answer and the explanation of an unanswered question
        Ui.click(a.findViewById(R.id.tv_memory));
        Ui.waitUntil("memorise", () -> item(a, 9) != null && item(a, 9).findViewById(R.id.ll_explain).isShown());
        // Question 10 was never answered, yet memorise mode marks its right option, A, as correct.
        assertEquals(R.mipmap.common_btn_selecter_zq, icon(item(a, 9), R.id.iv_optionA));
        Ui.click(a.findViewById(R.id.tv_answer));
        Ui.waitUntil("answer mode", () -> !item(a, 9).findViewById(R.id.ll_explain).isShown());
        // ll_pre moves back to page 9, which the home screen later shows as where practice
        // stopped.
        Ui.click(a.findViewById(R.id.ll_pre));
        Ui.waitUntil("page 9", () -> "9".equals(text(a, R.id.tv_current_subject)));

        // leaving after five recorded answers shows this round's statistics
        Ui.click(a.findViewById(R.id.iv_back));
        // Leaving after recorded answers starts the statistics screen and finishes the answer
        // screen.
        ExerciseStatisticsActivity stats = Ui.next(a, ExerciseStatisticsActivity.class);
        assertTrue(a.isFinishing());
        Ui.waitUntil("practised on the server", () -> "5".equals(text(stats, R.id.tv_total_answer)));
        // Residue is 100 minus the 5 answered, which is 95.
        assertEquals("95", text(stats, R.id.tv_residue));
        assertEquals("5", text(stats, R.id.tv_answer_num));
        assertEquals("2", text(stats, R.id.tv_answer_wrong));
        assertEquals("60", text(stats, R.id.tv_percent));
        // the dial draws the arc only; the screen's own number stands in its middle
        View dial = stats.findViewById(R.id.progressBar);
        // The dial is laid out and drawn on a 200×200 bitmap. A text history count of 0 on the
        // canvas means the dial itself drew no text.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        dial.layout(0, 0, 200, 200);
        dial.draw(canvas);
        assertEquals(0, shadowOf(canvas).getTextHistoryCount());
        // The order error book holds the ids of the two questions answered wrong, comma-separated.
        assertEquals("102,105", SPUtils.getOrderErrBook());

        // the mistakes of this round, practised again
        Ui.click(stats.findViewById(R.id.btn_consolidate));
        MineMistakesActivity mistakes = Ui.next(stats, MineMistakesActivity.class);
        Ui.waitUntil("error total", () -> "2".equals(text(mistakes, R.id.tv_num)));
        Ui.click(mistakes.findViewById(R.id.rl_new_mistakes));
        MineErrorBookActivity again = Ui.next(mistakes, MineErrorBookActivity.class);
        Ui.waitUntil("the two mistakes", () -> "2".equals(text(again, R.id.tv_total_subject)));
        // The first mistake is question 2, the one about the probation period.
        assertTrue(Ui.texts(item(again, 0)).contains("初次申领的机动车驾驶证的实习期为多长时间？"));

        // the home screen shows where practice stopped
        home.pause().stop().restart().start().resume();
        Ui.waitUntil("position", () -> "9".equals(text(home.get(), R.id.tv_order_num)));
    }

    @Test
    public void memberPractisesSubjectFourResumesWithTheRecordedAnswersAndResetsThem() {
        // Uid "1" is logged in, so answers are recorded on the server for this user.
        SPUtils.saveUid("1");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        View four = subjectFour(home.get());
        // Subject 4's progress starts at "1".
        Ui.waitUntil("home progress", () -> "1".equals(progress(four)));
        Ui.click(four.findViewById(R.id.fl_order_text));
        started(home.get());
        AnswerActivity a = Ui.next(home.get(), AnswerActivity.class);
        Ui.waitUntil("questions", () -> "50".equals(text(a, R.id.tv_total_subject)));
        answer(a, 0, R.id.ll_optionB, "2");
        answer(a, 1, R.id.ll_optionC, "3");
        // Page 3 is multiple choice: A, B and C are picked, then committed through tv_commit,
        // which moves on to page 4.
        for (int option : new int[]{R.id.ll_optionA, R.id.ll_optionB, R.id.ll_optionC}) {
            Ui.click(item(a, 2).findViewById(option));
        }
        answer(a, 2, R.id.tv_commit, "4");
        Ui.click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
        // Unlike the guest's run, leaving here starts no other screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // subject 4's home shows where practice stopped; coming back resumes there with the
        // answers recorded on the server
        home.pause().stop().restart().start().resume();
        // Progress "4" is the page that was open on leaving.
        Ui.waitUntil("where practice stopped", () -> "4".equals(progress(four)));
        Ui.click(four.findViewById(R.id.fl_order_text));
        started(home.get());
        AnswerActivity again = Ui.next(home.get(), AnswerActivity.class);
        // tv_notify is visible on the resumed screen.
        assertTrue(again.findViewById(R.id.tv_notify).isShown());
        Ui.waitUntil("resumed", () -> item(again, 3) != null && "4".equals(text(again, R.id.tv_current_subject)));
        Ui.click(again.findViewById(R.id.ll_pre));
        Ui.waitUntil("page 3", () -> "3".equals(text(again, R.id.tv_current_subject)));
        // Page 3 shows all three picks marked right, rebuilt from the answers recorded on the
        // server.
        for (int icon : new int[]{R.id.iv_optionA, R.id.iv_optionB, R.id.iv_optionC}) {
            assertEquals(R.mipmap.common_btn_selecter_zq, icon(item(again, 2), icon));
        }

        // reset clears the recorded answers on the server and closes the screen
        Ui.click(again.findViewById(R.id.btn_reset));
        // btn_reset finishes the screen once the reset is done.
        Ui.waitUntil("reset", again::isFinishing);
        home.pause().stop().restart().start().resume();
        // Progress back at "1" shows that the recorded answers are gone on the server as well.
        Ui.waitUntil("progress cleared", () -> "1".equals(progress(four)));
        Ui.click(four.findViewById(R.id.fl_order_text));
        started(home.get());
        AnswerActivity fresh = Ui.next(home.get(), AnswerActivity.class);
        Ui.waitUntil("fresh", () -> "50".equals(text(fresh, R.id.tv_total_subject)) && item(fresh, 0) != null);
        assertEquals("1", text(fresh, R.id.tv_current_subject));
        // The fresh card counts no right and no wrong answers.
        assertTrue(card(fresh).contains("答对 \n0\n答错 \n0"));
    }

    /** A new bank version downloaded for one subject renews the other subject's cached list too. */
    @Test
    public void aNewBankVersionRenewsBothSubjectsCachedLists() {
        // Version "0" and empty "[]" lists for both subjects are saved first. Only renewed lists
        // can then give the totals 100 and 50 checked below.
        SPUtils.saveSubjectVersion("0");
        SPUtils.saveSubject(1, "[]");
        SPUtils.saveSubject(4, "[]");
        AnswerActivity one = Robolectric.buildActivity(AnswerActivity.class,
                new Intent().putExtra(Constants.SUBJECT_TYPE, 1)).setup().get();
        Ui.waitUntil("subject 1 renewed", () -> "100".equals(text(one, R.id.tv_total_subject)));
        // Subject 4 is opened only after subject 1 has renewed.
        AnswerActivity four = Robolectric.buildActivity(AnswerActivity.class,
                new Intent().putExtra(Constants.SUBJECT_TYPE, 4)).setup().get();
        Ui.waitUntil("subject 4 renewed", () -> "50".equals(text(four, R.id.tv_total_subject)));
    }

    /**
     * One tap answers a single choice or true/false question; a multiple choice question needs at
     * least two picks, a second tap takes a pick back, and it is right only for exactly the right set.
     */
    @Test
    public void answerTypesAreJudgedAsTheAdapterRules() {
        // A guest practising subject 4.
        AnswerActivity a = Robolectric.buildActivity(AnswerActivity.class,
                new Intent().putExtra(Constants.SUBJECT_TYPE, 4)).setup().get();
        Ui.waitUntil("questions", () -> "50".equals(text(a, R.id.tv_total_subject)));
        // Option A is wrong on question 1, and B is its right answer, as the icons below show.
        Ui.click(item(a, 0).findViewById(R.id.ll_optionA));
        replied();
        // a second tap on an answered question changes nothing
        Ui.click(item(a, 0).findViewById(R.id.ll_optionB));
        assertEquals(R.mipmap.common_btn_selecter_cw, icon(item(a, 0), R.id.iv_optionA));
        assertEquals(R.mipmap.common_btn_selecter_zq, icon(item(a, 0), R.id.iv_optionB));

        card(a);
        // Cell 2 is page 3, a multiple-choice question whose right set is A,B,C.
        cell(2);
        View multi = item(a, 2);
        // a multiple choice answer the server did not take is cleared, to be answered again
        TestBackend.offline();
        Ui.click(multi.findViewById(R.id.ll_optionA));
        Ui.click(multi.findViewById(R.id.ll_optionB));
        Ui.click(multi.findViewById(R.id.tv_commit));
        Ui.waitUntil("not recorded", () -> "加载失败，请稍后重试".equals(Ui.lastToast()));
        TestBackend.start();
        assertFalse(multi.findViewById(R.id.ll_explain).isShown());
        // A single pick is refused on commit with the at-least-two toast.
        Ui.click(multi.findViewById(R.id.ll_optionA));
        Ui.click(multi.findViewById(R.id.tv_commit));
        assertEquals("至少选择两个选项", ShadowToast.getTextOfLatestToast());
        // With A still picked, B, D, C and then C again leave A, B and D picked: the second tap on
        // C takes it back, so C shows the unpicked icon and D the picked one.
        for (int option : new int[]{R.id.ll_optionB, R.id.ll_optionD, R.id.ll_optionC, R.id.ll_optionC}) {
            Ui.click(multi.findViewById(option));
        }
        assertEquals(R.mipmap.multiple_circle, icon(multi, R.id.iv_optionD));
        assertEquals(R.mipmap.common_btn_n_c, icon(multi, R.id.iv_optionC));
        Ui.click(multi.findViewById(R.id.tv_commit));
        replied();
        // A,B,D against A,B,C: the missed right one and the wrong pick both show
        assertTrue(multi.findViewById(R.id.ll_explain).isShown());
        // A,B,D is judged wrong against A,B,C: the missed C is marked right and the wrong D is
        // marked wrong.
        assertEquals(R.mipmap.common_btn_selecter_zq, icon(multi, R.id.iv_optionC));
        assertEquals(R.mipmap.common_btn_selecter_cw, icon(multi, R.id.iv_optionD));
        // A tap after judging leaves D's wrong mark as it is.
        Ui.click(multi.findViewById(R.id.ll_optionD));
        assertEquals(R.mipmap.common_btn_selecter_cw, icon(multi, R.id.iv_optionD));

        // 406 is A,B,D: all four is wrong by number, then 409 (A,B,D) picked exactly is right
        Ui.click(a.findViewById(R.id.ll_next));
        Ui.click(a.findViewById(R.id.ll_next));
        Ui.click(a.findViewById(R.id.ll_next));
        Ui.waitUntil("page 6", () -> "6".equals(text(a, R.id.tv_current_subject)));
        // All four options are picked on page 6; it is judged wrong and shows the explanation.
        for (int option : new int[]{R.id.ll_optionA, R.id.ll_optionB, R.id.ll_optionC, R.id.ll_optionD}) {
            Ui.click(item(a, 5).findViewById(option));
        }
        Ui.click(item(a, 5).findViewById(R.id.tv_commit));
        replied();
        assertTrue(item(a, 5).findViewById(R.id.ll_explain).isShown());
        card(a);
        // Cell 8 is page 9, where D, B and A in any order make exactly A,B,D, the right set, and
        // the screen moves on to page 10.
        cell(8);
        for (int option : new int[]{R.id.ll_optionD, R.id.ll_optionB, R.id.ll_optionA}) {
            Ui.click(item(a, 8).findViewById(option));
        }
        answer(a, 8, R.id.tv_commit, "10");
        String counts = card(a);
        // One right (page 9) and three wrong (pages 1, 3 and 6) give 1 out of 4, which is 25%.
        assertTrue(counts, counts.contains("答对 \n1\n答错 \n3\n正确率 \n25%"));
    }
}
