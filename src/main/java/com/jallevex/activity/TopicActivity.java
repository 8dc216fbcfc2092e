/*
 * Loads the logged-in user's posts through UserContentPresenter one page at a time, starting at
 * page 1, and appends each page to mList for the CommunityAdapter's vertical list. load sets
 * mLoading and sends the request, and UserPostSelectByUIdResult or showFail clears it. The scroll
 * listener asks for startPage + 1 only when no request is pending and no empty page has been seen.
 * Tapping a row opens PostDetailsActivity for that post.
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
import com.jallevex.adapter.CommunityAdapter;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.UserContentContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.MyCollCurrEntity;
import com.jallevex.entity.NewsSelectEntity;
import com.jallevex.entity.PostEntity;
import com.jallevex.model.MyCurrModel;
import com.jallevex.model.PostModel;
import com.jallevex.presenter.UserContentPresenter;
import com.jallevex.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的话题: the user's own posts, page by page (the next when the list is scrolled to its end).
 * A row shows the post's title and author and opens the post.
 */
public class TopicActivity extends BaseFragmentActivity implements UserContentContract.CollectionView {

    private UserContentPresenter userContentPresenter;
    private CommunityAdapter mAdapter;
    private NetLoadDialog netLoadDialog;
    private final List<PostModel> mList = new ArrayList<>();
    private int startPage = 1;
    /**
     * mLoading is true while a request is out. mEnd is set by the first null or empty page and
     * never cleared, which stops all further loading.
     */
    private boolean mLoading, mEnd;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_screen_list);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("我的话题");
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        netLoadDialog = new NetLoadDialog(this, "正在获取数据");
        userContentPresenter = new UserContentPresenter(this, this);
        mAdapter = new CommunityAdapter(this, mList);
        mAdapter.setmOnItemClickListener(new CommunityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int position) {
                Intent intent = new Intent(TopicActivity.this, PostDetailsActivity.class);
                Bundle bundle = new Bundle();
                // PostDetailsActivity receives a nested Bundle under the extra "bundle" holding
                // index -1 and the post's pId and uId.
                bundle.putInt("index", -1);
                bundle.putInt("pId", mList.get(position).getpId());
                bundle.putInt("uId", mList.get(position).getuId());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        RecyclerView list = findViewById(R.id.rv_screen_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !mLoading && !mEnd) {
                    startPage++;
                    load();
                }
            }
        });
        load();
    }

    private void load() {
        mLoading = true;
        // The user info must already be set in DWApplication, since its uId is read here; the page
        // number is sent as a string, for example "2".
        userContentPresenter.getUserPostSelectByUId(DWApplication.getInstance().getUserInfo().getuId(), startPage + "");
    }

    @Override
    public void UserPostSelectByUIdResult(PostEntity entity) {
        mLoading = false;
        // A null or empty page adds nothing and ends paging; the rows already shown stay.
        if (entity.getData() == null || entity.getData().isEmpty()) {
            mEnd = true;
            return;
        }
        mList.addAll(entity.getData());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only the user's posts are requested here, so the other CollectionView results stay empty.
     */
    @Override
    public void CourseRecgSelectByUIdResult(List<MyCurrModel> models) {
    }

    @Override
    public void bfCourseCollectSelectByUIdResult(MyCollCurrEntity entity) {
    }

    @Override
    public void bfNewsCollectSelectByUIdResult(NewsSelectEntity entity) {
    }

    @Override
    public void BbsPostSelectCollectByUIdResult(PostEntity entity) {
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
        // startPage is stepped back so the next bottom reach asks for the same page again. For
        // example, a failed page 3 leaves startPage at 2, and the next scroll requests page 3.
        mLoading = false;
        startPage--;
        ToastUtil.show(getApplicationContext(), message);
    }
}
