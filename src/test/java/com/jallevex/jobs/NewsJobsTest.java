/*
 * Drives the news detail screen, its comment and reply screen, and the share sheets on news, posts
 * and courses through Robolectric-built activities. Each test gets its main screen from the base
 * class's home(...) with a phone number that no other test in these files uses. Each step clicks a
 * view and then waits for the toast or text that the asynchronous load produces. A second detail
 * activity is then built from the same intent, so the test can check that counts and states were
 * stored rather than only redrawn on the first screen.
 */
package com.jallevex.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.activity.CurriculumDetailsActivity;
import com.jallevex.activity.InfoDetailsActivity;
import com.jallevex.activity.InfoEvaluateActivity;
import com.jallevex.activity.MainTabActivity;
import com.jallevex.activity.PostDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 48, 49 (news read from the home list) and 47 (sharing a course, a news article and a post). */
public class NewsJobsTest extends HomeTestBase {

    @Test
    public void readNewsThenLikeAndCollectEachTogglingBack() {
        MainTabActivity main = home("13910000011");
        ((RecyclerView) main.findViewById(R.id.recyclerview_info)).getLayoutManager().findViewByPosition(0).performClick();
        InfoDetailsActivity news = open(main, InfoDetailsActivity.class);
        // Details load asynchronously, so every read waits for the title first.
        waitFor(() -> text(news, "夏季空调保养的五个要点") != null);
        assertNotNull(text(news, "资讯详情"));
        assertEquals("入夏前检查冷媒压力、更换空调滤芯并清洗冷凝器。", text(news, R.id.post_details_content).trim());
        // The like count starts at zero for this user and this article, which lets the later
        // toggles be checked as 1 and back to 0.
        assertEquals("0", text(news, R.id.tv_details_like));

        click(news, R.id.ll_post_details_like);
        // The time is taken right after the first like tap so that the later wait measures the
        // lock from the same moment.
        long locked = System.currentTimeMillis();
        waitFor(() -> "点赞成功".equals(lastToast()));
        assertEquals("1", text(news, R.id.tv_details_like));
        click(news, R.id.ll_post_details_like);
        // The second tap inside the lock is checked without waiting, so the rejection toast must
        // appear at once, with no backend call.
        assertEquals("请不要频繁操作", lastToast());
        click(news, R.id.ll_details_collection);
        waitFor(() -> "收藏成功".equals(lastToast()));
        assertEquals("1", text(news, R.id.tv_details_collection));

        // A fresh activity built from the same intent reloads from the backend, so a count of 1
        // here proves the like and the collect were stored.
        InfoDetailsActivity again = start(Robolectric.buildActivity(InfoDetailsActivity.class, news.getIntent()));
        waitFor(() -> text(again, "夏季空调保养的五个要点") != null);
        assertEquals("1", text(again, R.id.tv_details_like));
        assertEquals("1", text(again, R.id.tv_details_collection));

        waitFor(() -> System.currentTimeMillis() > locked + 5300);               // the 5-second lock is over
        // The original activity toggles back; after the lock a like tap on an already-liked
        // article must cancel the like.
        click(news, R.id.ll_post_details_like);
        waitFor(() -> "取消点赞成功".equals(lastToast()));
        assertEquals("0", text(news, R.id.tv_details_like));
        click(news, R.id.ll_details_collection);
        waitFor(() -> "取消收藏成功".equals(lastToast()));
        assertEquals("0", text(news, R.id.tv_details_collection));

        // A third load confirms that both cancellations were stored as 0.
        InfoDetailsActivity third = start(Robolectric.buildActivity(InfoDetailsActivity.class, news.getIntent()));
        waitFor(() -> text(third, "夏季空调保养的五个要点") != null);
        assertEquals("0", text(third, R.id.tv_details_like));
        assertEquals("0", text(third, R.id.tv_details_collection));

        click(third, R.id.ll_post_details_like);
        waitFor(() -> "点赞成功".equals(lastToast()));
        // The like just made on the third instance does not lock this new instance, and it loads
        // in the liked state, so its first tap must cancel.
        InfoDetailsActivity liked = start(Robolectric.buildActivity(InfoDetailsActivity.class, news.getIntent()));
        waitFor(() -> text(liked, "夏季空调保养的五个要点") != null);
        click(liked, R.id.ll_post_details_like);                                  // loaded liked, then cancelled
        waitFor(() -> "取消点赞成功".equals(lastToast()));
        assertEquals("0", text(liked, R.id.tv_details_like));
    }

    @Test
    public void commentOnNewsReplyToTheCommentAndLikeIt() {
        MainTabActivity main = home("13910000012");
        click(main, R.id.iv_home_new);                                          // the headline article
        InfoDetailsActivity news = open(main, InfoDetailsActivity.class);
        waitFor(() -> text(news, "汽修行业人才缺口持续扩大") != null);

        // The comment bar opens the comment screen, which the base class's open(...) picks up from
        // the started intent.
        click(news, R.id.ll_post_details_comment);
        InfoEvaluateActivity comment = open(news, InfoEvaluateActivity.class);
        click(comment, R.id.tv_release);
        // An empty release is rejected with a toast and nothing is sent.
        assertEquals("内容不能为空", lastToast());
        type(comment, R.id.et_evaluate, "新能源技师待遇会涨吗");
        // The counter shows typed length over a limit of 140; the typed text is 10 characters,
        // giving 10/140.
        assertEquals("10/140", text(comment, R.id.et_evaluate_count));
        click(comment, R.id.tv_release);
        // showedToast matches any toast shown so far, not just the last one, and the comment
        // screen must also have finished before the new text is looked for on the details.
        waitFor(() -> ShadowToast.showedToast("评论成功") && comment.isFinishing());
        waitFor(() -> text(news, "新能源技师待遇会涨吗") != null);

        // findViewById returns the first matching descendant, so this taps the first row of the
        // newest-comments list and opens the reply screen for that comment.
        news.findViewById(R.id.rv_post_new_comment).findViewById(R.id.item_comment_layout).performClick();
        InfoEvaluateActivity reply = open(news, InfoEvaluateActivity.class);
        type(reply, R.id.et_evaluate, "一定会，缺口很大");
        click(reply, R.id.tv_release);
        waitFor(() -> ShadowToast.showedToast("回复成功") && reply.isFinishing());
        waitFor(() -> text(news, "一定会，缺口很大") != null);

        // The comment's like counter starts at 0 and is itself the tap target.
        TextView heart = news.findViewById(R.id.rv_post_new_comment).findViewById(R.id.item_comment_zan);
        assertEquals("0", heart.getText().toString());
        heart.performClick();
        waitFor(() -> "点赞成功".equals(lastToast()));
        // The counter is looked up again after the like instead of reusing heart, so the check
        // reads whatever row is shown after the update.
        assertEquals("1", ((TextView) news.findViewById(R.id.rv_post_new_comment).findViewById(R.id.item_comment_zan)).getText().toString());

        InfoDetailsActivity again = start(Robolectric.buildActivity(InfoDetailsActivity.class, news.getIntent()));
        waitFor(() -> text(again, "一定会，缺口很大") != null);
        assertEquals("1", ((TextView) again.findViewById(R.id.rv_post_new_comment).findViewById(R.id.item_comment_zan)).getText().toString());
        // On reload the same comment also appears in a second list, rv_post_comment, with its
        // original text.
        assertEquals("新能源技师待遇会涨吗", ((TextView) again.findViewById(R.id.rv_post_comment).findViewById(R.id.item_comment_content)).getText().toString());
    }

    @Test
    public void shareCourseNewsAndPostWithTheResultToasts() {
        MainTabActivity main = home("13910000013");
        ((RecyclerView) main.findViewById(R.id.recyclerview_info)).getLayoutManager().findViewByPosition(1).performClick();
        InfoDetailsActivity news = open(main, InfoDetailsActivity.class);
        waitFor(() -> text(news, "新能源汽车维修技能等级标准发布") != null);
        click(news, R.id.iv_share2);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_wechat).performClick();
        // Without the target app's package installed, the option only toasts and the sheet stays
        // open.
        assertEquals("请先安装微信", lastToast());
        assertTrue(sheet.isShowing());
        // After the package is registered the same tap closes the sheet; the expected success
        // toast begins with a space and must match exactly.
        install("com.tencent.mm", null);
        sheet.findViewById(R.id.tv_wechat).performClick();
        assertFalse(sheet.isShowing());
        waitFor(() -> " 分享成功".equals(lastToast()));

        ((RecyclerView) main.findViewById(R.id.recy_home_post)).getLayoutManager().findViewByPosition(1).performClick();
        PostDetailsActivity post = open(main, PostDetailsActivity.class);
        waitFor(() -> text(post, "变速箱换油到底用不用循环机") != null);
        click(post, R.id.iv_share2);
        // Each share tap opens a new sheet, so the latest dialog is the one shown for this post.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_qq).performClick();
        assertEquals("请先安装QQ", lastToast());
        install("com.tencent.mobileqq", null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_qq).performClick();
        // The success toast and the closed sheet are waited on together, because the share
        // finishes asynchronously.
        waitFor(() -> " 分享成功".equals(lastToast()) && !ShadowDialog.getLatestDialog().isShowing());

        Bundle course = new Bundle();
        course.putString("title", "故障案例精讲");
        course.putInt("cSId", 3);
        // The course screen is built directly from a bundle under the key bundle, holding the
        // title and cSId that the screen reads.
        CurriculumDetailsActivity details = start(Robolectric.buildActivity(CurriculumDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CurriculumDetailsActivity.class).putExtra("bundle", course)));
        waitFor(() -> "故障案例精讲".equals(text(details, R.id.tv_currdetails_title)));
        click(details, R.id.iv_share);
        Dialog last = ShadowDialog.getLatestDialog();
        last.findViewById(R.id.tv_weibo).performClick();
        assertEquals("请先安装微博", lastToast());
        // Cancel closes this sheet, so the next share tap opens a new dialog and getLatestDialog
        // returns that new one.
        last.findViewById(R.id.btn_cancel).performClick();
        assertFalse(last.isShowing());
        install("com.sina.weibo", null);
        click(details, R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_weibo).performClick();
        waitFor(() -> " 分享成功".equals(lastToast()) && !ShadowDialog.getLatestDialog().isShowing());
    }
}
