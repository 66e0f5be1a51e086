/*
 * Drives a charged subject-one chapter from its charge popup through the course list and the
 * payment screen, against a freshly reset TestBackend. Each test stores uid "1", the user whose
 * newest order TestBackend.lastOrder reads. The single test checks that unpaid WeChat Pay and
 * Alipay attempts each create an order but leave the chapter locked. It then has Alipay answer
 * paid and expects the 90-day success popup and an opened chapter.
 */
package com.lc.drivingtext.jobs;

import static com.lc.drivingtext.jobs.SkillTrainingJobsTest.chapters;
import static com.lc.drivingtext.jobs.Screens.popup;
import static com.lc.drivingtext.jobs.SkillTrainingJobsTest.open;
import static com.lc.drivingtext.jobs.SkillTrainingJobsTest.tapRow;
import static com.lc.drivingtext.jobs.Screens.text;
import static com.lc.drivingtext.jobs.SkillTrainingJobsTest.total;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.TestBackend;
import com.lc.drivingtext.Ui;
import com.lc.drivingtext.activity.BuyCourseActivity;
import com.lc.drivingtext.activity.SkillTrainingExplainActivity;
import com.lc.drivingtext.activity.SkillTrainingTypeActivity;
import com.lc.drivingtext.activity.SubjectSkillTrainingActivity;
import com.lc.drivingtext.activity.SurePayActivity;
import com.lc.drivingtext.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buying a course for a charged chapter: prices, the order, WeChat Pay and Alipay, the success popup. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
        SPUtils.saveUid("1");
    }

    @After
    public void tearDown() {
        // Runs after every test, a failed one too, so the paid answer switched on inside a test
        // never carries into the next.
        PayTask.answerPaidForTest(false);
    }

    @Test
    public void chargedChapterBoughtUnpaidUntilATestPaysThenItOpens() {
        // Type 1 selects subject one; row 1 of its chapter list is the charged chapter, while row
        // 0 is free.
        SubjectSkillTrainingActivity skill = open(SubjectSkillTrainingActivity.class, new Intent().putExtra(Constants.SKILL_TRAINING_TYPE, 1));
        Ui.click(skill.findViewById(R.id.rl_skill_training));
        SkillTrainingTypeActivity list = chapters(skill);
        tapRow(list, 1, R.id.tv_explain);
        SkillTrainingExplainActivity lecture = Ui.next(list, SkillTrainingExplainActivity.class);
        // The charge popup appears only after the lecture's check reply arrives, so the test waits
        // for it instead of reading it at once.
        Ui.waitUntil("the charge popup", () -> popup() != null && popup().isShowing());
        Ui.click(popup().getContentView().findViewById(R.id.charge_btn));

        BuyCourseActivity courses = Ui.next(lecture, BuyCourseActivity.class);
        // The test waits for a price that shows once the course list has loaded before it reads
        // the rows.
        Ui.waitForText(courses, "￥99.00");
        String prices = Ui.texts(courses.getWindow().getDecorView());
        // The window's texts come one per line in view order, so this pins the 30-day and 90-day
        // rows with their prices side by side.
        assertTrue(prices, prices.contains("技巧课程30天\n30天\n￥19.90\n技巧课程90天\n90天\n￥49.90"));
        RecyclerView rows = (RecyclerView) courses.findViewById(R.id.swipe_target);
        // Child 1 is the 90-day row; choosing it puts its price, 49.90, in the total beside the
        // pay button.
        Ui.click(rows.getChildAt(1));
        TextView money = (TextView) ((View) courses.findViewById(R.id.btn_pay).getParent()).findViewById(R.id.tv_money);
        assertEquals("49.90", money.getText().toString());
        Ui.click(courses.findViewById(R.id.btn_pay));

        SurePayActivity pay = Ui.next(courses, SurePayActivity.class);
        assertEquals("49.90", text(pay, R.id.tv_money));
        // WeChat is chosen by default, so the first pay tap goes that way.
        assertTrue(pay.findViewById(R.id.iv_choose_wx).isSelected());
        Ui.click(pay.findViewById(R.id.ll_pay));
        // There is no WeChat client under Robolectric, so the attempt ends in the not-installed
        // toast, yet the order has already reached the backend.
        Ui.waitUntil("the WeChat answer", () -> "您还没有安装微信，请先安装微信客户端".equals(Ui.lastToast()));
        String wxOrder = TestBackend.lastOrder("1");
        assertNotNull(wxOrder);
        Ui.click(pay.findViewById(R.id.rl_ali));
        assertTrue(pay.findViewById(R.id.iv_choose_ali).isSelected());
        Ui.click(pay.findViewById(R.id.ll_pay));
        Ui.waitUntil("the Alipay answer", () -> "支付未完成：支付宝不可用".equals(Ui.lastToast()));
        // Paying again with Alipay creates a new order rather than reusing the WeChat one.
        assertNotEquals(wxOrder, TestBackend.lastOrder("1"));
        // The latest popup has no day count, so no success popup was shown for either unpaid
        // order.
        assertNull(popup().getContentView().findViewById(R.id.tv_day));
        // the unpaid orders opened nothing
        tapRow(list, 1, R.id.tv_explain);
        Ui.next(list, SkillTrainingExplainActivity.class);
        // Waiting for charge_btn, and not just for any showing popup, tells the charge popup apart
        // from the others.
        Ui.waitUntil("the charge popup again", () -> popup().isShowing()
                && popup().getContentView().findViewById(R.id.charge_btn) != null);
        popup().dismiss();

        // the test's own calls: the payment service notifies the replacement and Alipay answers paid
        PayTask.answerPaidForTest(true);
        // This is the third tap on the same Alipay choice, and this time the answer is paid.
        Ui.click(pay.findViewById(R.id.ll_pay));
        Ui.waitUntil("the success popup", () -> popup().getContentView().findViewById(R.id.tv_day) != null);
        // The notice goes to the newest order, the one this third attempt created.
        assertTrue(TestBackend.pay(TestBackend.lastOrder("1")).contains("SUCCESS"));
        PopupWindow success = popup();
        // The day count in the popup is that of the 90-day course chosen on the course list.
        assertEquals("成功购买\n90天的课程", ((TextView) success.getContentView().findViewById(R.id.tv_day)).getText().toString());
        Ui.click(success.getContentView().findViewById(R.id.tv_sure));
        // Confirming the popup closes both the payment screen and the course list.
        assertTrue(pay.isFinishing() && courses.isFinishing());

        tapRow(list, 1, R.id.tv_explain);
        // With paid days the charged chapter now opens its lecture, whose pager counts 2
        // questions.
        assertEquals("2", total(Ui.next(list, SkillTrainingExplainActivity.class)));
    }
}
