package com.jallevex;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jallevex.activity.RegisterActivity;
import com.jallevex.util.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Starts a fresh backend stand-in for each test on a free port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Backend backend;

    @Before
    public void startBackend() throws Exception {
        serve(new Backend());
        // A real process starts once; here every test has a new application, so the statics it keeps are renewed.
        DWApplication.context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.getInstance().init(DWApplication.context);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Points the app at this backend, stopping the one it used. */
    protected static void serve(Backend next) throws java.io.IOException {
        if (backend != null) backend.stop();
        backend = next;
        int port = backend.start(0);
        System.setProperty("jallevex.api", "http://127.0.0.1:" + port + "/app-api/");
        System.setProperty("jallevex.files", "http://127.0.0.1:" + port + "/");
    }

    @After
    public void stopBackend() {
        // Replies still under way, and the frames they ask for, run now while the test's application still stands.
        waitForReplies();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Windows the test left open are taken down, so that none of their frames runs in the next test.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null) windows.removeView(root, true);
        }
        backend.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until no request is under way, twice, so that requests a reply starts are answered too. */
    protected static void waitForReplies() {
        okhttp3.Dispatcher calls = com.jallevex.util.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 2; i++) waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger drags the pull-to-refresh layout down from its top and lets go; the refresh starts. */
    protected static void pull(View swipe) {
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 900; y += 60) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        if (!((android.support.v4.widget.SwipeRefreshLayout) swipe).isRefreshing()) throw new AssertionError("not refreshing");
        // Robolectric draws no frames: the spinner's animation end, which starts the refresh, is called here.
        try {
            java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < ((ViewGroup) swipe).getChildCount(); i++) {
                View child = ((ViewGroup) swipe).getChildAt(i);
                if (child.getClass().getSimpleName().equals("CircleImageView")) end.invoke(child);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Registers a new account through the register screen with the SMS code the stand-in sent; leaves it logged in. */
    protected static void register(String phone, String password) {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.et_register_phone, phone);
        click(screen, R.id.register_check);
        waitFor(() -> backend.lastSmsCode(phone) != null && "发送验证码成功".equals(lastToast()));
        type(screen, R.id.et_register_check, backend.lastSmsCode(phone));
        click(screen, R.id.tv_register_next);
        type(screen, R.id.et_register_pwd, password);
        type(screen, R.id.et_register_pwd_submit, password);
        click(screen, R.id.tv_register);
        waitFor(screen::isFinishing);
    }
}
