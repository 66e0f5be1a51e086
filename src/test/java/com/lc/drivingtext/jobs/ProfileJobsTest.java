/*
 * Robolectric tests of the profile and account screens against the test backend. One test reads
 * the mine page, changes the nickname and uploads an avatar from the album and then from the
 * camera; the other binds a new phone and changes the password, then logs in with the new phone
 * and password. Avatars are plain one-colour PNGs written by picture() and image(), and the shown
 * avatar is checked by comparing Jobs.centre of the image views with those colours. answerPicker()
 * drives the avatar popup and feeds the picked or captured file back as an activity result.
 * MediaScanner is registered under the media store authority for the camera path.
 */
package com.lc.drivingtext.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.MainActivity;
import com.lc.drivingtext.R;
import com.lc.drivingtext.TestBackend;
import com.lc.drivingtext.Ui;
import com.lc.drivingtext.activity.AccountSafetyActivity;
import com.lc.drivingtext.activity.BindPhoneActivity;
import com.lc.drivingtext.activity.ChangeNicknameActivity;
import com.lc.drivingtext.activity.ChangePwdActivity;
import com.lc.drivingtext.activity.LoginRegisterActivity;
import com.lc.drivingtext.activity.PersonalInfoActivity;
import com.lc.drivingtext.activity.SettingActivity;
import com.lc.drivingtext.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Native graphics mode makes decoded bitmaps hold real pixels, so the avatar colours can be
 * compared.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    /**
     * The number that is bound, and then used as the login phone.
     */
    private static final String NEW_PHONE = "13900000007";
    /**
     * Opaque ARGB colours, with alpha 0xFF.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int RED = 0xFFFF0000;
    private static final int GREEN = 0xFF00FF00;

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
    }

    /**
     * The mine page shows nickname, register time and avatar; the nickname is changed; an avatar from
     * the album, then one from the camera, is uploaded and shown.
     */
    @Test
    public void minePageNicknameAndAvatar() throws IOException {
        // User 1's nickname is 小王, and the avatar's centre starts out white.
        SPUtils.saveUid("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.ll_mine));
        ImageView mineHead = (ImageView) main.findViewById(R.id.iv_head);
        // The register time must begin with a date such as 2000-01-01 followed by a space.
        Ui.waitUntil("mine page", () -> ((TextView) main.findViewById(R.id.tv_name)).getText().toString().equals("小王")
                && ((TextView) main.findViewById(R.id.tv_register_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d .*")
                && Jobs.centre(mineHead) == WHITE);

        Ui.click(main.findViewById(R.id.rl_personal));
        Intent toPersonal = shadowOf(main).getNextStartedActivity();
        // The personal screen is built from the started intent through a controller, so that it
        // can receive the new intent handed to it after the save.
        ActivityController<PersonalInfoActivity> personalController = Robolectric.buildActivity(PersonalInfoActivity.class, toPersonal).setup();
        PersonalInfoActivity personal = personalController.get();
        Ui.waitForText(personal, "小王");
        Ui.click(personal.findViewById(R.id.rl_name));
        ChangeNicknameActivity nickname = Ui.next(personal, ChangeNicknameActivity.class);
        EditText name = (EditText) nickname.findViewById(R.id.et_nickname);
        assertEquals("小王", name.getText().toString());
        // ib_delete empties the nickname field before the new name goes in.
        Ui.click(nickname.findViewById(R.id.ib_delete));
        // a word committed at once, as an input method does
        name.append("王小二");
        Ui.click(nickname.findViewById(R.id.btn_save));
        Ui.waitUntil("saved", () -> "修改昵称成功".equals(Ui.lastToast()));
        // The intent the nickname screen starts after saving is delivered to the already open
        // personal screen as a new intent, which then shows the new name.
        personalController.newIntent(shadowOf(nickname).getNextStartedActivity());
        Ui.waitForText(personal, "王小二");
        // The main screen's mine page picks up the new name as well.
        Ui.waitForText(main, "王小二");

        ImageView head = (ImageView) personal.findViewById(R.id.iv_head);
        // A red PNG in the app cache; its file uri is the album's answer.
        File album = picture("album.png", RED);
        answerPicker(personal, R.id.tv_album, new Intent().setData(Uri.fromFile(album)));
        Ui.waitUntil("album picture shown", () -> Jobs.centre(head) == RED && Jobs.centre(mineHead) == RED);

        // Android hands a camera's file uri to the media scanner first; this one gives the file back as it is
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // A null answer makes answerPicker write a green PNG to the camera's output path itself.
        Intent camera = answerPicker(personal, R.id.tv_photo, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Ui.waitUntil("camera picture shown", () -> Jobs.centre(head) == GREEN && Jobs.centre(mineHead) == GREEN);
    }

    /**
     * Account safety: the new phone is bound with both codes (a wrong new code refused), then the
     * password changed (a wrong old one and mismatched new ones refused); the new pair logs in.
     */
    @Test
    public void bindNewPhoneAndChangePassword() {
        SPUtils.saveUid("1");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.click(setting.findViewById(R.id.rl_account));
        AccountSafetyActivity safety = Ui.next(setting, AccountSafetyActivity.class);
        Ui.click(safety.findViewById(R.id.fl_bind_phone));
        BindPhoneActivity bind = Ui.next(safety, BindPhoneActivity.class);
        View screen = bind.getWindow().getDecorView();
        // 13800000001 is the phone that user 1 logs in with, as the codes below confirm.
        Jobs.type(screen, R.id.et_old_phone, "13800000001");
        Ui.click(bind.findViewById(R.id.tv_old_yzm));
        // The code button is disabled once a code has been sent, which the test uses to know the
        // request finished.
        Ui.waitUntil("old code sent", () -> !bind.findViewById(R.id.tv_old_yzm).isEnabled());
        Jobs.type(screen, R.id.et_new_phone, NEW_PHONE);
        Ui.click(bind.findViewById(R.id.tv_new_yzm));
        Ui.waitUntil("new code sent", () -> !bind.findViewById(R.id.tv_new_yzm).isEnabled());
        // The old code is the one the backend last sent to the old phone; "000000" stands for a
        // wrong new code.
        Jobs.type(screen, R.id.et_old_yzm, TestBackend.lastCode("13800000001"), R.id.et_new_yzm, "000000");
        Ui.click(bind.findViewById(R.id.btn_bind));
        Ui.waitUntil("wrong new code refused", () -> "新手机号验证码错误".equals(Ui.lastToast()));
        Jobs.type(screen, R.id.et_new_yzm, TestBackend.lastCode(NEW_PHONE));
        Ui.click(bind.findViewById(R.id.btn_bind));
        Ui.waitUntil("bound", bind::isFinishing);
        assertEquals("修改绑定手机号成功", Ui.lastToast());

        Ui.click(safety.findViewById(R.id.fl_change_pwd));
        ChangePwdActivity change = Ui.next(safety, ChangePwdActivity.class);
        View form = change.getWindow().getDecorView();
        // Mismatched new passwords are refused at once, before any server call, so the toast is
        // checked without waiting.
        Jobs.type(form, R.id.et_old_pwd, "1234567", R.id.et_new_pwd, "abcdef", R.id.et_again_pwd, "abcdeg");
        Ui.click(change.findViewById(R.id.btn_change));
        assertEquals("两次输入的密码不一致", Ui.lastToast());
        Jobs.type(form, R.id.et_again_pwd, "abcdef");
        Ui.click(change.findViewById(R.id.btn_change));
        // "1234567" is refused by the server as the wrong old password; "123456" is then accepted.
        Ui.waitUntil("wrong old password refused", () -> "原密码错误".equals(Ui.lastToast()));
        Jobs.type(form, R.id.et_old_pwd, "123456");
        Ui.click(change.findViewById(R.id.btn_change));
        Ui.waitUntil("changed", change::isFinishing);

        // Logging out first means the uid "1" checked below can only come from the new login.
        SPUtils.exitLogin();
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class,
                new Intent().putExtra(Constants.WHERE_TO_LOGIN, 0)).setup().get();
        Jobs.type(login.getWindow().getDecorView(), R.id.et_phone, NEW_PHONE, R.id.et_pwd, "abcdef");
        Ui.click(login.findViewById(R.id.tv_login));
        Ui.waitUntil("new phone and password log in", () -> "1".equals(SPUtils.getUid()));
    }

    /** Opens the avatar popup, taps camera or album and answers the intent; a camera answer writes its file first. */
    private static Intent answerPicker(Activity screen, int choice, Intent answer) throws IOException {
        Ui.click(screen.findViewById(R.id.iv_head));
        // The popup is taken from the application's shadow as the latest one shown; it must be
        // showing before a choice is tapped.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Ui.click(popup.getContentView().findViewById(choice));
        Intent asked = shadowOf(screen).getNextStartedActivity();
        if (answer == null) {
            // The camera intent carries a file uri in EXTRA_OUTPUT. The green picture is written
            // to its path before the result arrives, as a camera would do.
            Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            ImageIO.write(image(GREEN), "png", new File(out.getPath()));
        }
        // The result goes back to the screen with RESULT_OK and the given data, which is null for
        // the camera.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, answer);
        return asked;
    }

    /**
     * Answers call() with a Bundle whose EXTRA_STREAM is the file uri of the path passed as arg.
     * query, getType and insert return null, and delete and update return 0.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static File picture(String name, int colour) throws IOException {
        // The file is created in the app's cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image(colour), "png", file);
        return file;
    }

    private static BufferedImage image(int colour) {
        // A 64×64 RGB image with every pixel set to the colour; TYPE_INT_RGB stores no alpha, and
        // the colours used are opaque anyway.
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, colour);
        return img;
    }
}
