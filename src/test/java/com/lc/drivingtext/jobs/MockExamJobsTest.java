/*
 * Robolectric tests that drive the mock exam against the test backend, from the rules screen
 * through the paper, the hand-in report popup, time-out, the result screen, the exam records and
 * the mistake book. Before each test the backend is started and reset, and the type 1 and type 4
 * question banks are fetched through Jobs.post. ANSWERS and IDS then map what a page shows to that
 * question's bank answer and id. answer() uses the two maps to tap right or wrong options on a
 * given page. rules() and startExam() open the rules screen and the paper, each waiting until its
 * data has arrived. The maps are static, so they are shared by all tests and refilled in each
 * setUp.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.TestBackend;
import com.lc.drivingtext.Ui;
import com.lc.drivingtext.activity.LoginRegisterActivity;
import com.lc.drivingtext.activity.MineErrorBookActivity;
import com.lc.drivingtext.activity.MockExamActivity;
import com.lc.drivingtext.activity.SubjectMockExamActivity;
import com.lc.drivingtext.activity.TestRecordActivity;
import com.lc.drivingtext.activity.TestResultActivity;
import com.lc.drivingtext.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MockExamJobsTest {

    /** Each question's text and first option as the page shows them -> its answer in the bank. */
    private static final Map<String, String> ANSWERS = new HashMap<>();
    /**
     * The same key as ANSWERS, mapped to the question's id. answer() returns it so a test can
     * compare a wrongly answered question with the stored error book.
     */
    private static final Map<String, String> IDS = new HashMap<>();

    @Before
    public void setUp() {
        // The backend is started and then reset, so each test begins from the same server data
        // whatever an earlier test changed.
        TestBackend.start();
        TestBackend.reset();
        // Types "1" and "4" are the two subjects whose mock exams these tests take; both banks are
        // loaded so that either paper can be answered.
        for (String type : new String[]{"1", "4"}) {
            // The reply is JSON text whose "data" array holds one object per question, with title,
            // comma-separated title_options, answer and id.
            for (JsonElement e : new Gson().fromJson(Jobs.post("order/order", "type=" + type), JsonObject.class).getAsJsonArray("data")) {
                JsonObject q = e.getAsJsonObject();
                // questions share titles, so the first option is part of the key
                String key = "　　　" + q.get("title").getAsString() + q.get("title_options").getAsString().split(",")[0];
                // On a duplicate key, put keeps only the last question's answer and id.
                ANSWERS.put(key, q.get("answer").getAsString());
                IDS.put(key, q.get("id").getAsString());
            }
        }
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        Screens.forgetScreens();
    }

    /**
     * Indexed by option letter minus 'A', so 'A' maps to 0 (ll_optionA) and 'D' maps to 3.
     */
    private static final int[] OPTIONS = {R.id.ll_optionA, R.id.ll_optionB, R.id.ll_optionC, R.id.ll_optionD};

    /** Answers the question on page position+1 right or wrong; returns its id. */
    private static String answer(Activity exam, int position, boolean right) {
        // The page must be both built by the pager and current, with the 1-based counter showing
        // position+1, before its views are read.
        Ui.waitUntil("page " + (position + 1), () -> item(exam, position) != null
                && String.valueOf(position + 1).equals(text(exam, R.id.tv_current_subject)));
        View page = item(exam, position);
        // Built exactly like the setUp key: the content text followed by option A's text. A page
        // whose text matches no key would make ANSWERS.get return null.
        String title = ((TextView) page.findViewById(R.id.tv_content)).getText().toString()
                + ((TextView) page.findViewById(R.id.tv_optionA)).getText();
        // True/false answers are stored as "yes"/"no" and turned into the letters A and B here, so
        // both kinds of question go through the same letter logic.
        String answer = ANSWERS.get(title).replace("yes", "A").replace("no", "B");
        // A comma means multiple choice, for example "A,B,D".
        if (answer.contains(",")) {
            // multiple choice: the right set, or its first two letters only
            String picks = right ? answer : answer.substring(0, 3);
            // Each picked letter selects its option row, for example 'B' - 'A' = 1 gives
            // ll_optionB.
            for (String letter : picks.split(",")) Ui.click(page.findViewById(OPTIONS[letter.charAt(0) - 'A']));
            // A multiple-choice question is judged only on commit, not on each tap.
            Ui.click(page.findViewById(R.id.tv_commit));
        } else {
            // A single answer is answered right by tapping its own letter. It is answered wrong by
            // tapping B when the answer is A, and A otherwise: an answer of "C" answered wrong
            // taps A.
            Ui.click(page.findViewById(OPTIONS[right ? answer.charAt(0) - 'A' : answer.equals("A") ? 1 : 0]));
        }
        replied();
        return IDS.get(title);
    }

    /** The rules screen of a mock exam, once the rules arrived. */
    private static MockExamActivity rules(int type) {
        // MOCK_EXAM_TYPE selects the subject, and setup() takes the activity through create, start
        // and resume.
        MockExamActivity info = Robolectric.buildActivity(MockExamActivity.class,
                new Intent().putExtra(Constants.MOCK_EXAM_TYPE, type)).setup().get();
        // tv_pass_score is used as the signal that the rules reply has been applied to the screen.
        Ui.waitUntil("rules", () -> text(info, R.id.tv_pass_score).length() > 0);
        return info;
    }

    /**
     * The expected total ("100" or "50") is the wait condition, so the returned exam already has
     * its questions loaded.
     */
    private static SubjectMockExamActivity startExam(MockExamActivity info, String questions) {
        Ui.click(info.findViewById(R.id.tv_true_subject));
        SubjectMockExamActivity exam = Ui.next(info, SubjectMockExamActivity.class);
        Ui.waitUntil("paper", () -> questions.equals(text(exam, R.id.tv_total_subject)));
        return exam;
    }

    /**
     * Moves the main looper's clock forward by d and runs whatever becomes due on the way, such as
     * the exam countdown.
     */
    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    @Test
    public void loggedOutTheRulesShowAndTheExamAsksToLogIn() {
        MockExamActivity info = rules(Constants.SUBJECT_ONE_MOCK_EXAM);
        assertEquals("100", text(info, R.id.tv_subject_num));
        assertEquals("科一模拟考试", text(info, R.id.tv_toolbar_title));
        assertEquals("45", text(info, R.id.tv_time));
        assertEquals("90", text(info, R.id.tv_pass_score));
        assertEquals("0", text(info, R.id.tv_best_score));
        assertTrue(info.findViewById(R.id.ll_no_login).isShown());
        assertFalse(info.findViewById(R.id.ll_login).isShown());
        Ui.click(info.findViewById(R.id.tv_true_subject));
        Intent login = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());
    }

    /**
     * Subject 1 handed in early: the report card and the result fail below the pass mark, the
     * score becomes the best score, the exam is recorded and its mistakes can be practised.
     */
    @Test
    public void subjectOneHandedInEarlyFailsAndIsRecorded() {
        // Saving uid "1" logs the screens in as that backend user.
        SPUtils.saveUid("1");
        MockExamActivity info = rules(Constants.SUBJECT_ONE_MOCK_EXAM);
        assertTrue(info.findViewById(R.id.ll_login).isShown());
        SubjectMockExamActivity exam = startExam(info, "100");
        // The clock starts from the 45 minutes shown on the rules screen.
        assertTrue(text(exam, R.id.tv_time), text(exam, R.id.tv_time).startsWith("45分"));

        answer(exam, 0, true);
        // The second question is answered wrong, and its id is kept to check the error book at the
        // end.
        String wrong = answer(exam, 1, false);
        answer(exam, 2, true);
        Ui.waitUntil("page 4", () -> "4".equals(text(exam, R.id.tv_current_subject)));
        // the answer card jumps back to a question
        String counts = card(exam);
        assertTrue(counts, counts.contains("答对 \n2\n答错 \n1"));
        // Cells are zero-based: cell 1 is question 2.
        cell(1);
        assertEquals("2", text(exam, R.id.tv_current_subject));
        // Five minutes off 45 leaves 40, or 39 once the extra time added by animations is counted.
        idle(Duration.ofMinutes(5));
        // (animations move the clock on a little as well)
        assertTrue(text(exam, R.id.tv_time), text(exam, R.id.tv_time).matches("(39|40)分\\d\\d秒"));

        // The first hand-in only shows the report; tv_continue closes it and the exam goes on.
        Ui.click(exam.findViewById(R.id.ll_hand_in));
        PopupWindow report = popup();
        String shown = Ui.texts(report.getContentView());
        // Two right answers score 2, and 100 questions minus the 3 answered leave 97 unanswered.
        assertTrue(shown, shown.contains("成绩不合格") && shown.contains("\n2\n") && shown.contains("97题"));
        Ui.click(report.getContentView().findViewById(R.id.tv_continue));
        assertFalse(report.isShowing());
        Ui.click(exam.findViewById(R.id.ll_hand_in));
        // tv_now hands the paper in at once and opens the result screen.
        Ui.click(popup().getContentView().findViewById(R.id.tv_now));
        TestResultActivity result = Ui.next(exam, TestResultActivity.class);
        // The score and pass mark are shown with a leading space.
        assertEquals(" 2", text(result, R.id.tv_score));
        assertEquals("抱歉，测试未通过！", text(result, R.id.tv_result));
        assertEquals(" 90", text(result, R.id.tv_pass_score));
        Ui.waitUntil("the fail picture", () -> ((ImageView) result.findViewById(R.id.iv_img)).getDrawable() != null);
        // The five idled minutes, plus animation time, give a used time of 4 or 5 minutes.
        assertTrue(text(result, R.id.tv_use_time).matches(" 0[45]分\\d\\d秒"));

        // the score reaches the rules screen as the best score, and the exam is recorded
        Ui.waitUntil("best score", () -> "2".equals(text(info, R.id.tv_best_score)));
        // A fresh records screen loads its rows from the backend, so the row proves that the exam
        // was recorded on the server.
        TestRecordActivity records = Robolectric.buildActivity(TestRecordActivity.class).setup().get();
        Ui.waitForText(records, "2分 不合格");
        RecyclerView rows = (RecyclerView) records.findViewById(R.id.rec_list);
        // The first row fills the list's full width.
        assertEquals(rows.getWidth(), rows.getChildAt(0).getWidth());
        String row = Ui.texts(rows);
        // Wrong counts 98, which is 100 minus the 2 right, so unanswered questions count as wrong
        // in the record.
        assertTrue(row, row.matches("(?s).*总时长 : [56]分钟\n答对：\n2\n答错：\n98\n.*"));

        // tv_again_error opens the mistake book for this exam, holding the one question answered
        // wrong.
        Ui.click(result.findViewById(R.id.tv_again_error));
        MineErrorBookActivity mistakes = Ui.next(result, MineErrorBookActivity.class);
        Ui.waitUntil("the mistake", () -> "1".equals(text(mistakes, R.id.tv_total_subject)));
        assertEquals(wrong, SPUtils.getTestErrBook());
    }

    /** An exam closed before its time is up asks nothing when the time would have run out. */
    @Test
    public void aClosedExamsCountdownStops() {
        SPUtils.saveUid("1");
        MockExamActivity info = rules(Constants.SUBJECT_ONE_MOCK_EXAM);
        Ui.click(info.findViewById(R.id.tv_true_subject));
        // The exam is built from the started intent through a controller, so that it can be taken
        // through pause, stop and destroy.
        ActivityController<SubjectMockExamActivity> exam = Robolectric.buildActivity(SubjectMockExamActivity.class,
                shadowOf(info).getNextStartedActivity()).setup();
        Ui.waitUntil("paper", () -> "100".equals(text(exam.get(), R.id.tv_total_subject)));
        exam.pause().stop().destroy();
        // 46 minutes is past the 45-minute limit, so a countdown still running would have fired by
        // now.
        idle(Duration.ofMinutes(46));
        // popup() may be null when no popup has been shown at all.
        assertTrue(popup() == null || !popup().isShowing());
    }

    /** Subject 1 with 90 of 100 right passes at the pass mark; its record counts the other 10 wrong. */
    @Test
    public void subjectOnePassesAtTheMarkAndItsRecordCountsTheWrong() {
        SPUtils.saveUid("1");
        MockExamActivity info = rules(Constants.SUBJECT_ONE_MOCK_EXAM);
        SubjectMockExamActivity exam = startExam(info, "100");
        // i % 10 == 9 picks 9, 19, ..., 99: 10 wrong and 90 right, exactly the pass mark of 90.
        for (int i = 0; i < 100; i++) answer(exam, i, i % 10 != 9);
        Ui.click(exam.findViewById(R.id.ll_hand_in));
        Ui.click(popup().getContentView().findViewById(R.id.tv_now));
        TestResultActivity result = Ui.next(exam, TestResultActivity.class);
        assertEquals(" 90", text(result, R.id.tv_score));
        assertEquals("恭喜，测试通过！", text(result, R.id.tv_result));
        Ui.waitUntil("best score", () -> "90".equals(text(info, R.id.tv_best_score)));
        TestRecordActivity records = Robolectric.buildActivity(TestRecordActivity.class).setup().get();
        Ui.waitForText(records, "90分 合格");
        String row = Ui.texts(records.findViewById(R.id.rec_list));
        assertTrue(row, row.contains("答对：\n90\n答错：\n10\n"));
    }

    /**
     * Subject 4 at time-out: the paper is handed in with the right answers scored (two points
     * each), a pass at the pass mark; a retake below it fails and leaves the best score.
     */
    @Test
    public void subjectFourHandedInAtTimeOutScoresTheRightAnswersAndPasses() {
        // Uid "3" is a different backend user, so subject one's best score does not carry over.
        SPUtils.saveUid("3");
        MockExamActivity info = rules(Constants.SUBJECT_FOUR_MOCK_EXAM);
        assertEquals("90", text(info, R.id.tv_pass_score));
        SubjectMockExamActivity exam = startExam(info, "50");
        // 46 of the 50 are answered, with only page 5 (i = 4) wrong: 45 right at two points each
        // scores 90.
        for (int i = 0; i < 46; i++) answer(exam, i, i != 4);
        // the report card's dial counts the answered questions out of the paper's
        Ui.click(exam.findViewById(R.id.ll_hand_in));
        // The dial's currentValues field is read by reflection; 46 is the count of answered
        // questions.
        assertEquals(46f, ReflectionHelpers.<Float>getField(popup().getContentView().findViewById(R.id.progressBar), "currentValues"), 0);
        Ui.click(popup().getContentView().findViewById(R.id.tv_continue));
        // 31 minutes runs the subject 4 clock past its end, so the clock shows 00分00秒 and the
        // time-out popup appears.
        idle(Duration.ofMinutes(31));
        assertEquals("00分00秒", text(exam, R.id.tv_time));
        PopupWindow timeOut = popup();
        assertTrue(Ui.texts(timeOut.getContentView()).contains("考试时间已到，系统将为您交卷"));
        // tv_sure on the time-out popup hands the paper in and opens the result screen.
        Ui.click(timeOut.getContentView().findViewById(R.id.tv_sure));
        TestResultActivity result = Ui.next(exam, TestResultActivity.class);
        assertEquals(" 90", text(result, R.id.tv_score));
        assertEquals("恭喜，测试通过！", text(result, R.id.tv_result));
        // The used time is the full 30 minutes, even though the clock ran for 31.
        assertEquals(" 30分00秒", text(result, R.id.tv_use_time));
        Ui.waitUntil("best score", () -> "90".equals(text(info, R.id.tv_best_score)));

        // a retake: three right is below the mark and leaves the best score
        Ui.click(result.findViewById(R.id.tv_again_test));
        Ui.waitUntil("retake", () -> "1".equals(text(exam, R.id.tv_current_subject)) && item(exam, 0) != null);
        for (int i = 0; i < 3; i++) answer(exam, i, true);
        Ui.click(exam.findViewById(R.id.ll_hand_in));
        String shown = Ui.texts(popup().getContentView());
        // Three right scores 6, and 50 minus 3 leaves 47 unanswered.
        assertTrue(shown, shown.contains("成绩不合格") && shown.contains("\n6\n") && shown.contains("47题"));
        Ui.click(popup().getContentView().findViewById(R.id.tv_now));
        TestResultActivity second = Ui.next(exam, TestResultActivity.class);
        assertEquals(" 6", text(second, R.id.tv_score));
        assertEquals("抱歉，测试未通过！", text(second, R.id.tv_result));
        // The backend reply is awaited first, so the check that 6 leaves the best score at 90 is
        // not made too early.
        replied();
        assertEquals("90", text(info, R.id.tv_best_score));
    }
}
