package com.lc.drivingtext.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View item(Activity a, int position) {
        return ((RecyclerView) a.findViewById(R.id.rv_answer)).getLayoutManager().findViewByPosition(position);
    }

    static int icon(View item, int id) {
        return shadowOf(((ImageView) item.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps an option of the question at position and waits until the screen is on page. */
    static void answer(Activity a, int position, int option, String page) {
        Ui.click(item(a, position).findViewById(option));
        Ui.waitUntil("page " + page, () -> page.equals(text(a, R.id.tv_current_subject)));
    }

    @Test
    public void guestPractisesSubjectOneSeesStatisticsAndPractisesTheMistakesAgain() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.waitUntil("home progress", () -> "12".equals(text(home.get(), R.id.tv_order_total)));
        Ui.click(home.get().findViewById(R.id.fl_order_text));
        AnswerActivity a = Ui.next(home.get(), AnswerActivity.class);
        Ui.waitUntil("questions", () -> "12".equals(text(a, R.id.tv_total_subject)));

        // a right answer is marked and moves on; a wrong one marks both and shows the explanation
        answer(a, 0, R.id.ll_optionA, "2");
        assertEquals(View.GONE, item(a, 1).findViewById(R.id.iv_img).getVisibility());
        Ui.click(item(a, 1).findViewById(R.id.ll_optionA));
        Ui.waitUntil("explanation", () -> item(a, 1).findViewById(R.id.ll_explain).isShown());
        assertEquals(R.mipmap.common_btn_selecter_cw, icon(item(a, 1), R.id.iv_optionA));
        assertEquals(R.mipmap.common_btn_selecter_zq, icon(item(a, 1), R.id.iv_optionB));
        assertTrue(Ui.texts(item(a, 1)).contains("初次申领驾驶证后的12个月为实习期。"));
        assertEquals("2", text(a, R.id.tv_current_subject));

        Ui.click(a.findViewById(R.id.ll_next));
        Ui.waitUntil("page 3", () -> "3".equals(text(a, R.id.tv_current_subject)));
        answer(a, 2, R.id.ll_optionB, "4");
        // the picture of a question opens zoomed in a popup
        Ui.click(item(a, 3).findViewById(R.id.iv_img));
        PopupWindow zoom = popup();
        assertTrue(zoom.isShowing());
        Ui.waitUntil("zoomed picture", () -> ((ImageView) zoom.getContentView().findViewById(R.id.pv_img)).getDrawable() != null);
        zoom.dismiss();
        answer(a, 3, R.id.ll_optionA, "5");
        Ui.click(item(a, 4).findViewById(R.id.ll_optionA));
        Ui.waitUntil("explanation", () -> item(a, 4).findViewById(R.id.ll_explain).isShown());

        // the answer card counts and jumps
        Ui.click(a.findViewById(R.id.rl_subject_card));
        PopupWindow card = popup();
        assertTrue(card.isShowing());
        String counts = Ui.texts(card.getContentView());
        assertTrue(counts, counts.contains("答对 \n3\n答错 \n2\n正确率 \n60%"));
        RecyclerView cells = (RecyclerView) card.getContentView().findViewById(R.id.rv_card);
        Ui.waitUntil("cells", () -> cells.getChildCount() > 9);
        Ui.click(cells.getLayoutManager().findViewByPosition(9).findViewById(R.id.tv_num));
        assertFalse(card.isShowing());
        assertEquals("10", text(a, R.id.tv_current_subject));

        // memorise mode shows the right answer and the explanation of an unanswered question
        Ui.click(a.findViewById(R.id.tv_memory));
        Ui.waitUntil("memorise", () -> item(a, 9) != null && item(a, 9).findViewById(R.id.ll_explain).isShown());
        assertEquals(R.mipmap.common_btn_selecter_zq, icon(item(a, 9), R.id.iv_optionA));
        Ui.click(a.findViewById(R.id.tv_answer));
        Ui.waitUntil("answer mode", () -> !item(a, 9).findViewById(R.id.ll_explain).isShown());
        Ui.click(a.findViewById(R.id.ll_pre));
        Ui.waitUntil("page 9", () -> "9".equals(text(a, R.id.tv_current_subject)));

        // leaving after five recorded answers shows this round's statistics
        Ui.click(a.findViewById(R.id.iv_back));
        ExerciseStatisticsActivity stats = Ui.next(a, ExerciseStatisticsActivity.class);
        assertTrue(a.isFinishing());
        Ui.waitUntil("practised on the server", () -> "5".equals(text(stats, R.id.tv_total_answer)));
        assertEquals("7", text(stats, R.id.tv_residue));
        assertEquals("5", text(stats, R.id.tv_answer_num));
        assertEquals("2", text(stats, R.id.tv_answer_wrong));
        assertEquals("60", text(stats, R.id.tv_percent));

        // the mistakes of this round, practised again
        Ui.click(stats.findViewById(R.id.btn_consolidate));
        MineMistakesActivity mistakes = Ui.next(stats, MineMistakesActivity.class);
        Ui.waitUntil("error total", () -> "2".equals(text(mistakes, R.id.tv_num)));
        Ui.click(mistakes.findViewById(R.id.rl_new_mistakes));
        MineErrorBookActivity again = Ui.next(mistakes, MineErrorBookActivity.class);
        Ui.waitUntil("the two mistakes", () -> "2".equals(text(again, R.id.tv_total_subject)));
        assertTrue(Ui.texts(item(again, 0)).contains("初次申领的机动车驾驶证的实习期为多长时间？"));

        // the home screen shows where practice stopped
        home.pause().stop().restart().start().resume();
        Ui.waitUntil("position", () -> "9".equals(text(home.get(), R.id.tv_order_num)));
    }
}
