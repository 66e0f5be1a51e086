/*
 * Walks skill training from the subject screen through the chapter list to lectures, skill tests
 * and result screens, against a reset TestBackend. The other job tests reuse its static helpers.
 * open builds an activity through its full start-up. chapters, tapRow, skillTest and handIn chain
 * the screens that follow, while total and pick wait for the question pager before reading it or
 * tapping it. The three tests cover a free subject-one chapter, subject four's simulation and
 * doubled scores, and the paid-days rules for charged chapters under three uids.
 */
package com.lc.drivingtext.jobs;

import static com.lc.drivingtext.jobs.Screens.card;
import static com.lc.drivingtext.jobs.Screens.item;
import static com.lc.drivingtext.jobs.Screens.popup;
import static com.lc.drivingtext.jobs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.MainActivity;
import com.lc.drivingtext.R;
import com.lc.drivingtext.TestBackend;
import com.lc.drivingtext.Ui;
import com.lc.drivingtext.activity.BuyCourseActivity;
import com.lc.drivingtext.activity.SkillTrainingExplainActivity;
import com.lc.drivingtext.activity.SkillTrainingTypeActivity;
import com.lc.drivingtext.activity.SubjectMockExamActivity;
import com.lc.drivingtext.activity.SubjectSkillTrainingActivity;
import com.lc.drivingtext.activity.TestResultActivity;
import com.lc.drivingtext.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Skill training from subjects 1 and 4: chapters, lectures with tips, skill tests and the paid-days check. */
@RunWith(RobolectricTestRunner.class)
public class SkillTrainingJobsTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
    }

    static <A extends Activity> A open(Class<A> cls, Intent extras) {
        // The intent is completed with the target class, so callers pass only extras; setup()
        // takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(cls, extras.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The chapter list of a subject, laid out so its rows can be tapped. */
    static SkillTrainingTypeActivity chapters(Activity from) {
        // Ui.next returns the screen that from started.
        SkillTrainingTypeActivity list = Ui.next(from, SkillTrainingTypeActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_training);
        // Rows arrive with the backend's reply, so the helper waits until the adapter holds at
        // least one.
        Ui.waitUntil("chapters", () -> rv.getAdapter().getItemCount() > 0);
        // Robolectric lays nothing out by itself. Measuring and laying out at 1000 by 1000 px
        // creates the row views that tapRow reaches through getChildAt.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1000);
        return list;
    }

    static void tapRow(SkillTrainingTypeActivity list, int row, int id) {
        // row is a child index of the laid-out list, so it must fall among the rows that fit the
        // 1000 px layout.
        Ui.click(((RecyclerView) list.findViewById(R.id.rv_training)).getChildAt(row).findViewById(id));
    }

    static SubjectMockExamActivity skillTest(SkillTrainingTypeActivity list, int row) {
        tapRow(list, row, R.id.tv_test);
        // The test screen starts only after a reply, hence the wait before Ui.next.
        Ui.waitUntil("the skill test", () -> shadowOf(list).peekNextStartedActivity() != null);
        return Ui.next(list, SubjectMockExamActivity.class);
    }

    /** Hands the test in and returns the result screen's score and total. */
    static String handIn(SubjectMockExamActivity test) {
        Ui.click(test.findViewById(R.id.ll_hand_in));
        // tv_now in the confirmation popup hands the test in at once.
        Ui.click(popup().getContentView().findViewById(R.id.tv_now));
        TestResultActivity result = Ui.next(test, TestResultActivity.class);
        // Joins score and total with " of ". For example " 1 of 4分", where the leading space and 分
        // come from the screen's own texts.
        return text(result, R.id.tv_score) + " of " + text(result, R.id.tv_total_score);
    }

    /** Waits until the question pager shows its count, and returns it. */
    static String total(Activity a) {
        // The count stays empty until questions load, and the tests below treat an empty count as
        // a chapter that did not open.
        Ui.waitUntil("questions on " + a.getClass().getSimpleName(), () -> text(a, R.id.tv_total_subject).length() > 0);
        return text(a, R.id.tv_total_subject);
    }

    /** Taps the views of the first question's page in turn. */
    static void pick(Activity a, int... ids) {
        // item returns null until page 0 is laid out.
        Ui.waitUntil("the first question", () -> item(a, 0) != null);
        // The page is looked up again before every tap, since an answer may rebind it.
        for (int id : ids) Ui.click(item(a, 0).findViewById(id));
    }

    @Test
    public void subjectOneFreeChapterLectureWithTipsThenItsSkillTestAndResult() {
        SPUtils.saveUid("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.fl_adept_text));
        SubjectSkillTrainingActivity skill = Ui.next(main, SubjectSkillTrainingActivity.class);
        Ui.click(skill.findViewById(R.id.rl_skill_training));
        SkillTrainingTypeActivity list = chapters(skill);
        String rows = Ui.texts(list.getWindow().getDecorView());
        // Row 0 is a free chapter, whose button reads 讲解; row 1 is charged and reads 收费.
        assertTrue(rows, rows.contains("判断题速记技巧\n讲解") && rows.contains("数字类题目记忆法\n收费"));

        tapRow(list, 0, R.id.tv_explain);
        SkillTrainingExplainActivity lecture = Ui.next(list, SkillTrainingExplainActivity.class);
        assertEquals("3", total(lecture));
        pick(lecture, R.id.ll_optionB); // wrong
        // Opens the tip for the wrongly answered question; tv_again then closes it and lets the
        // question be answered again.
        Ui.click(lecture.findViewById(R.id.rl_explain));
        PopupWindow tips = popup();
        assertEquals("(判断题)题目说必须携带证件的，一般判断为正确。", ((TextView) tips.getContentView().findViewById(R.id.tv_content)).getText().toString());
        Ui.click(tips.getContentView().findViewById(R.id.tv_again));
        assertFalse(tips.isShowing());
        // answered again, the question counts once
        pick(lecture, R.id.ll_optionA);
        // A wrong answer followed by a right one leaves the card at 1 right and 0 wrong.
        assertTrue(card(lecture).contains("答对 \n1\n答错 \n0"));

        SubjectMockExamActivity test = skillTest(list, 0);
        assertEquals("4", total(test));
        assertTrue(Ui.texts(test.getWindow().getDecorView()).contains("技巧练习测试"));
        RecyclerView questions = (RecyclerView) test.findViewById(R.id.rv_answer);
        // Only the first of the 4 questions is answered correctly, which scores 1 of 4.
        Ui.click(questions.getChildAt(0).findViewById(R.id.ll_optionA)); // 正确, the right answer
        assertEquals(" 1 of 4分", handIn(test));
    }

    @Test
    public void subjectFourSimulationPracticeAndSkillTestScoredOutOfDouble() {
        SPUtils.saveUid("1");
        SubjectSkillTrainingActivity skill = open(SubjectSkillTrainingActivity.class, new Intent().putExtra(Constants.SKILL_TRAINING_TYPE, 4));
        Ui.click(skill.findViewById(R.id.rl_skill_sim_training));
        Ui.waitUntil("the simulation", () -> shadowOf(skill).peekNextStartedActivity() != null);
        // a paper that did not come is asked for again on a tap
        TestBackend.offline();
        // The backend is offline while the simulation screen is built, so its first load fails and
        // shows the error view.
        SubjectMockExamActivity simulation = Ui.next(skill, SubjectMockExamActivity.class);
        Ui.waitUntil("load error", () -> simulation.findViewById(R.id.error).isShown());
        TestBackend.start();
        // Tapping the error view requests the paper again, and this time 50 questions arrive.
        Ui.click(simulation.findViewById(R.id.error));
        assertEquals("50", total(simulation));
        assertTrue(Ui.texts(simulation.getWindow().getDecorView()).contains("技巧模拟练习"));

        Ui.click(skill.findViewById(R.id.rl_skill_training));
        SkillTrainingTypeActivity list = chapters(skill);
        SubjectMockExamActivity test = skillTest(list, 0);
        assertEquals("3", total(test));
        // 3 questions, none answered, are scored out of 6, at two points per question.
        assertEquals(" 0 of 6分", handIn(test));

        // 再来一次 on a judged multiple-choice question (403: A,B,C) takes new picks, counted once
        SkillTrainingExplainActivity lecture = open(SkillTrainingExplainActivity.class, new Intent().putExtra(Constants.CHAPTER_ID, "3").putExtra("type", 4));
        assertEquals("2", total(lecture));
        // Committing A and B alone judges question 403 wrong.
        pick(lecture, R.id.ll_optionA, R.id.ll_optionB, R.id.tv_commit);
        Ui.click(lecture.findViewById(R.id.rl_explain));
        Ui.click(popup().getContentView().findViewById(R.id.tv_again));
        // After 再来一次, committing A, B and C judges it right.
        pick(lecture, R.id.ll_optionA, R.id.ll_optionB, R.id.ll_optionC, R.id.tv_commit);
        assertTrue(card(lecture).contains("答对 \n1\n答错 \n0"));
    }

    /**
     * A charged chapter opens only while the user's paid days for its subject last: never bought
     * leads to the course screen (charge popup or, for a test, straight there), expired days show
     * the no-times popup, paid days open the lecture and the test.
     */
    @Test
    public void chargedChapterNeedsPaidDaysOfItsSubject() {
        SPUtils.saveUid("1");
        SubjectSkillTrainingActivity skill = open(SubjectSkillTrainingActivity.class, new Intent().putExtra(Constants.SKILL_TRAINING_TYPE, 1));
        Ui.click(skill.findViewById(R.id.rl_skill_training));
        SkillTrainingTypeActivity list = chapters(skill);
        tapRow(list, 1, R.id.tv_test);
        Ui.waitUntil("the purchase", () -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("本章节为收费章节，请先购买", Ui.lastToast());
        // For a test, a never-bought charged chapter goes straight to the course screen for
        // subject 1.
        assertEquals(1, Ui.next(list, BuyCourseActivity.class).getIntent().getIntExtra(Constants.SUBJECT_TYPE, 0));

        tapRow(list, 1, R.id.tv_explain);
        SkillTrainingExplainActivity lecture = Ui.next(list, SkillTrainingExplainActivity.class);
        Ui.waitUntil("the charge popup", () -> popup() != null && popup().isShowing());
        Ui.click(popup().getContentView().findViewById(R.id.charge_btn));
        // From a lecture, the charge popup's button leads to the same course screen.
        assertEquals(1, Ui.next(lecture, BuyCourseActivity.class).getIntent().getIntExtra(Constants.SUBJECT_TYPE, 0));
        // Behind the popup the lecture loaded no questions.
        assertEquals("", text(lecture, R.id.tv_total_subject));

        // uid 2 buys 90 days of subject 1, none of subject 4
        SPUtils.saveUid("2");
        Jobs.bought("2", 1, "90", "49.90");
        Intent chapter2 = new Intent().putExtra(Constants.CHAPTER_ID, "2").putExtra("type", 1).putExtra("isCharge", true);
        assertEquals("2", total(open(SkillTrainingExplainActivity.class, chapter2)));
        // The list opened earlier now opens row 1's test, because the uid in use is now 2.
        assertEquals("3", total(skillTest(list, 1)));
        Intent chapter4 = new Intent().putExtra(Constants.CHAPTER_ID, "4").putExtra("type", 4).putExtra("isCharge", true);
        // Paid days of subject 1 do not open a charged chapter of subject 4.
        open(SkillTrainingExplainActivity.class, chapter4);
        Ui.waitUntil("the charge popup", () -> popup().isShowing()
                && popup().getContentView().findViewById(R.id.charge_btn) != null);

        // uid 3's 30 bought days of subject 4 run out
        SPUtils.saveUid("3");
        Jobs.bought("3", 4, "30", "19.90");
        // Days that were bought but have run out bring the no-times popup, with tv_now, instead of
        // the charge popup.
        TestBackend.expire("3", 4);
        SkillTrainingExplainActivity expired = open(SkillTrainingExplainActivity.class, chapter4);
        Ui.waitUntil("the no-times popup", () -> popup().isShowing()
                && popup().getContentView().findViewById(R.id.tv_now) != null);
        Ui.click(popup().getContentView().findViewById(R.id.tv_now));
        // The no-times popup's button leads to the course screen for subject 4.
        assertEquals(4, Ui.next(expired, BuyCourseActivity.class).getIntent().getIntExtra(Constants.SUBJECT_TYPE, 0));
        assertEquals("", text(expired, R.id.tv_total_subject));
    }
}
