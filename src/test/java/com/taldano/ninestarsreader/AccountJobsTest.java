/*
 * Robolectric tests that drive the real screens by clicks and typed text. They check toasts,
 * started activities, dialogs and stored user preferences against the server reached through
 * Screens.post. Tests that need an account make one with newUser or Screens.signIn, and meTab
 * builds a fresh RootActivity each time. Steps that wait on the server use Screens.waitUntil;
 * local input checks are asserted right after the click. signsIn and newUser call the API
 * directly, bypassing the UI.
 */
package com.taldano.ninestarsreader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;

import com.taldano.ninestarsreader.activity.AboutUsActivity;
import com.taldano.ninestarsreader.activity.DownLoadActivity;
import com.taldano.ninestarsreader.activity.LoginActivity;
import com.taldano.ninestarsreader.activity.RootActivity;
import com.taldano.ninestarsreader.activity.SetActivity;
import com.taldano.ninestarsreader.util.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs, from the me tab of RootActivity against the stand-in server, as a new user
 * goes: register, log in, change name, password and avatar, settings, feedback, messages, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The prompt that signed-out users see, both as a toast and as the settings dialog's message.
     */
    private static final String SIGN_IN_FIRST = "请先登录，谢谢！";

    /**
     * Each protected entry on the me tab must toast the prompt and open LoginActivity; the avatar
     * opens LoginActivity too. Feedback under settings asks through a dialog whose positive button
     * leads to login.
     */
    @Test
    public void signedOutEntriesAskForLogin() {
        RootActivity root = meTab().get();
        assertEquals("点击登录", text(root, R.id.loginText));
        for (int entry : new int[]{R.id.textName, R.id.textPhoto, R.id.textPassword, R.id.textMessage, R.id.textHistory}) {
            // Clears recorded toasts so each entry's check sees only its own toast.
            ShadowToast.reset();
            Screens.click(root, entry);
            assertEquals(SIGN_IN_FIRST, Screens.toast());
            assertEquals(LoginActivity.class.getName(), Screens.startedClass(root));
        }
        Screens.click(root, R.id.photoImageView);
        assertEquals(LoginActivity.class.getName(), Screens.startedClass(root));

        Screens.click(root, R.id.textSet);
        Activity settings = Screens.follow(root);
        Screens.click(settings, R.id.feedBck);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(SIGN_IN_FIRST, shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work queued by the button click, so the started activity is
        // recorded before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), Screens.startedClass(settings));
    }

    /**
     * Local empty-field checks are asserted without waiting. A wrong password then leaves the
     * stored id empty. The right one finishes LoginActivity, starts RootActivity and stores the
     * phone as userCode.
     */
    @Test
    public void logIn() {
        String phone = newUser();
        ActivityController<RootActivity> root = meTab();
        Screens.click(root.get(), R.id.photoImageView);
        Activity login = Screens.follow(root.get());
        type(login, R.id.editTextPassword, "123456");
        Screens.click(login, R.id.loginButton);
        assertEquals("请输入用户名", Screens.toast());
        type(login, R.id.editTextUsername, phone);
        // Clearing the password makes the second click hit the missing-password check rather than
        // the username one.
        type(login, R.id.editTextPassword, "");
        Screens.click(login, R.id.loginButton);
        assertEquals("请输入密码", Screens.toast());
        type(login, R.id.editTextPassword, "654321");
        Screens.click(login, R.id.loginButton);
        // The server's rejection arrives asynchronously, hence the wait instead of a direct
        // assert.
        Screens.waitUntil(() -> "用户名或密码错误".equals(Screens.toast()));
        assertEquals("", UserInfo.getUserId());

        type(login, R.id.editTextPassword, "123456");
        Screens.click(login, R.id.loginButton);
        Screens.waitUntil(login::isFinishing);
        assertEquals(RootActivity.class.getName(), Screens.startedClass(login));
        assertEquals(phone, UserInfo.getUserCode());
        // A pause/resume cycle lets the activity refresh its label from the stored user before the
        // check.
        root.pause().resume();
        assertEquals(phone, text(root.get(), R.id.loginText));
    }

    /**
     * A ten-digit number is rejected locally. A code with an extra digit is rejected by the
     * server, and no screen starts. The correct code returns to LoginActivity, and the new
     * password then signs in.
     */
    @Test
    public void register() {
        Activity login = Screens.start(LoginActivity.class);
        Screens.click(login, R.id.registerTextView);
        Activity register = Screens.follow(login);
        type(register, R.id.editTextUsername, "1234567890");
        Screens.click(register, R.id.getCodeTextView);
        assertEquals("请输入正确的手机号", Screens.toast());

        String phone = Screens.newPhone();
        type(register, R.id.editTextUsername, phone);
        Screens.click(register, R.id.getCodeTextView);
        Screens.waitUntil(() -> "验证码发送成功".equals(Screens.toast()));
        type(register, R.id.editTextPassword, "123456");
        // Appending "0" makes the code wrong whatever Screens.smsCode returns.
        type(register, R.id.editTextAuthCode, Screens.smsCode(phone) + "0");
        Screens.click(register, R.id.registerButton);
        Screens.waitUntil(() -> "验证码错误".equals(Screens.toast()));
        assertNull(Screens.startedClass(register));

        type(register, R.id.editTextAuthCode, Screens.smsCode(phone));
        Screens.click(register, R.id.registerButton);
        Screens.waitUntil(() -> LoginActivity.class.getName().equals(Screens.startedClass(register)));
        assertTrue(signsIn(phone, "123456"));
    }

    /**
     * Mismatched repeats fail locally. Matching ones reset the password on the server, after which
     * the new password signs in.
     */
    @Test
    public void forgottenPassword() {
        String phone = newUser();
        Activity login = Screens.start(LoginActivity.class);
        Screens.click(login, R.id.forgetTextView);
        Activity forget = Screens.follow(login);
        type(forget, R.id.editTextUsername, phone);
        Screens.click(forget, R.id.getCodeTextView);
        Screens.waitUntil(() -> "验证码发送成功".equals(Screens.toast()));
        type(forget, R.id.editTextAuthCode, Screens.smsCode(phone));
        type(forget, R.id.editTextPassword, "654321");
        type(forget, R.id.editTextPasswordTwo, "654320");
        Screens.click(forget, R.id.forgetButton);
        assertEquals("密码不一致，请重新输入", Screens.toast());

        type(forget, R.id.editTextPasswordTwo, "654321");
        Screens.click(forget, R.id.forgetButton);
        Screens.waitUntil(() -> LoginActivity.class.getName().equals(Screens.startedClass(forget)));
        assertEquals("密码修改成功", Screens.toast());
        assertTrue(signsIn(phone, "654321"));
    }

    /**
     * The new name is saved, the edit screen finishes, and after a resume the me tab shows the
     * name.
     */
    @Test
    public void changeUserName() {
        Screens.signIn();
        ActivityController<RootActivity> root = meTab();
        Screens.click(root.get(), R.id.textName);
        Activity amend = Screens.follow(root.get());
        type(amend, R.id.editTextName, "书虫");
        Screens.click(amend, R.id.button);
        Screens.waitUntil(amend::isFinishing);
        assertEquals("用户名修改成功！", Screens.toast());
        root.pause().resume();
        assertEquals("书虫", text(root.get(), R.id.loginText));
    }

    /**
     * A mismatched repeat fails locally. A wrong old password fails on the server and leaves the
     * old password in place. The right old password then changes it.
     */
    @Test
    public void changePassword() {
        // The phone from Screens.signIn is typed below with old password 123456.
        String phone = Screens.signIn();
        ActivityController<RootActivity> root = meTab();
        Screens.click(root.get(), R.id.textPassword);
        Activity amend = Screens.follow(root.get());
        type(amend, R.id.editOldPassword, "123456");
        type(amend, R.id.editTextNewPassword, "abcdef");
        type(amend, R.id.editTextNewPasswordTwo, "abcdeg");
        Screens.click(amend, R.id.button);
        assertEquals("密码不一致，请重新输入", Screens.toast());

        type(amend, R.id.editTextNewPasswordTwo, "abcdef");
        type(amend, R.id.editOldPassword, "000000");
        Screens.click(amend, R.id.button);
        Screens.waitUntil(() -> "密码修改失败".equals(Screens.toast()));
        // Proves the failed change did not alter the server password.
        assertFalse(signsIn(phone, "abcdef"));

        type(amend, R.id.editOldPassword, "123456");
        Screens.click(amend, R.id.button);
        Screens.waitUntil(() -> "密码修改成功".equals(Screens.toast()));
        assertTrue(signsIn(phone, "abcdef"));
    }

    /**
     * The avatar starts on the default mipmap; after choosing the third one and resuming, it shows
     * touxiang_three.
     */
    @Test
    public void changeAvatar() {
        Screens.signIn();
        ActivityController<RootActivity> root = meTab();
        View photo = root.get().findViewById(R.id.photoImageView);
        // getCreatedFromResId reports which resource the drawable was loaded from.
        assertEquals(R.mipmap.user_d, shadowOf(photo.getBackground()).getCreatedFromResId());
        Screens.click(root.get(), R.id.textPhoto);
        Activity change = Screens.follow(root.get());
        Screens.click(change, R.id.three);
        Screens.click(change, R.id.successTextView);
        Screens.waitUntil(() -> "头像修改成功".equals(Screens.toast()));
        root.pause().resume();
        assertEquals(R.mipmap.touxiang_three, shadowOf(photo.getBackground()).getCreatedFromResId());
    }

    /**
     * Covers cache size and clearing, the download switch, the about screen and logout, then
     * checks that the download flag outlives logout.
     */
    @Test
    public void settings() throws Exception {
        Screens.signIn();
        ActivityController<RootActivity> root = meTab();
        File cached = new File(root.get().getExternalCacheDir(), "page.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writes 2 MiB of zeros, so the label must read at least 2 MB; other cached files may
            // add more.
            out.write(new byte[2 * 1024 * 1024]);
        }
        Screens.click(root.get(), R.id.textSet);
        Activity settings = Screens.follow(root.get());
        // Strips the unit and compares the number, since other cache files can raise the total.
        assertTrue(Double.parseDouble(text(settings, R.id.cacheTextView).replace("MB", "")) >= 2);
        Screens.click(settings, R.id.qinglihuancun);
        // Clearing happens within the click, so the label and the file are checked with no wait.
        assertEquals("0.00MB", text(settings, R.id.cacheTextView));
        assertEquals("缓存清理成功", Screens.toast());
        assertFalse(cached.exists());

        // Turns the download switch on; its flag is stored in "setting", which logout does not
        // clear.
        Screens.click(settings, R.id.switchDownload);
        Screens.click(settings, R.id.aboutUs);
        Activity about = Screens.follow(settings);
        assertTrue(about instanceof AboutUsActivity);
        assertEquals(BuildConfig.VERSION_NAME, text(about, R.id.versionTextView));

        Screens.click(settings, R.id.logout);
        assertEquals("已退出当前账号", Screens.toast());
        root.pause().resume();
        assertEquals("点击登录", text(root.get(), R.id.loginText));
        // A new settings screen still shows the switch on after logout.
        assertTrue(((Switch) Screens.start(SetActivity.class).findViewById(R.id.switchDownload)).isChecked());
        Screens.start(DownLoadActivity.class, new Intent().putExtra("bookName", "book"));
        // With the flag on, opening the download screen shows the not-on-Wi-Fi confirmation
        // dialog.
        assertEquals("当前不是WIFI网络，是否继续下载？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Empty content and then a five-digit phone are rejected locally. A valid phone submits,
     * finishes the screen and shows the thanks toast.
     */
    @Test
    public void feedback() {
        Screens.signIn();
        ActivityController<RootActivity> root = meTab();
        Screens.click(root.get(), R.id.textSet);
        Activity settings = Screens.follow(root.get());
        Screens.click(settings, R.id.feedBck);
        Activity feedback = Screens.follow(settings);
        Screens.click(feedback, R.id.completeTextView);
        assertEquals("请输入反馈内容", Screens.toast());
        type(feedback, R.id.editTextContent, "希望多上架一些期刊");
        type(feedback, R.id.editTextPhone, "12345");
        Screens.click(feedback, R.id.completeTextView);
        assertEquals("请输入正确的手机号", Screens.toast());

        type(feedback, R.id.editTextPhone, Screens.newPhone());
        Screens.click(feedback, R.id.completeTextView);
        Screens.waitUntil(feedback::isFinishing);
        assertEquals("谢谢您的反馈！", Screens.toast());
    }

    /**
     * The first message row shows the day and the year-month parts of its date and the message
     * text; clicking it opens a dialog with the same text.
     */
    @Test
    public void messages() {
        Screens.signIn();
        ActivityController<RootActivity> root = meTab();
        Screens.click(root.get(), R.id.textMessage);
        Activity messages = Screens.follow(root.get());
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.recycleView);
        // Waits until the asynchronously loaded list has bound at least one row.
        Screens.waitUntil(() -> list.getChildCount() > 0);
        View newest = list.getChildAt(0);
        assertEquals("09", text(newest, R.id.date_day));
        assertEquals("2017-03", text(newest, R.id.date_year));
        assertEquals("系统将于本周日凌晨维护一小时。", text(newest, R.id.textContent));
        newest.performClick();
        // Idles the main looper so the dialog from the click is shown before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("系统将于本周日凌晨维护一小时。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * RootActivity as the app starts it, switched to the me tab.
     */
    private static ActivityController<RootActivity> meTab() {
        // setup runs create through resume and makes the window visible, so the views can be
        // clicked.
        ActivityController<RootActivity> root = Robolectric.buildActivity(RootActivity.class).setup();
        ((TabHost) root.get().findViewById(android.R.id.tabhost)).setCurrentTabByTag("4");
        // Runs the main-thread work queued by switching tabs.
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    /**
     * A new user on the server, signed out; returns the phone, whose password is 123456.
     */
    private static String newUser() {
        // Registers through the API directly, using the SMS code that Screens.smsCode gives for
        // the phone; organizationId is sent empty.
        String phone = Screens.newPhone();
        Screens.post("Users/getSMSCode", "userCode=" + phone);
        Screens.post("Users/register", "userCode=" + phone + "&pwd=123456&verificationCode=" + Screens.smsCode(phone) + "&organizationId=");
        return phone;
    }

    /**
     * True when the login response contains "error":0. It only queries the server and leaves the
     * stored preferences untouched.
     */
    private static boolean signsIn(String phone, String password) {
        return Screens.post("Users/login", "userCode=" + phone + "&pwd=" + password + "&clientType=1").contains("\"error\":0");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Searches from the decor view so the shared text(View, int) serves both activities and list
     * rows.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
