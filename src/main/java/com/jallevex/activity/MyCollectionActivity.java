/*
 * Shows all three collections through one RecyclerView by swapping its adapter when the radio
 * selection changes, so the scroll listener always pages the tab that mTab names. Results are
 * appended to each tab's adapter. Posts and news are also kept in list_post and list_news, so a
 * clicked position can be turned into the ids the detail screens need. One NetLoadDialog serves
 * every tab's loading callbacks.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.adapter.CarInfoAdapter;
import com.jallevex.adapter.CommunityAdapter;
import com.jallevex.adapter.MyCollCurrAdapter;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.UserContentContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.MyCollCurrEntity;
import com.jallevex.entity.NewsSelectEntity;
import com.jallevex.entity.PostEntity;
import com.jallevex.model.MyCurrModel;
import com.jallevex.model.NewsSelectModel;
import com.jallevex.model.PostModel;
import com.jallevex.presenter.UserContentPresenter;
import com.jallevex.util.InitData;
import com.jallevex.util.ToastUtil;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: collected courses, posts and news, one tab each. Each tab loads its first page when
 * first shown and the next page when the list is scrolled to its end. Each tab keeps its own page,
 * loading state and presenter, so one tab's request neither blocks nor undoes another's.
 */
public class MyCollectionActivity extends BaseFragmentActivity {

    /**
     * These values double as indexes into mTabs.
     */
    private static final int COURSE = 0, POST = 1, NEWS = 2;

    private NetLoadDialog netLoadDialog;
    private RecyclerView mListView;
    private MyCollCurrAdapter courseAdapter;
    private CommunityAdapter postAdapter;
    private CarInfoAdapter newsAdapter;
    private final List<PostModel> list_post = new ArrayList<>();
    private final List<NewsSelectModel> list_news = new ArrayList<>();
    private final List<Integer> list_info_image = InitData.InfoData();
    /**
     * Each entry's presenter is assigned only in initViews, so loadNext must not run before that.
     */
    private final Tab[] mTabs = {new Tab(COURSE), new Tab(POST), new Tab(NEWS)};
    private int mTab = COURSE;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_my_collection);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("我的收藏");
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        netLoadDialog = new NetLoadDialog(this, "正在获取数据");
        for (Tab tab : mTabs) {
            // Each Tab is its own presenter's view, so that presenter's results and failures come
            // back to that Tab alone.
            tab.presenter = new UserContentPresenter(this, tab);
        }
        courseAdapter = new MyCollCurrAdapter(this);
        postAdapter = new CommunityAdapter(this, null);
        postAdapter.setmOnItemClickListener(new CommunityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int position) {
                Intent intent = new Intent(MyCollectionActivity.this, PostDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("index", -1);
                // list_post holds every loaded post in adapter order, so the position indexes it
                // directly.
                bundle.putInt("pId", list_post.get(position).getpId());
                bundle.putInt("uId", list_post.get(position).getuId());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        newsAdapter = new CarInfoAdapter(this);
        newsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MyCollectionActivity.this, InfoDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", list_news.get(position).getnId());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        mListView = findViewById(R.id.rv_screen_list);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This fires on downward scrolls that reach the end. loadNext's own checks stop
                // repeats while a request is out or after the last page.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    mTabs[mTab].loadNext();
                }
            }
        });
        RadioGroup rg_collection = findViewById(R.id.rg_collection);
        rg_collection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the post and news buttons selects the course tab.
                showTab(checkedId == R.id.rb_collection_post ? POST : checkedId == R.id.rb_collection_news ? NEWS : COURSE);
            }
        });
        // The listener is set first so that this check, when it changes the selection, goes
        // through showTab and loads the course tab's first page.
        rg_collection.check(R.id.rb_collection_course);
    }

    private void showTab(int tab) {
        mTab = tab;
        mListView.setAdapter(tab == COURSE ? courseAdapter : tab == POST ? postAdapter : newsAdapter);
        // A page of 0 means the tab has never loaded, or its first request failed and was rolled
        // back, so showing the tab again sends the request again.
        if (mTabs[tab].page == 0) {
            mTabs[tab].loadNext();
        }
    }

    /** One tab's paging, answered by its own presenter. */
    private class Tab implements UserContentContract.CollectionView {
        final int tab;
        UserContentPresenter presenter;
        /**
         * This is the number of the last page requested. It is raised before sending and lowered
         * again in showFail.
         */
        int page;
        /**
         * end is set by the first empty or null page and is never cleared, so that tab stops
         * paging. loading blocks a second request until a reply or a failure arrives.
         */
        boolean end, loading;

        Tab(int tab) {
            this.tab = tab;
        }

        void loadNext() {
            if (loading || end) {
                return;
            }
            loading = true;
            // The pre-increment sends the next page as a string, so from page 0 the first call
            // asks for "1".
            String next = String.valueOf(++page);
            if (tab == COURSE) {
                presenter.getbfCourseCollectSelectByUId(next);
            } else if (tab == POST) {
                // Only the post request also takes the user id.
                presenter.getBbsPostSelectCollectByUId(DWApplication.getInstance().getUserInfo().getuId(), next);
            } else {
                presenter.getbfNewsCollectSelectByUId(next);
            }
        }

        @Override
        public void bfCourseCollectSelectByUIdResult(MyCollCurrEntity entity) {
            loading = false;
            if (entity.getData() == null || entity.getData().isEmpty()) {
                end = true;
            } else {
                courseAdapter.addAll(entity.getData());
            }
        }

        @Override
        public void BbsPostSelectCollectByUIdResult(PostEntity entity) {
            loading = false;
            if (entity.getData() == null || entity.getData().isEmpty()) {
                end = true;
            } else {
                list_post.addAll(entity.getData());
                // setData gets the whole accumulated list, not just the new page.
                postAdapter.setData(list_post);
            }
        }

        @Override
        public void bfNewsCollectSelectByUIdResult(NewsSelectEntity entity) {
            loading = false;
            if (entity.getData() == null || entity.getData().isEmpty()) {
                end = true;
            } else {
                for (NewsSelectModel model : entity.getData()) {
                    // This uses the same background rotation as the news list screen: the index is
                    // the row count before this model, modulo the image count.
                    model.setLin(list_info_image.get(list_news.size() % list_info_image.size()));
                    list_news.add(model);
                }
                // The adapter gets the same models in the same order as list_news, which keeps the
                // click lookup aligned.
                newsAdapter.addAll(entity.getData());
            }
        }

        @Override
        public void CourseRecgSelectByUIdResult(List<MyCurrModel> models) {
        }

        @Override
        public void UserPostSelectByUIdResult(PostEntity entity) {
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
            // Undoing the increment makes the next loadNext ask for the same page again. For
            // example, a failed page 3 leaves page at 2, and the next scroll sends "3".
            loading = false;
            page--;
            ToastUtil.show(getApplicationContext(), message);
        }
    }
}
