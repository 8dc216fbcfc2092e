/*
 * Exercises reading a post, liking and collecting it, commenting and replying, and deleting one's
 * own post, each from a freshly registered account. The helpers find home rows by title, take the
 * intent a tap starts and build the target activity from that intent, waiting until its content
 * has loaded. Checks read toasts, list rows and the resource ids that drawables were created from.
 * Screens are rebuilt after each change to confirm the state came back from the backend.
 */
package com.jallevex.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jallevex.AppTestBase;
import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.activity.EvaluateActivity;
import com.jallevex.activity.ImagePagerActivity;
import com.jallevex.activity.MainTabActivity;
import com.jallevex.activity.PostDetailsActivity;
import com.jallevex.activity.TopicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 38-41: read a post, like and collect it, comment and reply, delete my own post. */
public class PostJobsTest extends AppTestBase {

    /** The main screen with the home post list loaded. */
    private static MainTabActivity home() {
        // setup() drives the activity through create, start and resume; the post list fills
        // asynchronously, so the helper waits for at least one row.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recy_home_post);
        waitFor(() -> list.getChildCount() > 0);
        return main;
    }

    /** The home list row showing the title, or null. */
    private static View homeRow(Activity main, String title) {
        // Only attached children are scanned, so a title in a row that is not laid out yields
        // null, just as a missing title does.
        RecyclerView list = main.findViewById(R.id.recy_home_post);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.tv_post_title))) return list.getChildAt(i);
        }
        return null;
    }

    private static Intent tap(Activity from, View view) {
        view.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue and returns null if
        // the tap started nothing.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps the view and shows the post details it opens, once loaded. */
    private static PostDetailsActivity open(Activity from, View view) {
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, tap(from, view)).setup().get();
        // The title is only filled once the post has loaded, so a non-empty title marks the
        // details as ready.
        waitFor(() -> !text(details.getWindow().getDecorView(), R.id.post_details_title).isEmpty());
        return details;
    }

    private static View row(Activity a, int listId, int i) {
        // ListView.getChildAt indexes only the rows currently shown and returns null past the end;
        // some waits below rely on that null.
        return ((ListView) a.findViewById(listId)).getChildAt(i);
    }

    private static int icon(Activity a, int id) {
        // getCreatedFromResId gives the resource id the drawable was inflated from, so the like
        // and collect states are compared by resource rather than by pixels.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readPostFromHomeList() {
        register("13912000001", "abc123");
        MainTabActivity main = home();
        View row = homeRow(main, "变速箱换油到底用不用循环机");
        // The view count is read before opening so that the rebuilt home list can be checked for
        // exactly one more.
        int views = Integer.parseInt(text(row, R.id.tv_home_post_look));
        PostDetailsActivity details = open(main, row.findViewById(R.id.item_home_post_layout));
        assertEquals("变速箱换油到底用不用循环机", text(details.getWindow().getDecorView(), R.id.post_details_title));
        assertEquals("汽修老王", text(details.getWindow().getDecorView(), R.id.post_details_username));
        assertEquals("置顶", text(details.getWindow().getDecorView(), R.id.tv_post_details_key));

        ViewGroup body = (ViewGroup) ((ViewGroup) details.findViewById(R.id.post_details_content)).getChildAt(0);
        // The body is filled after loading; three children are expected, with the text at index 0
        // and an image at index 1.
        waitFor(() -> body.getChildCount() == 3);
        assertEquals("循环换油更彻底，但老旧变速箱要先评估滤网状况。", ((TextView) body.getChildAt(0)).getText().toString());
        Intent zoom = tap(details, body.getChildAt(1));
        assertEquals(ImagePagerActivity.class.getName(), zoom.getComponent().getClassName());
        // Tapping an inline image starts the pager with that image's path as the imagePath extra.
        assertTrue(zoom.getStringExtra("imagePath").endsWith("/image/post/3c.png"));

        RecyclerView photos = details.findViewById(R.id.rv_post_details);
        assertEquals(2, photos.getChildCount());
        View photo = photos.getChildAt(0).findViewById(R.id.item_post_phot_bc);
        assertTrue(photo.isShown());
        Intent viewer = tap(details, photo);
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("imagePath").endsWith("/image/post/3a.png"));
        // Building the pager from the captured intent checks that it starts with that extra.
        Robolectric.buildActivity(ImagePagerActivity.class, viewer).setup();

        // The newest-comments list holds two rows; row 0 is the newest, and row 1 carries a nested
        // reply list.
        waitFor(() -> ((ListView) details.findViewById(R.id.rv_post_new_comment)).getChildCount() == 2);
        assertEquals("循环机要选带压力显示的", text(row(details, R.id.rv_post_new_comment, 0), R.id.item_comment_content));
        View older = row(details, R.id.rv_post_new_comment, 1);
        assertEquals("李讲师", text(older, R.id.item_comment_username));
        assertEquals("同意，滤网堵了循环机也换不干净", text(((ListView) older.findViewById(R.id.item_lv_evaluate)).getChildAt(0), R.id.item_reply_content));

        MainTabActivity again = home();
        // A fresh home screen refetches the list, so views + 1 shows that opening the post counted
        // one view.
        assertEquals(String.valueOf(views + 1), text(homeRow(again, "变速箱换油到底用不用循环机"), R.id.tv_home_post_look));
    }

    @Test
    public void likeAndCollectTopPost() {
        register("13912000002", "abc123");
        MainTabActivity main = home();
        // The top-post slot's text fills after loading, so it is waited on before being tapped.
        waitFor(() -> !text(main.getWindow().getDecorView(), R.id.iv_item_home_post3).isEmpty());
        PostDetailsActivity details = open(main, main.findViewById(R.id.iv_item_home_post3));
        assertEquals("新能源汽车高压断电操作规范", text(details.getWindow().getDecorView(), R.id.post_details_title));
        click(details, R.id.ll_post_details_like);
        waitFor(() -> "点赞成功".equals(lastToast()));
        click(details, R.id.ll_post_details_like);
        assertEquals("请不要频繁操作", lastToast());
        click(details, R.id.ll_details_collection);
        waitFor(() -> "收藏成功".equals(lastToast()));
        click(details, R.id.ll_details_collection);
        // The lock applies to collect as well as like: an immediate second tap only toasts.
        assertEquals("请不要频繁操作", lastToast());
        assertEquals(R.drawable.ic_info_like_checked, icon(details, R.id.iv_details_like));

        // Reopening from the same home view builds a new details activity, whose icons must come
        // from the stored state.
        PostDetailsActivity reopened = open(main, main.findViewById(R.id.iv_item_home_post3));
        assertEquals(R.drawable.ic_info_like_checked, icon(reopened, R.id.iv_details_like));
        assertEquals(R.drawable.ic_collection_checked, icon(reopened, R.id.ic_details_collection));
        click(reopened, R.id.ll_post_details_like);
        waitFor(() -> "取消点赞成功".equals(lastToast()));
        click(reopened, R.id.ll_details_collection);
        waitFor(() -> "取消收藏成功".equals(lastToast()));
        // After cancelling, both icons return to their unchecked drawables.
        assertEquals(R.drawable.ic_info_like_check, icon(reopened, R.id.iv_details_like));
        assertEquals(R.drawable.ic_collection, icon(reopened, R.id.ic_details_collection));
    }

    /** Sends the text from the comment screen the tap opened; returns once it has closed. */
    private static void send(Activity from, View tapped, String comment) {
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, tap(from, tapped)).setup().get();
        type(evaluate, R.id.et_evaluate, comment);
        click(evaluate, R.id.tv_release);
        // The helper returns only once the screen is finishing, so callers can check the toast and
        // the lists afterwards.
        waitFor(evaluate::isFinishing);
    }

    @Test
    public void commentReplyAndLikeComment() {
        register("13912000003", "abc123");
        MainTabActivity main = home();
        PostDetailsActivity details = open(main, homeRow(main, "发动机故障灯常亮的排查步骤").findViewById(R.id.item_home_post_layout));
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class,
                tap(details, details.findViewById(R.id.ll_post_details_comment))).setup().get();
        click(evaluate, R.id.tv_release);
        assertEquals("内容不能为空", lastToast());
        // A whitespace-only comment counts as empty too.
        type(evaluate, R.id.et_evaluate, "   ");
        // The recorded toasts are cleared so the next assert proves a new toast was shown, not the
        // earlier one.
        ShadowToast.reset();
        click(evaluate, R.id.tv_release);
        assertEquals("内容不能为空", lastToast());

        send(details, details.findViewById(R.id.ll_post_details_comment), "故障灯亮先别急着清码");
        assertEquals("评论成功", lastToast());
        // The new comment appears as row 0 of the newest list only after a reload, so the test
        // waits for the row to exist.
        waitFor(() -> row(details, R.id.rv_post_new_comment, 0) != null);
        assertEquals("故障灯亮先别急着清码", text(row(details, R.id.rv_post_new_comment, 0), R.id.item_comment_content));

        // Tapping the comment row opens the reply screen for that comment.
        send(details, row(details, R.id.rv_post_new_comment, 0).findViewById(R.id.item_comment_layout), "清码前先记下冻结帧");
        assertEquals("回复成功", lastToast());
        // The reply shows up as the single row of the comment's nested list.
        waitFor(() -> ((ListView) row(details, R.id.rv_post_new_comment, 0).findViewById(R.id.item_lv_evaluate)).getChildCount() == 1);
        View reply = ((ListView) row(details, R.id.rv_post_new_comment, 0).findViewById(R.id.item_lv_evaluate)).getChildAt(0);
        assertEquals("清码前先记下冻结帧", text(reply, R.id.item_reply_content));

        row(details, R.id.rv_post_new_comment, 0).findViewById(R.id.item_comment_zan).performClick();
        waitFor(() -> "点赞成功".equals(lastToast()));
        waitFor(() -> "1".equals(text(row(details, R.id.rv_post_new_comment, 0), R.id.item_comment_zan)));
        // The immediate second tap hits the lock and does not cancel the like.
        row(details, R.id.rv_post_new_comment, 0).findViewById(R.id.item_comment_zan).performClick();
        assertEquals("请不要频繁操作", lastToast());

        PostDetailsActivity reopened = open(main, homeRow(main, "发动机故障灯常亮的排查步骤").findViewById(R.id.item_home_post_layout));
        // On a fresh load the comment is listed in rv_post_comment, with its like count of 1
        // stored; this new instance's tap is not locked and cancels it.
        waitFor(() -> row(reopened, R.id.rv_post_comment, 0) != null);
        assertEquals("故障灯亮先别急着清码", text(row(reopened, R.id.rv_post_comment, 0), R.id.item_comment_content));
        assertEquals("1", text(row(reopened, R.id.rv_post_comment, 0), R.id.item_comment_zan));
        row(reopened, R.id.rv_post_comment, 0).findViewById(R.id.item_comment_zan).performClick();
        waitFor(() -> "取消点赞成功".equals(lastToast()));
        waitFor(() -> "0".equals(text(row(reopened, R.id.rv_post_comment, 0), R.id.item_comment_zan)));
    }

    @Test
    public void deleteOwnPostFromMyTopics() {
        register("13912000004", "abc123");
        // The post is created in the backend under the current user's uId, so it counts as the
        // user's own.
        backend.addPost(DWApplication.getInstance().getUserInfo().getuId(), "自己的帖子：刹车片更换记录");
        assertNotNull(homeRow(home(), "自己的帖子：刹车片更换记录"));
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class).setup().get();
        RecyclerView list = topics.findViewById(R.id.rv_screen_list);
        waitFor(() -> list.getChildCount() > 0);
        // The topics list holds only this user's post, so row 0 is the one just added.
        PostDetailsActivity details = open(topics, list.getChildAt(0));
        assertEquals("自己的帖子：刹车片更换记录", text(details.getWindow().getDecorView(), R.id.post_details_title));
        // The delete button is shown for one's own post.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_post_delete).getVisibility());
        click(details, R.id.tv_post_delete);
        // Deleting closes the details screen, and the toast is checked after that.
        waitFor(details::isFinishing);
        assertEquals("删除成功", lastToast());

        TopicActivity after = Robolectric.buildActivity(TopicActivity.class).setup().get();
        // An empty list has no rows to wait for, so the test waits for the latest dialog to close
        // before reading the adapter count.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) after.findViewById(R.id.rv_screen_list)).getAdapter().getItemCount());
        // The deleted post is also gone from a freshly loaded home list.
        assertNull(homeRow(home(), "自己的帖子：刹车片更换记录"));
    }
}
