/*
 * Covers the settings and help screens: clearing the cache, checking for updates, calling the
 * hotline and sending feedback. TestBackend is reset before every test and user 1 is logged in.
 * The update check is steered with TestBackend.setAppVersion, and popups and dialogs are read from
 * Robolectric shadows. Started activities are inspected instead of being launched, so the download
 * and call intents can be checked directly.
 */
package com.lc.drivingtext.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.drivingtext.R;
import com.lc.drivingtext.TestBackend;
import com.lc.drivingtext.Ui;
import com.lc.drivingtext.activity.AboutUsActivity;
import com.lc.drivingtext.activity.CustomerServiceActivity;
import com.lc.drivingtext.activity.FeedBackActivity;
import com.lc.drivingtext.activity.SettingActivity;
import com.lc.drivingtext.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {

    /**
     * The hotline the backend hands out, which both the screens and the call intent must show.
     */
    private static final String HOTLINE = "400-800-1234";

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
        SPUtils.saveUid("1");
    }

    /** Settings show the cache size and clear it; the update check tells the latest, offers or forces an update. */
    @Test
    public void settingsClearCacheAndCheckUpdate() throws IOException {
        // A 3 MiB file (3 × 1024 × 1024 bytes) in the cache directory makes the settings screen
        // show a size of 3.x MB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached");
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = (TextView) setting.findViewById(R.id.tv_cache);
        assertTrue(size.getText().toString(), size.getText().toString().matches("3\\.\\dMB"));
        Ui.click(setting.findViewById(R.id.rl_cache));
        // Clearing is synchronous: the size text, the deleted file and the toast are all checked
        // without waiting.
        assertEquals("0.0Byte", size.getText().toString());
        assertFalse(cached.exists());
        assertEquals("清除缓存成功", Ui.lastToast());

        Ui.click(setting.findViewById(R.id.rl_update));
        // With the backend's default version the check reports that the app is up to date.
        Ui.waitUntil("latest", () -> "当前版本为最新版".equals(Ui.lastToast()));
        // With version 2 and a second argument of 0 the check offers an optional update in a
        // popup, whose sure button starts a view of the download address.
        TestBackend.setAppVersion("2", 0);
        Ui.click(setting.findViewById(R.id.rl_update));
        Ui.waitUntil("update offered", () -> popup() != null && popup().isShowing());
        Ui.click(popup().getContentView().findViewById(R.id.bnt_sure));
        assertEquals("http://quizhost.example/download/drivingtext.apk", shadowOf(setting).getNextStartedActivity().getDataString());

        // With a second argument of 1 the update is forced: the dialog cannot be cancelled, and it
        // stays showing after the download intent starts.
        TestBackend.setAppVersion("2", 1);
        Ui.click(setting.findViewById(R.id.rl_update));
        Ui.waitUntil("update forced", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(forced).isCancelable());
        Ui.click(forced.findViewById(R.id.tv_sure));
        assertEquals(Intent.ACTION_VIEW, shadowOf(setting).getNextStartedActivity().getAction());
        assertTrue(forced.isShowing());
    }

    /** About us and customer service show the hotline from the backend and call it on a tap. */
    @Test
    public void aboutUsAndCustomerServiceCallTheHotline() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.click(setting.findViewById(R.id.rl_about));
        AboutUsActivity about = Ui.next(setting, AboutUsActivity.class);
        Ui.waitForText(about, HOTLINE);
        Ui.click(about.findViewById(R.id.tv_phone));
        assertCalled(about);

        // Customer service is opened on its own and must also fetch and show the same hotline.
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        Ui.waitForText(service, HOTLINE);
        Ui.click(service.findViewById(R.id.fl_hot_line));
        assertCalled(service);
    }

    /** Feedback needs a type and a text, and a contact that is a phone or an email; then it is sent. */
    @Test
    public void feedbackWithTypeTextAndContact() {
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        Ui.click(service.findViewById(R.id.btn_feed_back));
        FeedBackActivity feedback = Ui.next(service, FeedBackActivity.class);
        Ui.waitForText(feedback, "其他建议");
        View send = feedback.findViewById(R.id.fl_toolbar_right);
        Ui.click(send);
        assertEquals("请选择反馈类型", Ui.lastToast());
        // Child 2 of the type list is tapped to choose a feedback type, which clears the first
        // check.
        Ui.click(((RecyclerView) feedback.findViewById(R.id.rv_feed_back)).getChildAt(2));
        Ui.click(send);
        assertEquals("请输入反馈内容", Ui.lastToast());
        // abc is neither a phone number nor an email, so the contact check refuses it even though
        // a type and a text are set.
        Jobs.type(feedback.getWindow().getDecorView(), R.id.et_feed_back, "第105题答案有误", R.id.et_contact_way, "abc");
        Ui.click(send);
        assertEquals("请输入正确的手机号或邮箱", Ui.lastToast());
        Jobs.type(feedback.getWindow().getDecorView(), R.id.et_contact_way, "xiaowang@example.com");
        Ui.click(send);
        Ui.waitUntil("sent", feedback::isFinishing);
        assertEquals("提交成功", Ui.lastToast());
    }

    /**
     * The latest PopupWindow is read from the application's shadow, which covers popups shown by
     * any activity.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Reads the next activity started from the screen and requires a call intent to the hotline's
     * tel: URI.
     */
    private static void assertCalled(Activity from) {
        Intent call = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + HOTLINE, call.getDataString());
    }
}
