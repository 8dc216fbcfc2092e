/*
 * Shows one news item, chosen by an id from the launching intent, with its body, like and
 * collection counts and two comment lists, and lets a logged-in user like, collect, share and
 * comment. setLayout sends the presenter requests, and the presenter answers through the contract
 * callbacks, which store the returned models in fields and refresh views and adapters. Like and
 * collection taps read the current flag from mNewsSelectModel, keep it in a field and send a
 * toggle request; the result callback flips flag and count only when the reply reports success.
 * Comment-row likes follow the same pattern, keeping the clicked row and list in fields until
 * NewsCommentLikedState runs. Repeat taps are held back by a 5000 ms timer gate for the item and
 * by stored click times for comment rows.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.adapter.InfoCommentAdapter;
import com.jallevex.adapter.PostDetailsAdapter;
import com.jallevex.adapter.manager.ScrollGridLayoutManager;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.NewsSelectContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.dialog.SelectSharePlatformDialog;
import com.jallevex.entity.NewsCommentEntity;
import com.jallevex.model.NewsCommentModel;
import com.jallevex.model.NewsSelectModel;
import com.jallevex.model.PostLikeModel;
import com.jallevex.model.ReplyModel;
import com.jallevex.presenter.NewsSelectPresenter;
import com.jallevex.util.DataSynEvent;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.MyDate;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.texthtml.MImageGetter;
import com.jallevex.view.ListViewForScrollView;
import com.jallevex.view.MaxRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资讯详情
 */
public class InfoDetailsActivity extends BaseFragmentActivity implements View.OnClickListener, NewsSelectContract.NewsSelectContractView {
    private PostDetailsAdapter adapter;
    private ImageView iv_post_show_all;
    private TextView post_details_content;
    private ListViewForScrollView rv_post_comment;
    private ListViewForScrollView rv_post_new_comment;
    private LinearLayout ll_post_details_like, ll_post_details_comment;
    /**
     * Each timer runs one delayed task per accepted tap, which reopens its gate; both timers are
     * cancelled in onDestroy.
     */
    private Timer like_timer = new Timer();
    private Timer collection_timer = new Timer();
    private TimerTask likeTask, collectionTask;
    /**
     * Gate for collection taps: startCollectionTask sets it false and its timer task sets it back
     * to true on the timer's thread.
     */
    private boolean isCollectionLick = true;
    private boolean isCommectionClick = true;
    /**
     * Gate for like taps, closed and reopened by startLikeTask in the same way.
     */
    private boolean islikeCick = true;
    private InfoCommentAdapter commentadapter;
    private LinearLayout ll_comment;
    private TextView title;
    private ImageView back;
    private MaxRecyclerView rv_post_details;
    private NewsSelectPresenter newsSelectPresenter;
    private NetLoadDialog netLoadDialog;
    /**
     * Like count shown on the label; a like raises it by one and a cancel lowers it by one.
     */
    private int likeCount = 0;
    private int collCount = 0;
    private ImageView iv_details_like;
    private TextView tv_details_like;
    private LinearLayout ll_details_collection;
    private TextView tv_details_collection;
    private int nId = 0;
    private InfoCommentAdapter newcommentadapter;
    /**
     * Comments shown by newcommentadapter; list_time holds one click time per row of this list, at
     * the same index.
     */
    private List<NewsCommentModel> data;
    /**
     * Comments shown by commentadapter; wlist_time holds one click time per row of this list, at
     * the same index.
     */
    private List<NewsCommentModel> wData;
    /**
     * Plain-text form of the HTML body, passed to the share dialog as its text.
     */
    private String share_content;
    public SelectSharePlatformDialog selectSharePlatformDialog;
    /**
     * Like state read from mNewsSelectModel when the like request is sent; NewsLikedStateResult
     * uses it to tell whether the reply confirms a like or a cancel.
     */
    private int likeFlag;
    /**
     * Collection state read at tap time, used by NewsCollectStateResult the same way likeFlag is
     * used for likes.
     */
    private int collFlag;
    /**
     * Set by bfNewsSelectByNIdResult; the handlers that read it are wired only after it arrives,
     * through setListener.
     */
    private NewsSelectModel mNewsSelectModel;
    /**
     * True when the last sent comment-like came from data, false when it came from wData;
     * NewsCommentLikedState uses it to pick the list and adapter to update.
     */
    private boolean misNewComment=false;
    /**
     * Like flag of the clicked comment row at the moment its request was sent.
     */
    private int itemlikeFlag;
    /**
     * One entry per row of data: an empty string until the row's like is first sent, then the time
     * of the last accepted tap.
     */
    private List<String> list_time=new ArrayList<>();
    private List<String> wlist_time=new ArrayList<>();
    /**
     * Row index of the last sent comment-like, read back in NewsCommentLikedState.
     */
    private int ItemClickIndex=0;
    private ImageView iv_share2;
    private int lickFlag=0;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_infoetails);
        // The presenter gets the application context and this activity as its view, so its results
        // come back through the callbacks below.
        newsSelectPresenter = new NewsSelectPresenter(getApplicationContext(), this);
        netLoadDialog = new NetLoadDialog(this, "正在获取数据");
        // The id arrives under key "id" inside a bundle extra named "bundle"; without that bundle
        // nId stays 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            nId = bundle.getInt("id");
        }

        // Three requests go out: the comment lists with argument "1", a view-count insert, and the
        // item details for the current user id.
        newsSelectPresenter.getNewsCommentSelect(nId, "1");
        newsSelectPresenter.bfNewsViewsInsert(nId);
        newsSelectPresenter.bfNewsSelectByNId(nId,DWApplication.getInstance().getUserInfo().getuId());
        // Registered here and unregistered in onDestroy, so onDataSynEvent receives events between
        // those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        back = findViewById(R.id.iv_back);
        title = findViewById(R.id.tv_title_content);
        rv_post_details = findViewById(R.id.rv_post_details);
        rv_post_comment = findViewById(R.id.rv_post_comment);
        rv_post_new_comment = findViewById(R.id.rv_post_new_comment);
        iv_post_show_all = findViewById(R.id.iv_post_show_all);
        post_details_content = findViewById(R.id.post_details_content);
        ll_post_details_like = findViewById(R.id.ll_post_details_like);
        ll_post_details_comment = findViewById(R.id.ll_post_details_comment);
        ll_comment = findViewById(R.id.ll_comment);
        ll_details_collection = findViewById(R.id.ll_details_collection);
        tv_details_like = findViewById(R.id.tv_details_like);
        tv_details_collection = findViewById(R.id.tv_details_collection);
        post_details_photo = findViewById(R.id.post_details_photo);
        post_details_username = findViewById(R.id.post_details_username);
        post_details_date = findViewById(R.id.post_details_date);
        post_details_title = findViewById(R.id.post_details_title);
        iv_details_like = findViewById(R.id.iv_details_like);
        iv_share2 = findViewById(R.id.iv_share2);
        // The share icon is shown here, but its click listener is added only in setListener.
        iv_share2.setVisibility(View.VISIBLE);
        ic_details_collection = findViewById(R.id.ic_details_collection);
        title.setText("资讯详情");
        // Back is wired now, while like, collection, comment and share taps are wired only once
        // the details arrive.
        back.setOnClickListener(this);
        setData();
    }


    private ImageView post_details_photo;
    private TextView post_details_username;
    private ImageView ic_details_collection;
    private TextView post_details_date;
    private TextView post_details_title;

    private void setData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("");
        }
        // The detail adapter starts with null data; a one-column layout manager is used and nested
        // scrolling is turned off, so the list does not take nested scroll events itself.
        adapter = new PostDetailsAdapter(getApplicationContext(), null);
        ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(getApplicationContext(), 1);
        rv_post_details.setLayoutManager(gridLayoutManager);
        rv_post_details.setNestedScrollingEnabled(false);
        rv_post_details.setAdapter(adapter);

        // The adapter built with false shows wData, fed by NewsCommentSelectResult and
        // onDataSynEvent.
        commentadapter = new InfoCommentAdapter(getApplicationContext(), false);
        rv_post_comment.setAdapter(commentadapter);
        commentadapter.setOnLickListener(new InfoCommentAdapter.OnLickListener() {
            @Override
            public void onClick(int position,boolean isNewComment) {
                // isLogin opens the login screen itself when the user is not logged in, so this
                // handler only needs to stop.
                if (isLogin()) {
                    boolean ischeck = false;
                    // Row throttle: an empty entry means the row never sent a like, so the tap
                    // passes and stamps the time; otherwise compareTime between the stamp and now
                    // must exceed 5 or a toast is shown and nothing is sent. Example: a first tap
                    // on row 2 stamps wlist_time[2]; a later tap for which compareTime returns 3
                    // is refused.
                    if (wlist_time.get(position).equals("")) {
                        ischeck = true;
                        wlist_time.set(position, MyDate.getDateEN());
                    } else {
                        String startTime = wlist_time.get(position);
                        String endTime = MyDate.getDateEN();
                        long dms = MyDate.compareTime(startTime, endTime);
                        if (dms > 5) {
                            ischeck = true;
                            wlist_time.set(position, MyDate.getDateEN());
                        } else {
                            ischeck = false;
                            ToastUtil.show(getApplicationContext(),"请不要频繁操作");
                        }
                    }
                    if (ischeck) {
                        // Which list, which row and the row's current flag are stored for
                        // NewsCommentLikedState; flag 0 sends 0, any positive flag sends 1, and a
                        // negative flag sends nothing.
                        misNewComment=false;
                        ItemClickIndex=position;
                        itemlikeFlag = wData.get(position).getLikeFlag();
                        if (itemlikeFlag == 0) {
                            newsSelectPresenter.NewsCommentLikedState(wData.get(position).getnCId(), 0);
                        } else if (itemlikeFlag > 0) {
                            newsSelectPresenter.NewsCommentLikedState(wData.get(position).getnCId(), 1);
                        }
                    }
                }
            }

            @Override
            public void onLayoutClick(int position,boolean isNewComment) {
                if (DWApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(InfoDetailsActivity.this, InfoEvaluateActivity.class);
                    // Type 1 with a reply_id opens a reply to this comment; reply_state is "no"
                    // for rows of wData and "new" for rows of data. A negative request code means
                    // no result is delivered back to onActivityResult.
                    intent.putExtra("type", 1);
                    intent.putExtra("id", nId);
                    intent.putExtra("reply_state", "no");
                    intent.putExtra("reply_id", wData.get(position).getnCId());
                    startActivityForResult(intent, -1);
                }else {
                    startActivity(new Intent(InfoDetailsActivity.this, NewLoginActivity.class));
                }

            }

            @Override
            public void onReplyClick(int position,int item_position,boolean isNewComment) {
                if (DWApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(InfoDetailsActivity.this, InfoEvaluateActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("id", nId);
                    intent.putExtra("reply_state", "no");
                    // A reply to a nested reply uses that reply's getpCId, looked up by
                    // item_position within the comment's reply list.
                    intent.putExtra("reply_id", wData.get(position).getReplys().get(item_position).getpCId());
                    startActivityForResult(intent, -1);
                }else {
                    startActivity(new Intent(InfoDetailsActivity.this, NewLoginActivity.class));
                }

            }
        });

        // The adapter built with true shows data, the list tracked by list_time.
        newcommentadapter = new InfoCommentAdapter(getApplicationContext(), true);
        rv_post_new_comment.setAdapter(newcommentadapter);
        newcommentadapter.setOnLickListener(new InfoCommentAdapter.OnLickListener() {
            @Override
            public void onClick(int position,boolean isNewComment) {
                if (isLogin()) {
                    boolean ischeck = false;
                    // Same throttle as the other adapter, but against list_time and the rows of
                    // data.
                    if (list_time.get(position).equals("")) {
                        ischeck = true;
                        list_time.set(position, MyDate.getDateEN());
                    } else {
                        String startTime = list_time.get(position);
                        String endTime = MyDate.getDateEN();
                        long dms = MyDate.compareTime(startTime, endTime);
                        if (dms > 5) {
                            ischeck = true;
                            list_time.set(position, MyDate.getDateEN());
                        } else {
                            ischeck = false;
                            ToastUtil.show(getApplicationContext(),"请不要频繁操作");
                        }
                    }
                    if (ischeck) {
                        // Marks the tap as coming from data so the result updates this list and
                        // newcommentadapter.
                        misNewComment=true;
                        ItemClickIndex=position;
                        itemlikeFlag = data.get(position).getLikeFlag();
                        if (itemlikeFlag == 0) {
                            newsSelectPresenter.NewsCommentLikedState(data.get(position).getnCId(), 0);
                        } else if (itemlikeFlag > 0) {
                            newsSelectPresenter.NewsCommentLikedState(data.get(position).getnCId(), 1);
                        }
                    }

                }
            }

            @Override
            public void onLayoutClick(int position,boolean isNewComment) {
                // Here a logged-out user is sent to login by isLogin itself instead of an explicit
                // else branch.
                if (isLogin()) {
                    Intent intent = new Intent(InfoDetailsActivity.this, InfoEvaluateActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("id", nId);
                    intent.putExtra("reply_state", "new");
                    intent.putExtra("reply_id", data.get(position).getnCId());
                    startActivityForResult(intent, -1);
                }
            }

            @Override
            public void onReplyClick(int position,int item_position,boolean isNewComment) {
                if (DWApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(InfoDetailsActivity.this, InfoEvaluateActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("id", nId);
                    intent.putExtra("reply_state", "new");
                    intent.putExtra("reply_id", data.get(position).getReplys().get(item_position).getpCId());
                    startActivityForResult(intent, -1);
                }else {
                    startActivity(new Intent(InfoDetailsActivity.this, NewLoginActivity.class));
                }
            }
        });
    }

    /**
     * Called from bfNewsSelectByNIdResult, so like, collection, comment and share taps reach
     * onClick only after mNewsSelectModel is set.
     */
    private void setListener() {
        iv_post_show_all.setOnClickListener(this);
        ll_post_details_comment.setOnClickListener(this);
        ll_post_details_like.setOnClickListener(this);
        ll_details_collection.setOnClickListener(this);
        back.setOnClickListener(this);
        iv_share2.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // State 4 carries a refreshed comment entity; events with any other state are ignored
        // here.
        if (event.getState() == 4) {
            NewsCommentEntity newsCommentEntity = event.getNewsCommentEntity();
            commentadapter.setData(newsCommentEntity.getwData());
            newcommentadapter.setData(newsCommentEntity.getData());
            data = newsCommentEntity.getData();
            wData = newsCommentEntity.getwData();
            // The click-time lists are rebuilt here so they match data and wData row for row.
            list_time.clear();
            wlist_time.clear();
            // Every row starts with an empty time, so the first like tap on any row after a
            // refresh is always accepted.
            for (int i = 0; i < data.size(); i++) {
                list_time.add("");
            }
            for (int i = 0; i < wData.size(); i++) {
                wlist_time.add("");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling both timers drops any pending gate-reset task.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        like_timer.cancel();
        collection_timer.cancel();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share2:
                showShare();
                break;
            case R.id.ll_details_collection:
                // While the gate is closed only a toast is shown; otherwise the gate closes for
                // 5000 ms and the toggle is sent with 0 when not collected and 1 when collected.
                if (!isCollectionLick) {
                    ToastUtil.show(getApplicationContext(), "请不要频繁操作");
                } else {
                    startCollectionTask();
                    collFlag = mNewsSelectModel.getCollFlag();
                    if (collFlag == 0) {
                        newsSelectPresenter.bfNewsCollectState(nId, 0);
                    } else {
                        newsSelectPresenter.bfNewsCollectState(nId, 1);
                    }
                }
                break;
            case R.id.ll_post_details_comment:
                // Type 0 without a reply_id opens a new top-level comment on this item.
                if (DWApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(InfoDetailsActivity.this, InfoEvaluateActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("id", nId);
                    intent.putExtra("reply_state", "new");
                    startActivityForResult(intent, -1);
                } else {
                    startActivity(new Intent(InfoDetailsActivity.this, NewLoginActivity.class));
                }
                break;
            case R.id.ll_post_details_like:
                // Same gate pattern as collection: 0 is sent when not liked, 1 when liked, and the
                // outcome is applied in NewsLikedStateResult.
                if (!islikeCick) {
                    ToastUtil.show(getApplicationContext(), "请不要频繁操作");
                } else {
                    startLikeTask();
                    likeFlag = mNewsSelectModel.getLikeFlag();
                    if (likeFlag == 0) {
                        newsSelectPresenter.bfNewsLikedState(nId, 0);
                    } else {
                        newsSelectPresenter.bfNewsLikedState(nId, 1);
                    }
                }
                break;
        }
    }
    private void showShare() {
        // The dialog gets the item title from the model, a share page address with nId appended, a
        // drawable and the plain-text body; touching outside does not close it.
        selectSharePlatformDialog = new SelectSharePlatformDialog(this,
                R.style.ActionSheetDialogStyle, mNewsSelectModel.getpTitle(), "http://www.newsportal.example/infoDetail-h5.html?nId=" + nId,
                R.drawable.lin_info16, share_content);
        selectSharePlatformDialog.setCanceledOnTouchOutside(false);
        selectSharePlatformDialog.show();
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
    public void NewsCommentSelectResult(NewsCommentEntity newsCommentEntity) {
        // Both adapters are filled and one empty time entry is appended per row, so list_time and
        // wlist_time index the same rows as data and wData.
        data = newsCommentEntity.getData();
        wData = newsCommentEntity.getwData();
        commentadapter.setData(wData);
        newcommentadapter.setData(data);
        for (int i = 0; i < data.size(); i++) {
            list_time.add("");
        }
        for (int i = 0; i < wData.size(); i++) {
            wlist_time.add("");
        }
    }

    @Override
    public void showFail(String message) {
        ToastUtil.show(getApplicationContext(), message);
    }

    @Override
    public void NewsLikedStateResult(PostLikeModel code) {
        // Only status 1 changes anything; the flag saved at tap time picks the direction. Example:
        // likeCount 10 and likeFlag 0 with status 1 give likeCount 11 and flag 1; with flag 1 the
        // same reply gives 9 and flag 0.
        if (likeFlag == 0 && code.getStatus()==1) {
            mNewsSelectModel.setLikeFlag(1);
            likeFlag = 1;
            likeCount++;
            setLickTextColor(likeFlag);
            ToastUtil.show(getApplication(), "点赞成功");
        } else if (likeFlag > 0 && code.getStatus()==1) {
            mNewsSelectModel.setLikeFlag(0);
            likeFlag = 0;
            likeCount--;
            setLickTextColor(likeFlag);
            ToastUtil.show(getApplication(), "取消点赞成功");
        }
    }

    @Override
    public void NewsCollectStateResult(String code) {
        // code+"" turns a null code into "null", so only the exact string "1" counts as success.
        // Example: collCount 3 and collFlag 0 with code "1" give collCount 4 and flag 1.
        if (collFlag == 0 && TextUtils.equals("1",code+"")) {
            mNewsSelectModel.setCollFlag(1);
            collFlag = 1;
            collCount++;
            setCollectionTextColor(collFlag);
            ToastUtil.show(getApplication(), "收藏成功");
        } else if (collFlag > 0 && TextUtils.equals("1",code+"")) {
            mNewsSelectModel.setCollFlag(0);
            collFlag = 0;
            collCount--;
            setCollectionTextColor(collFlag);
            ToastUtil.show(getApplication(), "取消收藏成功");
        }
    }

    @Override
    public void NewsCommentOrReplyResult(NewsCommentEntity newsCommentEntity) {

    }

    @Override
    public void bfNewsSelectByNIdResult(NewsSelectModel newsSelectModel) {
        mNewsSelectModel = newsSelectModel;
        // The model's counts seed likeCount and collCount, which later results move by one.
        likeCount = newsSelectModel.getLikeCount();
        collCount = newsSelectModel.getCollCount();

        GlideOptions.initPhoto(getApplicationContext(), newsSelectModel.getnCImg(), post_details_photo);
        post_details_username.setText(newsSelectModel.getiNickName());
        post_details_date.setText(newsSelectModel.getDateTime());
        post_details_title.setText(newsSelectModel.getpTitle());

        iv_post_show_all.setVisibility(View.GONE);
        Spanned spanned;
        // A null body is treated as empty for the share text; SDK 24 and later use the overload
        // with a mode flag, older versions the single-argument form.
        String nCCont = newsSelectModel.getnCCont() == null ? "" : newsSelectModel.getnCCont();
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = (Html.fromHtml(nCCont,Html.FROM_HTML_MODE_LEGACY));
        }else {
            spanned = (Html.fromHtml(nCCont));
        }
        share_content=spanned.toString();
        // An empty or null body falls back to pDesc; otherwise the HTML is shown with MImageGetter
        // as the image getter for img tags and no tag handler.
        if (TextUtils.isEmpty(newsSelectModel.getnCCont())) {
            post_details_content.setText(newsSelectModel.getpDesc());
        }else {
            post_details_content.setText(Html.fromHtml(newsSelectModel.getnCCont(),
                    new MImageGetter(post_details_content, getApplicationContext()), null));
        }
        setListener();
        // Flags are folded to 0 or 1 because the styling methods handle only those two states.
        setLickTextColor(newsSelectModel.getLikeFlag()>0?1:0);
        setCollectionTextColor(newsSelectModel.getCollFlag()>0?1:0);
    }

    @Override
    public void NewsCommentLikedState(String code) {

        // code must parse as an int, and 1 means success. A like sets the row's flag to 1 and adds
        // one to getnComCount, a cancel sets 0 and subtracts one, and any other code only shows a
        // failure toast. Example: row 0 of data with flag 0 and count 7 and code "1" ends with
        // flag 1 and count 8.
        if(itemlikeFlag == 0&&Integer.parseInt(code) == 1){
            if (misNewComment){
                data.get(ItemClickIndex).setLikeFlag(1);
                data.get(ItemClickIndex).setnComCount(data.get(ItemClickIndex).getnComCount()+1);
                newcommentadapter.notifyDataSetChanged();
            }else {
                wData.get(ItemClickIndex).setLikeFlag(1);
                wData.get(ItemClickIndex).setnComCount(wData.get(ItemClickIndex).getnComCount()+1);
                commentadapter.notifyDataSetChanged();
            }
            ToastUtil.show(getApplicationContext(), "点赞成功");
        }else if(itemlikeFlag == 0&&Integer.parseInt(code) != 1){
            ToastUtil.show(getApplicationContext(), "点赞失败");
        }else if (itemlikeFlag > 0 && Integer.parseInt(code) == 1) {
            if (misNewComment){
                data.get(ItemClickIndex).setLikeFlag(0);
                data.get(ItemClickIndex).setnComCount(data.get(ItemClickIndex).getnComCount()-1);
                newcommentadapter.notifyDataSetChanged();
            }else {
                wData.get(ItemClickIndex).setLikeFlag(0);
                wData.get(ItemClickIndex).setnComCount(wData.get(ItemClickIndex).getnComCount()-1);
                commentadapter.notifyDataSetChanged();
            }
            ToastUtil.show(getApplicationContext(), "取消点赞成功");
        }else if (itemlikeFlag > 0 && Integer.parseInt(code) != 1) {
            ToastUtil.show(getApplicationContext(), "取消点赞失败");
        }
    }

    @Override
    public void bfNewsViewsInsert() {

    }
    //点赞文字、点赞图片状态改变
    private void setLickTextColor(int state) {
        // State 0 gives the unliked icon and color, 1 the liked ones; any other value leaves them
        // as they are, but the label is still set to likeCount.
        if (state == 0) {
            iv_details_like.setImageDrawable(getResources().getDrawable(R.drawable.ic_zan_click));
            tv_details_like.setTextColor(getResources().getColor(R.color.colorTopTip));
        } else if (state == 1){
            tv_details_like.setTextColor(getResources().getColor(R.color.user_top));
            iv_details_like.setImageDrawable(getResources().getDrawable(R.drawable.ic_zan_clicked));
        }
        tv_details_like.setText(""+likeCount);
    }
    //收藏文字、收藏图片状态改变
    private void setCollectionTextColor(int state) {
        // Same two states as the like styling; the label always shows collCount.
        if (state == 0) {
            ic_details_collection.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection));
            tv_details_collection.setTextColor(getResources().getColor(R.color.colorTopTip));
        } else if (state == 1) {
            tv_details_collection.setTextColor(getResources().getColor(R.color.user_top));
            ic_details_collection.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_checked));
        }
        tv_details_collection.setText(""+collCount);
    }

    private void startLikeTask() {
        // The gate closes now; after 5000 ms the task reopens it on the timer's thread, cancels
        // itself and clears its reference.
        islikeCick = false;
        likeTask = new TimerTask() {
            @Override
            public void run() {
                islikeCick = true;
                cancel();
                likeTask = null;
            }
        };
        like_timer.schedule(likeTask, 5000);
    }

    private void startCollectionTask() {
        // Same 5000 ms gate as startLikeTask, for collection taps.
        isCollectionLick = false;
        collectionTask = new TimerTask() {
            @Override
            public void run() {
                isCollectionLick = true;
                cancel();
                collectionTask = null;
            }
        };
        collection_timer.schedule(collectionTask, 5000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; the negative request codes used above never reach here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 判断用户是否登陆，登陆了true，否则false，
     */
    public boolean isLogin() {
        // Returns true when logged in; otherwise it starts the login screen and returns false, so
        // callers simply skip their action.
        boolean isLogin = true;
        if (!DWApplication.getInstance().isLogin()) {
            isLogin = false;
            startActivity(new Intent(InfoDetailsActivity.this, NewLoginActivity.class));
        }
        return isLogin;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The page start here is paired with the page end of the same name in onPause.
        MobclickAgent.onPageStart("资讯详情");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("资讯详情");
        MobclickAgent.onPause(this);
    }
}
