/*
 * Shared steps for the car-talents tests, driving Robolectric screens the way a user does. A
 * screen is reached by tapping in the current one and then taking the activity it started with
 * next, so a test walks a chain of live activities. Replies arrive from network calls and are
 * handed back to the main looper, so steps wait with waitFor, quiet and settle, and idle runs the
 * looper. Larger flows (createResume, openCompany, login, switchWorkbench) are built from these.
 * admin reaches the server's staff interface to approve, refuse or block. createResume leaves the
 * personal centre and resume screens in fields for later steps.
 */
package com.jallevex.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.jallevex.AppTestBase;
import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.activity.MainTabActivity;
import com.jallevex.activity.NewLoginActivity;
import com.jallevex.cartalents.*;
import com.jallevex.fragment.five.CarTalentsFragment;
import com.jallevex.fragment.five.FiveTabFragment;
import com.jallevex.util.OkHttpUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the car-talents screens: taps, list rows, popups, picker wheels, dialogs. */
abstract class CarJobsBase extends AppTestBase {

    /** FileProvider caches the first test's storage folder; each test has its own. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // sCache is a static map in FileProvider that lives as long as the JVM. Clearing it before
        // each test makes the next lookup rebuild the roots from the current test's storage, so
        // camera output URIs point into that test's folder.
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    static void idle() {
        // Runs every task posted to the main looper, so callbacks and layout the app posted are
        // done before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view under root whose text is exactly text. */
    static View find(View root, String text) {
        // Only a shown TextView with exactly that text matches; buttons and edit fields count, as
        // they extend TextView. isShown also checks ancestors, so nothing inside a hidden group
        // matches. The search is depth-first in child order and returns the first hit.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The list row holding the text, scrolled into view; null when no row holds it. */
    static View row(RecyclerView list, String text) {
        // A list with no adapter counts as empty. Each position is scrolled to and the looper run
        // so its holder gets laid out; a holder that is still null is skipped. The list is left
        // scrolled to the match, or to the last item when none matches.
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && find(h.itemView, text) != null) return h.itemView;
        }
        return null;
    }

    static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /** The row of a plain list view holding the text, or -1. */
    static int item(ListView list, String text) {
        idle();
        // Only the currently attached child views are searched, and the result is a child index,
        // which callers then use as a list position.
        for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), text) != null) return i;
        return -1;
    }

    static void longPress(ListView list, int position) {
        View child = list.getChildAt(position);
        // Calls the listener directly, passing the child index as both position and id, so the
        // dialog it opens can be confirmed next.
        list.getOnItemLongClickListener().onItemLongClick(list, child, position, position);
    }

    /** The next screen the activity started, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The started intent is removed from the queue here, so each started screen can be taken
        // only once. The assert fails if that screen is of another class. setup() takes the new
        // activity through create, start and resume.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the control and waits for the toast it leads to. */
    static void submit(Activity a, int id, String toast) {
        // Clearing toasts first keeps an earlier toast with the same text from ending the wait at
        // once.
        ShadowToast.reset();
        click(a, id);
        waitFor(() -> toast.equals(lastToast()));
    }

    /** Leaves the screen (its 返回). */
    static void back(Activity screen) {
        screen.findViewById(R.id.iv_back).performClick();
        idle();
    }

    static View popup() {
        // The content of the last popup window the app showed, used for the filter popups and the
        // resume menu.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Clicks the grid item with no view and with the position also given as id, the way the
     * adapter view's item listener receives it.
     */
    static void pick(View popup, int gridId, int position) {
        ((AdapterView<?>) popup.findViewById(gridId)).performItemClick(null, position, position);
    }

    /** Waits until no request of the app is under way and their replies have been handled. */
    static void quiet() {
        // Only calls made through the shared OkHttpUtils client are counted. Once none are running
        // or queued, idle delivers the replies that were posted back to the main thread.
        okhttp3.Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
        idle();
    }

    /** Waits until the latest dialog (the loading dialog) is gone. */
    static void settle() {
        // Also passes when no dialog has been shown at all.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Turns the wheels of the open picker to these entries (by swiping) and taps 确定. */
    static void wheels(int... values) {
        // The picker must already be showing. Pickers are taken in tree order and the i-th value
        // goes to the i-th. Values are indexes, not labels: wheels(1990 - 1950, 4, 6) in
        // createResume later shows as 1990-05-07.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        idle();
        View root = d.getWindow().getDecorView();
        List<NumberPicker> all = new ArrayList<>();
        collect(root, all);
        for (int i = 0; i < values.length; i++) {
            NumberPicker p = all.get(i);
            // Scrolls 5 pixels at a time toward the target, choosing the direction by comparing
            // values, for at most 5000 steps. The assert then fails if the target was not reached.
            for (int guard = 0; p.getValue() != values[i] && guard < 5000; guard++) {
                p.scrollBy(0, p.getValue() < values[i] ? -5 : 5);
            }
            assertEquals(values[i], p.getValue());
        }
        find(root, "确定").performClick();
        idle();
    }

    private static void collect(View v, List<NumberPicker> all) {
        // The children of a NumberPicker are not searched, so only outermost pickers are
        // collected.
        if (v instanceof NumberPicker) all.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), all);
    }

    /** Taps 确定 on the open question ("是否删除?" and the like) after checking its text. */
    static void confirm(String question) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Fails when the latest alert asks something else, then taps its positive button.
        assertEquals(question, shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The user allows the app's camera and storage requests. */
    static void grantCameraAndStorage() {
        // Granted up front so the app's permission checks pass when photos are taken and files are
        // read or written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** After the screen's photo tap: picks 拍摄, and the camera app stores a picture where asked. */
    static void takePhoto(Activity screen) throws IOException {
        // The latest dialog is the photo-source choice that the screen's tap opened. Only the last
        // segment of the camera intent's output URI is kept, and a file of a few fixed bytes is
        // written under that name at the external storage root. An OK result with no data is then
        // handed back to the screen.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍摄").performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(Environment.getExternalStorageDirectory(), new File(out.getPath()).getName());
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    /** 营业执照 and 工作证明, each taken with the camera. */
    static void photos(Activity auth) throws IOException {
        // Each photo view opens its own choice dialog, so every click is followed by takePhoto.
        click(auth, R.id.iv_upload_license);
        takePhoto(auth);
        click(auth, R.id.iv_work_proof);
        takePhoto(auth);
    }

    /** Opens the car-talents tab (bottom position 3) and waits for its list, job types and regions. */
    static View carTab(MainTabActivity main) {
        // Pending requests from registration or login finish first. The tab is child 3 of
        // bottomBar, and its view is found through FiveTabFragment and then its child
        // CarTalentsFragment by class-name tags.
        quiet();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        idle();
        Fragment five = main.getSupportFragmentManager().findFragmentByTag(FiveTabFragment.class.getName());
        View car = five.getChildFragmentManager().findFragmentByTag(CarTalentsFragment.class.getName()).getView();
        settle();
        // The app's pickers depend on these static lists in DWApplication being loaded, so the
        // call returns only once both are non-empty.
        waitFor(() -> !DWApplication.list_job.isEmpty() && !DWApplication.options1Items.isEmpty());
        return car;
    }

    static RecyclerView carList(View car) {
        // recy_car_personal is the refresh layout, and its first child is the RecyclerView holding
        // the position rows.
        return (RecyclerView) ((ViewGroup) car.findViewById(R.id.recy_car_personal)).getChildAt(0);
    }

    /** A staff call of the stand-in's admin interface. */
    static String admin(String call) throws IOException {
        // The jallevex.files property holds the server's base URL, and "admin/" is appended to it
        // directly. The \A delimiter makes next() return the whole reply body.
        String base = System.getProperty("jallevex.files");
        try (Scanner s = new Scanner(new URL(base + "admin/" + call).openStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /**
     * Set by createResume; the personal centre stays open so later steps reach the resume entry
     * and the delivery box from it.
     */
    CarPersonalActivity centre;
    /**
     * The completion screen opened the second time, left open after one education entry is added;
     * callers tap btn_ent_auth to close it.
     */
    PerfectResumeActivity perfect;

    /** From the car tab: 用户中心 → 我的简历 → the basic resume, then one education entry. */
    void createResume(MainTabActivity main, String phone) throws Exception {
        grantCameraAndStorage();
        View car = carTab(main);
        car.findViewById(R.id.iv_car_personal).performClick();
        centre = next(main, CarPersonalActivity.class);
        click(centre, R.id.ll_person_resume);
        settle();
        BasicsResumeActivity basics = next(centre, BasicsResumeActivity.class);
        assertEquals("发布简历", text(basics, R.id.tv_title_content));
        // Submitting before any avatar photo must fail with the avatar toast.
        click(basics, R.id.btn_submit_basicsresume);
        assertEquals("请选择头像", lastToast());
        click(basics, R.id.iv_basics_resume);
        takePhoto(basics);
        type(basics, R.id.et_resume_username, "李师傅");
        type(basics, R.id.et_user_phone, phone);
        click(basics, R.id.rb_sex_man);
        click(basics, R.id.ll_birthday);
        // The year index counts from 1950, so 40 is 1990; month index 4 and day index 6 show as 05
        // and 07.
        wheels(1990 - 1950, 4, 6);
        click(basics, R.id.ll_diploma);
        wheels(3); // 大专
        click(basics, R.id.ll_work_year);
        wheels(2); // 3-5年
        click(basics, R.id.tv_basics_resume_job_ype);
        wheels(1); // 钣金喷漆
        click(basics, R.id.tv_basics_resume_money);
        wheels(4); // 7000-10000
        click(basics, R.id.tv_resume_city_select);
        // The first province and its first city, which the field shows joined by a dash.
        wheels(0, 0);
        assertEquals("上海市-上海", text(basics, R.id.tv_resume_city_select));
        type(basics, R.id.et_jintroduction, "十年钣金经验");
        submit(basics, R.id.btn_submit_basicsresume, "基础简历创建成功");
        // The completion screen that follows is closed at once with no entries. The centre's
        // resume entry then opens that screen again, titled 完善简历.
        click(next(basics, PerfectResumeActivity.class), R.id.btn_ent_auth); // done, with no entries yet
        click(centre, R.id.ll_person_resume);
        perfect = next(centre, PerfectResumeActivity.class);
        assertEquals("完善简历", text(perfect, R.id.tv_title_content));
        click(perfect, R.id.iv_add_education);
        addEducation(next(perfect, EducationActivity.class), "上海交通职业学院", 2008, 2011);
    }

    /**
     * Year index counts from 1950 as in createResume, so 2008 is index 58; month index 8 is fixed.
     */
    static void pickMonth(Activity screen, int row, int year) {
        click(screen, row);
        wheels(year - 1950, 8);
    }

    static void addEducation(EducationActivity screen, String school, int from, int to) {
        type(screen, R.id.et_deucation_school, school);
        type(screen, R.id.et_deucation_leam, "汽车检测与维修");
        pickMonth(screen, R.id.ll_education_starttime, from);
        pickMonth(screen, R.id.ll_education_endtime, to);
        submit(screen, R.id.tv_release, "添加成功");
        // The education screen finishes once the entry is added, returning to the screen that
        // opened it.
        assertTrue(screen.isFinishing());
    }

    static void login(String phone, String password) {
        // The login screen is built on its own rather than reached by navigation. It finishes on
        // success, and quiet then waits for the requests that follow.
        NewLoginActivity screen = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(screen, R.id.ed_login, phone);
        type(screen, R.id.et_login_pwd, password);
        click(screen, R.id.tv_user_login_submit);
        waitFor(screen::isFinishing);
        quiet();
    }

    /** The 切换 icon of the car tab (it ignores taps within half a second of the last). */
    static void switchWorkbench(View car) throws InterruptedException {
        quiet();
        // The 600 ms sleep outlasts the icon's half-second guard, so two switches in a row both
        // take effect.
        Thread.sleep(600);
        car.findViewById(R.id.iv_qiehuan).performClick();
        idle();
    }

    static int uId() {
        // Follows the logged-in user, so it changes with every login call.
        return DWApplication.getInstance().getUserInfo().getuId();
    }

    /** From the car tab: 切换 → 企业认证 → 身份认证 (two photos) → staff approval → 公司信息 → enterprise mode. */
    static void openCompany(MainTabActivity main, View car, String name) throws Exception {
        grantCameraAndStorage();
        switchWorkbench(car);
        // With no certification on file the switch opens EntCertificationActivity.
        EntCertificationActivity none = next(main, EntCertificationActivity.class);
        assertEquals("您的企业尚未认证，认证通过后即可发布职位", text(none, R.id.tv_screen_text));
        click(none, R.id.btn_screen_text);
        CarEntAuthActivity auth = next(none, CarEntAuthActivity.class);
        type(auth, R.id.et_company_name, name);
        click(auth, R.id.iv_upload_license);
        takePhoto(auth);
        // Submitting with only the license must fail with a toast asking for the work proof.
        click(auth, R.id.btn_carentauth_submit);
        assertEquals("请上传工作证明", lastToast());
        click(auth, R.id.iv_work_proof);
        takePhoto(auth);
        submit(auth, R.id.btn_carentauth_submit, "上传成功");
        assertEquals("认证资料已提交，请耐心等待审核", text(next(auth, EntCertificationWaitActivity.class), R.id.tv_screen_text));
        // While the review is pending, the switch opens the wait screen again.
        switchWorkbench(car);
        next(main, EntCertificationWaitActivity.class);

        // After approval, the next switch opens the company info form, as no info is stored yet.
        assertTrue(admin("certify?uId=" + uId() + "&approve=1").contains("\"status\":1"));
        switchWorkbench(car);
        EntInfoActivity info = next(main, EntInfoActivity.class);
        assertEquals("公司信息", text(info, R.id.tv_title_content));
        click(info, R.id.iv_comp_logo);
        takePhoto(info);
        click(info, R.id.rl_company_size);
        wheels(2); // 50-150人
        click(info, R.id.rl_company_type);
        wheels(1); // 民营
        // The city tap is retried until it shows no toast, with toasts cleared before each try so
        // only that tap's toast counts. After that, the city picker is open.
        waitFor(() -> {
            ShadowToast.reset();
            click(info, R.id.tv_city_select);
            return lastToast() == null;
        });
        // Indexes 1 then 0 give 广东省-广州, checked below.
        wheels(1, 0); // 广东省-广州
        assertEquals("广东省-广州", text(info, R.id.tv_city_select));
        type(info, R.id.ent_address, "天河区汽修路8号");
        type(info, R.id.ent_email, "hr@junchi.example");
        submit(info, R.id.tv_release, "完善企业信息成功");
        // ll_car_home_top going GONE marks the tab as being in enterprise mode once the info is
        // saved.
        waitFor(() -> car.findViewById(R.id.ll_car_home_top).getVisibility() == View.GONE);
        settle();
    }
}
