/*
 * Drives the app's main tab screen under Robolectric to check the update prompt, how push messages
 * reach their screens, and the Back key while a download is listed. Each case builds a fresh
 * MainTabActivity with start() and reads the outcome from Robolectric shadows: dialogs shown,
 * activities and services started or stopped, and notifications posted. push() hands a message to
 * PushAgent and checks that exactly one UmengNotificationService start follows. It then runs that
 * service by hand and fires the notification it posts, and opened() takes the next activity the
 * main screen starts. The download case edits static DownloadController state and restores it in a
 * finally block, so later cases see no pending download.
 */
package com.jallevex.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jallevex.AppTestBase;
import com.jallevex.R;
import com.jallevex.activity.InfoDetailsActivity;
import com.jallevex.activity.MainTabActivity;
import com.jallevex.activity.NewLoginActivity;
import com.jallevex.activity.PostDetailsActivity;
import com.jallevex.cartalents.CarEntAuthActivity;
import com.jallevex.cartalents.EntInfoActivity;
import com.jallevex.cartalents.PositionDetailsActivity;
import com.jallevex.dialog.ShowUpdateInfoDialog;
import com.jallevex.download.DownloadController;
import com.jallevex.download.DownloadService;
import com.jallevex.download.DownloaderWrapper;
import com.jallevex.dwlive.activity.PcLivePlayActivity;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.play.MediaPlayActivity;
import com.jallevex.service.UmengNotificationService;
import com.jallevex.util.SharedPreferencesUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2, 3 and 5: the version check, push messages, and Back with a download running. */
public class SystemJobsTest extends AppTestBase {

    /**
     * setup() runs the activity through create, start and resume and makes it visible. Each call
     * gives a new instance and leaves earlier ones alive.
     */
    private static MainTabActivity start() {
        return Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    /** Waits until every request made so far has been answered and handled. */
    private static ShowUpdateInfoDialog updateDialog() {
        // getShownDialogs keeps every dialog ever shown, including dismissed ones. The isShowing
        // check skips those, so after the optional dialog is closed the second start finds only
        // the mandatory one. The method returns null when no update dialog is up.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ShowUpdateInfoDialog && d.isShowing()) return (ShowUpdateInfoDialog) d;
        }
        return null;
    }

    /**
     * findViewById gives null for an id missing from the dialog's layout, so such an id ends in a
     * NullPointerException here.
     */
    private static int visibility(Dialog d, int id) {
        return d.findViewById(id).getVisibility();
    }

    @Test
    public void versionCheckOffersOptionalOrMandatoryUpdate() {
        // The second argument is the flag the assertions tie to the kind of prompt: 0 is expected
        // to give a closable, cancelable dialog and 1 a dialog with only the update button.
        backend.setVersion("1.1", 0);
        start();
        waitFor(() -> updateDialog() != null);
        ShowUpdateInfoDialog optional = updateDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_updatecontent),
                ((TextView) optional.findViewById(R.id.tv_update_info)).getText().toString());
        assertEquals(View.VISIBLE, visibility(optional, R.id.btn_close));
        assertEquals(View.VISIBLE, visibility(optional, R.id.btn_update_normal));
        assertTrue(shadowOf(optional).isCancelable());
        optional.findViewById(R.id.btn_close).performClick();
        assertFalse(optional.isShowing());
        // The key is the fixed prefix followed by the version name, so closing the 1.1 prompt is
        // expected to write "ignore_version_name1.1" as true.
        assertTrue(SharedPreferencesUtils.getInstance().getBoolean("ignore_version_name1.1", false));

        backend.setVersion("2.0", 1);
        MainTabActivity main = start();
        waitFor(() -> updateDialog() != null);
        ShowUpdateInfoDialog mandatory = updateDialog();
        assertEquals(View.GONE, visibility(mandatory, R.id.btn_close));
        assertEquals(View.GONE, visibility(mandatory, R.id.btn_update_normal));
        assertEquals(View.VISIBLE, visibility(mandatory, R.id.btn_update));
        assertFalse(shadowOf(mandatory).isCancelable());
        // Pops one activity start left over from setup, so the read after the click returns the
        // start the click caused.
        shadowOf(main).getNextStartedActivity();
        mandatory.findViewById(R.id.btn_update).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://www.app-host.example/download/jallevex.apk", download.getDataString());
        assertFalse(mandatory.isShowing());

        // No dialog ever appears in this case, so there is nothing to poll for. The case waits for
        // the replies instead and then checks that nothing is showing. The mandatory dialog was
        // dismissed above, so it cannot match here.
        backend.setVersion("1.0", 0);
        start();
        waitForReplies();
        assertNull(updateDialog());
    }

    /** Hands a message to the push stand-in, runs the push service it starts and taps the notification shown. */
    private static void push(String extra) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Clearing old notifications and service starts lets the checks below count only what this
        // message causes. The notification count must come to exactly 1.
        manager.cancelAll();
        shadowOf(app).clearStartedServices();
        // extra is spliced into the JSON as raw text, so callers must pass a complete JSON object.
        PushAgent.getInstance(app).deliver(new UMessage(new JSONObject(
                "{\"display_type\":\"notification\",\"body\":{\"title\":\"汽修学堂\",\"text\":\"新消息\"},\"extra\":" + extra + "}")));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UmengNotificationService.class.getName(), service.getComponent().getClassName());
        // Asserts that this one message started exactly one service.
        assertNull(shadowOf(app).peekNextStartedService());
        // Robolectric records startService calls but does not run them, so the service is created
        // and given a start command here (flags 0, start id 1).
        Robolectric.buildService(UmengNotificationService.class, service).create().startCommand(0, 1);
        waitFor(() -> shadowOf(manager).size() == 1);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("汽修学堂", shadowOf(shown).getContentTitle());
        // Sending the content intent stands in for a tap on the notification.
        shown.contentIntent.send();
    }

    private static Intent opened(Activity main) {
        // peek leaves the start in place while polling, and the get below then removes it. Each
        // push therefore consumes exactly one recorded start.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void pushMessagesOpenTheirTargets() throws Exception {
        register("13909000071", "abc123");
        MainTabActivity main = start();
        waitForReplies();
        // Drops the starts made during launch, so opened() sees only the screens that the pushes
        // open.
        shadowOf(main).clearNextStartedActivities();

        push("{\"push_type\":1,\"cId\":101}");
        Intent live = opened(main);
        assertEquals(PcLivePlayActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("5EED0000000000000000000000000065",
                ((HomeLiveModel) live.getBundleExtra("bundle").getSerializable("bean")).getRoomid());
        // Types 2 and 6 are both expected to open MediaPlayActivity. A distinct videoId ("V2",
        // "V6") shows that each intent came from its own message.
        for (int type : new int[]{2, 6}) {
            push("{\"push_type\":" + type + ",\"cId\":201,\"videoId\":\"V" + type + "\",\"title\":\"发动机抖动故障案例\"}");
            Intent video = opened(main);
            assertEquals(MediaPlayActivity.class.getName(), video.getComponent().getClassName());
            assertEquals("V" + type, video.getStringExtra("videoId"));
        }
        push("{\"push_type\":3,\"pId\":2}");
        Intent post = opened(main);
        assertEquals(PostDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(2, post.getBundleExtra("bundle").getInt("pId"));
        push("{\"push_type\":4,\"jwid\":1}");
        Intent position = opened(main);
        assertEquals(PositionDetailsActivity.class.getName(), position.getComponent().getClassName());
        assertEquals(1, position.getIntExtra("jwid", 0));
        push("{\"push_type\":5,\"url\":\"http://www.app-host.example/news/1\"}");
        Intent page = opened(main);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://www.app-host.example/news/1", page.getDataString());
        push("{\"push_type\":7,\"id\":3}");
        Intent news = opened(main);
        assertEquals(InfoDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(3, news.getBundleExtra("bundle").getInt("id"));
        // push_type 8 branches on state. State 2 is expected to open CarEntAuthActivity with type
        // 3, and state 1 to open EntInfoActivity with type 0.
        push("{\"push_type\":8,\"state\":2}");
        Intent auth = opened(main);
        assertEquals(CarEntAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(3, auth.getIntExtra("type", 0));
        push("{\"push_type\":8,\"state\":1}");
        Intent info = opened(main);
        assertEquals(EntInfoActivity.class.getName(), info.getComponent().getClassName());
        // The default of -1 makes a missing "type" extra fail, where a default of 0 would let it
        // pass.
        assertEquals(0, info.getBundleExtra("bundle").getInt("type", -1));

        // A "custom" display type posts no notification, so push() is not used. The body text is
        // expected only as a toast.
        PushAgent.getInstance(main).deliver(new UMessage(new JSONObject(
                "{\"display_type\":\"custom\",\"body\":{\"custom\":\"今晚八点直播\"}}")));
        waitFor(() -> "今晚八点直播".equals(lastToast()));
    }

    @Test
    public void pushWhileLoggedOutOpensAfterLogin() throws Exception {
        register("13909000072", "abc123");
        SharedPreferencesUtils.getInstance().clearLogout();
        MainTabActivity main = start();
        // With the login cleared, starting the main screen is expected to open NewLoginActivity
        // first.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());

        push("{\"push_type\":3,\"pId\":1}");
        // Waits until the main screen's private uMMessage field is no longer the empty string. The
        // push has then been stored, and the next line checks that no screen was opened for it.
        waitFor(() -> !"".equals(ReflectionHelpers.getField(main, "uMMessage")));
        assertNull(shadowOf(main).getNextStartedActivity());

        NewLoginActivity screen = Robolectric.buildActivity(NewLoginActivity.class, login).setup().get();
        type(screen, R.id.ed_login, "13909000072");
        type(screen, R.id.et_login_pwd, "abc123");
        click(screen, R.id.tv_user_login_submit);
        // The login screen must finish before its result is handed back to the main screen.
        waitFor(screen::isFinishing);
        // The main screen is expected to open the stored post even though the result code is
        // RESULT_CANCELED.
        shadowOf(main).receiveResult(login, Activity.RESULT_CANCELED, null);
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(PostDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(1, post.getBundleExtra("bundle").getInt("pId"));
    }

    private static void back(Activity a) {
        // Activity only acts on Back at key up when the matching key down started tracking, so
        // both events are sent in order.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * No screen in the tree starts a video download (the CC download SDK is missing), so a waiting task is put
     * in the download list as one would be.
     */
    @Test
    public void backWithDownloadAsksToKeepDownloadingInBackground() {
        Application app = RuntimeEnvironment.getApplication();
        DownloaderWrapper task = new DownloaderWrapper();
        // downloadingList is static and shared by the whole test process, so the task is removed
        // in finally even when an assertion fails.
        DownloadController.downloadingList.add(task);
        try {
            // The first pass presses OK and expects background downloading to stay on with no
            // service stopped. The second presses Cancel and expects DownloadService to be
            // stopped.
            for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                MainTabActivity main = start();
                back(main);
                // While a task is listed, Back shows the question instead of finishing.
                assertFalse(main.isFinishing());
                AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("有正在下载的任务，是否需要后台下载？", shadowOf(ask).getTitle().toString());
                assertEquals(button == DialogInterface.BUTTON_POSITIVE ? "确定" : "取消", ask.getButton(button).getText().toString());
                ask.getButton(button).performClick();
                // Runs work the click posted to the main looper before finishing and the download
                // state are checked.
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(main.isFinishing());
                boolean keep = button == DialogInterface.BUTTON_POSITIVE;
                assertEquals(keep, DownloadController.isBackDownload());
                Intent stopped = shadowOf(app).getNextStoppedService();
                assertEquals(keep ? null : DownloadService.class.getName(), stopped == null ? null : stopped.getComponent().getClassName());
            }
        } finally {
            DownloadController.downloadingList.remove(task);
            // The OK pass turns background downloading on, so it is turned off again for later
            // cases.
            DownloadController.setBackDownload(false);
        }
        // With the task removed, Back is expected to finish the screen at once, with no question.
        MainTabActivity main = start();
        back(main);
        assertTrue(main.isFinishing());
    }
}
