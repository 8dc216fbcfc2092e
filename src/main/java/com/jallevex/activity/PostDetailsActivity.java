/*
 * Shows one forum post and lets the user like, collect, comment on, share or delete it. The
 * launching intent's "bundle" extra supplies the starting post model and ids, and PostPresenter
 * loads the post. The presenter then reports back through the PostView callbacks, which fill the
 * header, the media grid, the rich-text body and two comment lists. bfBbsPostSelectByPIdsResult
 * sets isData and calls setData, so the click branches gated on isData do nothing until the post
 * has loaded. Each request records its direction in shared fields (comFlag, colFlag, comCommFlag,
 * ItemClickIndex, isNewComment), and the matching result method reads them back. On finish a
 * DataSynEvent with the list index and final flags is posted on EventBus.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.adapter.PostCommentAdapter;
import com.jallevex.adapter.PostDetailsAdapter;
import com.jallevex.adapter.manager.ScrollGridLayoutManager;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.PostSelectContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.dialog.SelectSharePlatformDialog;
import com.jallevex.entity.CommentEntity;
import com.jallevex.model.CommentModel;
import com.jallevex.model.EvaluateResltModel;
import com.jallevex.model.PostModel;
import com.jallevex.model.PostPhotoModel;
import com.jallevex.play.MediaPlayActivity;
import com.jallevex.presenter.PostPresenter;
import com.jallevex.pullrefreshview.layout.BaseFooterView;
import com.jallevex.response.DeletePostResponse;
import com.jallevex.util.DataSynEvent;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.MyDate;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.xrichtext.StringUtils;
import com.jallevex.view.ListViewForScrollView;
import com.jallevex.view.MaxRecyclerView;
import com.sendtion.xrichtext.RichTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostDetailsActivity extends BaseFragmentActivity implements View.OnClickListener, PostSelectContract.PostView, BaseFooterView.OnLoadListener {

    private ImageView iv_back;
    private MaxRecyclerView rv_post_details;
    private ImageView iv_post_show_all;
    private ImageView iv_details_like;
    private TextView tv_details_like;
    private LinearLayout ll_post_details_like;
    private LinearLayout ll_comment;
    private LinearLayout ll_post_details_comment;
    private PostDetailsAdapter adapter;
    private PostPresenter postPresenter;
    /**
     * Local copy of the post's pComFlag; 0 means not liked. It picks the argument sent to
     * PostLikeUpdate and the branch taken in PostLikeUpdateResult, which flips it on success.
     */
    private int comFlag = 0;
    private int colFlag = 0;
    /**
     * ComFlag of the comment row last sent for a like update; PostCommentLickUpdateResult reads it
     * to decide between adding and removing one like.
     */
    private int comCommFlag = 0;
    /**
     * Each timer holds one pending 5000 ms unlock task at a time; onDestroy cancels both.
     */
    private Timer like_timer = new Timer();
    private Timer collection_timer = new Timer();
    private TimerTask likeTask;
    /**
     * False for 5000 ms after a post-like request; a tap in that window shows the throttle toast
     * and sends nothing.
     */
    private boolean islikeCick = true;
    private boolean isCollectionLick = true;
    private boolean isCommectionClick = true;
    private TimerTask collectionTask;
    private ListViewForScrollView rv_post_comment;
    private PostCommentAdapter commentadapter;
    private PostCommentAdapter newcommentadapter;
    private TextView tv_details_collection;
    private ImageView ic_details_collection;
    private PostModel postModel;
    private TextView post_details_username;
    private TextView post_details_date;
    private TextView post_details_title;
    private RichTextView post_details_content;
    private int pId;
    private ListViewForScrollView rv_post_new_comment;
    /**
     * Rows shown by newcommentadapter; list_wComment holds the rows shown by commentadapter.
     */
    private List<CommentModel> list_comment;
    private List<CommentModel> list_wComment;
    /**
     * Row index and list of the last comment-like request. isNewComment true means the row is in
     * list_wComment, false means list_comment.
     */
    private int ItemClickIndex = 0;
    private boolean isNewComment = false;
    /**
     * Position of this post in the opening screen's list; -1 stops finish from posting a
     * DataSynEvent.
     */
    private int Index = 0;
    private TextView tv_post_details_key;
    private ImageView post_details_photo;
    private List<PostPhotoModel> list_photo = new ArrayList<>();
    /**
     * One timestamp string per list_comment row, "" until that row's like is first tapped;
     * wlist_time does the same for list_wComment.
     */
    private List<String> list_time = new ArrayList<>();
    private List<String> wlist_time = new ArrayList<>();
    private ImageView iv_share2;
    private Bundle bundle;
    private TextView tv_post_delete;
    private TextView title;
    private NetLoadDialog netLoadDialog;
    private NetLoadDialog deleteDialog;
    /**
     * Once set it is not reset here, so every later showLoading and dismissLoading uses
     * deleteDialog.
     */
    private boolean isDeleteClick = false;
    private boolean isDeleteState = false;
    private LinearLayout ll_details_collection;
    /**
     * Becomes true when the post loads; the comment, like, collection and delete clicks check it
     * first.
     */
    private boolean isData = false;

    private int uId;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_postdetails);
        bundle = getIntent().getBundleExtra("bundle");
        postModel = (PostModel) bundle.getSerializable("bean");

        postPresenter = new PostPresenter(this, this);
        netLoadDialog = new NetLoadDialog(this, "正在获取数据");
        deleteDialog = new NetLoadDialog(this, "正在删除帖子");
        // Bundle.getInt returns 0 for a missing key, so a caller that omits "index" gets 0 and
        // finish will still post an event.
        Index = bundle.getInt("index");
        pId = bundle.getInt("pId");
        uId = bundle.getInt("uId");
        Log.v("**", pId + "");
        // Registered before the request so DataSynEvents can reach onDataSynEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // The post comes back in bfBbsPostSelectByPIdsResult, which drives the rest of the page
        // setup.
        postPresenter.bfBbsPostSelectByPIds(pId, DWApplication.getInstance().getUserInfo().getuId());
    }

    @Override
    public void initViews() {
        title = findViewById(R.id.tv_title_content);
        iv_details_like = findViewById(R.id.iv_details_like);
        ic_details_collection = findViewById(R.id.ic_details_collection);
        post_details_username = findViewById(R.id.post_details_username);
        post_details_date = findViewById(R.id.post_details_date);
        post_details_title = findViewById(R.id.post_details_title);
        post_details_content = findViewById(R.id.post_details_content);
        ll_post_details_like = findViewById(R.id.ll_post_details_like);
        rv_post_details = findViewById(R.id.rv_post_details);
        rv_post_comment = findViewById(R.id.rv_post_comment);
        rv_post_new_comment = findViewById(R.id.rv_post_new_comment);
        iv_post_show_all = findViewById(R.id.iv_post_show_all);
        iv_post_show_all.setVisibility(View.GONE);
        tv_post_details_key = findViewById(R.id.tv_post_details_key);
        tv_details_like = findViewById(R.id.tv_details_like);
        iv_back = findViewById(R.id.iv_back);
        ll_post_details_comment = findViewById(R.id.ll_post_details_comment);
        ll_comment = findViewById(R.id.ll_comment);
        tv_details_collection = findViewById(R.id.tv_details_collection);
        ll_details_collection = findViewById(R.id.ll_details_collection);
        tv_post_delete = findViewById(R.id.tv_post_delete);
        title.setText("帖子详情");
        post_details_photo = findViewById(R.id.post_details_photo);
        iv_share2 = findViewById(R.id.iv_share2);
        iv_share2.setVisibility(View.VISIBLE);
        setListener();
    }

    /**
     * Runs from bfBbsPostSelectByPIdsResult after list_photo is built. Each run creates fresh
     * adapters over the current lists and requests comments and a view-count increment again.
     */
    private void setData() {
        // Any positive flag counts as selected; 0 or a negative value shows the unselected icon.
        setLickTextColor(postModel.getpComFlag() > 0 ? 1 : 0);
        setCollectionTextColor(postModel.getpColFlag() > 0 ? 1 : 0);
        post_details_username.setText(postModel.getiNickName());
        post_details_date.setText(postModel.getpTime());
        post_details_title.setText(postModel.getpTitle());
        adapter = new PostDetailsAdapter(getApplicationContext(), list_photo);
        // A span count of 1 lays the media out in a single column.
        ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(getApplicationContext(), 1);
        rv_post_details.setLayoutManager(gridLayoutManager);

        // With nested scrolling off, the grid does not scroll by itself inside its scrolling
        // parent.
        rv_post_details.setNestedScrollingEnabled(false);
        rv_post_details.setAdapter(adapter);
        adapter.setmOnItemClickListener(new PostDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int position) {
                // Type 0 is the video entry added in bfBbsPostSelectByPIdsResult.
                // Photos open their pPUrl full screen.
                if (type == 0) {
                    Intent intent = new Intent(PostDetailsActivity.this, MediaPlayActivity.class);
                    // The video id is always read from index 0, whatever position was tapped.
                    intent.putExtra("videoId", list_photo.get(0).getpPCont());
                    Log.v("**", list_photo.get(0).getpPCont());
                    intent.putExtra("title", "");
                    intent.putExtra("videoType", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PostDetailsActivity.this, ImagePagerActivity.class);
                    intent.putExtra("imagePath", list_photo.get(position).getpPUrl());
                    startActivity(intent);
                }

            }
        });
        commentadapter = new PostCommentAdapter(getApplicationContext(), false);
        rv_post_comment.setAdapter(commentadapter);
        commentadapter.setOnLickListener(new PostCommentAdapter.OnLickListener() {
            @Override
            public void onClick(int position, boolean isNewComment) {
                if (!isLogin()) {
                    return;
                }
                //点赞
                boolean ischeck = false;

                // wlist_time must have at least as many entries as list_wComment;
                // WCommentSelectResult and onDataSynEvent fill it.
                if (wlist_time.get(position).equals("")) {
                    ischeck = true;
                    wlist_time.set(position, MyDate.getDateEN());
                } else {
                    String startTime = wlist_time.get(position);
                    String endTime = MyDate.getDateEN();
                    long MILLISECOND = MyDate.compareTime(startTime, endTime);
                    if (MILLISECOND > 5) {
                        ischeck = true;
                        wlist_time.set(position, MyDate.getDateEN());
                    } else {
                        ischeck = false;
                        ToastUtil.show(getApplicationContext(), "请不要频繁操作");
                    }
                }
                if (ischeck) {
                    // Stored before the request so PostCommentLickUpdateResult updates this row of
                    // this list.
                    ItemClickIndex = position;
                    PostDetailsActivity.this.isNewComment = true;
                    comCommFlag = list_wComment.get(position).getComFlag();
                    // A flag of 0 sends 0 (like) and 1 sends 1 (unlike); any other flag sends no
                    // request.
                    if (comCommFlag == 0) {
                        postPresenter.PostCommentLickUpdate(list_wComment.get(position).getpCId(), DWApplication.getInstance().getUserInfo().getuId(), 0);
                    } else if (comCommFlag == 1) {
                        postPresenter.PostCommentLickUpdate(list_wComment.get(position).getpCId(), DWApplication.getInstance().getUserInfo().getuId(), 1);
                    }
                }
            }

            @Override
            public void onLayoutClick(int position, boolean isNewComment) {

                //评论
                if (!isLogin()) {
                    return;
                }
                // Type 1 with reply_id opens the editor as a reply to this comment; reply_state is
                // "no" for rows from list_wComment and "new" for rows from list_comment.
                Intent intent = new Intent(PostDetailsActivity.this, EvaluateActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", pId);
                intent.putExtra("reply_state", "no");
                intent.putExtra("reply_id", list_wComment.get(position).getpCId());
                startActivityForResult(intent, -1);

            }

            @Override
            public void onReplyClick(int position, int item_position, boolean isNewComment) {

                //评论
                if (!isLogin()) {
                    return;
                }
                Intent intent = new Intent(PostDetailsActivity.this, EvaluateActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", pId);
                intent.putExtra("reply_state", "no");
                // The reply targets the nested reply's own pCId, not the parent comment's.
                intent.putExtra("reply_id", list_wComment.get(position).getReplys().get(item_position).getpCId());
                startActivityForResult(intent, -1);
            }
        });

        // The second adapter shows list_comment, and its handlers below mirror the first set but
        // index list_comment and list_time.
        newcommentadapter = new PostCommentAdapter(getApplicationContext(), true);
        rv_post_new_comment.setAdapter(newcommentadapter);
        newcommentadapter.setOnLickListener(new PostCommentAdapter.OnLickListener() {
            @Override
            public void onClick(int position, boolean isNewComment) {
                if (!isLogin()) {
                    return;
                }
                //点赞
                boolean ischeck = false;

                if (list_time.get(position).equals("")) {
                    ischeck = true;
                    list_time.set(position, MyDate.getDateEN());
                } else {
                    String startTime = list_time.get(position);
                    String endTime = MyDate.getDateEN();
                    long MILLISECOND = MyDate.compareTime(startTime, endTime);
                    if (MILLISECOND > 5) {
                        ischeck = true;
                        list_time.set(position, MyDate.getDateEN());
                    } else {
                        ischeck = false;
                        ToastUtil.show(getApplicationContext(), "请不要频繁操作");
                    }
                }
                if (ischeck) {
                    ItemClickIndex = position;
                    PostDetailsActivity.this.isNewComment = false;
                    //点赞
                    comCommFlag = list_comment.get(position).getComFlag();
                    if (comCommFlag == 0) {
                        postPresenter.PostCommentLickUpdate(list_comment.get(position).getpCId(), DWApplication.getInstance().getUserInfo().getuId(), 0);
                    } else if (comCommFlag == 1) {
                        postPresenter.PostCommentLickUpdate(list_comment.get(position).getpCId(), DWApplication.getInstance().getUserInfo().getuId(), 1);
                    }
                }
            }

            @Override
            public void onLayoutClick(int position, boolean isNewComment) {
                //评论
                if (!isLogin()) {
                    return;
                }
                Intent intent = new Intent(PostDetailsActivity.this, EvaluateActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", pId);
                intent.putExtra("reply_state", "new");
                intent.putExtra("reply_id", list_comment.get(position).getpCId());
                startActivityForResult(intent, -1);

            }

            @Override
            public void onReplyClick(int position, int item_position, boolean isNewComment) {
                //评论
                if (!isLogin()) {
                    return;
                }
                Intent intent = new Intent(PostDetailsActivity.this, EvaluateActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", pId);
                intent.putExtra("reply_state", "new");
                intent.putExtra("reply_id", list_comment.get(position).getReplys().get(item_position).getpCId());
                startActivityForResult(intent, -1);

            }
        });

        //查询新评论
        postPresenter.getCommentSelectByPId(pId, DWApplication.getInstance().getUserInfo().getuId(), 1);
        //帖子点击量加1
        postPresenter.PostPNumInsert(pId);
    }

    /**
     * Opens the login screen as a side effect when no user is logged in, so callers only need to
     * return on false.
     */
    public boolean isLogin() {
        if (DWApplication.getInstance().isLogin()) {
            return true;
        } else {
            startActivity(new Intent(PostDetailsActivity.this, NewLoginActivity.class));
            return false;
        }
    }

    private void setListener() {
        iv_post_show_all.setOnClickListener(this);
        ll_post_details_comment.setOnClickListener(this);
        ll_post_details_like.setOnClickListener(this);
        ll_details_collection.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_post_delete.setOnClickListener(this);
        iv_share2.setOnClickListener(this);
    }

    private Subscription subsLoading;
    private ArrayList<String> list_imagepath = new ArrayList<>();

    /**
     * The HTML is split on an io thread, and each piece is appended on the main thread. Pieces are
     * added at getLastIndex, so they show in source order. The subscription is kept for onDestroy.
     */
    private void showDataSync(final String html) {
        subsLoading = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                showEditData(subscriber, html);
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())//生产事件在io
                .observeOn(AndroidSchedulers.mainThread())//消费事件在UI线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String text) {
                        if (text.contains("http://") && (text.contains(".jpg") || text.contains(".JPG") || text.contains(".png") || text.contains(".PNG"))) {
                            post_details_content.addImageViewAtIndex(post_details_content.getLastIndex(), text);
                        } else {
                            post_details_content.addTextViewAtIndex(post_details_content.getLastIndex(), text);
                        }
                    }
                });
    }

    /**
     * Runs on the io thread. Each piece containing both "<img" and "src=" is replaced by its src
     * value, which is also recorded in list_imagepath for the body image click handler. Any
     * exception ends the stream through onError, and pieces already emitted stay on screen.
     */
    private void showEditData(Subscriber<? super String> subscriber, String html) {
        try {
            List<String> textList = StringUtils.cutStringByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                if (text.contains("<img") && text.contains("src=")) {
                    String imagePath = StringUtils.getImgSrc(text);
                    subscriber.onNext(imagePath);
                    list_imagepath.add(imagePath);
                } else {
                    subscriber.onNext(text);
                }
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_post_show_all:
                // The adapter exists only after setData has run, so a tap before the post loads
                // does nothing.
                if (adapter != null) {
                    adapter.showAll(true);
                    iv_post_show_all.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_share2:
                showShare();
                break;
            case R.id.ll_post_details_comment:
                //评论
                if (isData) {
                    if (DWApplication.getInstance().isLogin()) {
                        Intent intent = new Intent(this, EvaluateActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("id", pId);
                        intent.putExtra("reply_state", "new");
                        startActivityForResult(intent, -1);
                    } else {
                        startActivity(new Intent(this, NewLoginActivity.class));
                    }
                }
                break;
            case R.id.ll_post_details_like:
                //点赞
                if (isData) {
                    if (DWApplication.getInstance().isLogin()) {
                        if (!islikeCick) {
                            ToastUtil.show(getApplicationContext(), "请不要频繁操作");
                            return;
                        }
                        // The lock is taken before the request and released after 5000 ms whether
                        // or not the request succeeds.
                        startLikeTask();
                        // comFlag and colFlag are copied from postModel when the post loads, and
                        // again here and in the collection branch.
                        comFlag = postModel.getpComFlag();
                        colFlag = postModel.getpColFlag();
                        // Any non-zero flag sends 1, the unlike request.
                        if (comFlag == 0) {
                            postPresenter.PostLikeUpdate(pId, DWApplication.getInstance().getUserInfo().getuId(), 0);
                        } else {
                            postPresenter.PostLikeUpdate(pId, DWApplication.getInstance().getUserInfo().getuId(), 1);
                        }
                    } else {
                        startActivity(new Intent(this, NewLoginActivity.class));
                    }
                }
                break;
            case R.id.ll_details_collection:
                //收藏
                if (isData) {
                    if (DWApplication.getInstance().isLogin()) {
                        if (!isCollectionLick) {
                            ToastUtil.show(getApplicationContext(), "请不要频繁操作");
                            return;
                        }
                        startCollectionTask();
                        comFlag = postModel.getpComFlag();
                        colFlag = postModel.getpColFlag();
                        // As with likes, 0 sends a collect request and any other value sends an
                        // uncollect request.
                        if (colFlag == 0) {
                            postPresenter.PostCollectUpdate(pId, DWApplication.getInstance().getUserInfo().getuId(), 0);
                        } else {
                            postPresenter.PostCollectUpdate(pId, DWApplication.getInstance().getUserInfo().getuId(), 1);
                        }
                    } else {
                        startActivity(new Intent(this, NewLoginActivity.class));
                    }
                }
                break;
            case R.id.tv_post_delete:
                if (isData) {
                    if (DWApplication.getInstance().isLogin()) {
                        // Set before the request so the presenter's showLoading call picks the
                        // delete dialog.
                        isDeleteClick = true;
                        postPresenter.deletePost(pId);
                    }
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // State 1 events carry both comment lists and replace the ones held here. Both time lists
        // are rebuilt with one "" per comment, so they match their comment lists row for row.
        if (event.getState() == 1) {
            List<CommentModel> list = event.getList_comment();
            List<CommentModel> new_list = event.getList_newcomment();

            list_wComment = list;
            list_comment = new_list;
            list_time.clear();
            wlist_time.clear();

            for (int i = 0; i < list_comment.size(); i++) {
                list_time.add("");
            }
            for (int i = 0; i < list_wComment.size(); i++) {
                wlist_time.add("");
            }

            commentadapter.setData(list);
            newcommentadapter.setData(new_list);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            EvaluateResltModel evaluateResltModel = (EvaluateResltModel) data.getBundleExtra("bundle").getSerializable("bean");
            if (evaluateResltModel.getpCState() == 0) {
                CommentModel commentModel = new CommentModel();
                commentModel.setiNickName("我自己的用户");
                commentModel.setDateTime(evaluateResltModel.getDateTime());
                commentModel.setpCComment(evaluateResltModel.getpCComment());
                newcommentadapter.addData(commentModel);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        like_timer.cancel();
        collection_timer.cancel();
        if (subsLoading != null) {
            subsLoading.unsubscribe();
        }
    }

    @Override
    public void onLoad(BaseFooterView view) {

    }

    @Override
    public void showLoading() {
        if (!isDeleteClick) {
            netLoadDialog.showDialog();
        } else {
            deleteDialog.showDialog();
        }
    }

    @Override
    public void dismissLoading() {
        if (!isDeleteClick) {
            netLoadDialog.dismissDialog();
        } else {
            deleteDialog.dismissDialog();
        }
    }

    @Override
    public void showFail(String error) {
        ToastUtil.show(getApplicationContext(), error);
    }

    @Override
    public void PostSelect(List<PostModel> list) {

    }

    @Override
    public void deletePostResult(DeletePostResponse deletePostResponse) {
        if (deletePostResponse.getStatus() == 1) {
            ToastUtil.show(getApplicationContext(), "删除成功");
            isDeleteState = true;
            finish();
        } else {
            ToastUtil.show(getApplicationContext(), "删除失败" + deletePostResponse.getStatus());
        }

    }

    @Override
    public void CommentSelectResult(List<CommentModel> list) {
        //新评论 显示
        list_comment = list;
        for (int i = 0; i < list_comment.size(); i++) {
            list_time.add("");
        }
        newcommentadapter.setData(list);
    }

    @Override
    public void WCommentSelectResult(List<CommentModel> list) {
        list_wComment = list;

        for (int i = 0; i < list_wComment.size(); i++) {
            wlist_time.add("");
        }
        commentadapter.setData(list);
    }

    @Override
    public void PostLikeUpdateResult(String result) {
        if (comFlag == 0 && TextUtils.equals("1", result)) {
            postModel.setpComFlag(1);
            comFlag = 1;
            setLickTextColor(1);
            ToastUtil.show(getApplication(), "点赞成功");
        } else if (comFlag == 1 && TextUtils.equals("1", result)) {
            postModel.setpComFlag(0);
            comFlag = 0;

            setLickTextColor(0);
            ToastUtil.show(getApplication(), "取消点赞成功");
        }
    }

    @Override
    public void PostCollectUpdateResult(int result) {
        if (colFlag == 0 && TextUtils.equals("1", result + "")) {
            postModel.setpColFlag(1);
            colFlag = 1;
            setCollectionTextColor(1);
            ToastUtil.show(getApplication(), "收藏成功");
        } else if (colFlag != 0 && TextUtils.equals("1", result + "")) {
            postModel.setpColFlag(0);
            colFlag = 0;
            setCollectionTextColor(0);
            ToastUtil.show(getApplication(), "取消收藏成功");
        }
    }

    @Override
    public void PostReleaseInsertResult(int result) {
    }

    @Override
    public void bfUserPostUpdateByPIdANDResult(int result) {
    }

    @Override
    public void PostCommentLickUpdateResult(int result) {
        //回复点赞
        if (comCommFlag == 0 && result == 1) {
            // isNewComment is false when the click came from the new-comment list, so this branch
            // updates list_comment and the new-comment adapter. The count moves by exactly 1 per
            // successful reply.
            if (!isNewComment) {
                list_comment.get(ItemClickIndex).setComFlag(1);
                list_comment.get(ItemClickIndex).setPostComCount(list_comment.get(ItemClickIndex).getPostComCount() + 1);
                newcommentadapter.notifyDataSetChanged();
            } else {
                list_wComment.get(ItemClickIndex).setComFlag(1);
                list_wComment.get(ItemClickIndex).setPostComCount(list_wComment.get(ItemClickIndex).getPostComCount() + 1);
                commentadapter.notifyDataSetChanged();
            }
            ToastUtil.show(getApplicationContext(), "点赞成功");

        } else if (comCommFlag == 0 && result != 1) {
            ToastUtil.show(getApplicationContext(), "点赞失败");
            return;
        } else if (comCommFlag == 1 && result == 1) {
            if (!isNewComment) {
                list_comment.get(ItemClickIndex).setComFlag(0);
                list_comment.get(ItemClickIndex).setPostComCount(list_comment.get(ItemClickIndex).getPostComCount() - 1);
                newcommentadapter.notifyDataSetChanged();
            } else {
                list_wComment.get(ItemClickIndex).setComFlag(0);
                list_wComment.get(ItemClickIndex).setPostComCount(list_wComment.get(ItemClickIndex).getPostComCount() - 1);
                commentadapter.notifyDataSetChanged();
            }
            ToastUtil.show(getApplicationContext(), "取消点赞成功");

        } else if (comCommFlag == 1 && result != 1) {
            ToastUtil.show(getApplicationContext(), "取消点赞失败");
            return;
        }
    }

    /**
     * The unlock task runs on like_timer's background thread, sets islikeCick back to true and
     * clears its own reference.
     */
    private void startLikeTask() {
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

    /**
     * Same 5000 ms lock as startLikeTask, but for isCollectionLick on collection_timer.
     */
    private void startCollectionTask() {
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
    public void PostContCommentOrReplyResult(CommentEntity pCommentorreply) {

    }

    @Override
    public void bfBbsPostSelectByPIdsResult(PostModel postModel) {
        isData = true;
        this.postModel = postModel;
        comFlag = postModel.getpComFlag();
        colFlag = postModel.getpColFlag();

        // share_image is the first photo's URL, or "" when there are no photos, which makes
        // showShare use the launcher icon.
        if (postModel.getPostPhotoList() != null && postModel.getPostPhotoList().size() > 0) {
            share_image = postModel.getPostPhotoList().get(0).getpPUrl();
        } else {
            share_image = "";
        }

        GlideOptions.initPhoto(getApplicationContext(), this.postModel.getiPhoto(), post_details_photo);
        // A null photo list keeps the current list_photo, which starts as an empty ArrayList.
        if (postModel.getPostPhotoList() != null) {
            list_photo = postModel.getPostPhotoList();
        }

        //视频的情况
        if (postModel.getpState() == 2 || postModel.getpState() == 3) {
            PostPhotoModel photoModel = new PostPhotoModel();
            photoModel.setpVId(postModel.getpVId());
            photoModel.setpPUrl(postModel.getpCover());
            photoModel.setpPCont(postModel.getpVUrl());
            if (list_photo == null) {
                list_photo = new ArrayList<>();
            }
            // For video posts (pState 2 or 3) a built entry goes in at index 0, holding the cover
            // as pPUrl and the video URL as pPCont. The adapter click handler in setData relies on
            // this: the video row (type 0) opens MediaPlayActivity with pPCont as the videoId.
            list_photo.add(0, photoModel);

        }

        // pKey 2 and 1 set the label text and 0 hides it; any other value leaves the label as
        // inflated.
        if (postModel.getpKey() == 2) {
            tv_post_details_key.setText("置顶");
        } else if (postModel.getpKey() == 1) {
            tv_post_details_key.setText("精华");
        } else if (postModel.getpKey() == 0) {
            tv_post_details_key.setVisibility(View.GONE);
        }

        setData();

        // Delete is offered only when the uId from the bundle equals the logged-in user's id.
        if (uId == DWApplication.getInstance().getUserInfo().getuId()) {
            tv_post_delete.setVisibility(View.VISIBLE);
        } else {
            tv_post_delete.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(this.postModel.getpCcont())) {
            // Posted to the view's queue, so the clear and reload happen on the main thread after
            // layout. share_content is taken from the same HTML as plain text.
            post_details_content.post(new Runnable() {
                @Override
                public void run() {
                    post_details_content.clearAllLayout();
                    showDataSync(PostDetailsActivity.this.postModel.getpCcont());
                }
            });

            CharSequence sp;
            // The two-argument fromHtml exists from API 24 (N); older versions use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sp = Html.fromHtml(postModel.getpCcont(), Html.FROM_HTML_MODE_LEGACY);
            } else {
                sp = Html.fromHtml(postModel.getpCcont());
            }
            share_content = sp.toString();
        }

        // A tapped body image opens the viewer only if its URL matches one of the srcs that
        // showEditData collected.
        post_details_content.setImageClickListener(new RichTextView.ImageClickListener() {
            @Override
            public void onClick(String imgUrl) {
                //点击的图片属于正文图片时，打开大图查看
                if (list_imagepath != null || list_imagepath.size() != 0) {
                    for (int i = 0; i < list_imagepath.size(); i++) {
                        if (TextUtils.equals(imgUrl, list_imagepath.get(i))) {
                            Intent intent = new Intent(PostDetailsActivity.this,
                                    ImagePagerActivity.class);
                            intent.putExtra("imagePath", imgUrl);
                            startActivityForResult(intent, -1);
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void bfBbsPostSelectByTitleResult(List<PostModel> list) {

    }

    @Override
    public void bfBbsPostInsertThreeResult(int result) {
    }

    public SelectSharePlatformDialog selectSharePlatformDialog;
    /**
     * share_content stays null when the body is empty; share_image "" means the post has no
     * photos.
     */
    private String share_content;
    private String share_image;

    /**
     * The dialog gets the title, the share page address built from pId, an image (the launcher
     * icon resource when share_image is "", otherwise the first photo URL) and the plain-text
     * body.
     */
    private void showShare() {
        if (TextUtils.equals("", share_image)) {
            selectSharePlatformDialog = new SelectSharePlatformDialog(this,
                    R.style.ActionSheetDialogStyle,
                    postModel.getpTitle(),
                    "http://www.postshare.example/detailsPost-h5.html?pId=" + pId,
                    R.mipmap.ic_launcher,
                    share_content);
        } else {
            selectSharePlatformDialog = new SelectSharePlatformDialog(this,
                    R.style.ActionSheetDialogStyle,
                    postModel.getpTitle(),
                    "http://www.postshare.example/detailsPost-h5.html?pId=" + pId,
                    share_image,
                    share_content);
        }
        selectSharePlatformDialog.setCanceledOnTouchOutside(false);
        selectSharePlatformDialog.show();
    }


    /**
     * 0 shows the unselected icon and colour and 1 the selected ones; any other value changes
     * nothing.
     */
    private void setLickTextColor(int isSelect) {
        if (isSelect == 0) {
            iv_details_like.setImageDrawable(getResources().getDrawable(R.drawable.ic_info_like_check));
            tv_details_like.setTextColor(getResources().getColor(R.color.colorTopTip));
        } else if (isSelect == 1) {
            tv_details_like.setTextColor(getResources().getColor(R.color.user_top));
            iv_details_like.setImageDrawable(getResources().getDrawable(R.drawable.ic_info_like_checked));
        }
    }

    /**
     * Same mapping as setLickTextColor, applied to the collection icon and text.
     */
    private void setCollectionTextColor(int isSelect) {
        if (isSelect == 0) {
            ic_details_collection.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection));
            tv_details_collection.setTextColor(getResources().getColor(R.color.colorTopTip));
        } else if (isSelect == 1) {
            tv_details_collection.setTextColor(getResources().getColor(R.color.user_top));
            ic_details_collection.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_checked));
        }
    }

    @Override
    public void finish() {
        if (Index != -1) {
            DataSynEvent dataSynEvent = new DataSynEvent();
            if (isDeleteState) {
                dataSynEvent.setState(1);
                dataSynEvent.setIndex(Index);
            } else {
                dataSynEvent.setState(0);
            }

            dataSynEvent.setIndex(Index);
            dataSynEvent.setColFlag(colFlag);
            dataSynEvent.setComFlag(comFlag);
            EventBus.getDefault().post(dataSynEvent);
        }
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计使用，统计Activity页面
        MobclickAgent.onPageStart("帖子详情");
        //友盟统计使用，统计Activity生命周期
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计使用，统计Activity页面
        MobclickAgent.onPageEnd("帖子详情");
        //友盟统计使用，统计Activity生命周期
        MobclickAgent.onPause(this);
    }
}
