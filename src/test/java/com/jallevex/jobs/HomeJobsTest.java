/*
 * Checks the home tab of MainTabActivity: that every section fills, that a chip tap and
 * pull-to-refresh reload the course list, and that shortcut tiles and "more" links switch
 * bottom-bar tabs or open screens. Other tests cover a document that downloads once and then opens
 * from disk, home data edited to have no news and a single top post, and what happens with and
 * without an app package installed. Most tests start from home with a number of their own and read
 * texts, clicks and started intents through the shadow activity. The edited-data test writes a
 * changed copy of the JSON data and serves it with a new Backend before registering.
 */
package com.jallevex.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallevex.R;
import com.jallevex.activity.CarInfoActivity;
import com.jallevex.activity.MainTabActivity;
import com.jallevex.activity.PlaybackActivity;
import com.jallevex.cartalents.OpenPdfActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15-19: the home tab of MainTabActivity. */
public class HomeJobsTest extends HomeTestBase {

    @Test
    public void homeShowsEverySectionAndPullToRefreshReloads() throws Exception {
        MainTabActivity main = home("13910000001");
        // Every string must be found on the home page; the trailing comments group them by
        // section.
        for (String s : new String[]{"故障案例精讲", "汽车人才",                  // shortcuts
                "新能源汽车高压系统直播课", "动力电池均衡维修实操",               // live carousel
                "大师讲堂：诊断思路", "86次播放",                                // replay grid
                "变速箱换油到底用不用循环机", "新能源汽车高压断电操作规范",         // top posts
                "故障案例类", "电动汽车",                                        // series chips
                "发动机抖动故障案例", "自动变速箱打滑案例",                       // courses of the chip
                "发动机专家组", "3位专家在线", "孙博士",                          // experts
                "奥迪网络结构", "大众EA888发动机",                                // documents, research
                "汽修行业人才缺口持续扩大", "夏季空调保养的五个要点",              // news
                "华东汽服HR", "发动机故障灯常亮的排查步骤",                       // posts
                "新能源汽车电工", "10000-15000", "维修学徒"}) {                 // jobs
            // The string itself is the failure message, so a failure names the missing text.
            assertNotNull(s, text(main, s));
        }
        // The banner is only checked to have at least one page.
        assertTrue(((ViewPager) main.findViewById(R.id.home_banner)).getAdapter().getCount() > 0);  // banner

        // Tapping the second chip swaps the course list: its course appears and the first chip's
        // course goes.
        tap(main.findViewById(R.id.recy_home_xi), 1);
        waitFor(() -> text(main, "动力电池检测") != null);
        assertNull(text(main, "自动变速箱打滑案例"));

        SwipeRefreshLayout srl = main.findViewById(R.id.home_swipeRefreshLayout);
        main.findViewById(R.id.homescrollview).scrollTo(0, 0);                  // back at the top of the page
        pull(srl);
        // After the refresh the first chip's courses are back and the second chip's are gone, so
        // refreshing resets the chip choice.
        waitFor(() -> !srl.isRefreshing() && text(main, "自动变速箱打滑案例") != null);
        assertNull(text(main, "动力电池检测"));

        pull(srl);                     // the user leaves before the refreshed home arrives
        leave();
        // Drains the replies still pending after leave, so a refresh reply reaching a left screen
        // happens inside this test.
        waitForReplies();
    }

    @Test
    public void shortcutsAndMoreLinksSwitchTabsOrOpenScreens() {
        MainTabActivity main = home("13910000002");
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        RecyclerView tiles = main.findViewById(R.id.recy_home_top);

        tiles.getLayoutManager().findViewByPosition(0).performClick();         // 新能源: course tab on category 26
        // The course tab is selected at once, while the category strip and list follow
        // asynchronously and are waited for.
        assertTrue(bar.getChildAt(2).isSelected());
        waitFor(() -> "故障案例类".equals(selectedTab(main)) && main.findViewById(R.id.scroll_view).getVisibility() == View.GONE
                && text(main, "自动变速箱打滑案例") != null);

        bar.getChildAt(0).performClick();
        tiles.getLayoutManager().findViewByPosition(4).performClick();         // 大师直播
        assertTrue(bar.getChildAt(2).isSelected());
        waitFor(() -> "大师直播".equals(selectedTab(main)));

        bar.getChildAt(0).performClick();
        tiles.getLayoutManager().findViewByPosition(2).performClick();         // 全部课程
        waitFor(() -> "全部".equals(selectedTab(main)));
        assertTrue(bar.getChildAt(2).isSelected());

        bar.getChildAt(0).performClick();
        tiles.getLayoutManager().findViewByPosition(3).performClick();         // 汽车人才
        // The talents tile and the car "more" link both select bar index 3; the two post "more"
        // links select index 1.
        assertTrue(bar.getChildAt(3).isSelected());
        // Each check returns to the home tab first, so the next click comes from the home page.
        bar.getChildAt(0).performClick();
        click(main, R.id.tv_home_car_move);
        assertTrue(bar.getChildAt(3).isSelected());
        bar.getChildAt(0).performClick();
        click(main, R.id.tv_home_post_move);
        assertTrue(bar.getChildAt(1).isSelected());
        bar.getChildAt(0).performClick();
        click(main, R.id.tv_home_post_top_move);
        assertTrue(bar.getChildAt(1).isSelected());
        bar.getChildAt(0).performClick();
        assertTrue(bar.getChildAt(0).isSelected());

        click(main, R.id.tv_home_more);
        Activity replays = open(main, PlaybackActivity.class);
        waitFor(() -> text(replays, "大师讲堂：诊断思路") != null);
        assertNotNull(text(replays, "精彩回放"));
        click(main, R.id.tv_car_info_move);
        Activity news = open(main, CarInfoActivity.class);
        // News bodies are shown wrapped in dashes.
        waitFor(() -> text(news, "-入夏前检查冷媒、滤芯与冷凝器。-") != null && text(news, "-新能源方向技师最为紧缺。-") != null);
        assertNotNull(text(news, "行业资讯"));
    }

    @Test
    public void documentDownloadsAfterTheNonWifiQuestionThenOpensLocally() throws Exception {
        MainTabActivity main = home("13910000003");
        RecyclerView docs = main.findViewById(R.id.recyclerview_ziliao);
        // Download button of the second document row.
        docs.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_home_car_down).performClick();
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(ask.isShowing());
        assertEquals("非Wifi,是否确定下载？", ((TextView) ask.getContentView().findViewById(R.id.common_popup_tip)).getText().toString());
        ask.getContentView().findViewById(R.id.common_popup_ok).performClick();
        // OK on the non-Wi-Fi question closes the popup and a progress dialog takes over.
        assertFalse(ask.isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        Activity pdf = open(main, OpenPdfActivity.class);
        // Opening the PDF screen closes the progress dialog.
        assertFalse(progress.isShowing());
        assertEquals("原厂资料", ((TextView) pdf.findViewById(R.id.tv_title_content)).getText().toString());
        String path = pdf.getIntent().getStringExtra("url");
        assertEquals(1, pdf.getIntent().getIntExtra("type", 0));
        // Read as ISO-8859-1 so each byte maps to one char and the "%PDF" header compares exactly.
        String file = new String(Files.readAllBytes(new File(path).toPath()), "ISO-8859-1");
        assertTrue(file.startsWith("%PDF") && file.contains("bmhz.pdf"));           // 宝马后座区娱乐系统 from the stand-in

        docs.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_home_car_down).performClick();
        // The latest popup and dialog are unchanged, so a second tap asks nothing and downloads
        // nothing.
        assertSame(ask, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());   // no question,
        assertSame(progress, ShadowDialog.getLatestDialog());                                   // no download
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenPdfActivity.class.getName(), again.getComponent().getClassName());
        // The PDF screen opens directly with the same local path.
        assertEquals(path, again.getStringExtra("url"));
    }

    @Test
    public void homeWithoutNewsAndWithOneTopPostShowsTheRest() throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), "UTF-8")).getAsJsonObject();
        data.add("news", new JsonArray());
        for (JsonElement post : data.getAsJsonArray("posts")) {
            // Only post 1 keeps its pKey; every post with pId above 1 gets 0, and news is emptied.
            if (post.getAsJsonObject().get("pId").getAsInt() > 1) post.getAsJsonObject().addProperty("pKey", 0);
        }
        File file = File.createTempFile("data", ".json");
        Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
        // Served before registering, so the whole flow reads the edited data.
        serve(new Backend(file.getPath()));
        register("13910000009", "abc123");
        MainTabActivity main = start(Robolectric.buildActivity(MainTabActivity.class));
        waitFor(() -> text(main, "新能源汽车电工") != null && text(main, "发动机专家组") != null);
        waitForReplies();
        // Post 1 fills the first top-post slot.
        assertEquals("发动机故障灯常亮的排查步骤", text(main, R.id.iv_item_home_post1));
        assertNull(text(main, "汽修行业人才缺口持续扩大"));
        click(main, R.id.iv_item_home_post4);
        // Clicking the fourth top-post slot starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void expertLibraryOpensTheCompanionAppOrItsDownload() {
        MainTabActivity main = home("13910000004");
        RecyclerView experts = main.findViewById(R.id.recyclerview_hor);
        experts.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_item_home_car_submit).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // Without the package, the expert row opens an https download of the apk.
        assertTrue(web.getDataString().startsWith("https://") && web.getDataString().endsWith("searchrepaircar-release.apk"));

        install("com.bfqx.searchrepaircar", "com.bfqx.searchrepaircar.MainActivity");
        click(main, R.id.iv_banner_niu);
        Intent app = shadowOf(main).getNextStartedActivity();
        assertEquals("com.bfqx.searchrepaircar.MainActivity", app.getComponent().getClassName());
        // Once installed, the banner button starts the app's main activity with int extra "type"
        // 1.
        assertEquals(1, app.getIntExtra("type", 0));
    }

    @Test
    public void customerServiceOpensQqOrSaysItIsMissing() {
        MainTabActivity main = home("13910000005");
        click(main, R.id.layout_home_kf);
        assertEquals("本机未安装QQ应用", lastToast());
        // With no such package, a toast is shown and no intent is started.
        assertNull(shadowOf(main).getNextStartedActivity());

        install("com.tencent.mobileqq", null);
        click(main, R.id.layout_home_kf_sm);
        Intent qq = shadowOf(main).getNextStartedActivity();
        // Once the package is installed, the second service button opens the chat link for uin
        // 10000.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10000", qq.getDataString());
    }
}
