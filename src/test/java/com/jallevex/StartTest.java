/*
 * Robolectric tests of how MainTabActivity starts. Accounts are created through the base class's
 * register helper, which leaves them logged in, and the tests then read the app's shared
 * preferences, the started intents and the texts in the window. The texts helper walks the visible
 * view tree and visibleRoot reads the fragment managers directly; one test also renders the decor
 * view into a PNG.
 */
package com.jallevex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallevex.activity.MainTabActivity;
import com.jallevex.activity.NewLoginActivity;
import com.jallevex.fragment.curriculum.NewCrousFragment;
import com.jallevex.fragment.five.CarTalentsFragment;
import com.jallevex.fragment.fourth.UserInfoFragment;
import com.jallevex.fragment.home.NewHomeFragment;
import com.jallevex.fragment.third.ReplayFragment;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.view.BottomBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1, the start: the login gate's three branches, the home tab from the stand-in, and the five tabs. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartTest extends AppTestBase {

    /**
     * Shared preferences singleton that the base class initialises for each test.
     */
    private static SharedPreferencesUtils prefs() {
        return SharedPreferencesUtils.getInstance();
    }

    @Test
    public void loggedOutStartOpensLogin() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // With no login stored, setup itself starts the login screen, so the started intent is
        // read straight after creation.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void expiredLoginLogsOutAndOpensLogin() {
        register("13908000001", "abc123");
        // Rewrites the stored login time 31 days into the past, in this pattern, so the start-up
        // check sees an old login.
        String old = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date(System.currentTimeMillis() - 31L * 24 * 3600 * 1000));
        prefs().putString("login_date", old);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        assertEquals("身份信息已过期，请重新登录", lastToast());
        // The stored user id reads 0 after the forced logout.
        assertEquals(0, prefs().getInt("user_id"));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The start command of the README: prints what the first screen shows and saves target/start.png. */
    @Test
    public void loggedInStartShowsHomeFromBackend() throws Exception {
        register("13908000002", "abc123");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // A valid login starts no other screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Waits for both the binding flags saved from the backend's reply and more than 20 texts
        // in the window, so the home content has loaded before anything is read or drawn.
        waitFor(() -> "未绑定".equals(prefs().getString("qqFlag")) && texts(main.getWindow().getDecorView()).size() > 20);
        View root = main.getWindow().getDecorView();
        List<String> shown = texts(root);
        System.out.println("First screen shows: " + shown);
        assertTrue(shown.contains(main.getString(R.string.tab_1)));
        assertEquals("未绑定", prefs().getString("wxFlag"));
        // The bitmap takes the decor view's laid-out size, and native graphics mode makes draw
        // produce real pixels; the target directory has to exist, or opening the stream throws.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void eachTabShowsItsRoot() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        BottomBar bar = main.findViewById(R.id.bottomBar);
        // Root fragment class expected for each tab, in bottom-bar order.
        Class<?>[] roots = {NewHomeFragment.class, ReplayFragment.class, NewCrousFragment.class,
                CarTalentsFragment.class, UserInfoFragment.class};
        // Tabs are clicked from last to first, so the first tab, already shown at start, is also
        // checked after switching back to it.
        for (int i = roots.length - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            // An always-true condition just idles the main looper once, letting the tab switch
            // commit before the fragments are read.
            waitFor(() -> true);
            Fragment shown = visibleRoot(main);
            assertEquals(roots[i], shown.getClass());
        }
    }

    /**
     * The shown tab is the first top-level fragment that is not hidden, and its first child
     * fragment is taken as the tab's root screen.
     */
    private static Fragment visibleRoot(MainTabActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!tab.isHidden()) {
                List<Fragment> children = tab.getChildFragmentManager().getFragments();
                assertFalse(children.isEmpty());
                return children.get(0);
            }
        }
        throw new AssertionError("no tab shown");
    }

    /**
     * Depth-first list of non-empty texts; a view that is not VISIBLE drops its whole subtree, so
     * only texts on screen are counted.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
