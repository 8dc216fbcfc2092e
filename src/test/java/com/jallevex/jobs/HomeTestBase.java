package com.jallevex.jobs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallevex.AppTestBase;
import com.jallevex.R;
import com.jallevex.activity.MainTabActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Screens and gestures shared by the home and news job tests. */
abstract class HomeTestBase extends AppTestBase {

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        waitForReplies();
        leave();
    }

    /** The user leaves: this test's screens close at once, which unregisters them from the EventBus. */
    void leave() {
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        screens.clear();
    }

    /** Starts the app logged in and waits until the last home section (jobs) has arrived. */
    MainTabActivity home(String phone) {
        register(phone, "abc123");
        MainTabActivity main = start(Robolectric.buildActivity(MainTabActivity.class));
        waitFor(() -> text(main, "新能源汽车电工") != null && text(main, "华东汽服招聘汽车电工两名") != null
                && text(main, "发动机专家组") != null && text(main, "发动机抖动故障案例") != null);
        return main;
    }

    <T extends Activity> T start(ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup().get();
    }

    static void install(String pkg, String launcher) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        if (launcher == null) return;
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = launcher;
        ri.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), ri);
    }

    /** Waits for the screen the activity started and creates it from that intent. */
    <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return start(Robolectric.buildActivity(screen, next[0]));
    }

    /** The title of the course tab's selected category. */
    static String selectedTab(Activity a) {
        ViewGroup bar = a.findViewById(R.id.menu_mag);
        if (bar == null || bar.getChildCount() == 0) return null;
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < titles.getChildCount(); i++) {
            TextView t = (TextView) titles.getChildAt(i);
            if (t.getCurrentTextColor() == Color.parseColor("#3396FC")) return t.getText().toString();
        }
        return null;
    }

    /** A finger tap on the item at the position of a list that reads touches itself. */
    static void tap(RecyclerView rv, int position) {
        View c = rv.getLayoutManager().findViewByPosition(position);
        float x = c.getLeft() + c.getWidth() / 2f, y = c.getTop() + c.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The shown text view with exactly this text in the activity, or null. */
    static TextView text(Activity a, String s) {
        return find(a.getWindow().getDecorView(), s);
    }

    private static TextView find(View v, String s) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }
}
