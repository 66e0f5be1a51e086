/*
 * Drives the account screens end to end under Robolectric against TestBackend, which is started
 * and reset before every test. The tests register from the mine tab, log out, log in again, reset
 * a forgotten password, open the service agreement and try WeChat sign-in. Each test waits on
 * toasts, button states or the stored login with Ui.waitUntil rather than assuming a request has
 * finished. The WeChat test points HTTPS at a local socket to see where the app tries to connect.
 */
package com.lc.drivingtext.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.MainActivity;
import com.lc.drivingtext.R;
import com.lc.drivingtext.TestBackend;
import com.lc.drivingtext.Ui;
import com.lc.drivingtext.activity.ForgetPwdActivity;
import com.lc.drivingtext.activity.LoginRegisterActivity;
import com.lc.drivingtext.activity.SettingActivity;
import com.lc.drivingtext.activity.WebviewActivity;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The mine page is later expected to show a name ending in this number's last four digits,
     * 0009.
     */
    private static final String PHONE = "13900000009";

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
    }

    /**
     * The mine tab asks for a login; registering (after a wrong code) logs in and shows the mine page;
     * settings log out; logging in again (after a wrong password) works.
     */
    @Test
    public void registerFromTheMineTabLogOutAndLogInAgain() {
        // The controller is kept so that later intents can be delivered to this same MainActivity
        // through newIntent, as happens when an activity returns to it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Ui.click(main.findViewById(R.id.ll_mine));
        LoginRegisterActivity login = Ui.next(main, LoginRegisterActivity.class);
        // Tapping mine while logged out only opens the login screen, so the driving tab stays
        // selected underneath.
        assertTrue(main.findViewById(R.id.iv_driving).isSelected());

        Ui.click(((ViewGroup) login.findViewById(R.id.stl_tab)).getChildAt(1));
        // Index 1 of the login pager is the register page; index 0, used below, is the login page.
        View register = page(login, 1);
        Jobs.type(register, R.id.et_phone, PHONE);
        Ui.click(register.findViewById(R.id.tv_yzm));
        // The code button turning disabled shows that the request for a code went out, so the
        // backend now holds an issued code for this phone.
        Ui.waitUntil("code sent", () -> !register.findViewById(R.id.tv_yzm).isEnabled());
        // 000000 is entered as a code the test expects to be refused, while both passwords match,
        // so the only error left to report is the code.
        Jobs.type(register, R.id.et_yzm, "000000", R.id.et_pwd, "654321", R.id.et_again_pwd, "654321");
        Ui.click(register.findViewById(R.id.tv_register));
        Ui.waitUntil("wrong code refused", () -> "验证码错误".equals(Ui.lastToast()));
        assertFalse(SPUtils.isLogin());
        // TestBackend.lastCode returns the code the backend issued for this phone, so the second
        // attempt uses the real one.
        Jobs.type(register, R.id.et_yzm, TestBackend.lastCode(PHONE));
        Ui.click(register.findViewById(R.id.tv_register));
        Ui.waitUntil("registered", SPUtils::isLogin);

        // The activity that the login screen started is handed back to MainActivity as a new
        // intent, which brings the main screen back with the user logged in.
        controller.newIntent(shadowOf(login).getNextStartedActivity());
        Ui.waitForText(main, "学员0009");
        Ui.click(main.findViewById(R.id.fl_setting));
        SettingActivity setting = Ui.next(main, SettingActivity.class);
        Ui.click(setting.findViewById(R.id.bt_activity_setting));
        assertFalse(SPUtils.isLogin());
        // After logout, the settings screen's next started activity is passed to MainActivity,
        // which then shows the driving tab again.
        controller.newIntent(shadowOf(setting).getNextStartedActivity());
        assertTrue(main.findViewById(R.id.iv_driving).isSelected());

        Ui.click(main.findViewById(R.id.ll_mine));
        login = Ui.next(main, LoginRegisterActivity.class);
        View in = page(login, 0);
        // 123456 differs from the 654321 set at registration, so this first attempt must be
        // refused.
        Jobs.type(in, R.id.et_phone, PHONE, R.id.et_pwd, "123456");
        Ui.click(in.findViewById(R.id.tv_login));
        Ui.waitUntil("wrong password refused", () -> "密码错误".equals(Ui.lastToast()));
        Jobs.type(in, R.id.et_pwd, "654321");
        Ui.click(in.findViewById(R.id.tv_login));
        // Success is judged by the uid that the app stores, which proves that this account was the
        // one logged in.
        Ui.waitUntil("logged in", () -> "4".equals(SPUtils.getUid()));
    }

    /** Forgot password: mismatched passwords and a wrong code are refused, the issued code resets it. */
    @Test
    public void forgotPasswordResetsItWithTheIssuedCode() {
        // The forgot-password flow starts from a login screen opened directly, not from the main
        // activity.
        LoginRegisterActivity login = loginScreen();
        Ui.click(page(login, 0).findViewById(R.id.tv_forget));
        ForgetPwdActivity forget = Ui.next(login, ForgetPwdActivity.class);
        View screen = forget.getWindow().getDecorView();
        // The two passwords differ by their last letter and the code is wrong, so each check can
        // be made to fail in turn.
        Jobs.type(screen, R.id.et_phone, "13800000001", R.id.et_yzm, "000000", R.id.et_pwd, "abcdef", R.id.et_sure_pwd, "abcdeg");
        Ui.click(forget.findViewById(R.id.btn_sure));
        // The mismatch is asserted without waiting, so the check happens in the activity before
        // any request is sent.
        assertEquals("两次输入的密码不一致", Ui.lastToast());
        Jobs.type(screen, R.id.et_sure_pwd, "abcdef");
        Ui.click(forget.findViewById(R.id.tv_yzm));
        Ui.waitUntil("code sent", () -> !forget.findViewById(R.id.tv_yzm).isEnabled());
        // The passwords now match but the code is still 000000, so only the code check can fail.
        Ui.click(forget.findViewById(R.id.btn_sure));
        Ui.waitUntil("wrong code refused", () -> "验证码错误".equals(Ui.lastToast()));
        Jobs.type(screen, R.id.et_yzm, TestBackend.lastCode("13800000001"));
        Ui.click(forget.findViewById(R.id.btn_sure));
        Ui.waitUntil("reset", forget::isFinishing);
        assertEquals("修改成功", Ui.lastToast());

        // The login screen behind stays usable after the reset screen finishes, and logging in
        // with the new password must now give uid 1.
        View in = page(login, 0);
        Jobs.type(in, R.id.et_phone, "13800000001", R.id.et_pwd, "abcdef");
        Ui.click(in.findViewById(R.id.tv_login));
        Ui.waitUntil("logged in with the new password", () -> "1".equals(SPUtils.getUid()));
    }

    /**
     * The agreement page opens; WeChat sign-in says WeChat is missing; a code handed back by WeChat
     * goes to WeChat's OAuth service, which is not rebuilt here, so the load error shows.
     */
    @Test
    public void agreementAndWeChatSignIn() throws Exception {
        LoginRegisterActivity login = loginScreen();
        Ui.click(login.findViewById(R.id.tv_service_agreement));
        // Jobs.page finds the WebView, takes the URL it last loaded and fetches that URL, so the
        // check is on the agreement text that was served.
        assertTrue(Jobs.page(Ui.next(login, WebviewActivity.class).findViewById(R.id.fl_layout)).contains("用户服务协议"));

        Ui.click(login.findViewById(R.id.iv_wx));
        // No WeChat app is installed under Robolectric, so the tap only produces the not-installed
        // toast.
        assertEquals("用户未安装微信", Ui.lastToast());

        AtomicReference<String> asked = new AtomicReference<>();
        // Port 0 lets the system pick a free port; getLocalPort below reads back the port actually
        // bound.
        try (ServerSocket proxy = new ServerSocket(0)) {
            // https goes through a proxy that notes where to and refuses
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
            // accept blocks, so it runs on its own thread. Only the first request line is kept.
            // Errors are swallowed, so the thread also ends quietly when the socket is closed at
            // the end of the try block.
            new Thread(() -> {
                try (Socket s = proxy.accept()) {
                    asked.set(new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine());
                } catch (Exception ignored) {
                }
            }).start();
            // Launching WXEntryActivity with this intent makes it handle a sign-in response that
            // carries the code, which starts the HTTPS call through the proxy.
            Robolectric.buildActivity(WXEntryActivity.class, fromWeChat("wx-code")).setup();
            Ui.waitUntil("load error", () -> "加载失败，请稍后重试".equals(Ui.lastToast()));
        } finally {
            // start is called again in finally, so it runs even if the wait fails, once
            // try-with-resources has closed the proxy socket.
            TestBackend.start();
        }
        // An HTTPS request through an HTTP proxy opens with a CONNECT line naming the host and
        // port, so this line shows which host the app tried to reach.
        assertEquals("CONNECT api.weixin.qq.com:443 HTTP/1.1", asked.get());
        // After the failure, the latest dialog, expected to be the loading dialog, has been
        // closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(SPUtils.isLogin());
    }

    /** What WeChat sends back to WXEntryActivity after the user allowed the sign-in. */
    private static Intent fromWeChat(String code) {
        // toBundle writes the response fields, including the code, into the extras that
        // WXEntryActivity reads back.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent().putExtras(extras);
        // These extras imitate an intent sent by the WeChat app's package, so that the receiving
        // side treats the intent as coming from it.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_sdkVersion", 0);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 0, "com.tencent.mm"));
        return intent;
    }

    /**
     * The login screen is opened directly with WHERE_TO_LOGIN set to 0.
     */
    private static LoginRegisterActivity loginScreen() {
        Intent intent = new Intent().putExtra(Constants.WHERE_TO_LOGIN, 0);
        return Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();
    }

    /**
     * The result is only usable if getItem returns the fragment that the pager is already showing;
     * a fragment that was never added has no view, and getView returns null.
     */
    private static View page(Activity login, int i) {
        ViewPager pager = (ViewPager) login.findViewById(R.id.vp_login_register);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }
}
