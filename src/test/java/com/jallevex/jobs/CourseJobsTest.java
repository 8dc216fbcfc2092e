/*
 * Drives the course tab, search, series details, collection, evaluation and lesson screens under
 * Robolectric, asserting on shown texts and on the intents each click starts. The static helpers
 * walk a view tree: texts and withText collect or find visible TextViews depth-first, and tap
 * climbs from a found view to the nearest holder that takes clicks. next and waitNext take started
 * intents off the shadow activity until one names the wanted screen. A screen started by a click
 * is then built from that intent with Robolectric.buildActivity, so tests chain screens by hand
 * starting from courseTab and details.
 */
package com.jallevex.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jallevex.AppTestBase;
import com.jallevex.R;
import com.jallevex.activity.CurrPayDetailsActivity;
import com.jallevex.activity.CurriculumDetailsActivity;
import com.jallevex.activity.EvaluateActivity;
import com.jallevex.activity.MainTabActivity;
import com.jallevex.activity.MoreCrouseActivity;
import com.jallevex.activity.SearchActivity;
import com.jallevex.activity.SearchCurrResultActivity;
import com.jallevex.play.MediaPlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course tab, search, series details and lessons (jobs 20-28); its view helpers serve LiveJobsTest too. */
public class CourseJobsTest extends AppTestBase {

    /** The texts of the shown views under root, in order. */
    static List<String> texts(View root) {
        // Pre-order walk, so the list follows layout order: for a LinearLayout holding TextView
        // "A", a GONE TextView "B" and TextView "C" the result is ["A", "C"].
        List<String> out = new ArrayList<>();
        // Only this view's own visibility is read; hidden ancestors are handled because the
        // recursion never descends into them, so a whole hidden subtree contributes nothing.
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The first shown view under root with this text. */
    static View withText(View root, String text) {
        // Same pruning as texts: a VISIBLE TextView inside a GONE or INVISIBLE group is never
        // returned.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Matches the whole text exactly, not a substring, so "电动汽车" does not match "电动汽车高压系统".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                // The first match in depth-first order wins; later views with the same text are
                // never reached.
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the view with this text the way a finger does: the nearest clickable holder gets it. */
    static void tap(View root, String text) {
        View v = withText(root, text);
        // Fails with the message "no " plus the text when no visible view carries it.
        assertTrue("no " + text, v != null);
        // Climbs until some ancestor has a click listener; a TextView inside a RecyclerView row
        // reaches the row's own listener this way.
        while (!v.hasOnClickListeners()) {
            // ListView-style rows have no listener of their own, so when the parent is an
            // AdapterView the click goes through the list as an item click instead.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // Position and item id are taken from the row view so the listener gets the same
                // values a real touch on that row would give.
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The view once the screen (or its lazily built tab) has made it. */
    static <T extends View> T view(Activity a, int id) {
        // Tabs may inflate their views later, so this polls until the id resolves; the generic
        // return is an unchecked cast, so a wrong T fails at the caller.
        waitFor(() -> a.findViewById(id) != null);
        return a.findViewById(id);
    }

    static View root(Activity a) {
        // The decor view spans the whole window, so texts(root(a)) sees every shown view of the
        // screen.
        return a.getWindow().getDecorView();
    }

    static Intent next(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        while (i != null && !screen.getName().equals(i.getComponent().getClassName())) i = shadowOf(a).getNextStartedActivity();
        assertTrue("no " + screen.getSimpleName(), i != null);
        return i;
    }

    static Intent waitNext(Activity a, Class<?> screen) {
        // A one-element array lets the lambda store the intent, since captured locals must be
        // effectively final.
        Intent[] got = new Intent[1];
        waitFor(() -> {
            // Unlike next, this keeps polling, so a start that happens after a server reply is
            // still caught; non-matching intents taken meanwhile are dropped.
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null && screen.getName().equals(i.getComponent().getClassName())) got[0] = i;
            return got[0] != null;
        });
        return got[0];
    }

    static MainTabActivity courseTab(String phone) {
        // Each test passes a different number, with the same password.
        register(phone, "abc123");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainTabActivity.THIRD).performClick();
        return main;
    }

    @Test
    public void browseCategoriesAndGroups() {
        MainTabActivity main = courseTab("13911000001");
        View all = view(main, R.id.all_crous_rv);
        // The "全部" list shows group names together with their courses.
        waitFor(() -> texts(all).containsAll(Arrays.asList("故障案例类", "发动机抖动故障案例", "电动汽车", "动力电池检测")));
        ViewGroup banner = main.findViewById(R.id.banner);
        // Waits until the banner's second child holds exactly two views before the tab strip is
        // used.
        waitFor(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 2);
        View grid = main.findViewById(R.id.crouse_type_rv);
        // Each row is a category chip followed by two course titles expected under it.
        for (String[] tab : new String[][]{{"混动汽车", "混动系统结构原理", "混动车型保养要点"}, {"汽修基础", "万用表使用方法", "汽车电路图识读"}}) {
            tap(main.findViewById(R.id.menu_mag), tab[0]);
            waitFor(() -> grid.isShown() && texts(grid).containsAll(Arrays.asList(tab[1], tab[2])));
        }
        // After the second chip, the all-courses list is hidden and the grid no longer lists a
        // course from the first chip, so the grid is replaced rather than appended to.
        assertTrue(!all.isShown() && !texts(grid).contains("混动车型保养要点"));
        tap(grid, "汽车电路图识读");
        Intent play = next(main, MediaPlayActivity.class);
        assertEquals("汽车电路图识读", play.getStringExtra("title"));
        // The course id travels as the int extra "cid"; 0 here would mean the extra is absent.
        assertEquals(214, play.getIntExtra("cid", 0));

        tap(main.findViewById(R.id.menu_mag), "全部");
        waitFor(all::isShown);
        View group = withText(all, "电动汽车");
        while (group.findViewById(R.id.img_more) == null) group = (View) group.getParent();
        group.findViewById(R.id.img_more).performClick();
        MoreCrouseActivity more = Robolectric.buildActivity(MoreCrouseActivity.class, next(main, MoreCrouseActivity.class)).setup().get();
        assertEquals("电动汽车全部课程", text(more, R.id.tv_title));
        waitFor(() -> texts(more.findViewById(R.id.more_crouse_rv)).containsAll(Arrays.asList("电动汽车高压安全", "动力电池检测")));
    }

    /** Opens the category popup of the course tab. */
    static View popup(MainTabActivity main) {
        // Waits for the category strip to load before the chooser is clicked.
        waitFor(() -> texts(view(main, R.id.menu_mag)).contains("混动汽车"));
        click(main, R.id.img_choose);
        // Shadow lookup of the popup most recently shown in the application, whose content view
        // holds the category list.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> texts(pop).contains("混动汽车·进阶"));
        return pop;
    }

    /** Picks the series in the course tab's popup and opens its details screen. */
    static CurriculumDetailsActivity details(MainTabActivity main, String series) {
        tap(popup(main), series);
        CurriculumDetailsActivity d = Robolectric.buildActivity(CurriculumDetailsActivity.class,
                next(main, CurriculumDetailsActivity.class)).setup().get();
        // Waits for the title and a non-empty description so callers see a loaded screen.
        waitFor(() -> series.equals(text(d, R.id.tv_currdetails_title)) && !text(d, R.id.tv_curr_details_desc).isEmpty());
        return d;
    }

    @Test
    public void pickSeriesFromPopup() {
        MainTabActivity main = courseTab("13911000002");
        View pop = popup(main);
        List<String> shown = texts(pop);
        assertTrue(shown.containsAll(Arrays.asList("电动汽车", "电动汽车高压系统", "电动汽车·入门", "混动汽车", "混动汽车·入门")));
        // The popup lists categories with their series but has no "全部" entry.
        assertTrue(!shown.contains("全部"));
        tap(pop, "混动汽车·进阶");
        Intent open = next(main, CurriculumDetailsActivity.class);
        // The series id is nested in the Bundle extra "bundle" under key "cSId", here 8.
        assertEquals(8, open.getBundleExtra("bundle").getInt("cSId"));
    }

    @Test
    public void searchCourses() {
        register("13911000003", "abc123");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Tapping a hot tag searches at once, with no Enter needed.
        tap(search.findViewById(R.id.search_curr_flow_tag_layout), "特斯拉");
        SearchCurrResultActivity none = Robolectric.buildActivity(SearchCurrResultActivity.class,
                waitNext(search, SearchCurrResultActivity.class)).setup().get();
        // A query with no hits shows a toast and makes the empty-result image visible.
        assertEquals("没有搜索结果", lastToast());
        assertEquals(View.VISIBLE, none.findViewById(R.id.iv_no_curr).getVisibility());

        Intent result = null;
        for (String q : new String[]{"入门", "进阶"}) {
            type(search, R.id.ed_search, q);
            // Enter on the search box submits; each submit starts a result screen and only the
            // last intent is kept.
            search.findViewById(R.id.ed_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            result = waitNext(search, SearchCurrResultActivity.class);
        }
        // History lists queries in submission order.
        assertEquals(Arrays.asList("入门", "进阶"), texts(search.findViewById(R.id.fl_search_history)));
        SearchCurrResultActivity found = Robolectric.buildActivity(SearchCurrResultActivity.class, result).setup().get();
        View rows = found.findViewById(R.id.rv_search_curriculum);
        waitFor(() -> texts(rows).contains("混动汽车·进阶"));
        assertTrue(texts(rows).contains("奔宝奥系列·进阶"));
        // The "进阶" query also matches series from another category and leaves out "入门" series.
        assertTrue(!texts(rows).contains("混动汽车·入门"));
        tap(rows, "混动汽车·进阶");
        assertEquals(8, next(found, CurriculumDetailsActivity.class).getBundleExtra("bundle").getInt("cSId"));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A new SearchActivity still shows the history, so it outlives the screen that recorded
        // it.
        assertEquals(Arrays.asList("入门", "进阶"), texts(again.findViewById(R.id.fl_search_history)));
        click(again, R.id.tv_search_clear);
        assertTrue(texts(again.findViewById(R.id.fl_search_history)).isEmpty());
        SearchActivity cleared = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Clearing also survives into a new screen.
        assertTrue(texts(cleared.findViewById(R.id.fl_search_history)).isEmpty());
    }

    @Test
    public void seriesDetails() {
        MainTabActivity main = courseTab("13911000004");
        CurriculumDetailsActivity d = details(main, "电动汽车高压系统");
        assertEquals("课程详情", text(d, R.id.tv_title_content));
        assertEquals("有效期180天", text(d, R.id.tv_currdetails_date));
        assertEquals("视频", text(d, R.id.tv_currdetails_live));
        assertEquals("开始上课", text(d, R.id.tv_curr_details_sign_up));
        assertTrue(text(d, R.id.tv_curr_details_desc).contains("从高压安全到电池"));
        waitFor(() -> texts(d.findViewById(R.id.gv_currteac)).containsAll(Arrays.asList("李讲师", "王师傅")));
        // Switching to the catalogue tab loads chapter titles.
        click(d, R.id.rb_currdetails_catalog);
        View catalog = d.findViewById(R.id.rv_currdetails_btm);
        waitFor(() -> texts(catalog).containsAll(Arrays.asList("第一章 高压安全", "第二章 动力电池")));
        click(d, R.id.rb_currdetails_evaluate);
        assertTrue(d.findViewById(R.id.lv_currdetails_evaluate).isShown());
        // The evaluate tab shows its list and hides the catalogue, so only one panel is shown at a
        // time.
        assertTrue(!catalog.isShown());
    }

    @Test
    public void collectAndUncollect() {
        MainTabActivity main = courseTab("13911000005");
        CurriculumDetailsActivity d = details(main, "混动汽车·入门");
        click(d, R.id.iv_collection);
        waitFor(() -> "收藏成功".equals(lastToast()));
        click(d, R.id.iv_collection);
        // A second click straight after the first is refused with a toast instead of toggling.
        assertEquals("请不要频繁操作", lastToast());
        CurriculumDetailsActivity again = details(main, "混动汽车·入门");
        // A reopened details screen shows the checked icon, so the collection was stored.
        assertEquals(R.drawable.ic_collection_checked, icon(again, R.id.iv_collection));
        click(again, R.id.iv_collection);
        waitFor(() -> "取消收藏成功".equals(lastToast()));
        assertEquals(R.drawable.ic_collection, icon(again, R.id.iv_collection));
        // The cleared state also holds on a third, new details screen.
        assertEquals(R.drawable.ic_collection, icon(details(main, "混动汽车·入门"), R.id.iv_collection));
    }

    static int icon(Activity a, int id) {
        // Resource id the ImageView's drawable was created from, compared against drawable ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void evaluateSeries() {
        MainTabActivity main = courseTab("13911000006");
        CurriculumDetailsActivity d = details(main, "混动汽车·进阶");
        click(d, R.id.iv_reply);
        EvaluateActivity e = Robolectric.buildActivity(EvaluateActivity.class, next(d, EvaluateActivity.class)).setup().get();
        click(e, R.id.tv_release);
        assertEquals("内容不能为空", lastToast());
        type(e, R.id.et_evaluate, "好");
        click(e, R.id.tv_release);
        assertEquals("评论不能小于2个字符", lastToast());
        EditText box = e.findViewById(R.id.et_evaluate);
        // Builds 140 copies of '讲' by filling a char array with NUL and replacing each.
        type(e, R.id.et_evaluate, new String(new char[140]).replace('\0', '讲'));
        box.setSelection(140);
        // Inserting a 141st character triggers the toast and is dropped, leaving length 140 and
        // the counter "140/140".
        box.getText().insert(140, "多");
        assertEquals("最多输入140个字符", lastToast());
        assertEquals(140, box.length());
        assertEquals("140/140", text(e, R.id.et_evaluate_count));
        type(e, R.id.et_evaluate, "讲得很清楚");
        click(e, R.id.tv_release);
        // A successful release finishes the evaluate screen.
        waitFor(e::isFinishing);
        assertEquals("评论成功", lastToast());
        click(d, R.id.rb_currdetails_evaluate);
        waitFor(() -> texts(d.findViewById(R.id.lv_currdetails_evaluate)).contains("讲得很清楚"));
        View list = details(main, "混动汽车·进阶").findViewById(R.id.lv_currdetails_evaluate);
        // A new details screen lists exactly one evaluation for this series.
        waitFor(() -> ((ListView) list).getCount() == 1);
    }

    @Test
    public void signUpForLiveCourseIsNotBought() {
        MainTabActivity main = courseTab("13911000007");
        CurriculumDetailsActivity d = details(main, "大师直播：故障诊断思路");
        assertEquals("直播", text(d, R.id.tv_currdetails_live));
        assertEquals("立即报名", text(d, R.id.tv_curr_details_sign_up));
        click(d, R.id.tv_curr_details_sign_up);
        // Sign-up for this live series fails; the label stays, also after reopening.
        waitFor(() -> "报名失败".equals(lastToast()));
        assertEquals("立即报名", text(d, R.id.tv_curr_details_sign_up));
        assertEquals("立即报名", text(details(main, "大师直播：故障诊断思路"), R.id.tv_curr_details_sign_up));
    }

    @Test
    public void attendClassFromCatalogue() {
        MainTabActivity main = courseTab("13911000008");
        CurriculumDetailsActivity d = details(main, "电动汽车高压系统");
        click(d, R.id.tv_curr_details_sign_up);
        CurrPayDetailsActivity pay = Robolectric.buildActivity(CurrPayDetailsActivity.class, next(d, CurrPayDetailsActivity.class)).setup().get();
        // For this video series the button opens the class screen titled "上课".
        assertEquals("上课", text(pay, R.id.tv_title_content));
        assertEquals("电动汽车高压系统", text(pay, R.id.tv_paycurr_title));
        View catalog = pay.findViewById(R.id.rv_currdetails_btm);
        waitFor(() -> texts(catalog).contains("第二章 动力电池"));
        click(pay, R.id.tv_curr_pay_continue);
        // Continue opens the player at lesson cid 1101.
        assertEquals(1101, next(pay, MediaPlayActivity.class).getIntExtra("cid", 0));
        // The catalogue expands one level per tap: chapter, then section, then lesson, each level
        // waited for before the next tap.
        tap(catalog, "第二章 动力电池");
        waitFor(() -> withText(catalog, "2.1 电池包结构") != null);
        tap(catalog, "2.1 电池包结构");
        waitFor(() -> withText(catalog, "电芯与模组") != null);
        tap(catalog, "电芯与模组");
        Intent play = next(pay, MediaPlayActivity.class);
        // The picked lesson plays as cid 2101.
        assertEquals(2101, play.getIntExtra("cid", 0));
        MediaPlayActivity player = Robolectric.buildActivity(MediaPlayActivity.class, play).setup().get();
        assertEquals("电芯与模组", text(player, R.id.tv_screen_title));
    }

    @Test
    public void watchVideoCountsThePlay() {
        register("13911000009", "abc123");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View videos = view(main, R.id.recy_home_live);
        waitFor(() -> texts(videos).contains("大师讲堂：诊断思路"));
        View row = ((ViewGroup) videos).getChildAt(0);
        TextView count = row.findViewById(R.id.item_home_live_play_count);
        // Strips the suffix to read the count, e.g. "86次播放" gives 86.
        int before = Integer.parseInt(count.getText().toString().replace("次播放", ""));
        row.performClick();
        Intent play = next(main, MediaPlayActivity.class);
        assertEquals("大师讲堂：诊断思路", play.getStringExtra("title"));
        MediaPlayActivity player = Robolectric.buildActivity(MediaPlayActivity.class, play).setup().get();
        assertEquals("大师讲堂：诊断思路", text(player, R.id.tv_screen_title));
        assertTrue(text(player, R.id.tv_player_info).contains(play.getStringExtra("videoId")));
        MainTabActivity later = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ViewGroup again = view(later, R.id.recy_home_live);
        // A new MainTabActivity must show the first row's count one higher, e.g. 86 becomes
        // "87次播放", so opening the video counted a play.
        waitFor(() -> again.getChildCount() > 0 && texts(again.getChildAt(0)).contains((before + 1) + "次播放"));
        assertTrue(texts(again.getChildAt(0)).contains("大师讲堂：诊断思路"));
    }
}
