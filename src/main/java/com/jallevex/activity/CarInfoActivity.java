/*
 * Lists news articles, requesting one page at a time through NewHomePresenter for the current user
 * and appending each page to CarInfoAdapter. Of the NewHomeContract callbacks, only
 * NewsSelectResult and the three loading and failure callbacks do anything; the rest are empty.
 * list_news holds the same rows in the same order as the adapter, so a clicked position can be
 * turned into the article id passed to InfoDetailsActivity. Loading shows NetLoadDialog, and an
 * empty page or a failure turns off the adapter's load-more footer.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.adapter.CarInfoAdapter;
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
import com.jallevex.presenter.NewHomePresenter;
import com.jallevex.util.InitData;
import com.jallevex.util.ToastUtil;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业资讯: the news list, page by page. A row opens the article.
 */
public class CarInfoActivity extends BaseFragmentActivity implements NewHomeContract.View {

    private NewHomePresenter newHomePresenter;
    private CarInfoAdapter carInfoAdapter;
    private NetLoadDialog netLoadDialog;
    /**
     * This is filled only in NewsSelectResult, and the click handler indexes it by adapter
     * position.
     */
    private final List<NewsSelectModel> list_news = new ArrayList<>();
    private final List<Integer> list_info_image = InitData.InfoData();
    /**
     * This is the page of the last request. It starts at 1 and is only ever incremented.
     */
    private int startPageIndex = 1;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_screen_list);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("行业资讯");
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        netLoadDialog = new NetLoadDialog(this, "正在获取数据");
        newHomePresenter = new NewHomePresenter(this, this);
        carInfoAdapter = new CarInfoAdapter(this);
        carInfoAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(CarInfoActivity.this, InfoDetailsActivity.class);
                Bundle bundle = new Bundle();
                // This works because list_news receives each page's models in the same order the
                // adapter does.
                bundle.putInt("id", list_news.get(position).getnId());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        // When the footer is reached it asks for the next page. The index is advanced before the
        // request, so pages 1, 2 and 3 go out in turn.
        carInfoAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                startPageIndex++;
                newHomePresenter.getNewsSelect(DWApplication.getInstance().getUserInfo().getuId(), startPageIndex);
            }
        });
        RecyclerView list = findViewById(R.id.rv_screen_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(carInfoAdapter);
        // The first page is requested as soon as the views exist.
        newHomePresenter.getNewsSelect(DWApplication.getInstance().getUserInfo().getuId(), startPageIndex);
    }

    @Override
    public void NewsSelectResult(NewsSelectEntity entity) {
        // A null or empty page counts as the end: stopMore drops the footer so no further pages
        // are asked for.
        if (entity.getData() == null || entity.getData().isEmpty()) {
            carInfoAdapter.stopMore();
            return;
        }
        // Each row gets the next of the news backgrounds, as the home page assigns them.
        for (NewsSelectModel model : entity.getData()) {
            // The index is the row count before this model is added, modulo the image count. For
            // example, with three images the fifth row overall (size 4) gets image 1.
            model.setLin(list_info_image.get(list_news.size() % list_info_image.size()));
            list_news.add(model);
        }
        // The adapter gets the same list the loop just walked, which keeps it aligned with
        // list_news.
        carInfoAdapter.addAll(entity.getData());
    }

    @Override
    public void bfCoursePlayBackListResult(HomeCourseDataEntity entity) {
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
        // The dialog is created in initViews, so these callbacks rely on that having run.
        netLoadDialog.showDialog();
    }

    @Override
    public void dismissLoading() {
        netLoadDialog.dismissDialog();
    }

    @Override
    public void showFail(String message) {
        // Any failure also stops load-more, and the toast shows the generic network-error string
        // rather than message.
        carInfoAdapter.stopMore();
        ToastUtil.show(getApplicationContext(), getString(R.string.network_error));
    }
}
