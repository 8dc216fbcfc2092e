/*
 * Shows the course replays in a two-column grid and pages them in through NewHomePresenter, one
 * bfCoursePlayBackList request per page, starting with page 1 when initViews runs. A downward
 * scroll that reaches the bottom asks for the next page. bfCoursePlayBackListResult appends that
 * page's videos, and showFail undoes a failed page step. The scroll listener and these callbacks
 * share startPage, isEnd and isLoadingPage so that only one page request is out at a time.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.adapter.HomeLiveAdapter;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.NewHomeContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.HomeBannerEntity;
import com.jallevex.entity.HomeCourseDataEntity;
import com.jallevex.entity.HomeExpertEntity;
import com.jallevex.entity.HomePageSeriesCoursesEntity;
import com.jallevex.entity.JobWorkEntity;
import com.jallevex.entity.NewsSelectEntity;
import com.jallevex.entity.PostEntity;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.model.HomePageSeriesCoursesModel;
import com.jallevex.model.HomePageSixBannerModel;
import com.jallevex.model.NewsSelectModel;
import com.jallevex.model.PostModel;
import com.jallevex.model.HomevideoDataModel;
import com.jallevex.play.MediaPlayActivity;
import com.jallevex.presenter.NewHomePresenter;
import com.jallevex.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 精彩回放: the course replays, page by page as the grid is scrolled to its end. A replay plays
 * in MediaPlayActivity, as on the home page.
 */
public class PlaybackActivity extends BaseFragmentActivity implements NewHomeContract.View {

    private NewHomePresenter newHomePresenter;
    private HomeLiveAdapter homeLiveAdapter;
    private NetLoadDialog netLoadDialog;
    private final List<HomevideoDataModel> list_video = new ArrayList<>();
    private int startPage = 1;
    /**
     * True from the moment a scroll starts a page request until a nonempty page arrives or that
     * request fails; while true, reaching the bottom sends nothing.
     */
    private boolean isEnd;
    /**
     * Marks a pending scroll-started request, so showFail rolls back paging state only for such a
     * request and never for the first load.
     */
    private boolean isLoadingPage;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_screen_list);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("精彩回放");
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        netLoadDialog = new NetLoadDialog(this, "正在获取数据");
        newHomePresenter = new NewHomePresenter(this, this);
        homeLiveAdapter = new HomeLiveAdapter(this);
        homeLiveAdapter.setData(list_video);
        homeLiveAdapter.setmOnItemClickListener(new HomeLiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (DWApplication.getInstance().isLogin()) {
                    // The count is raised locally and redrawn at once, before
                    // bfCourseUpdateCNumAdd reports the play, so the grid shows the new count
                    // without a reload.
                    list_video.get(position).setLivenum(list_video.get(position).getLivenum() + 1);
                    homeLiveAdapter.notifyDataSetChanged();
                    newHomePresenter.bfCourseUpdateCNumAdd(list_video.get(position).getCid());
                    Intent intent = new Intent(PlaybackActivity.this, MediaPlayActivity.class);
                    intent.putExtra("videoId", list_video.get(position).getRoomid());
                    intent.putExtra("title", list_video.get(position).getCtitle());
                    intent.putExtra("cid", list_video.get(position).getCid());
                    intent.putExtra("videoType", 1);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(PlaybackActivity.this, NewLoginActivity.class));
                }
            }
        });
        RecyclerView list = findViewById(R.id.rv_screen_list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(homeLiveAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a downward scroll (dy > 0) that leaves the list unable to scroll
                // further down while isEnd is clear. Example: with startPage 1, the first such
                // scroll requests page 2; if page 2 fails, showFail sets startPage back to 1, so
                // the next bottom reach asks for 2 again.
                if (dy > 0 && !isEnd && !recyclerView.canScrollVertically(1)) {
                    // Both flags are set before the request, so further onScrolled calls in the
                    // same fling cannot send a second request.
                    isEnd = true;
                    isLoadingPage = true;
                    newHomePresenter.bfCoursePlayBackList(++startPage);
                }
            }
        });
        newHomePresenter.bfCoursePlayBackList(startPage);
    }

    /**
     * isEnd stays set while a page is on its way and after an empty page.
     */
    @Override
    public void bfCoursePlayBackListResult(HomeCourseDataEntity entity) {
        isLoadingPage = false;
        // A null or empty page adds no rows, and since isEnd is then cleared nowhere else,
        // scrolling asks for no more pages on this screen.
        if (entity.getVideoData() != null && !entity.getVideoData().isEmpty()) {
            list_video.addAll(entity.getVideoData());
            homeLiveAdapter.notifyDataSetChanged();
            // Paging reopens only after rows were added, so the next bottom reach requests
            // startPage + 1.
            isEnd = false;
        }
    }

    /**
     * This screen only calls bfCoursePlayBackList and bfCourseUpdateCNumAdd, so it leaves the
     * other NewHomeContract.View results empty.
     */
    @Override
    public void NewsSelectResult(NewsSelectEntity entity) {
    }

    @Override
    public void bfHomePageBannerTwo(HomeBannerEntity entity) {
    }

    @Override
    public void bfHomePageSeriesCoursesResult(HomePageSeriesCoursesEntity entity) {
    }

    @Override
    public void bfHomePageBannerLive(HomeCourseDataEntity entity) {
    }

    @Override
    public void bfJobWorkSelectListResult(JobWorkEntity entity) {
    }

    @Override
    public void bfHomePageSixBannerTwo(List<HomePageSixBannerModel> models) {
    }

    @Override
    public void bfHomePageFourClassResult(List<HomePageSeriesCoursesModel> models) {
    }

    @Override
    public void bfHomePageBannerExpertResult(HomeExpertEntity entity) {
    }

    @Override
    public void bfHomePageBannerPostTwoResult(PostEntity entity) {
    }

    @Override
    public void showGuiFail(String result) {
    }

    @Override
    public void HomeNewsResult(List<NewsSelectModel> models) {
    }

    @Override
    public void findHomeguideResult(String result) {
    }

    @Override
    public void HomePostResult(List<PostModel> models) {
    }

    @Override
    public void isLivebroadcastResule(HomeLiveModel model) {
    }

    @Override
    public void showLoading() {
        netLoadDialog.showDialog();
    }

    @Override
    public void dismissLoading() {
        netLoadDialog.dismissDialog();
    }

    @Override
    public void showFail(String message) {
        ToastUtil.show(getApplicationContext(), getString(R.string.network_error));
        // Only a pending scroll page is rolled back: startPage returns to the last page that
        // loaded and isEnd is cleared, so the same page is asked for again.
        if (isLoadingPage) {
            isLoadingPage = false;
            startPage--;
            isEnd = false;
        }
    }
}
