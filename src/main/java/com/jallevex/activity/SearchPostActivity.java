/*
 * Lets the user search posts by title and page through the results. Pressing Enter in the text
 * field starts a fresh search at page 1 through PostPresenter, and the footer's load callback asks
 * for the next page with the saved search text. Results come back through
 * bfBbsPostSelectByTitleResult, which replaces or extends list_post depending on initDataState.
 * showFail moves the page counter back when a page load fails. list_post is shared with the
 * adapter and with the item-click handler, which reads post ids from it by position.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.adapter.CommunityAdapter;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.PostSelectContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.CommentEntity;
import com.jallevex.model.CommentModel;
import com.jallevex.model.PostModel;
import com.jallevex.presenter.PostPresenter;
import com.jallevex.pullrefreshview.layout.BaseFooterView;
import com.jallevex.pullrefreshview.view.NormalFooterView;
import com.jallevex.response.DeletePostResponse;
import com.jallevex.util.DensityUtil;
import com.jallevex.util.ToastUtil;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SearchPostActivity extends BaseFragmentActivity implements PostSelectContract.PostView {

    @BindView(R.id.rv_search_post)
    RecyclerView rv_search_post;
    @BindView(R.id.new_footView)
    NormalFooterView new_footView;
    @BindView(R.id.ed_search_post)
    EditText et_search_txt;
    @BindView(R.id.tv_search_post_cancel)
    TextView tv_search_post_cancel;

    private PostPresenter postPresenter;
    private NetLoadDialog netLoadDialog;
    /**
     * Chooses how the next result is used: 0 replaces the list and 1 appends to it. It stays 1
     * after paging until a new search sets it back to 0.
     */
    private int initDataState = 0;//0是初始值，1：是加载
    /**
     * Page number of the latest request; it goes up by one per footer load and back down by one
     * when that load fails.
     */
    private int startPage = 1;
    private CommunityAdapter communityAdapter;
    /**
     * Posts now shown; null until the first result arrives, and null again if a search returns
     * null.
     */
    private List<PostModel> list_post;
    /**
     * Text of the last started search, reused for paging so edits to the field after searching
     * don't change later pages.
     */
    private String searchTxt = "";
    /**
     * Set by the first search; until then a footer load stops without sending a request.
     */
    private boolean isSearch = false;
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_searchpost);
    }

    @Override
    public void initViews() {
        netLoadDialog = new NetLoadDialog(this, "正在获取数据");
        postPresenter = new PostPresenter(this, this);
        setData();
    }

    public void setData() {
        communityAdapter = new CommunityAdapter(getApplicationContext(), null);
        // One span makes the grid a single-column list, and a transparent 5dp gap separates items,
        // with none after the last.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        rv_search_post.setLayoutManager(linearLayoutManager);
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, DensityUtil.dp2px(getApplicationContext(), 5), 0, 0);
        itemDecoration.setDrawLastItem(false);
        rv_search_post.addItemDecoration(itemDecoration);
        rv_search_post.setAdapter(communityAdapter);
        setListener();
    }

    private void setListener() {
        et_search_txt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down Enter starts a search, so the matching key-up doesn't send a
                // second request.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(et_search_txt.getText().toString().length()>0){
                        isSearch = true;
                        //新的搜索从第一页重新开始
                        initDataState = 0;
                        startPage = 1;
                        searchTxt = et_search_txt.getText().toString();
                        postPresenter.bfBbsPostSelectByTitle(DWApplication.getInstance().getUserInfo().getuId(),startPage,et_search_txt.getText().toString());
                    }else{
                        ToastUtil.show(getApplicationContext(),"请输入搜索内容");
                    }
                }
                // Returning false leaves the key event unconsumed, so the field still handles it
                // as well.
                return false;
            }
        });
        new_footView.setOnLoadListener(new BaseFooterView.OnLoadListener() {
            @Override
            public void onLoad(BaseFooterView view) {
                // Paging needs a started search and a list to append to; otherwise the footer's
                // loading state is stopped at once.
                if(isSearch&&list_post!=null){
                    initDataState = 1;
                    // Example: after page 1 is shown, the first load asks for page 2 with
                    // initDataState 1, so that result is appended.
                    startPage = startPage + 1;
                    postPresenter.bfBbsPostSelectByTitle(DWApplication.getInstance().getUserInfo().getuId(),startPage,searchTxt);
                }else{
                    new_footView.stopLoad();
                }
            }
        });

        //帖子点击
        communityAdapter.setmOnItemClickListener(new CommunityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int position) {
                if (DWApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(SearchPostActivity.this, PostDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index",position);
                    // position indexes list_post directly, so the adapter must be showing this
                    // same list. The index and both ids travel to PostDetailsActivity in a Bundle
                    // stored under the key "bundle".
                    bundle.putInt("pId", list_post.get(position).getpId());
                    bundle.putInt("uId", list_post.get(position).getuId());
                    intent.putExtra("bundle",bundle);
                    // A negative request code means no result is delivered back to this activity.
                    startActivityForResult(intent, -1);
                } else {
                    startActivityForResult(new Intent(SearchPostActivity.this, NewLoginActivity.class), -1);
                }
            }
        });
        tv_search_post_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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
        ToastUtil.show(getApplicationContext(), message);
        // Only a failed page load is undone. Example: a failed request for page 3 puts startPage
        // back to 2, so the next load asks for page 3 again.
        if (initDataState == 1) {
            startPage = startPage - 1;
            new_footView.stopLoad();
        }
    }

    @Override
    public void PostSelect(List<PostModel> json) {
    }


    @Override
    public void bfBbsPostSelectByTitleResult(List<PostModel> json) {
        if (initDataState == 0) {
            list_post = json;
            if (json == null || json.size() == 0) {
                ToastUtil.show(getApplicationContext(), "没有数据");
            }
        } else {
            // The null check sits in the loop condition, so a null page appends nothing but still
            // stops the footer.
            for (int i = 0; json != null && i < json.size(); i++) {
                list_post.add(json.get(i));
            }
            new_footView.stopLoad();
        }
        // After either branch the adapter receives the whole list_post.
        communityAdapter.setData(list_post);
    }

    @Override
    public void deletePostResult(DeletePostResponse json) {

    }

    @Override
    public void CommentSelectResult(List<CommentModel> json) {

    }

    @Override
    public void WCommentSelectResult(List<CommentModel> json) {

    }

    @Override
    public void PostLikeUpdateResult(String json) {

    }

    @Override
    public void PostCollectUpdateResult(int json) {

    }

    @Override
    public void PostCommentLickUpdateResult(int json) {

    }

    @Override
    public void PostContCommentOrReplyResult(CommentEntity json) {

    }

    @Override
    public void PostReleaseInsertResult(int json) {

    }

    @Override
    public void bfUserPostUpdateByPIdANDResult(int json) {

    }

    @Override
    public void bfBbsPostSelectByPIdsResult(PostModel json) {

    }

    @Override
    public void bfBbsPostInsertThreeResult(int json) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause under the same page name for Umeng
        // analytics.
        MobclickAgent.onPageStart("帖子搜索页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("帖子搜索页");
        MobclickAgent.onPause(this);
    }

}
