/*
 * Exercises the QR-code screen's share popup and the member, commission, withdrawal and record
 * screens, each started directly by intent against a reset TestBackend. setUp stores uid "1" and a
 * nickname, which the QR screen shows. Purchases made through Jobs.bought for uids 2 and 3 produce
 * the first- and second-level members and the two commissions. The withdrawal test follows the
 * amount from the commission screen into the form, back by activity result, and into the record
 * list. A table-driven test walks the form's refusals in the screen's order.
 */
package com.lc.drivingtext.jobs;

import static com.lc.drivingtext.jobs.Screens.popup;
import static com.lc.drivingtext.jobs.SkillTrainingJobsTest.open;
import static com.lc.drivingtext.jobs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.TestBackend;
import com.lc.drivingtext.Ui;
import com.lc.drivingtext.activity.CommissionActivity;
import com.lc.drivingtext.activity.CommissionRecordActivity;
import com.lc.drivingtext.activity.MineMemberActivity;
import com.lc.drivingtext.activity.MineQRCodeActivity;
import com.lc.drivingtext.activity.WantWithdrawActivity;
import com.lc.drivingtext.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The QR code with its sharing, and the team and commission screens (started by intent). */
@RunWith(RobolectricTestRunner.class)
public class ShareAndTeamJobsTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
        SPUtils.saveUid("1");
        SPUtils.saveNickname("小王");
    }

    /**
     * Reads every text in the window through Ui.texts; the assertions match it as
     * newline-separated lines.
     */
    private static String screen(Activity a) {
        return Ui.texts(a.getWindow().getDecorView());
    }

    /**
     * The toolbar's right button opens the share popup, and target is the id of the channel's row
     * in it.
     */
    private static void share(MineQRCodeActivity qr, int target) {
        Ui.click(qr.findViewById(R.id.tv_toolbar_right));
        Ui.click(popup().getContentView().findViewById(target));
    }

    @Test
    public void qrCodeShownThenSavedAndSharedToWeChatAndQq() {
        MineQRCodeActivity qr = open(MineQRCodeActivity.class, new Intent());
        assertTrue(screen(qr).contains("小王"));
        Ui.waitUntil("the QR code", () -> ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable() != null);

        share(qr, R.id.ll_wx);
        // The WeChat answer comes at once, and the check below shows that no QR image was written
        // to the cache.
        assertEquals("您还未安装微信", Ui.lastToast());
        File saved = new File(qr.getExternalCacheDir(), "QR1.jpg");
        assertFalse(saved.exists());
        share(qr, R.id.ll_qq);
        // QQ answers later, so the test waits; by then QR1.jpg has been written to the external
        // cache dir with some content.
        Ui.waitUntil("QQ's answer", () -> "您还未安装QQ".equals(Ui.lastToast()));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void membersByLevelCommissionRecordsAndAWithdrawalStored() {
        // 小李 (invited by 小王) and 小张 (invited by 小李) buy courses: first- and second-level commission
        Jobs.bought("2", 1, "90", "49.90");
        Jobs.bought("3", 4, "30", "19.90");
        MineMemberActivity members = open(MineMemberActivity.class, new Intent());
        Ui.waitForText(members, "小李");
        // The tab headers count the members on each level, and the first tab lists the direct
        // member first.
        assertTrue(screen(members), screen(members).startsWith("我的会员\n一级会员(1)\n二级会员(1)\n小李\n"));
        // Child 1 of the tab layout is the second-level tab; its list replaces the first-level
        // one.
        Ui.click(((ViewGroup) members.findViewById(R.id.ctl_tab)).getChildAt(1));
        Ui.waitForText(members, "小张");
        assertFalse(screen(members).contains("小李"));

        // withdraw tapped when the amounts did not come does nothing
        TestBackend.offline();
        // With the backend offline the amounts never load, so the withdraw button must not start
        // the form.
        CommissionActivity unloaded = open(CommissionActivity.class, new Intent());
        Ui.waitUntil("load error", () -> "加载失败，请稍后重试".equals(Ui.lastToast()));
        Ui.click(unloaded.findViewById(R.id.btn_withdraw));
        assertNull(shadowOf(unloaded).getNextStartedActivity());
        // The backend is back online before the next commission screen loads.
        TestBackend.start();

        CommissionActivity commission = open(CommissionActivity.class, new Intent());
        // 5.98 is the sum of the two commissions listed later: 4.99 from the 49.90 course plus
        // 0.99 from the 19.90 course.
        Ui.waitForText(commission, "5.98");
        assertEquals("0.00", text(commission, R.id.tv_already_withdraw));
        Ui.click(commission.findViewById(R.id.btn_withdraw));
        WantWithdrawActivity withdraw = Ui.next(commission, WantWithdrawActivity.class);
        assertEquals("5.98", text(withdraw, R.id.tv_withdraw));
        // Tapping the type marks the field selected and opens the choice popup; picking a way
        // clears the mark again.
        Ui.click(withdraw.findViewById(R.id.tv_withdraw_type));
        assertTrue(withdraw.findViewById(R.id.tv_withdraw_type).isSelected());
        Ui.click(popup().getContentView().findViewById(R.id.tv_ali));
        assertEquals("支付宝", text(withdraw, R.id.tv_withdraw_type));
        assertFalse(withdraw.findViewById(R.id.tv_withdraw_type).isSelected());
        // Asks to withdraw 5 of the 5.98 available.
        fill(withdraw, "5", "wang@example.com", "王小");
        Ui.click(withdraw.findViewById(R.id.fl_toolbar_right));
        Ui.waitUntil("the withdrawal", withdraw::isFinishing);
        assertEquals("提现申请已提交", Ui.lastToast());
        // Robolectric does not pass results between screens by itself, so the test hands the
        // withdrawal's result code back to the commission screen, which then reloads.
        shadowOf(commission).receiveResult(withdraw.getIntent(), shadowOf(withdraw).getResultCode(), null);
        // 5.98 − 5.00 leaves 0.98 to withdraw, and the withdrawn total becomes 5.00.
        Ui.waitForText(commission, "0.98");
        assertEquals("5.00", text(commission, R.id.tv_already_withdraw));

        Ui.click(commission.findViewById(R.id.fl_toolbar_right));
        CommissionRecordActivity records = Ui.next(commission, CommissionRecordActivity.class);
        Ui.waitForText(records, "-5.00");
        String rows = screen(records);
        // Rows run from the withdrawal back to the two purchases, newest first. Each \S+ \S+
        // stands for a row's time, whose value the test does not fix.
        assertTrue(rows, rows.matches("(?s)记录\n提现到支付宝 wang@example.com\n\\S+ \\S+\n-5.00\n"
                + "二级会员小张购买技巧课程30天\n\\S+ \\S+\n\\+0.99\n一级会员小李购买技巧课程90天\n\\S+ \\S+\n\\+4.99\n"));
    }

    /** Each gap in the form is refused with its own warning, in the order the screen checks them. */
    @Test
    public void withdrawalRefusedWhenEmptyUntypedTooSmallOverTheCommissionOrWithoutAccount() {
        // Opened directly, with 5.98 passed in as the amount that may be withdrawn.
        WantWithdrawActivity withdraw = open(WantWithdrawActivity.class, new Intent().putExtra(Constants.CAN_WITHDRAW_MONEY, "5.98"));
        // Each row holds an amount, a way to pick (empty for none) and the expected toast. Because
        // the rows follow the screen's check order, each row fails only at its own check.
        String[][] refused = {
                {"", "", "请输入提现金额"},
                {"5", "", "请选择提现方式"},
                {"0.5", "wx", "提现金额不能少于1元"},
                {"6", "wx", "提现金额不能大于可提现金额"},
                {"5.98", "wx", "请输入支付宝或微信账号"}};
        for (String[] r : refused) {
            // The way is picked once, at the first row that needs one, and stays chosen for the
            // rows after it.
            if (!r[1].isEmpty() && text(withdraw, R.id.tv_withdraw_type).isEmpty()) {
                Ui.click(withdraw.findViewById(R.id.tv_withdraw_type));
                Ui.click(popup().getContentView().findViewById(R.id.tv_wx));
            }
            // The account is left empty every time, so the last row, whose amount is valid, fails
            // at the account check.
            fill(withdraw, r[0], "", "王小");
            Ui.click(withdraw.findViewById(R.id.fl_toolbar_right));
            assertEquals(r[2], Ui.lastToast());
        }
        // None of the refusals closes the form.
        assertFalse(withdraw.isFinishing());
    }

    /**
     * Sets all three fields each time; an empty string clears a field.
     */
    private static void fill(WantWithdrawActivity w, String amount, String account, String name) {
        ((EditText) w.findViewById(R.id.et_withdraw)).setText(amount);
        ((EditText) w.findViewById(R.id.et_account)).setText(account);
        ((EditText) w.findViewById(R.id.et_true_name)).setText(name);
    }
}
