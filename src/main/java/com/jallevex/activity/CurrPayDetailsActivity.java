/*
 * Shows the lesson directory of one course series and starts playback of a chosen lesson.
 * initViews reads the title and cSId from the launching Intent and requests the directory through
 * CoursePresenter. The result arrives in bfCourseDirectorySelect, which links three flat lists
 * into a tree rooted in AList and hands it to MyCatalogAdapter. Taps on the upper two levels
 * toggle their open flag. A lesson tap or the continue button reads cKey: 2 opens
 * MediaPlayActivity, and a lesson tap with any other value logs into a live room first.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.adapter.MyCatalogAdapter;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.CourseContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.dwlive.activity.PcLivePlayActivity;
import com.jallevex.entity.CourseDirectorEntity;
import com.jallevex.entity.CourseEntity;
import com.jallevex.entity.CurrEavlEntity;
import com.jallevex.model.CatalogFirstModel;
import com.jallevex.model.CatalogModel;
import com.jallevex.model.CourseFirstModel;
import com.jallevex.model.CurrDetailsModel;
import com.jallevex.model.RoomModel;
import com.jallevex.model.ThirdBean;
import com.jallevex.play.MediaPlayActivity;
import com.jallevex.presenter.CoursePresenter;
import com.jallevex.util.ToastUtil;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import java.util.ArrayList;
import java.util.List;

public class CurrPayDetailsActivity extends BaseFragmentActivity implements CourseContract.View {

    private TextView title;
    private NetLoadDialog netLoadDialog;
    //标题返回图片
    private ImageView iv_back;
    //tab切换
    private RadioGroup rg_currdetails;

    //评价、目录
    private TextView rb_currdetails_catalog;

    //评价列表
    private ListView lv_currdetails_evaluate;
    //目录列表
    private ListView rv_currdetails_btm;
    private TextView tv_paycurr_title;
    private TextView tv_curr_pay_continue;
    //目录
    private List<CatalogModel> AList;
    /**
     * Once bfCourseDirectorySelect has run, BList items are children of AList items and CList
     * items are children of BList items. All three lists stay null until then.
     */
    private List<CatalogFirstModel> BList;
    private List<ThirdBean> CList;
    private String title_txt = "";
    /**
     * Course series id from the launching Intent. It is 0 when the extra is missing and is passed
     * unchanged to the directory request.
     */
    private int cSId = 0;

    private CoursePresenter coursePresenter;
    private MyCatalogAdapter myCatalogAdapter;

    /**
     * Opened on "live_login_info" in initViews; writeSharePreference is the only writer.
     */
    private SharedPreferences preferences;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_paycurrdetails);
    }

    @Override
    public void initViews() {
        title_txt = getIntent().getStringExtra("title");
        cSId = getIntent().getIntExtra("cSId", 0);
        // The loading dialog and presenter are created before the directory request is issued, so
        // both exist if the request reports back right away.
        netLoadDialog = new NetLoadDialog(CurrPayDetailsActivity.this, "正在获取数据");
        coursePresenter = new CoursePresenter(this, this);
        preferences = getSharedPreferences("live_login_info", MODE_PRIVATE);
        coursePresenter.bfCourseDirectorySelect(cSId);
        title = findViewById(R.id.tv_title_content);
        iv_back = findViewById(R.id.iv_back);
        rg_currdetails = findViewById(R.id.rg_currdetails);
        tv_paycurr_title = findViewById(R.id.tv_paycurr_title);
        rb_currdetails_catalog = findViewById(R.id.rb_currdetails_catalog);
        lv_currdetails_evaluate = findViewById(R.id.lv_currdetails_evaluate);
        rv_currdetails_btm = findViewById(R.id.rv_currdetails_btm);
        tv_curr_pay_continue = findViewById(R.id.tv_curr_pay_continue);

        title.setText("上课");
        tv_paycurr_title.setText(title_txt);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrPayDetailsActivity.this.finish();
            }
        });
        tv_curr_pay_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断有没有目录数据
                boolean A = AList != null;
                boolean B = BList != null;
                boolean C = CList != null;
                if (A & B & C) {
                    // Continue always uses the first entry at each of the three levels. If any
                    // level along that path is missing, the toast is shown and nothing starts.
                    if (AList.isEmpty() || AList.get(0).getChild() == null || AList.get(0).getChild().isEmpty()
                            || AList.get(0).getChild().get(0) == null
                            || AList.get(0).getChild().get(0).getChild() == null
                            || AList.get(0).getChild().get(0).getChild().isEmpty()) {
                        ToastUtil.show(getApplicationContext(), "请选择目录下的课程");
                        return;
                    }
                    int ckey;
                    String roomId;
                    // This local title shadows the title TextView field.
                    String title;
                    int cId;
                    ckey = AList.get(0).getChild().get(0).getChild().get(0).getcKey();
                    roomId = AList.get(0).getChild().get(0).getChild().get(0).getRoomId();
                    title = AList.get(0).getChild().get(0).getChild().get(0).getcTitle();
                    cId = AList.get(0).getChild().get(0).getChild().get(0).getcId();
                    // Only cKey 2 acts here; any other value does nothing, whereas a lesson tap
                    // also handles live rooms.
                    if (ckey == 2) {
                        Intent intent = new Intent(CurrPayDetailsActivity.this, MediaPlayActivity.class);
                        intent.putExtra("videoId", roomId);
                        intent.putExtra("title", title);
                        intent.putExtra("cid", cId);
                        intent.putExtra("videoType", 1);
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), "请选择目录下的课程");
                }
            }
        });

    }

    /**
     * Saves the live-room login fields under the given room id. commit writes synchronously before
     * returning. It is called from the login callback just before PcLivePlayActivity starts.
     */
    private void writeSharePreference(String roomId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("uid", "YOUR_CC_LIVE_USER_ID");
        editor.putString("roomid", roomId);
        editor.putString("username", "讲课老师");
        editor.putString("password", "");
        editor.commit();
    }

    @Override
    public void showLoading() {
        // Uses the NetLoadDialog created in initViews.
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

    /**
     * The empty-bodied methods satisfy CourseContract.View; this screen acts only on the directory
     * result.
     */
    @Override
    public void showCourseList(CourseEntity entity) {

    }

    @Override
    public void seriesDataResult(CurrDetailsModel entity) {

    }

    @Override
    public void courseCollectionResult(String entity) {

    }

    @Override
    public void courseNameResult(String entity) {

    }

    @Override
    public void commentOrReplyResult(CurrEavlEntity entity) {

    }

    @Override
    public void bfCourseDirectorySelect(CourseDirectorEntity entity) {

        AList = entity.getAList();
        BList = entity.getBList();
        CList = entity.getCList();

        // Links the flat lists. A B item joins an A item when its cTType equals that A item's
        // cTId, and a C item joins a B item when its cMinId equals that B item's cTId. Example:
        // A(cTId 1), B(cTType 1, cTId 10) and C(cMinId 10) give A.child = [B] and B.child = [C].
        for (int i = 0; i < AList.size(); i++) {
            int Aid = AList.get(i).getcTId();
            List<CatalogFirstModel> list_first = new ArrayList<>();
            for (int j = 0; j < BList.size(); j++) {
                int Bid = BList.get(j).getcTType();
                int cTId = BList.get(j).getcTId();
                if (Bid == Aid) {
                    list_first.add(BList.get(j));
                }
                // Every B item's C children are rebuilt on each pass of the outer loop, so each B
                // ends with the same child list whichever A it matched. The work grows as the A, B
                // and C counts multiplied together.
                List<ThirdBean> list_c = new ArrayList<>();
                for (int k = 0; k < CList.size(); k++) {
                    int cId = CList.get(k).getcMinId();
                    if (cTId == cId) {
                        list_c.add(CList.get(k));
                    }
                }
                BList.get(j).setChild(list_c);
            }
            // An A item with no matching B items gets an empty list, not null.
            AList.get(i).setChild(list_first);
        }

        myCatalogAdapter = new MyCatalogAdapter(getApplicationContext(), AList);
        rv_currdetails_btm.setAdapter(myCatalogAdapter);
        // Each handler changes AList in place and passes it back to the adapter to redraw.
        myCatalogAdapter.setonClickListener(new MyCatalogAdapter.onClickListener() {
            @Override
            public void onclick(int index) {
                // Flips the open flag of a top-level entry; setData then redraws with the new
                // state.
                boolean isopen = AList.get(index).isIsopen();
                if (isopen) {
                    AList.get(index).setIsopen(false);
                } else {
                    AList.get(index).setIsopen(true);
                }
                myCatalogAdapter.setData(AList);
            }

            @Override
            public void onChildClick(int index, int chilidIndex) {

                // The same toggle one level down, for the second-level entry at chilidIndex.
                boolean isopen = AList.get(index).getChild().get(chilidIndex).isIsopen();
                if (isopen) {
                    AList.get(index).getChild().get(chilidIndex).setIsopen(false);
                } else {
                    AList.get(index).getChild().get(chilidIndex).setIsopen(true);
                }
                myCatalogAdapter.setData(AList);
            }

            @Override
            public void onChildChildClick(int parentPosition, int childPosition, int groupPosition) {
                // A groupPosition of -1 is ignored; any other value indexes a lesson under the
                // given second-level entry.
                if (groupPosition != -1) {
                    int ckey = AList.get(parentPosition).getChild().get(childPosition).getChild().get(groupPosition).getcKey();
                    final String roomId = AList.get(parentPosition).getChild().get(childPosition).getChild().get(groupPosition).getRoomId();
                    String title = AList.get(parentPosition).getChild().get(childPosition).getChild().get(groupPosition).getcTitle();
                    int cId = AList.get(parentPosition).getChild().get(childPosition).getChild().get(groupPosition).getcId();
                    // cKey 2 plays a recorded video, passing the room id as videoId with videoType
                    // 1; any other key goes through live login.
                    if (ckey == 2) {
                        Intent intent = new Intent(CurrPayDetailsActivity.this, MediaPlayActivity.class);
                        intent.putExtra("videoId", roomId);
                        intent.putExtra("title", title);
                        intent.putExtra("cid", cId);
                        intent.putExtra("videoType", 1);
                        startActivity(intent);
                    } else {
                        //直播
                        DWLive dwLive = DWLive.getInstance();
                        // The listener and room parameters are set before startLogin. The
                        // listener's results are posted with runOnUiThread before they touch the
                        // activity.
                        dwLive.setDWLiveLoginParams(new DWLiveLoginListener() {
                            @Override
                            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        RoomModel roomModel = new RoomModel();
                                        // The room id is saved before PcLivePlayActivity starts;
                                        // the bundle extra on the Intent is empty.
                                        writeSharePreference(roomId);
                                        Intent intent = new Intent(CurrPayDetailsActivity.this, PcLivePlayActivity.class);
                                        Bundle bundle = new Bundle();
                                        intent.putExtra("bundle", bundle);
                                        startActivity(intent);
                                    }
                                });
                            }

                            @Override
                            public void onException(DWLiveException e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A login failure only shows a toast, and no screen is
                                        // started.
                                        ToastUtil.show(getApplicationContext(), "进入直播间失败，请稍后重试");
                                    }
                                });
                            }
                        }, "YOUR_CC_LIVE_USER_ID", roomId, "啦啦啦", "");
                        dwLive.startLogin();
                    }
                }
            }
        });
    }

    /**
     * Like the empty results above, these remaining callbacks exist because CourseContract.View
     * declares them, and this screen ignores them.
     */
    @Override
    public void bfCourseCollectSelectListResult(String entity) {

    }

    @Override
    public void bfCourseSelectRoomIdByCSIdResult(String entity) {

    }

    @Override
    public void bfCourseClassOneResult(String entity) {

    }

    @Override
    public void bfCourseSeriesSelectByCSIdResult(CourseFirstModel entity) {

    }
}
