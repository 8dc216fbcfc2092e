/*
 * End-to-end account tests that drive real activities against the test backend. Each step types
 * into fields, clicks, and waits for a toast or for the activity to finish, then checks shared
 * preferences and what the backend recorded, such as SMS codes and push tokens. A screen opened by
 * a click is followed by reading the intent the previous activity started and building the target
 * with it, so the extras arrive as the app sent them. Tests call clearLogout between logins so the
 * next screen starts logged out, and helpers bundle the repeated flows: send code, log in,
 * third-party login, phone binding and picking a tab.
 */
package com.jallevex.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jallevex.AppTestBase;
import com.jallevex.R;
import com.jallevex.activity.BindDeleteActivity;
import com.jallevex.activity.BindingActivity;
import com.jallevex.activity.BindingPhoneActivity;
import com.jallevex.activity.ForgetPwdActivity;
import com.jallevex.activity.LoginActivity;
import com.jallevex.activity.MainTabActivity;
import com.jallevex.activity.NewLoginActivity;
import com.jallevex.activity.PersonalActivity;
import com.jallevex.activity.RegisterActivity;
import com.jallevex.activity.UserSettingActivity;
import com.jallevex.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 and 6-14: log in, register, reset the password, third-party login and bindings, profile, log out, legacy login. */
public class AccountJobsTest extends AppTestBase {

    private static SharedPreferencesUtils prefs() {
        return SharedPreferencesUtils.getInstance();
    }

    /**
     * Asserts the last started intent targets the expected class, then builds that class with the
     * same intent and runs it through setup; getNextStartedActivity consumes the intent, so each
     * started screen is opened once.
     */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * For callers that need only the activity, not the controller used to pause or resume it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        return open(from, screen).get();
    }

    /** Clicks and waits for the toast the click leads to. */
    private static String clickForToast(Activity a, int id) {
        // Reset first, otherwise a toast from an earlier step would satisfy the wait at once.
        ShadowToast.reset();
        click(a, id);
        waitFor(() -> lastToast() != null);
        return lastToast();
    }

    /** Types the phone, taps "send code" and returns the code the stand-in sent. */
    private static String sms(Activity a, int phoneField, int button, String phone) {
        type(a, phoneField, phone);
        // Kept so the check below proves a new code was sent rather than an older one reused; it
        // is null before the first request, which still compares as different.
        String before = backend.lastSmsCode(phone);
        assertEquals("发送验证码成功", clickForToast(a, button));
        assertFalse(backend.lastSmsCode(phone).equals(before));
        return backend.lastSmsCode(phone);
    }

    private static NewLoginActivity loginScreen() {
        return Robolectric.buildActivity(NewLoginActivity.class).setup().get();
    }

    /** Logs in on the login screen; returns the toast. */
    private static String logIn(String phone, String password) {
        NewLoginActivity login = loginScreen();
        type(login, R.id.ed_login, phone);
        type(login, R.id.et_login_pwd, password);
        return clickForToast(login, R.id.tv_user_login_submit);
    }

    /** A third-party icon on the login screen; returns the phone-binding screen when it opens, else null once logged in. */
    private static BindingPhoneActivity thirdParty(NewLoginActivity login, int icon) {
        click(login, icon);
        // Waits for either outcome: a finishing login screen means the identity was already linked
        // and the user is logged in, otherwise the started intent must be the phone-binding
        // screen.
        waitFor(() -> login.isFinishing() || shadowOf(login).peekNextStartedActivity() != null);
        return login.isFinishing() ? null : next(login, BindingPhoneActivity.class);
    }

    private static void bindPhone(BindingPhoneActivity bind, String phone) {
        // The code is requested first, since sending it needs the typed phone, and then typed
        // before the submit.
        type(bind, R.id.et_register_check, sms(bind, R.id.et_register_phone, R.id.register_check, phone));
        click(bind, R.id.tv_binding_phone_submit);
        waitFor(bind::isFinishing);
    }

    /** The main screen on the tab at position. */
    private static ActivityController<MainTabActivity> mainOnTab(int position) {
        // setup runs create, start and resume; the bar child is then clicked and the looper idled
        // once so the chosen tab's fragment is attached.
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.bottomBar)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static List<String> jobRows(Activity main) {
        // The list sits inside this container as one of its children; the last RecyclerView child
        // found is used.
        ViewGroup box = main.findViewById(R.id.recy_car_personal);
        RecyclerView list = null;
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof RecyclerView) list = (RecyclerView) box.getChildAt(i);
        }
        // Measured and laid out by hand at 1080 by 20000 px, so the list binds enough rows for
        // every title to exist as a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_item_carpersonal_title);
            // Children without the title view are skipped.
            if (t != null) titles.add(t.getText().toString());
        }
        return titles;
    }

    /** Jobs 6 and 4: the seed lecturer 13800000002 has the password teach2024. */
    @Test
    public void phoneLoginShowsServerMessageThenLogsInAndSendsPushToken() {
        NewLoginActivity login = loginScreen();
        // Checks run in this order: empty phone, a 10-digit phone, missing password, then a wrong
        // password refused by the backend, which leaves the screen open.
        assertEquals("请输入手机号", clickForToast(login, R.id.tv_user_login_submit));
        type(login, R.id.ed_login, "1380000000");
        assertEquals("请输入正确的手机号", clickForToast(login, R.id.tv_user_login_submit));
        type(login, R.id.ed_login, "13800000002");
        assertEquals("请输入密码", clickForToast(login, R.id.tv_user_login_submit));
        type(login, R.id.et_login_pwd, "teach2025");
        assertEquals("手机号或密码错误", clickForToast(login, R.id.tv_user_login_submit));
        assertFalse(login.isFinishing());

        type(login, R.id.et_login_pwd, "teach2024");
        assertEquals("登录成功", clickForToast(login, R.id.tv_user_login_submit));
        assertTrue(login.isFinishing());
        // The seed account has id 2; its display name is stored from the login reply.
        assertEquals(2, prefs().getInt("user_id"));
        assertEquals("李讲师", prefs().getString("user_name"));
        String token = prefs().getString("um_token");
        assertFalse(token.isEmpty());
        // The push token reaches the backend after the login on another thread, so it is waited
        // for.
        waitFor(() -> token.equals(backend.pushToken(2)));
    }

    @Test
    public void registerWithSmsCodeThenLogInWithIt() {
        String phone = "13909000002";
        NewLoginActivity login = loginScreen();
        click(login, R.id.tv_register_submit);
        RegisterActivity register = next(login, RegisterActivity.class);
        String code = sms(register, R.id.et_register_phone, R.id.register_check, phone);
        // Chooses a code that surely differs from the sent one, so the final step fails with the
        // wrong-code toast.
        type(register, R.id.et_register_check, code.equals("123456") ? "654321" : "123456");
        click(register, R.id.tv_register_next);
        type(register, R.id.et_register_pwd, "pass99");
        type(register, R.id.et_register_pwd_submit, "pass99");
        assertEquals("验证码错误", clickForToast(register, R.id.tv_register));
        click(register, R.id.iv_back);
        click(register, R.id.iv_back);
        // Two back taps are needed before the screen is finishing in this flow.
        assertTrue(register.isFinishing());

        click(login, R.id.tv_register_submit);
        register = next(login, RegisterActivity.class);
        type(register, R.id.et_register_phone, phone);
        // A fresh register screen reuses the earlier code without sending a new one, so the
        // backend must still accept it.
        type(register, R.id.et_register_check, code);
        click(register, R.id.tv_register_next);
        type(register, R.id.et_register_pwd, "pass99");
        type(register, R.id.et_register_pwd_submit, "pass99");
        assertEquals("注册成功", clickForToast(register, R.id.tv_register));
        assertTrue(register.isFinishing());
        // A successful registration also finishes the login screen that opened it.
        assertTrue(login.isFinishing());
        // The default user name is the phone with its middle four digits masked.
        assertEquals("139****0002", prefs().getString("user_name"));

        prefs().clearLogout();
        // Logging in again through the normal path proves the new password works; the stored phone
        // is then the full number.
        assertEquals("登录成功", logIn(phone, "pass99"));
        assertEquals(phone, prefs().getString("user_phone"));
    }

    @Test
    public void resetPasswordWithSmsCodeThenLogInWithTheNewOne() {
        String phone = "13909000003";
        register(phone, "old111");
        prefs().clearLogout();
        NewLoginActivity login = loginScreen();
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        assertEquals("找回密码", text(forget, R.id.tv_title_content));
        type(forget, R.id.et_forget_check, sms(forget, R.id.et_forget_pwd_phone, R.id.forget_pwd_check, phone));
        click(forget, R.id.tv_forget_pwd_next);
        type(forget, R.id.et_forgetpwd_new_pwd, "new222");
        // A mismatched confirmation is tried first and must be refused before the matching one
        // succeeds.
        type(forget, R.id.et_forgetpwd_new_cpwd, "new333");
        assertEquals("两次密码不一致", clickForToast(forget, R.id.tv_forget_pwd_submit));
        type(forget, R.id.et_forgetpwd_new_cpwd, "new222");
        assertEquals("密码修改成功", clickForToast(forget, R.id.tv_forget_pwd_submit));
        assertTrue(forget.isFinishing());

        // After the reset the old password is refused.
        assertEquals("手机号或密码错误", logIn(phone, "old111"));
        assertEquals("登录成功", logIn(phone, "new222"));
    }

    /** Jobs 7 and 8, for WeChat, QQ and Weibo: the first login binds a phone, the second logs straight in. */
    @Test
    public void thirdPartyFirstLoginBindsPhoneSecondLogsStraightIn() {
        // Arrays match by index: icon i expects default user name i and binds the 11-digit phone
        // ending in i.
        int[] icons = {R.id.iv_login_weixin, R.id.iv_login_qq, R.id.iv_login_weibo};
        String[] names = {"WEIXIN用户", "QQ用户", "SINA用户"};
        for (int i = 0; i < icons.length; i++) {
            NewLoginActivity login = loginScreen();
            BindingPhoneActivity bind = thirdParty(login, icons[i]);
            assertEquals("绑定手机号", text(bind, R.id.tv_title_content));
            click(bind, R.id.tv_binding_phone_submit);
            // Submitting before a phone is typed gives the missing-phone toast.
            assertEquals("请输入手机号", lastToast());
            bindPhone(bind, "1390900001" + i);
            // The success toast here is spelled differently from the phone login's, and each is
            // matched exactly.
            assertEquals("登陆成功", lastToast());
            assertTrue(login.isFinishing());
            int uId = prefs().getInt("user_id");
            assertEquals(names[i], prefs().getString("user_name"));

            prefs().clearLogout();
            login = loginScreen();
            // The second login with the same icon finishes at once and yields the same user id, so
            // the earlier link is found.
            assertNull(thirdParty(login, icons[i]));
            assertEquals("登录成功", lastToast());
            assertEquals(uId, prefs().getInt("user_id"));
            prefs().clearLogout();
        }
    }

    @Test
    public void boundAccountsListedAndQqUnbound() {
        String phone = "13909000021";
        // Both identities are bound to one phone, so they end up on one account.
        bindPhone(thirdParty(loginScreen(), R.id.iv_login_weixin), phone);
        prefs().clearLogout();
        bindPhone(thirdParty(loginScreen(), R.id.iv_login_qq), phone);

        MainTabActivity main = mainOnTab(MainTabActivity.FIVE).get();
        click(main, R.id.rl_binding);
        ActivityController<BindingActivity> list = open(main, BindingActivity.class);
        BindingActivity binding = list.get();
        // The binding screen queries the backend on open, so its labels are waited for.
        waitFor(() -> "已绑定".equals(text(binding, R.id.tv_binding_qq)));
        assertEquals("已绑定", text(binding, R.id.tv_binding_wx));
        assertEquals("未绑定", text(binding, R.id.tv_binding_wb));
        click(binding, R.id.ll_binding_wb);
        // Tapping an unbound entry opens nothing.
        assertNull(shadowOf(binding).getNextStartedActivity());

        waitForReplies();                      // the start's binding query can't answer after the unbind
        click(binding, R.id.ll_binding_qq);
        BindDeleteActivity delete = next(binding, BindDeleteActivity.class);
        assertEquals("绑定QQ", text(delete, R.id.tv_title_content));
        assertEquals("已成功绑定，您可以通过QQ账号登录", text(delete, R.id.tv_bingdelete_hint));
        assertEquals("解除", text(delete, R.id.tv_detailed));
        click(delete, R.id.tv_detailed);
        waitFor(delete::isFinishing);
        // Pausing and resuming reloads the labels, which are read straight after with no wait.
        list.pause().resume();
        assertEquals("未绑定", text(binding, R.id.tv_binding_qq));
        assertEquals("已绑定", text(binding, R.id.tv_binding_wx));

        prefs().clearLogout();
        // After the unbind the unbound identity asks for a phone again while the other still logs
        // straight in.
        assertTrue(thirdParty(loginScreen(), R.id.iv_login_qq) != null);
        assertNull(thirdParty(loginScreen(), R.id.iv_login_weixin));
    }

    @Test
    public void editNicknameIntroAndAvatarShownOnMyTab() throws Exception {
        String phone = "13909000031";
        register(phone, "abc123");
        ActivityController<MainTabActivity> main = mainOnTab(MainTabActivity.FIVE);
        // The main controller is paused by hand before the personal screen opens, so the later
        // resume refreshes the tab.
        click(main.get(), R.id.iv_user_head);
        main.pause();
        PersonalActivity personal = next(main.get(), PersonalActivity.class);
        assertEquals("139****0031", text(personal, R.id.tv_personal_name));

        int[] rows = {R.id.ll_personal_name, R.id.ll_personal_intr};
        int[] shown = {R.id.tv_personal_name, R.id.tv_personal_intr};
        String[] values = {"修车小能手", "专修德系车电路"};
        for (int i = 0; i < rows.length; i++) {
            click(personal, rows[i]);
            // The latest dialog is the edit dialog the row opened; an empty submit must be refused
            // before the value is typed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.dialog_update_photo_submit).performClick();
            assertEquals("内容不能为空", lastToast());
            ((EditText) dialog.findViewById(R.id.dialog_update_photo_desc)).setText(values[i]);
            dialog.findViewById(R.id.dialog_update_photo_submit).performClick();
            // Copied into effectively final locals for the lambda below.
            int view = shown[i];
            String value = values[i];
            // The saved value appears once the backend replies.
            waitFor(() -> value.equals(text(personal, view)));
        }

        // The storage permission is granted first so the head row opens the image selector, whose
        // intent is checked next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(personal, R.id.ll_personal_head);
        Intent pick = shadowOf(personal).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // A real 300 by 300 PNG in the cache dir is returned as the selector's result list, in the
        // extra the selector library defines.
        File photo = new File(personal.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The local path is stored once the upload reply arrives.
        waitFor(() -> photo.getPath().equals(prefs().getString("user_photo")));
        // Resuming the main screen shows the edited nickname.
        main.resume();
        assertEquals("修车小能手", text(main.get(), R.id.tv_user_name));

        prefs().clearLogout();
        assertEquals("登录成功", logIn(phone, "abc123"));
        main.pause().resume();
        assertEquals("修车小能手", text(main.get(), R.id.tv_user_name));
        assertEquals("专修德系车电路", prefs().getString("user_desc"));
        // After a fresh login the photo comes from the backend as a loopback file URL with any
        // port and a numeric jpg name.
        assertTrue(prefs().getString("user_photo").matches("http://127\\.0\\.0\\.1:\\d+/upload/\\d+\\.jpg"));
    }

    @Test
    public void logoutFromSettingsShowsLoggedOutAndPublicJobs() {
        register("13909000041", "abc123");
        ActivityController<MainTabActivity> controller = mainOnTab(MainTabActivity.FOURTH);
        MainTabActivity main = controller.get();
        // The jobs tab loads its list from the backend; a known title shows the logged-in list has
        // arrived.
        waitFor(() -> jobRows(main).contains("汽车维修技师"));
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainTabActivity.FIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("139****0041", text(main, R.id.tv_user_name));

        click(main, R.id.iv_user_setting);
        // Paused before settings opens so the later resume refreshes the user area.
        controller.pause();
        UserSettingActivity settings = next(main, UserSettingActivity.class);
        assertEquals("当前版本1.0", text(settings, R.id.tv_versionCode));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_user_logout).getVisibility());
        click(settings, R.id.tv_user_logout);
        // Logging out finishes the settings screen right away, with nothing awaited.
        assertTrue(settings.isFinishing());
        controller.resume();
        assertEquals("未登录", text(main, R.id.tv_user_name));
        // The bindings row is hidden once logged out.
        assertEquals(View.GONE, main.findViewById(R.id.rl_binding).getVisibility());
        assertEquals(0, prefs().getInt("user_id"));

        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainTabActivity.FOURTH).performClick();
        // After logout the jobs tab reloads and shows another known title, and identity_state
        // reads "0".
        waitFor(() -> jobRows(main).contains("新能源汽车电工"));
        assertEquals("0", prefs().getString("identity_state"));
    }

    /** Job 11: teachers are lecturers (the seed 李讲师, password teach2024); any account logs in as a student. */
    @Test
    public void legacyTeacherAndStudentLogin() {
        register("13909000051", "stu123");
        prefs().clearLogout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Blank fields are refused before any request.
        assertEquals("账号或者密码不能为空!", clickForToast(login, R.id.id_login_submit));
        type(login, R.id.id_login_username_edit_text, "13909000051");
        type(login, R.id.id_login_passwd_edit_text, "stu123");
        // Without choosing a mode, the login looks the registered account up as a teacher and
        // refuses it.
        assertEquals("教师用户不存在!", clickForToast(login, R.id.id_login_submit));
        click(login, R.id.btn_studlogin);
        assertEquals("学生登陆", text(login, R.id.tv_loginstate_text));
        assertEquals("登陆成功", clickForToast(login, R.id.id_login_submit));
        assertTrue(login.isFinishing());
        assertEquals(MainTabActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Student logins store login_model "2"; the teacher login below stores "1".
        assertEquals("2", prefs().getString("login_model"));

        LoginActivity teacher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(teacher, R.id.btn_teaclogin);
        // Teacher login takes the seed lecturer's name, not a phone, with the same
        // wrong-then-right password check.
        type(teacher, R.id.id_login_username_edit_text, "李讲师");
        type(teacher, R.id.id_login_passwd_edit_text, "teach2025");
        assertEquals("密码错误!", clickForToast(teacher, R.id.id_login_submit));
        type(teacher, R.id.id_login_passwd_edit_text, "teach2024");
        assertEquals("登陆成功", clickForToast(teacher, R.id.id_login_submit));
        assertEquals("李讲师", prefs().getString("teac_name"));
        assertEquals("1", prefs().getString("login_model"));
    }
}
