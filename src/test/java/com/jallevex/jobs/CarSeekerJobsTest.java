package com.jallevex.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallevex.AppTestBase;
import com.jallevex.R;
import com.jallevex.activity.MainTabActivity;
import com.jallevex.cartalents.PositionDetailsActivity;
import com.jallevex.fragment.five.CarTalentsFragment;
import com.jallevex.fragment.five.FiveTabFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarSeekerJobsTest extends AppTestBase {

    /** Views under root whose text is exactly text. */
    static View find(View root, String text) {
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
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && find(h.itemView, text) != null) return h.itemView;
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The next screen the activity started, built and shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }

    static void pick(View popup, int gridId, int position) {
        AdapterView<?> grid = (AdapterView<?>) popup.findViewById(gridId);
        grid.performItemClick(null, position, position);
    }

    /** Starts the app and opens the car-talents tab (bottom position 3); returns its list. */
    static View carTab(MainTabActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        waitFor(() -> true);
        Fragment five = main.getSupportFragmentManager().findFragmentByTag(FiveTabFragment.class.getName());
        return five.getChildFragmentManager().findFragmentByTag(CarTalentsFragment.class.getName()).getView();
    }

    static RecyclerView list(View car) {
        return (RecyclerView) ((ViewGroup) car.findViewById(R.id.recy_car_personal)).getChildAt(0);
    }

    @Test
    public void browseFilterAndOpenPosition() {
        register("13914000001", "abc123");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View car = carTab(main);
        RecyclerView list = list(car);
        waitFor(() -> row(list, "新能源汽车电工") != null && row(list, "维修学徒") != null);

        car.findViewById(R.id.tv_carpersonal_require).performClick();
        View require = popup();
        pick(require, R.id.gd_ent_nature, 2); // 1-3年
        require.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> row(list, "维修学徒") == null);
        assertNotNull(row(list, "新能源汽车电工"));
        assertNull(row(list, "汽车维修技师"));

        car.findViewById(R.id.tv_carpersonal_ent).performClick();
        View ent = popup();
        pick(ent, R.id.gd_ent_nature, 3); // 实习
        ent.findViewById(R.id.tv_submit).performClick();
        settle();
        assertNull(row(list, "新能源汽车电工"));
        assertEquals(View.VISIBLE, car.findViewById(R.id.iv_no_curr).getVisibility());

        car.findViewById(R.id.tv_carpersonal_ent).performClick();
        popup().findViewById(R.id.tv_reset).performClick();
        popup().findViewById(R.id.tv_submit).performClick();
        settle();
        car.findViewById(R.id.tv_carpersonal_require).performClick();
        popup().findViewById(R.id.tv_reset).performClick();
        popup().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> row(list, "维修学徒") != null && row(list, "汽车维修技师") != null);

        car.findViewById(R.id.tv_carpersonal_city).performClick();
        View city = popup();
        pick(city, R.id.listview_citiy, 3); // 浙江省: its first city 杭州
        city.findViewById(R.id.tv_submit).performClick();
        assertEquals("杭州", ((TextView) car.findViewById(R.id.tv_carpersonal_city)).getText().toString());
        settle();
        assertNull(row(list, "汽车维修技师"));
        car.findViewById(R.id.tv_carpersonal_city).performClick();
        pick(popup(), R.id.listview_citiy, 0);
        popup().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> row(list, "汽车维修技师") != null);

        pull(car.findViewById(R.id.recy_car_personal));
        waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) car.findViewById(R.id.recy_car_personal)).isRefreshing());

        row(list, "汽车维修技师").performClick();
        PositionDetailsActivity details = next(main, PositionDetailsActivity.class);
        waitFor(() -> "汽车维修技师".equals(text(details, R.id.tv_position_name)));
        assertEquals("职位详情", text(details, R.id.tv_title_content));
        assertEquals("7000-10000", text(details, R.id.tv_position_salary));
        assertEquals("3-5年", text(details, R.id.tv_position_yead));
        assertEquals("大专", text(details, R.id.tv_position_diploma));
        assertEquals("华东汽车服务有限公司", text(details, R.id.tv_copm_name));
        assertEquals("民营  50-150人", text(details, R.id.tv_copm_info));
        AdapterView<?> related = (AdapterView<?>) details.findViewById(R.id.easy_positiondetails);
        waitFor(() -> related.getAdapter() != null && related.getAdapter().getCount() == 1);
        related.performItemClick(null, 0, 0);
        PositionDetailsActivity other = next(details, PositionDetailsActivity.class);
        waitFor(() -> "维修学徒".equals(text(other, R.id.tv_position_name)));

        click(other, R.id.btn_release_resume);
        waitFor(() -> "发送失败，请完善简历".equals(lastToast()));
        assertEquals("发送简历", text(other, R.id.btn_release_resume));
    }

    /** Waits until the loading dialog is gone. */
    static void settle() {
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A finger drags the list down from its top and lets go. */
    static void pull(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 900; y += 60) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, 100, 900, 0));
        assertTrue(((android.support.v4.widget.SwipeRefreshLayout) v).isRefreshing());
        // Robolectric draws no frames, so the spinner's end-of-animation (which starts the refresh) is called here.
        View spinner = ((ViewGroup) v).getChildAt(0) instanceof RecyclerView ? ((ViewGroup) v).getChildAt(1) : ((ViewGroup) v).getChildAt(0);
        try {
            java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(spinner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
