/*
 * Shows one course series and lets the user collect it, comment on it, sign up, share it and open
 * its lessons. On creation it asks a CoursePresenter for three things: the series' base
 * attributes, its catalog and its comment list. Each answer comes back through a
 * CourseContract.View callback. The base-attribute answer stores cKey, cNum, the title and the
 * cover, and only then requests the description data. That second answer picks the sign-up
 * button's label, and onClick later branches on that label text. The catalog answer links three
 * flat lists into a three-level tree; tapping a leaf opens video playback or logs into a live room
 * through DWLive. Collect taps are limited to one per five seconds by a shared Timer.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.adapter.CurrCatalogAdapter;
import com.jallevex.adapter.CurrTeacAdapter;
import com.jallevex.adapter.CurrTeacGridViewAdapter;
import com.jallevex.adapter.EvaluateAdapter;
import com.jallevex.adapter.MyCatalogAdapter;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.CourseContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.dialog.SelectSharePlatformDialog;
import com.jallevex.dwlive.activity.PcLivePlayActivity;
import com.jallevex.entity.CourseDirectorEntity;
import com.jallevex.entity.CourseEntity;
import com.jallevex.entity.CurrEavlEntity;
import com.jallevex.model.CatalogFirstModel;
import com.jallevex.model.CatalogModel;
import com.jallevex.model.CourseFirstModel;
import com.jallevex.model.CourseModel;
import com.jallevex.model.CurrDetailsModel;
import com.jallevex.model.CurrEavlModel;
import com.jallevex.model.CurrReplyModel;
import com.jallevex.model.CurrTopModel;
import com.jallevex.model.MyCollCurrModel;
import com.jallevex.model.RoomModel;
import com.jallevex.model.ThirdBean;
import com.jallevex.play.MediaPlayActivity;
import com.jallevex.presenter.CoursePresenter;
import com.jallevex.util.DataSynEvent;
import com.jallevex.util.DensityUtil;
import com.jallevex.util.ToastUtil;
import com.jallevex.view.ListViewForScrollView;
import com.jallevex.view.MaxRecyclerView;
import com.jallevex.view.NoScrollGridView;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//课程-详情
public class CurriculumDetailsActivity extends BaseFragmentActivity implements View.OnClickListener, CourseContract.View {
    /**
     * Sold-out icon; setData hides it and no later code in this class shows it again.
     */
    private ImageView iv_curr_count_state;//卖光状态图标
    private TextView tv_currdetails_num;//课程剩余名额
    private TextView tv_curr_details_desc;//课程描述
    private TextView tv_currdetails_live;//直播
    private TextView currdetails_count;//课程单价
    private TextView tv_currdetails_date;//课程有效期
    private TextView tv_currdetails_title;//课程标题
    private TextView tv_curr_details_sign_up;//报名按钮
    MaxRecyclerView rv_currteac;//授课老师列表
    NoScrollGridView gv_currteac;//授课老师列表
    private ImageView iv_reply;//评论图标
    private ImageView iv_collection;//收藏图标
    private TextView tv_experience;//试听体验
    private ImageView iv_curr_head_image;//课程头部图片
    private ListViewForScrollView lv_currdetails_evaluate;//课程评价列表
    private ListViewForScrollView rv_currdetails_btm;//课程目录列表
    private TextView tv_curr_open;//展开 老师信息
    private ImageView iv_back;//返回
    private TextView toor_tile;//标题栏 标题
    private RadioGroup rg_currdetails;//简介、目录、评价 切换
    private RadioButton rb_currdetails_introduce;//简介
    private RadioButton rb_currdetails_catalog;//目录
    private RadioButton rb_currdetails_evaluate;//评价
     private CourseModel model;
    private NetLoadDialog netLoadDialog;
    private CoursePresenter coursePresenter;
    private CurrTeacAdapter adapter;//老师 列表
    private EvaluateAdapter evaluateAdapter;//评论列表
    private CurrTeacGridViewAdapter teacGridViewAdapter;//老师列表 gridview
    /**
     * Sent with each collect request as the current state and flipped by courseCollectionResult
     * when the server reports success; its first value comes from the sc flag in seriesDataResult.
     */
    private int collectedState = 0;//收藏课程状态 0：未收藏    1：收藏
    private MyCollCurrModel myCollCurrModel;
    /**
     * Read from the launching Intent's "selectIndex" extra, defaulting to 0 when the extra is
     * absent.
     */
    private int selectIndex = 0;
    /**
     * One Timer for the activity's whole life; onDestroy cancels it, and after that any further
     * schedule call on it would throw IllegalStateException.
     */
    private Timer collection_timer = new Timer();
    private TimerTask collTask;
    /**
     * Set to false by startLikeTask and back to true by the timer task five seconds later; onClick
     * refuses collect taps while it is false.
     */
    private boolean isCollCick = true;//收藏时是否可以点击  限制5秒钟点击一次
    /**
     * Read from the launching Intent's "SelectCurrIndex" extra, defaulting to 0.
     */
    private int SelectCurrIndex = 0;//点击的哪个课程详情
    private ImageView iv_share;//分享
    public SelectSharePlatformDialog selectSharePlatformDialog;
    /**
     * Cover image URL from the base-attribute reply; used both for the header image and for the
     * share dialog.
     */
    private String Ccover;//系列封面图

    //SharedPreferences
    private SharedPreferences preferences;
    /**
     * Series id taken from the bundle key "cSId"; it stays 0 when no bundle is passed, and that 0
     * is still sent to all three requests in setLayout.
     */
    private int clid;
    private String currTitle = "";//课程系列标题
    /**
     * Set from the base-attribute reply. seriesDataResult treats 0 as live and any other value as
     * video, and the value is also appended to the share link.
     */
    private int cKey = 0;//0:直播      2:视频录播
    /**
     * Remaining seats; only checked when cKey is 0 and the user has not yet signed up.
     */
    private int cNum = 0;//课程是否卖光   0：已卖光     大于0：剩余数量
    private String roomId;

    /**
     * Top level of the catalog tree; after bfCourseDirectorySelect each entry holds its matching
     * BList entries as children.
     */
    private List<CatalogModel> AList;
    /**
     * Middle catalog level; each entry receives its matching CList leaves as children.
     */
    private List<CatalogFirstModel> BList;
    /**
     * Leaf catalog entries; each one carries the cKey, room id, title and id that a tap uses to
     * start playback.
     */
    private List<ThirdBean> CList;
    List<CatalogModel> list_data;
    private CurrCatalogAdapter currCatalogAdapter;
    private CourseFirstModel courseFirstModel;
    private MyCatalogAdapter myCatalogAdapter;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_currdetails);
        // The dialog is created before the presenter so showLoading can use it as soon as the
        // first request starts.
        netLoadDialog = new NetLoadDialog(this, "正在获取数据");
        coursePresenter = new CoursePresenter(this, this);
        // Series id and list indexes come from the launching Intent; a missing "bundle" extra
        // leaves clid at its default of 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        SelectCurrIndex = getIntent().getIntExtra("SelectCurrIndex", 0);
        selectIndex = getIntent().getIntExtra("selectIndex", 0);
        if (bundle != null) {
            clid = bundle.getInt("cSId");//课程的id
        }

        // The reply to this request, bfCourseSeriesSelectByCSIdResult, fires the second-stage
        // getSeriesData call, so the description and the button label depend on it arriving first.
        coursePresenter.bfCourseSeriesSelectByCSId(clid);//获取详情
        coursePresenter.bfCourseDirectorySelect(clid);//获取目录
        // The reply is parsed into comment models by bfCourseCollectSelectListResult.
        coursePresenter.bfCourseCollectSelectList(clid, 1);
        // Registered here and unregistered in onDestroy; this pairing keeps the bus from holding
        // on to a finished activity.
        EventBus.getDefault().register(this);
        // Private preferences that writeSharePreference fills with the live-room login values
        // before the player opens.
        preferences = getSharedPreferences("live_login_info", MODE_PRIVATE);
    }

    @Override
    public void initViews() {
        iv_curr_count_state = (ImageView) findViewById(R.id.iv_curr_count_state);
        tv_currdetails_num = (TextView) findViewById(R.id.tv_currdetails_num);
        tv_curr_details_desc = (TextView) findViewById(R.id.tv_curr_details_desc);
        tv_currdetails_live = (TextView) findViewById(R.id.tv_currdetails_live);
        currdetails_count = (TextView) findViewById(R.id.currdetails_count);
        tv_currdetails_date = (TextView) findViewById(R.id.tv_currdetails_date);
        tv_currdetails_title = (TextView) findViewById(R.id.tv_currdetails_title);
        tv_curr_details_sign_up = (TextView) findViewById(R.id.tv_curr_details_sign_up);
        rv_currteac = (MaxRecyclerView) findViewById(R.id.rv_currteac);
        gv_currteac = (NoScrollGridView) findViewById(R.id.gv_currteac);
        iv_reply = (ImageView) findViewById(R.id.iv_reply);
        iv_collection = (ImageView) findViewById(R.id.iv_collection);
        tv_experience = (TextView) findViewById(R.id.tv_experience);
        iv_curr_head_image = (ImageView) findViewById(R.id.iv_curr_head_image);
        // The collect and comment icons in the shared title bar are shown only on this screen's
        // layout instance.
        iv_collection.setVisibility(View.VISIBLE);
        iv_reply.setVisibility(View.VISIBLE);
        lv_currdetails_evaluate = (ListViewForScrollView) findViewById(R.id.lv_currdetails_evaluate);
        rv_currdetails_btm = (ListViewForScrollView) findViewById(R.id.rv_currdetails_btm);
        tv_curr_open = (TextView) findViewById(R.id.tv_curr_open);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        toor_tile = (TextView) findViewById(R.id.tv_title_content);
        toor_tile.setText("课程详情");
        rg_currdetails = (RadioGroup) findViewById(R.id.rg_currdetails);
        rb_currdetails_introduce = (RadioButton) findViewById(R.id.rb_currdetails_introduce);
        rb_currdetails_catalog = (RadioButton) findViewById(R.id.rb_currdetails_catalog);
        rb_currdetails_evaluate = (RadioButton) findViewById(R.id.rb_currdetails_evaluate);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setVisibility(View.VISIBLE);
        // Creates the adapters that seriesDataResult, onDataSynEvent and
        // bfCourseCollectSelectListResult later fill with data.
        setData();
        iv_share.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        // Checked before the change listener is attached below, so this first check does not run
        // the listener; the starting panel visibility comes from the layout.
        rb_currdetails_introduce.setChecked(true);
        tv_curr_open.setOnClickListener(this);
        tv_curr_details_sign_up.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_reply.setOnClickListener(this);
        tv_experience.setOnClickListener(this);

        // Each tab shows exactly one of three panels (description, catalog, comments) and hides
        // the other two.
        rg_currdetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.rb_currdetails_introduce) {

                    tv_curr_details_desc.setVisibility(View.VISIBLE);
                    rv_currdetails_btm.setVisibility(View.GONE);
                    lv_currdetails_evaluate.setVisibility(View.GONE);

                } else if (group.getCheckedRadioButtonId() == R.id.rb_currdetails_catalog) {

                    rv_currdetails_btm.setVisibility(View.VISIBLE);
                    tv_curr_details_desc.setVisibility(View.GONE);
                    lv_currdetails_evaluate.setVisibility(View.GONE);

                } else if (group.getCheckedRadioButtonId() == R.id.rb_currdetails_evaluate) {

                    lv_currdetails_evaluate.setVisibility(View.VISIBLE);
                    rv_currdetails_btm.setVisibility(View.GONE);
                    tv_curr_details_desc.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer drops any pending re-enable task along with it.
        EventBus.getDefault().unregister(this);
        collection_timer.cancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // Only state 9 carries a comment list for this screen; events with any other state are
        // ignored.
        if (event.getState() == 9) {
            List<CurrEavlModel> list_curr = event.getList_curr();
            // Replaces the whole comment list with the one carried by the event.
            evaluateAdapter.setData(list_curr);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void setData() {
        // The validity text is fixed here and is not taken from the server data.
        tv_currdetails_date.setText("有效期180天");
        // The seat count stays hidden; later setText calls in bfCourseSeriesSelectByCSIdResult
        // change its text but not its visibility.
        tv_currdetails_num.setVisibility(View.GONE);
        iv_curr_count_state.setVisibility(View.GONE);
        // The grid and the vertical list both show the same teachers; tv_curr_open swaps which one
        // is visible.
        teacGridViewAdapter = new CurrTeacGridViewAdapter(this.getApplicationContext());
        gv_currteac.setAdapter(teacGridViewAdapter);

        adapter = new CurrTeacAdapter(this.getApplicationContext());
        rv_currteac.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        // Draws a 2dp divider in the order_view_bc color between teacher rows, and none after the
        // last row.
        final DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.order_view_bc), DensityUtil.dp2px(this.getApplicationContext(), 2), 0, 0);
        itemDecoration.setDrawLastItem(false);
        rv_currteac.addItemDecoration(itemDecoration);
        rv_currteac.setAdapter(adapter);

        evaluateAdapter = new EvaluateAdapter(getApplicationContext());
        lv_currdetails_evaluate.setAdapter(evaluateAdapter);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The trial opens a fixed video id with videoType 1 and does not depend on this
            // series.
            case R.id.tv_experience://试听体验
                Intent intent_video = new Intent(this, MediaPlayActivity.class);
                intent_video.putExtra("videoId", "832ED97B954022419C33DC5901307461");
                intent_video.putExtra("videoType", 1);
                startActivity(intent_video);
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_collection://收藏
                // isLogin opens the login screen itself when the user is signed out, so every
                // guarded branch simply does nothing more.
                if (isLogin()) {
                    if (!isCollCick) {
                        ToastUtil.show(getApplicationContext(), "请不要频繁操作");
                    } else {
                        // The throttle is started before the request goes out, so taps made while
                        // the request is still in flight are already refused.
                        startLikeTask();
                        // Sends the current collectedState; courseCollectionResult flips it only
                        // when the reply's state is 1.
                        coursePresenter.courseCollection(clid, DWApplication.getInstance().getUserInfo().getuId(), collectedState);
                    }
                }
                break;
            case R.id.iv_reply://评论
                if (isLogin()) {
                    Intent intent = new Intent(CurriculumDetailsActivity.this, EvaluateActivity.class);
                    intent.putExtra("state", 1);
                    intent.putExtra("ciid", clid);
                    // Request code 10; onActivityResult only calls super, so whatever the comment
                    // screen returns is not used here.
                    startActivityForResult(intent, 10);
                }
                break;
            case R.id.iv_share://分享
                showShare();
                break;
            case R.id.tv_curr_details_sign_up://报名
                if (isLogin()) {
                    // The action depends on the label that seriesDataResult or courseNameResult
                    // set. The labels "已爆满" and "已报名" match none of these branches, so a tap on
                    // them does nothing.
                    if (tv_curr_details_sign_up.getText().toString().equals("立即报名")) {
                        coursePresenter.courseName(clid, DWApplication.getInstance().getUserInfo().getuId(), 0, 1);
                    } else if (tv_curr_details_sign_up.getText().toString().equals("开始上课")) {
                        Intent intent = new Intent(CurriculumDetailsActivity.this, CurrPayDetailsActivity.class);
                        intent.putExtra("cSId", clid);
                        intent.putExtra("title", currTitle);
                        // Request code 1001; its result is also not handled here.
                        startActivityForResult(intent, 1001);
                    } else if (tv_curr_details_sign_up.getText().toString().equals("开始直播")) {
                        // The reply goes to bfCourseSelectRoomIdByCSIdResult, which opens the
                        // settings screen with the room id.
                        coursePresenter.bfCourseSelectRoomIdByCSId(clid);
                    }
                }
                break;
            case R.id.tv_curr_open://展开、收缩老师列表
                // Tapping swaps the grid and the list; this toggle is only visible when there are
                // five or more teachers.
                if (gv_currteac.getVisibility() == View.VISIBLE) {
                    gv_currteac.setVisibility(View.GONE);
                    rv_currteac.setVisibility(View.VISIBLE);
                } else {
                    gv_currteac.setVisibility(View.VISIBLE);
                    rv_currteac.setVisibility(View.GONE);
                }
                break;
        }
    }

    //分享
    private void showShare() {
        // The title and cover are whatever the base-attribute reply has stored so far. Before that
        // reply arrives the title is an empty string and the cover is null. The link carries clid
        // and cKey as query values.
        selectSharePlatformDialog = new SelectSharePlatformDialog(CurriculumDetailsActivity.this, R.style.ActionSheetDialogStyle, currTitle, "http://www.course-portal.example/curriculumDetail-h5.html?csId=" + clid + "&cskey=" + cKey, Ccover, getString(R.string.curr_share));
        // The dialog cannot be dismissed by touching outside it; the user must close it
        // explicitly.
        selectSharePlatformDialog.setCanceledOnTouchOutside(false);
        selectSharePlatformDialog.show();
    }


    //计时器   限制5秒点击一次
    private void startLikeTask() {
        // Cleared at once, so a second tap in the same frame is already rejected.
        isCollCick = false;
        collTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread five seconds after scheduling and re-enables
                // collect taps.
                isCollCick = true;
                // The task cancels itself and clears the field; it is a one-shot task in any case.
                cancel();
                collTask = null;
            }
        };
        // A delay of 5 * 1000 ms, which gives the five-second window.
        collection_timer.schedule(collTask, 5 * 1000);
    }

    private void writeSharePreference(String roomId) {
        // Stores the live login values under the keys uid, roomid, username and password.
        SharedPreferences.Editor edit = preferences.edit();
        String uid = "YOUR_CC_USER_ID";
        String roomid = roomId;
        String userName = "讲课老师";
        String userPwd = "";
        edit.putString("uid", uid);
        edit.putString("roomid", roomid);
        edit.putString("username", userName);
        edit.putString("password", userPwd);
        // commit writes synchronously before the player activity is started just after this call.
        edit.commit();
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
    public void showFail(String msg) {
        ToastUtil.show(getApplicationContext(), msg);
    }

    @Override
    public void showCourseList(CourseEntity courseEntity) {
    }

    @Override
    public void seriesDataResult(CurrDetailsModel currDetailEntity) {//课程描述

        CurrTopModel topModel = currDetailEntity.getTop();
        // An empty or null description clears the text; otherwise Html.fromHtml renders its
        // markup.
        if (TextUtils.isEmpty(currDetailEntity.getMapssMap().getCidesc())) {
            tv_curr_details_desc.setText("");
        } else {
            tv_curr_details_desc.setText(Html.fromHtml(currDetailEntity.getMapssMap().getCidesc()));
        }
        // A sc value of 1 means the series is already collected; any other value shows the
        // unchecked icon.
        collectedState = topModel.getSc();
        if (collectedState == 1) {
            iv_collection.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_checked));
        } else {
            iv_collection.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection));
        }
        // The label table works like this. With cKey 0, gouke 0 and cNum 0 the label is "已爆满";
        // with gouke 0 and cNum 3 it is "立即报名"; any nonzero gouke gives "已报名". With any nonzero
        // cKey the labels are "视频" and "开始上课". cKey and cNum are set before getSeriesData is
        // requested.
        if (cKey == 0) {
            if (topModel.getGouke() == 0) {
                if (cNum == 0) {
                    tv_curr_details_sign_up.setText("已爆满");
                } else {
                    tv_curr_details_sign_up.setText("立即报名");
                }
            } else {
                tv_curr_details_sign_up.setText("已报名");
            }
            tv_currdetails_live.setText("直播");
        } else {
            tv_currdetails_live.setText("视频");
            tv_curr_details_sign_up.setText("开始上课");
        }

        //授课老师数據
        if (currDetailEntity.getTeacherDatas() != null) {
            // With 4 teachers the expand toggle is hidden; with 5 or more it is shown.
            if (currDetailEntity.getTeacherDatas().size() < 5) {
                tv_curr_open.setVisibility(View.GONE);
            } else {
                tv_curr_open.setVisibility(View.VISIBLE);
            }
            // Both teacher views get the same list; a null list leaves both adapters and the
            // toggle unchanged.
            teacGridViewAdapter.setData(currDetailEntity.getTeacherDatas());
            adapter.setData(currDetailEntity.getTeacherDatas());
        }

    }

    @Override
    public void courseCollectionResult(String result) {
        Log.v("**", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A reply without an int "state" throws, and the catch leaves the icon and
            // collectedState unchanged.
            int state = jsonObject.getInt("state");

            // Only state 1 flips the collected flag and its icon; any other state changes nothing
            // and shows no toast.
            if (state == 1 && collectedState == 0) {
                collectedState = 1;
                iv_collection.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_checked));
                ToastUtil.show(getApplicationContext(), "收藏成功");
            } else if (state == 1 && collectedState == 1) {
                collectedState = 0;
                ToastUtil.show(getApplicationContext(), "取消收藏成功");
                iv_collection.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection));
            }

        } catch (JSONException e) {

        }
    }

    @Override
    public void courseNameResult(String result) {
        // The raw reply is shown as a toast first, before it is parsed.
        ToastUtil.show(getApplicationContext(), result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.getInt("status");
            // A status of 1 switches the label to "已报名", after which onClick ignores taps on the
            // button.
            if (status == 1) {
                ToastUtil.show(getApplicationContext(), "报名成功");
                tv_curr_details_sign_up.setText("已报名");
            } else {
                ToastUtil.show(getApplicationContext(), "报名失败");
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void commentOrReplyResult(CurrEavlEntity currEavlEntity) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    public void bfCourseDirectorySelect(CourseDirectorEntity courseDirectorEntity) {

        AList = courseDirectorEntity.getAList();
        BList = courseDirectorEntity.getBList();
        CList = courseDirectorEntity.getCList();

        // A null top level produces an empty tree, so the adapter gets an empty list.
        if (AList == null) {
            AList = new ArrayList<>();
        }
        // For each top item A, the middle items whose cTType equals A's cTId become A's children.
        // Each middle item's children are the leaves whose cMinId equals its own cTId. For
        // example, A with cTId 7 takes B with cTType 7 and cTId 12, and that B takes the leaf with
        // cMinId 12.
        for (int i = 0; i < AList.size(); i++) {
            int Aid = AList.get(i).getcTId();
            List<CatalogFirstModel> list_first = new ArrayList<>();
            for (int j = 0; j < BList.size(); j++) {
                int Bid = BList.get(j).getcTType();
                int cTId = BList.get(j).getcTId();
                if (Bid == Aid) {
                    list_first.add(BList.get(j));

                }
                // The leaf list is rebuilt for every middle item on every outer pass, so the work
                // grows as A×B×C. Each rebuild gives the same result.
                List<ThirdBean> list_c = new ArrayList<>();
                for (int k = 0; k < CList.size(); k++) {
                    int cId = CList.get(k).getcMinId();

                    if (cTId == cId) {
                        list_c.add(CList.get(k));
                    }
                }
                // Middle items whose cTType matches no top item still get leaves, but they appear
                // in no tree.
                BList.get(j).setChild(list_c);
            }

            AList.get(i).setChild(list_first);
        }


        // The adapter and every click callback share the same AList, so toggling isopen and
        // calling setData redraws from the one shared tree.
        myCatalogAdapter = new MyCatalogAdapter(getApplicationContext(), AList);
        rv_currdetails_btm.setAdapter(myCatalogAdapter);

        myCatalogAdapter.setonClickListener(new MyCatalogAdapter.onClickListener() {
            @Override
            public void onclick(int index) {
                // Flips the expanded flag of a top item and redraws the tree.
                boolean isopen = AList.get(index).isIsopen();
                if (isopen) {
                    AList.get(index).setIsopen(false);
                } else {
                    AList.get(index).setIsopen(true);
                }
                myCatalogAdapter.setData(AList);
            }

            @Override
            public void onChildClick(int index, int childIndex) {
                // Flips the expanded flag of a middle item under the given top item.
                boolean isopen = AList.get(index).getChild().get(childIndex).isIsopen();
                if (isopen) {
                    AList.get(index).getChild().get(childIndex).setIsopen(false);
                } else {
                    AList.get(index).getChild().get(childIndex).setIsopen(true);
                }
                myCatalogAdapter.setData(AList);
            }

            @Override
            public void onChildChildClick(int parentPosition, int childPosition, int childIndex) {

                // A childIndex of -1 means the tap hit no leaf, so nothing happens.
                if (childIndex != -1) {

                    int ckey = AList.get(parentPosition).getChild().get(childPosition).getChild().get(childIndex).getcKey();
                    final String roomId = AList.get(parentPosition).getChild().get(childPosition).getChild().get(childIndex).getRoomId();
                    final String title = AList.get(parentPosition).getChild().get(childPosition).getChild().get(childIndex).getcTitle();
                    final int cId = AList.get(parentPosition).getChild().get(childPosition).getChild().get(childIndex).getcId();

                    // A leaf cKey of 2 plays a recording and passes the leaf's room id as the
                    // video id; any other value goes through the live-room login.
                    if (ckey == 2) {

                        Intent intent = new Intent(CurriculumDetailsActivity.this, MediaPlayActivity.class);
                        intent.putExtra("videoId", roomId);
                        intent.putExtra("title", title);
                        intent.putExtra("cid", cId);
                        intent.putExtra("videoType", 1);
                        startActivity(intent);

                    } else {

                        // The login parameters are set first: the listener, then the user id, room
                        // id, viewer name and password. startLogin below must come after this
                        // call.
                        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {

                            @Override
                            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo playInfo, PublishInfo publishInfo) {
                                // Posted to the UI thread because it starts an activity.
                                CurriculumDetailsActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        RoomModel room = new RoomModel();

                                        // The room id is written to preferences before the player
                                        // starts; the Intent itself carries only an empty bundle.
                                        writeSharePreference(roomId);
                                        Intent intent = new Intent(CurriculumDetailsActivity.this, PcLivePlayActivity.class);

                                        Bundle bundle = new Bundle();

                                        intent.putExtra("bundle", bundle);
                                        startActivity(intent);
                                    }
                                });

                            }

                            @Override
                            public void onException(DWLiveException exception) {
                                // The failure toast is also posted to the UI thread.
                                CurriculumDetailsActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.show(getApplicationContext(), "进入直播间失败，请稍后重试");
                                    }
                                });

                            }

                        }, "YOUR_CC_USER_ID", roomId, "啦啦啦", "");

                        // Starts the login with the parameters set just above; the listener's
                        // onLogin or onException reports the outcome.
                        DWLive.getInstance().startLogin();

                    }
                }
            }
        });


    }

    /**
     * Sets a list's height to the sum of every row's measured height plus the dividers between
     * rows. For example, 3 rows of 40px with a 1px divider give 120 + 1 × 2 = 122.
     */
    private void setListViewHeight(ExpandableListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        int totalHeight = 0;
        int count = listAdapter.getCount();

        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes an UNSPECIFIED spec for both width and height, so each row
            // reports its natural size.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度

        listView.setLayoutParams(params);
        // The new height takes effect only after the next layout pass that requestLayout
        // schedules.
        listView.requestLayout();

    }

    @Override
    public void bfCourseCollectSelectListResult(String result) {
        Log.v("**", result);

        try {
            // Any missing required field makes get* throw; the whole parse is then dropped, the
            // error is logged, and the adapter keeps its previous list.
            JSONArray jsonArray = new JSONArray(result);
            List<CurrEavlModel> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                CurrEavlModel bean = new CurrEavlModel();
                bean.setCeid(object.getInt("ceid"));
                bean.setUid(object.getInt("uid"));
                bean.setCistate(object.getBoolean("cistate"));
                bean.setCiid(object.getInt("ciid"));
                bean.setCestate(object.getInt("cestate"));
                bean.setCeeval(object.getString("ceeval"));
                bean.setCetime(object.getLong("cetime"));

                // A null nickname or photo becomes an empty string so the adapter never gets null
                // for them.
                if (object.isNull("inickname")) {
                    bean.setInickname("");
                } else {
                    bean.setInickname(object.getString("inickname"));
                }
                if (object.isNull("iphoto")) {
                    bean.setIphoto("");
                } else {
                    bean.setIphoto(object.getString("iphoto"));
                }

                // A missing or null "replys" field gives an empty reply list rather than null.
                List<CurrReplyModel> list_reply = new ArrayList<>();
                if (!object.isNull("replys")) {
                    JSONArray jsonArray1 = object.getJSONArray("replys");
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        JSONObject o = jsonArray1.optJSONObject(j);
                        CurrReplyModel curr = new CurrReplyModel();
                        curr.setAid(o.getInt("aid"));
                        curr.setCeeval(o.getString("ceeval"));

                        if (o.isNull("inickname")) {
                            curr.setInickname("");
                        } else {
                            curr.setInickname(o.getString("inickname"));
                        }
                        curr.setCeid(o.getInt("ceid"));
                        list_reply.add(curr);
                    }
                }
                bean.setReplys(list_reply);
                list.add(bean);
            }

            // The parsed list replaces the current comments in one call.
            evaluateAdapter.setData(list);
        } catch (JSONException e) {
            Log.v("**", e + "");

        }
    }

    @Override
    public void bfCourseSelectRoomIdByCSIdResult(String s) {
        // The string "请求失败" marks a failed lookup. Any other reply is treated as the room id and
        // passed to SettingActivity under "roomId".
        if (!TextUtils.equals("请求失败", s)) {
            Intent intent = new Intent(CurriculumDetailsActivity.this, SettingActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra("bundle", bundle);
            bundle.putSerializable("roomId", s);
            startActivity(intent);
        } else {
            ToastUtil.show(getApplicationContext(), "该系列下没有直播课程");
        }
    }

    @Override
    public void bfCourseClassOneResult(String s) {
    }

    @Override
    public void bfCourseSeriesSelectByCSIdResult(CourseFirstModel firstModel) {//课程基本属性
        // These fields are stored before getSeriesData is requested, so seriesDataResult sees the
        // current cKey and cNum.
        Ccover = firstModel.getCscover();
        cKey = firstModel.getCkey();
        cNum = firstModel.getCnum();
        currTitle = firstModel.getCtitle();
        tv_currdetails_title.setText(currTitle);
        // This text only sets the hidden seat count; it is never made visible.
        tv_currdetails_num.setText("剩余" + firstModel.getCnum() + "名额");
        // The default banner is shown while the cover loads and also when loading fails.
        Glide.with(getApplicationContext()).load(firstModel.getCscover()).placeholder(R.drawable.default_banner).error(R.drawable.default_banner).into(iv_curr_head_image);
        // The second-stage request; its reply, seriesDataResult, sets the description, the collect
        // icon, the button label and the teachers.
        coursePresenter.getSeriesData(clid, cKey);
    }

    //判断是否登录
    public boolean isLogin() {
        // When signed out, this opens the login screen and returns false; callers then stop
        // without doing anything else.
        if (!DWApplication.getInstance().isLogin()) {
            startActivity(new Intent(CurriculumDetailsActivity.this, NewLoginActivity.class));
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause so the analytics agent records the
        // time spent on this screen.
        MobclickAgent.onPageStart("课程详情");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("课程详情");
        MobclickAgent.onPause(this);
    }

}
