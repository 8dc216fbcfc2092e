/*
 * Runs the live-room, push-settings, live-course and replay screens end to end under Robolectric.
 * Each test logs in, either as a newly registered viewer or as the seeded lecturer, starts
 * MainTabActivity, and follows each tap by building the next activity from the intent that tap
 * started. Child screens such as SeekBarActivity, CreateFlagActivity and the gallery pick return
 * their results by hand through receiveResult: the child's result code and intent are handed to
 * the parent. The static helpers are shared steps. They idle the main looper or use waitFor so
 * that asynchronous loads have landed before any view is read.
 */
package com.jallevex.jobs;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.jallevex.AppTestBase;
import com.jallevex.R;
import com.jallevex.activity.CreateFlagActivity;
import com.jallevex.activity.CreateLiveActivity;
import com.jallevex.activity.LoginActivity;
import com.jallevex.activity.MainTabActivity;
import com.jallevex.activity.MyCurriculumActivity;
import com.jallevex.activity.NewLoginActivity;
import com.jallevex.activity.PushActivity;
import com.jallevex.activity.SeekBarActivity;
import com.jallevex.activity.SettingActivity;
import com.jallevex.dwlive.activity.PcLivePlayActivity;
import com.jallevex.dwlive.activity.ReplayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

import static com.jallevex.jobs.CourseJobsTest.next;
import static com.jallevex.jobs.CourseJobsTest.root;
import static com.jallevex.jobs.CourseJobsTest.tap;
import static com.jallevex.jobs.CourseJobsTest.texts;
import static com.jallevex.jobs.CourseJobsTest.view;
import static com.jallevex.jobs.CourseJobsTest.waitNext;
import static com.jallevex.jobs.CourseJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live rooms, the lecturer's push settings and live courses, and replays (jobs 29 and 32-36). */
public class LiveJobsTest extends AppTestBase {

    /** Logs in as the seed lecturer 李讲师. */
    static void lecturerLogin() {
        // Logs in through NewLoginActivity built on its own, not reached from the home screen, so
        // the session exists before any test screen starts.
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(login, R.id.ed_login, "13800000002");
        type(login, R.id.et_login_pwd, "teach2024");
        click(login, R.id.tv_user_login_submit);
        // The login screen finishing is the only sign this helper waits for that the login reply
        // came back.
        waitFor(login::isFinishing);
    }

    /** Taps the live card with this title in the home carousel. */
    static void tapLiveCard(MainTabActivity main, String title) {
        View cards = view(main, R.id.home_live);
        // The carousel fills asynchronously, so a card with this title must exist before the tap;
        // tapping earlier would find nothing to tap.
        waitFor(() -> withText(cards, title) != null);
        tap(cards, title);
    }

    @Test
    public void joinLiveRoomAsViewer() {
        register("13911000010", "abc123");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        tapLiveCard(main, "新能源汽车高压系统直播课");
        // A newly registered user is a viewer, so the card opens the player room; the room is
        // built from the intent that waitNext hands back.
        PcLivePlayActivity room = Robolectric.buildActivity(PcLivePlayActivity.class, waitNext(main, PcLivePlayActivity.class)).setup().get();
        assertTrue(texts(root(room)).contains("新能源汽车高压系统直播课"));
        // The info line carries both the room's id and the viewer's phone with the middle four
        // digits starred, e.g. 13911000010 shows as 139****0010 on the next line.
        assertTrue(text(room, R.id.tv_player_info).contains("5EED0000000000000000000000000065"));
        assertTrue(text(room, R.id.tv_player_info).contains("139****0010"));
    }

    /** Picks the row with this text in the settings' latest choice popup. */
    static void choose(String row) {
        // The popup opened by the preceding click is the application's latest one. The wait polls
        // until the wanted row has been added to its content.
        waitFor(() -> withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), row) != null);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), row);
        // Idling runs the work the selection posted, so the settings row shows the new value
        // before the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets a SeekBarActivity value and confirms it back to the settings screen. */
    static void seek(SettingActivity settings, int item, int value) {
        click(settings, item);
        Intent ask = next(settings, SeekBarActivity.class);
        SeekBarActivity bar = Robolectric.buildActivity(SeekBarActivity.class, ask).setup().get();
        SeekBar sb = bar.findViewById(R.id.sb_seek_bar);
        // The bar's progress counts from the minimum passed in the cc_demo_seek_bar_min extra (0
        // when absent). With a minimum of 10, a value of 25 becomes progress 15; the next line
        // checks the label shows the value itself.
        sb.setProgress(value - ask.getIntExtra("cc_demo_seek_bar_min", 0));
        assertEquals(String.valueOf(value), text(bar, R.id.tv_seek_bar_value));
        click(bar, R.id.tv_screen_action);
        // Without handing SeekBarActivity's result code and intent back to the settings screen,
        // the row would keep its old value.
        shadowOf(settings).receiveResult(ask, shadowOf(bar).getResultCode(), shadowOf(bar).getResultIntent());
    }

    /** A lecturer joins others' rooms as a viewer but goes from a room of their own to its push settings. */
    @Test
    public void lecturerRoomPushSettingsThenPush() {
        lecturerLogin();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        tapLiveCard(main, "新能源汽车高压系统直播课");
        // The viewer-room intent is only waited for, not opened: it shows that the lecturer's tap
        // on another lecturer's room leads to the player and not to the settings.
        waitNext(main, PcLivePlayActivity.class);
        tapLiveCard(main, "动力电池均衡维修实操");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, waitNext(main, SettingActivity.class)).setup().get();
        // Opening the push settings asks for permissions first. The next call answers request 100,
        // granting both camera and microphone, and the screen then toasts that permission was
        // allowed.
        assertEquals("申请权限", lastToast());
        settings.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Allow", lastToast());
        View page = root(settings);
        // Defaults before any change: 16 fps, bitrate 550, portrait, front camera and 360P.
        assertTrue(texts(page).containsAll(Arrays.asList("帧率", "16", "码率", "550", "竖屏", "前置", "360P")));
        seek(settings, R.id.id_push_fps_item, 25);
        seek(settings, R.id.id_push_bitrate_item, 800);
        click(settings, R.id.id_push_orientation_item);
        choose("横屏");
        click(settings, R.id.id_push_camera_type_item);
        choose("后置");
        click(settings, R.id.id_push_resolution_item);
        choose("720P");
        click(settings, R.id.id_push_speed_test_item);
        choose("默认节点");
        // All six chosen values must now be on the page, which shows that each popup choice and
        // each seek result reached its row.
        assertTrue(texts(page).containsAll(Arrays.asList("25", "800", "横屏", "后置", "720P", "默认节点")));
        click(settings, R.id.id_push_btn);
        PushActivity push = Robolectric.buildActivity(PushActivity.class, next(settings, PushActivity.class)).setup().get();
        String info = text(push, R.id.tv_player_info);
        // The failure message is the info text itself, so a failed check prints what PushActivity
        // actually showed.
        assertTrue(info, info.contains("5EED0000000000000000000000000066") && info.contains("帧率: 25  码率: 800")
                && info.contains("横屏") && info.contains("后置摄像头"));
    }

    /** Opens 我的课程 from the My tab and waits for the lecturer's courses. */
    static ActivityController<MyCurriculumActivity> myCourses() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainTabActivity.FIVE).performClick();
        // The tab's content arrives asynchronously; clicking the entry before it is shown would
        // start nothing.
        waitFor(() -> view(main, R.id.user_curriculum).isShown());
        click(main, R.id.user_curriculum);
        // The controller, and not just the activity, is returned so that back() can later drive
        // this screen's lifecycle.
        ActivityController<MyCurriculumActivity> my = Robolectric.buildActivity(MyCurriculumActivity.class, next(main, MyCurriculumActivity.class)).setup();
        // A first child in the list means the first page of courses has been bound.
        waitFor(() -> ((RecyclerView) my.get().findViewById(R.id.rv_screen_list)).getChildCount() > 0);
        return my;
    }

    /** The list row of the course with this title, scrolled to, or null. */
    static View row(MyCurriculumActivity my, String title) {
        RecyclerView list = my.findViewById(R.id.rv_screen_list);
        // RecyclerView only binds rows near the visible area. Each position is therefore scrolled
        // to and the looper idled before its holder is looked up. A null holder is skipped, the
        // first row containing the title wins, and null means no row has it; editLiveCourse relies
        // on that null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && texts(h.itemView).contains(title)) return h.itemView;
        }
        return null;
    }

    /** Comes back to the list screen, which reloads it. */
    static void back(ActivityController<MyCurriculumActivity> my) {
        // This plays the lifecycle of returning from another screen, the path on which the list
        // screen reloads its courses.
        my.pause().stop().restart().start().resume();
    }

    /** Answers the date then the time dialog of the time selector. */
    static void pickTime(CreateLiveActivity c, int row, int y, int m, int d, int h) {
        click(c, row);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so May, given as 5, is set as 4.
        date.updateDate(y, m - 1, d);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date opens the time dialog; idling lets it appear so that it is the
        // latest dialog when it is fetched next.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Minutes are always 0, so every picked time is a whole hour: 20 becomes 20:00, as checked
        // by the assertion on the start time.
        time.updateTime(h, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a picture from the phone's gallery as the cover. */
    static void pickCover(CreateLiveActivity c) throws Exception {
        // A real 40×30 PNG is written to a temporary file, so whatever decodes the picked cover
        // gets a valid image.
        File img = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The cursor registered for this uri answers every column with index 0, reports a first
        // row, and returns the temporary file's path for any string. Resolving the uri to a file
        // path therefore yields the PNG.
        Uri uri = Uri.parse("content://gallery.pictures/image/" + img.getName());
        shadowOf(c.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return img.getAbsolutePath();
            }
        });
        // The registered stream serves the same PNG's bytes to code that opens the uri directly.
        shadowOf(c.getContentResolver()).registerInputStream(uri, new FileInputStream(img));
        click(c, R.id.img_photo);
        // The cover click shows a chooser dialog; its album entry must start an ACTION_PICK
        // intent, which the next lines check.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_album).performClick();
        Intent pick = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // -1 is Activity.RESULT_OK; the result carries the picked uri as its data.
        shadowOf(c).receiveResult(pick, -1, new Intent().setData(uri));
    }

    @Test
    public void createLiveCourse() throws Exception {
        lecturerLogin();
        ActivityController<MyCurriculumActivity> my = myCourses();
        click(my.get(), R.id.tv_screen_action);
        CreateLiveActivity c = Robolectric.buildActivity(CreateLiveActivity.class, next(my.get(), CreateLiveActivity.class)).setup().get();
        assertEquals("创建直播课", text(c, R.id.tv_title_content));
        // Submitting with everything empty is rejected on the title first.
        click(c, R.id.btn_ok);
        assertEquals("标题不能为空", lastToast());
        type(c, R.id.et_livename, "热管理系统检修直播");
        click(c, R.id.ll_chooseflag);
        Intent ask = next(c, CreateFlagActivity.class);
        CreateFlagActivity flags = Robolectric.buildActivity(CreateFlagActivity.class, ask).setup().get();
        // Each tag is added through its own add dialog, giving three tags before one is removed.
        for (String tag : new String[]{"热管理", "空调", "热泵"}) {
            click(flags, R.id.tv_add);
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.et_flag)).setText(tag);
            d.findViewById(R.id.rl_ok).performClick();
        }
        // The counter reads the number of tags out of a limit of 6.
        assertEquals("3/6", text(flags, R.id.tv_count));
        // Tapping a tag in the flow layout removes it; only the first two tags remain.
        tap(flags.findViewById(R.id.fl_search_history), "热泵");
        assertEquals(Arrays.asList("热管理", "空调"), texts(flags.findViewById(R.id.fl_search_history)));
        click(flags, R.id.btn_submit);
        // Handing CreateFlagActivity's result back updates the tag summary on the create screen to
        // two tags.
        shadowOf(c).receiveResult(ask, shadowOf(flags).getResultCode(), shadowOf(flags).getResultIntent());
        assertEquals("2个标签", text(c, R.id.tv_chooseflag));
        click(c, R.id.btn_ok);
        // The checks run in order — title, then start time, then end time — and each missing value
        // gets its own toast.
        assertEquals("请选择开始时间", lastToast());
        pickTime(c, R.id.ll_starttime, 2032, 5, 1, 20);
        click(c, R.id.btn_ok);
        assertEquals("请选择结束时间", lastToast());
        pickTime(c, R.id.ll_endtime, 2032, 5, 1, 22);
        // The start time is shown as year-month-day hour:minute, e.g. 2032, 5, 1, 20 gives
        // 2032-05-01 20:00.
        assertEquals("2032-05-01 20:00", text(c, R.id.tv_starttime));
        pickCover(c);
        click(c, R.id.btn_ok);
        // The create screen finishing marks a successful save; only after that is the success
        // toast checked.
        waitFor(c::isFinishing);
        assertEquals("创建成功", lastToast());
        back(my);
        waitFor(() -> row(my.get(), "热管理系统检修直播") != null);
        // The row shows the end time as month-day hour:minute, 22:00 from the second pickTime.
        assertTrue(texts(row(my.get(), "热管理系统检修直播")).contains("05-01 22:00"));
    }

    @Test
    public void editLiveCourse() throws Exception {
        lecturerLogin();
        ActivityController<MyCurriculumActivity> my = myCourses();
        waitFor(() -> row(my.get(), "新能源汽车空调系统直播") != null);
        row(my.get(), "新能源汽车空调系统直播").findViewById(R.id.ll_editor).performClick();
        CreateLiveActivity c = Robolectric.buildActivity(CreateLiveActivity.class, next(my.get(), CreateLiveActivity.class)).setup().get();
        assertEquals("编辑直播课", text(c, R.id.tv_title_content));
        assertEquals("新能源汽车空调系统直播", text(c, R.id.et_livename));
        assertEquals("2个标签", text(c, R.id.tv_chooseflag));
        type(c, R.id.et_livename, "新能源汽车空调与热泵直播");
        ImageView cover = c.findViewById(R.id.img_photo);
        // The existing cover has to be drawn, i.e. the course's stored data loaded, before a new
        // cover is picked.
        waitFor(() -> cover.getDrawable() != null);
        pickCover(c);
        // Edit mode saves through btn_changeok, not the btn_ok used when creating.
        click(c, R.id.btn_changeok);
        waitFor(c::isFinishing);
        assertEquals("修改成功", lastToast());
        back(my);
        waitFor(() -> row(my.get(), "新能源汽车空调与热泵直播") != null);
        // After the reload the old title must be gone, so the edit renamed the course and did not
        // add a second one.
        assertTrue(row(my.get(), "新能源汽车空调系统直播") == null);
    }

    @Test
    public void myCoursesPlaybackAndDelete() {
        lecturerLogin();
        ActivityController<MyCurriculumActivity> my = myCourses();
        waitFor(() -> row(my.get(), "高压互锁故障排查直播") != null);
        View ended = row(my.get(), "高压互锁故障排查直播");
        // An ended course shows the img_end status image, checked by the resource its drawable was
        // created from.
        assertEquals(R.drawable.img_end, shadowOf(((ImageView) ended.findViewById(R.id.img_livestatu)).getDrawable()).getCreatedFromResId());
        ended.performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The long-press menu of an ended course has two items: generate replay at 0 and delete at
        // 1.
        assertEquals(Arrays.asList("生成回放", "删除"), Arrays.asList(shadowOf(menu).getItems()));
        shadowOf(menu).clickOnItem(0);
        // After the replay is generated the list reloads; the wait holds until the row is back and
        // shows its edit button.
        waitFor(() -> row(my.get(), "高压互锁故障排查直播") != null && row(my.get(), "高压互锁故障排查直播").findViewById(R.id.ll_editor).isShown());
        row(my.get(), "高压互锁故障排查直播").performLongClick();
        // The adapter is kept and its count read before deleting, so success shows as exactly one
        // row fewer.
        RecyclerView.Adapter<?> rows = ((RecyclerView) my.get().findViewById(R.id.rv_screen_list)).getAdapter();
        int before = rows.getItemCount();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> rows.getItemCount() == before - 1);
        assertTrue(row(my.get(), "高压互锁故障排查直播") == null);
    }

    @Test
    public void watchReplayFromReplayTab() {
        lecturerLogin();
        // A second login through LoginActivity, with its own field ids and the same credentials,
        // comes before the replay tab is opened.
        LoginActivity cc = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(cc, R.id.id_login_username_edit_text, "13800000002");
        type(cc, R.id.id_login_passwd_edit_text, "teach2024");
        click(cc, R.id.id_login_submit);
        waitFor(cc::isFinishing);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Intents started while the main screen set itself up are dropped, so the assertNull below
        // sees only what the replay-tab taps start.
        shadowOf(main).clearNextStartedActivities();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainTabActivity.SECOND).performClick();
        View rooms = view(main, R.id.lv_roomlist);
        // The room list loads asynchronously; the wait holds until the replay room's row is
        // present.
        waitFor(() -> texts(rooms).contains("混动变速箱拆解（回放）"));
        assertTrue(texts(root(main)).contains("请选择要回放的直播间"));
        assertTrue(texts(rooms).contains("新能源汽车高压系统直播课"));
        tap(rooms, "混动变速箱拆解（回放）");
        View replays = view(main, R.id.lv_findbacklist);
        // Tapping a room loads its replays into a second list; the wait holds until the replay
        // dated 2023-10-10 20:00 is listed.
        waitFor(() -> texts(replays).contains("2023-10-10 20:00"));
        assertNull(shadowOf(main).getNextStartedActivity());   // no replay login before a row is tapped
        tap(replays, "2023-10-10 20:00");
        // Tapping the replay row is what starts ReplayActivity.
        ReplayActivity replay = Robolectric.buildActivity(ReplayActivity.class, waitNext(main, ReplayActivity.class)).setup().get();
        assertEquals("回放", text(replay, R.id.tv_screen_title));
    }
}
