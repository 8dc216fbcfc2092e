/*
 * Exercises the My tab of MainTabActivity and the screens its entries open, under Robolectric. A
 * test registers a user, opens the tab with myTab, clicks an entry and brings up the started
 * screen with next, which checks the target class and builds the screen from the captured intent.
 * The data the lists need is first created through the app's own screens: collecting from detail
 * screens, posting topics, enrolling in a course. The lists are then read with rows, which lays
 * the list out tall enough for every loaded row to be a child. Replies that arrive asynchronously
 * are waited for through waitFor on a text or a toast.
 */
package com.jallevex.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jallevex.AppTestBase;
import com.jallevex.R;
import com.jallevex.activity.AboutActivity;
import com.jallevex.activity.ActivationActivity;
import com.jallevex.activity.BindingActivity;
import com.jallevex.activity.CurriculumDetailsActivity;
import com.jallevex.activity.FeedbackActivity;
import com.jallevex.activity.InfoDetailsActivity;
import com.jallevex.activity.MainTabActivity;
import com.jallevex.activity.MessageActivity;
import com.jallevex.activity.MyCollectionActivity;
import com.jallevex.activity.MyOrderActivity;
import com.jallevex.activity.NewLoginActivity;
import com.jallevex.activity.NewReleaseActivity;
import com.jallevex.activity.NoticeActivity;
import com.jallevex.activity.PersonalActivity;
import com.jallevex.activity.PostDetailsActivity;
import com.jallevex.activity.TopicActivity;
import com.jallevex.activity.UserMyCurriculumActivity;
import com.jallevex.activity.UserSettingActivity;
import com.jallevex.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 50-58: the my tab (UserInfoFragment in FourthTabFragment) and the screens it opens. */
public class MyJobsTest extends AppTestBase {

    /** Starts the app and taps the fifth bottom tab. */
    private static MainTabActivity myTab() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Pops one intent the main screen may have started during setup, so started and next later
        // see only the intents from the tab's entries.
        shadowOf(main).getNextStartedActivity();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainTabActivity.FIVE).performClick();
        // Idling lets the tab switch run, so the My tab's views exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Asserts the screen the last tap started and brings it up. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity pops the intent, so each call consumes the screen started by the
        // preceding tap.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String started(Activity from) {
        // Returns the started class name, or null when the tap started nothing; either way the
        // intent is consumed, so each click is checked on its own.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The texts of view id in the list's laid-out rows (footers have none). */
    private static List<String> rows(RecyclerView list, int id) {
        // An exact 1080×20000 measure and layout make the RecyclerView bind every row of a short
        // list as a child. Only children are read, so rows beyond that height would be missed.
        // Rows without the view id, such as footers, add nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    private static int uId() {
        // The logged-in user's id, read from shared preferences under "user_id" and used to build
        // the payment key.
        return SharedPreferencesUtils.getInstance().getInt("user_id");
    }

    private static Intent withBundle(Class<?> screen, String key, int value) {
        // Detail screens read their id from a Bundle stored under "bundle", holding the id under
        // the given key and "index" set to -1.
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        bundle.putInt("index", -1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    /** Opens the details screen, waits until readyView shows text and taps the collect button. */
    private static void collect(Class<? extends Activity> screen, String key, int id, int readyView, int collectButton) {
        Activity a = Robolectric.buildActivity(screen, withBundle(screen, key, id)).setup().get();
        // readyView gaining text shows that the details have loaded; the collect button is only
        // clicked after that.
        waitFor(() -> !text(a, readyView).isEmpty());
        // Clearing earlier toasts means showedToast can only match the toast from this click.
        ShadowToast.reset();
        click(a, collectButton);
        waitFor(() -> ShadowToast.showedToast("收藏成功"));
    }

    @Test
    public void myTabEntriesLoggedInAndOut() {
        register("13913000001", "abc123");
        MainTabActivity main = myTab();
        assertEquals("139****0001", text(main, R.id.tv_user_name));
        // The binding entry is visible when logged in and GONE when logged out, checked again
        // after logout.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_binding).getVisibility());
        int[] ids = {R.id.iv_user_head, R.id.user_topic, R.id.user_curriculum, R.id.rl_activation, R.id.user_collection,
                R.id.rl_feedback, R.id.rl_binding, R.id.iv_user_message, R.id.user_document, R.id.iv_user_setting};
        Class<?>[] screens = {PersonalActivity.class, TopicActivity.class, UserMyCurriculumActivity.class, ActivationActivity.class,
                MyCollectionActivity.class, FeedbackActivity.class, BindingActivity.class, MessageActivity.class,
                MyOrderActivity.class, UserSettingActivity.class};
        // ids and screens are parallel arrays. The loop stops before the last entry, settings,
        // which is opened with next below to reach logout.
        for (int i = 0; i < ids.length - 1; i++) {
            click(main, ids[i]);
            assertEquals(screens[i].getName(), started(main));
        }
        click(main, R.id.iv_user_setting);
        click(next(main, UserSettingActivity.class), R.id.tv_user_logout);

        // A new main screen is built, so the tab shows the logged-out state.
        main = myTab();
        assertEquals("未登录", text(main, R.id.tv_user_name));
        assertEquals(View.GONE, main.findViewById(R.id.rl_binding).getVisibility());
        // When logged out, only messages, documents and settings open their screens; every other
        // entry goes to NewLoginActivity. Binding is skipped because it is hidden.
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == R.id.rl_binding) continue;
            click(main, ids[i]);
            boolean open = ids[i] == R.id.iv_user_message || ids[i] == R.id.user_document || ids[i] == R.id.iv_user_setting;
            assertEquals((open ? screens[i] : NewLoginActivity.class).getName(), started(main));
        }
    }

    @Test
    public void myCollectionsListCollectedCoursesPostsAndNews() {
        register("13913000002", "abc123");
        // Two courses (1 and 3), two posts (2 and 3) and two news items (1 and 2) are collected.
        // Each detail screen takes its id under its own bundle key and shows readiness in its own
        // view.
        collect(CurriculumDetailsActivity.class, "cSId", 1, R.id.tv_curr_details_sign_up, R.id.iv_collection);
        collect(CurriculumDetailsActivity.class, "cSId", 3, R.id.tv_curr_details_sign_up, R.id.iv_collection);
        collect(PostDetailsActivity.class, "pId", 2, R.id.post_details_title, R.id.ll_details_collection);
        collect(PostDetailsActivity.class, "pId", 3, R.id.post_details_title, R.id.ll_details_collection);
        collect(InfoDetailsActivity.class, "id", 1, R.id.post_details_title, R.id.ll_details_collection);
        collect(InfoDetailsActivity.class, "id", 2, R.id.post_details_title, R.id.ll_details_collection);

        MainTabActivity main = myTab();
        click(main, R.id.user_collection);
        MyCollectionActivity screen = next(main, MyCollectionActivity.class);
        assertEquals("我的收藏", text(screen, R.id.tv_screen_title));
        RecyclerView list = screen.findViewById(R.id.rv_screen_list);
        // The course tab is shown first; the wait holds until both collected courses are laid out.
        waitFor(() -> rows(list, R.id.order_content_title).size() == 2);
        assertEquals(Arrays.asList("电动汽车高压系统", "故障案例精讲"), rows(list, R.id.order_content_title));
        assertEquals(Arrays.asList("10学分", "8学分"), rows(list, R.id.order_content_credit));
        assertEquals(Arrays.asList("视频", "视频"), rows(list, R.id.order_content_ckey));
        assertEquals(Arrays.asList("36人已学习", "120人已学习"), rows(list, R.id.tv_curr_count_num));

        click(screen, R.id.rb_collection_post);
        waitFor(() -> rows(list, R.id.item_comm_title).size() == 2);
        assertEquals(Arrays.asList("变速箱换油到底用不用循环机", "新能源汽车高压断电操作规范"), rows(list, R.id.item_comm_title));
        // Child 1 is the second row, the second collected post, and its details must show that
        // post's title.
        list.getChildAt(1).findViewById(R.id.item_community_layout).performClick();
        PostDetailsActivity post = next(screen, PostDetailsActivity.class);
        waitFor(() -> "新能源汽车高压断电操作规范".equals(text(post, R.id.post_details_title)));

        click(screen, R.id.rb_collection_news);
        waitFor(() -> rows(list, R.id.item_car_title).size() == 2);
        // The news list shows shortened titles framed by dashes; the full title appears only on
        // the details screen opened next.
        assertEquals(Arrays.asList("-夏季空调保养的五个要-", "-新能源汽车维修技能等-"), rows(list, R.id.item_car_title));
        list.getChildAt(0).performClick();
        InfoDetailsActivity news = next(screen, InfoDetailsActivity.class);
        waitFor(() -> "夏季空调保养的五个要点".equals(text(news, R.id.post_details_title)));
    }

    @Test
    public void aCollectionTabTappedWhileAnotherLoadsStillLoads() {
        register("13913000006", "abc123");
        collect(PostDetailsActivity.class, "pId", 2, R.id.post_details_title, R.id.ll_details_collection);
        MainTabActivity main = myTab();
        click(main, R.id.user_collection);
        MyCollectionActivity screen = next(main, MyCollectionActivity.class);
        // Switching tabs while the course page is still loading must not stop the post tab from
        // loading its one collected post.
        click(screen, R.id.rb_collection_post); // the course tab's first page is still on its way
        RecyclerView list = screen.findViewById(R.id.rv_screen_list);
        waitFor(() -> rows(list, R.id.item_comm_title).size() == 1);
    }

    @Test
    public void myTopicsListOwnPostsAndOpenThem() {
        register("13913000003", "abc123");
        String[] titles = {"我的第一个话题求助", "我的第二个话题分享"};
        for (String title : titles) {
            NewReleaseActivity release = Robolectric.buildActivity(NewReleaseActivity.class).setup().get();
            type(release, R.id.et_release_title, title);
            // The editor's text field is the first child of the first child of et_new_content; the
            // body is set on that EditText directly.
            ViewGroup editor = (ViewGroup) ((ViewGroup) release.findViewById(R.id.et_new_content)).getChildAt(0);
            ((EditText) editor.getChildAt(0)).setText("这是一段超过十六个字的帖子正文内容，用来测试我的话题。");
            ShadowToast.reset();
            click(release, R.id.tv_release);
            // The second tap lands while the first post is still sending and only gets the
            // duplicate warning; the wait then holds for the first post's success.
            click(release, R.id.tv_release);
            assertEquals("正在发帖,请不要重复操作", lastToast());
            waitFor(() -> "发布成功".equals(lastToast()));
        }

        MainTabActivity main = myTab();
        click(main, R.id.user_topic);
        TopicActivity screen = next(main, TopicActivity.class);
        assertEquals("我的话题", text(screen, R.id.tv_screen_title));
        RecyclerView list = screen.findViewById(R.id.rv_screen_list);
        waitFor(() -> rows(list, R.id.item_comm_title).size() == 2);
        // Own topics are listed newest first, so the second post comes before the first.
        assertEquals(Arrays.asList(titles[1], titles[0]), rows(list, R.id.item_comm_title));
        assertEquals(Arrays.asList("139****0003", "139****0003"), rows(list, R.id.item_comm_username));
        list.getChildAt(1).findViewById(R.id.item_community_layout).performClick();
        PostDetailsActivity post = next(screen, PostDetailsActivity.class);
        waitFor(() -> titles[0].equals(text(post, R.id.post_details_title)));
        // The author sees the delete control on their own post.
        assertEquals(View.VISIBLE, post.findViewById(R.id.tv_post_delete).getVisibility());
    }

    @Test
    public void myCoursesListPaidEnrolments() {
        register("13913000004", "abc123");
        CurriculumDetailsActivity details = Robolectric.buildActivity(CurriculumDetailsActivity.class,
                withBundle(CurriculumDetailsActivity.class, "cSId", 2)).setup().get();
        waitFor(() -> "立即报名".equals(text(details, R.id.tv_curr_details_sign_up)));
        click(details, R.id.tv_curr_details_sign_up);
        // Signing up without a recorded payment fails.
        waitFor(() -> "报名失败".equals(lastToast()));
        // The payment key is the user id and the course id joined by a colon, e.g. user 7 and
        // course 2 give "7:2".
        backend.paidCourses.add(uId() + ":2"); // the payment, recorded by test code alone
        click(details, R.id.tv_curr_details_sign_up);
        waitFor(() -> "报名成功".equals(lastToast()));
        // After the successful sign-up the button reads as enrolled.
        assertEquals("已报名", text(details, R.id.tv_curr_details_sign_up));

        MainTabActivity main = myTab();
        click(main, R.id.user_curriculum);
        UserMyCurriculumActivity screen = next(main, UserMyCurriculumActivity.class);
        assertEquals("我的课程", text(screen, R.id.tv_screen_title));
        RecyclerView list = screen.findViewById(R.id.rv_screen_list);
        waitFor(() -> rows(list, R.id.item_curr_title).size() == 1);
        assertEquals("大师直播：故障诊断思路", rows(list, R.id.item_curr_title).get(0));
        assertEquals("20学分", rows(list, R.id.item_curr_price).get(0));
        // The course's date shows as a start–end range.
        assertEquals("2030-06-01 20:00 - 2030-06-30 22:00", rows(list, R.id.item_curr_date).get(0));
    }

    @Test
    public void personalDocumentsOpenTheOrderList() {
        // No user is registered here; the order list still opens and is empty.
        MainTabActivity main = myTab();
        click(main, R.id.user_document);
        MyOrderActivity screen = next(main, MyOrderActivity.class);
        assertEquals("我的订单", text(screen, R.id.tv_screen_title));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_screen_list)).getAdapter().getItemCount());
        click(screen, R.id.tv_screen_back);
        // The back control finishes the order screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void alumniActivationChecksTheCodeAndIsRefused() {
        register("13913000005", "abc123");
        MainTabActivity main = myTab();
        click(main, R.id.rl_activation);
        ActivationActivity screen = next(main, ActivationActivity.class);
        assertEquals("校友激活", text(screen, R.id.tv_title_content));
        assertEquals("139****0005", text(screen, R.id.activation_username));
        click(screen, R.id.activation_submit);
        // An empty code is rejected at once, with no request and hence no wait.
        assertEquals("激活码不能为空", lastToast());
        type(screen, R.id.activation_edit, "ALUMNI-2024");
        click(screen, R.id.activation_submit);
        // A filled-in code is sent and refused; the failure toast arrives asynchronously, hence
        // waitFor.
        waitFor(() -> "激活失败".equals(lastToast()));
    }

    @Test
    public void messageCentreOpensTheNoticeLists() {
        MainTabActivity main = myTab();
        click(main, R.id.iv_user_message);
        MessageActivity screen = next(main, MessageActivity.class);
        assertEquals("消息中心", text(screen, R.id.tv_title_content));
        click(screen, R.id.rl_message_follow_layout);
        click(screen, R.id.rl_message_reply_layout);
        // Neither the follow row nor the reply row starts a screen; a started one would make this
        // non-null.
        assertNull(shadowOf(screen).getNextStartedActivity());
        click(screen, R.id.rl_message_collection_layout);
        // peek leaves the intent in place, so next can still consume it after the type is checked:
        // 1 for the collection row and 0 for the new-follow row.
        Intent intent = shadowOf(screen).peekNextStartedActivity();
        assertEquals(1, intent.getIntExtra("type", -1));
        NoticeActivity notices = next(screen, NoticeActivity.class);
        assertEquals("消息通知", text(notices, R.id.tv_screen_title));
        click(screen, R.id.rl_message_new_follow_layout);
        assertEquals(0, shadowOf(screen).peekNextStartedActivity().getIntExtra("type", -1));
        next(screen, NoticeActivity.class);
    }

    @Test
    public void feedbackChecksTitleAndContentThenThanksAndCloses() {
        register("13913000006", "abc123");
        MainTabActivity main = myTab();
        click(main, R.id.rl_feedback);
        FeedbackActivity screen = next(main, FeedbackActivity.class);
        assertEquals("反馈留言", text(screen, R.id.tv_title_content));
        click(screen, R.id.tv_feedback_submit);
        // Submission checks the title, then the content; the screen stays open until both are
        // filled.
        assertEquals("请输入标题", lastToast());
        type(screen, R.id.tv_feedback_title, "播放卡顿");
        click(screen, R.id.tv_feedback_submit);
        assertEquals("请输入内容", lastToast());
        assertFalse(screen.isFinishing());
        type(screen, R.id.tv_feedback_content, "课程视频在4G下经常卡住");
        click(screen, R.id.tv_feedback_submit);
        assertEquals("反馈成功", lastToast());
        // A complete feedback toasts success and finishes the screen in the same click, with no
        // wait.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsShowTheVersionClearTheCacheAndOpenAbout() {
        MainTabActivity main = myTab();
        click(main, R.id.iv_user_setting);
        UserSettingActivity screen = next(main, UserSettingActivity.class);
        assertEquals("设置", text(screen, R.id.tv_title_content));
        assertEquals("当前版本1.0", text(screen, R.id.tv_versionCode));
        click(screen, R.id.rl_user_update);
        assertEquals("已是最新版本", lastToast());
        click(screen, R.id.rl_user_clear);
        // Clearing the cache toasts at once and resets the size label to 0M.
        assertEquals("清理成功", lastToast());
        assertEquals("0M", text(screen, R.id.tv_user_clear_txt));
        click(screen, R.id.rl_user_about);
        AboutActivity about = next(screen, AboutActivity.class);
        assertEquals("关于", text(about, R.id.tv_screen_title));
        // The about text puts the app name and version on two lines.
        assertEquals("Jallevex\nV1.0", text(about, R.id.tv_screen_text));
    }
}
