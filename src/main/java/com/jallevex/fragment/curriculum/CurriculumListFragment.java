/*
 * Shows a course list screen with three tabs (series, upcoming and playback). Each tab has its own
 * EasyRecyclerView, CurriculumAdapter, cached list and page counter, and all three are filtered by
 * a car-type id. That id is picked through two CurriculumPopup menus or passed in from the home
 * screen. initViews wires the views and listeners and ends in setData, which creates the loading
 * dialog and the CoursePresenter and sends the first request; every listener that calls the
 * presenter relies on that order. Tab switches, popup picks, swipe refresh, load-more and
 * HomeSynEvent all set the shared fields currCoid, currKey, selectIndex, initDataState and a page
 * counter before calling the presenter. showCourseList then replaces or appends to the list of
 * whichever tab is selected when the response arrives.
 */
package com.jallevex.fragment.curriculum;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.activity.CurriculumDetailsActivity;
import com.jallevex.activity.NewLoginActivity;
import com.jallevex.adapter.CurriculumAdapter;
import com.jallevex.base.BaseFragment;
import com.jallevex.contracl.CourseContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.CourseDirectorEntity;
import com.jallevex.entity.CourseEntity;
import com.jallevex.entity.CurrEavlEntity;
import com.jallevex.model.CourseFirstModel;
import com.jallevex.model.CourseModel;
import com.jallevex.model.CurrDetailsModel;
import com.jallevex.play.MediaPlayActivity;
import com.jallevex.popup.CurriculumPopup;
import com.jallevex.presenter.CoursePresenter;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.event.HomeSynEvent;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view and as the dismiss listener shared by both popups; tab,
 * popup-item, click, refresh and load-more listeners are anonymous classes created in initViews.
 */
public class CurriculumListFragment extends BaseFragment implements CurriculumPopup.PopDismissListener,CourseContract.View {

    private View rootView;
    private RadioGroup rg_curr;
    /**
     * rb_curr_xilie selects selectIndex 0 with currKey -1, rb_curr_start selects 1 with currKey 0,
     * and rb_curr_playback selects 2 with currKey 1.
     */
    private RadioButton rb_curr_start,rb_curr_playback,rb_curr_xilie;
    /**
     * The tab listeners keep exactly one of the three recycler views visible and set the other two
     * to GONE.
     */
    private EasyRecyclerView rv_curriculum_xilie;
    private EasyRecyclerView rv_curriculum_start;
    private EasyRecyclerView rv_curriculum_live;
    private CurriculumAdapter adapter_xilie;
    private CurriculumAdapter adapter_start;//即将推出
    private CurriculumAdapter adapter_llive;//直播回放
    private CurriculumPopup curriculumPopup;
    private CurriculumPopup curriculumPopup2;
    private TextView tv_title_content;
    private TextView tv_curriculum_analysis;
    private TextView tv_curriculum_analysis2;
    /**
     * curriculum_hidden is shown whenever either popup opens and hidden again only in popDismiss;
     * curriculum_division is the anchor both popups are shown against.
     */
    private View curriculum_hidden;
    private View curriculum_division;
    /**
     * mlist3 is replaced by a new list every time the second popup opens, and its item listener
     * indexes into it, so it must stay the same list last passed to curriculumPopup2.setData.
     */
    private List<String> mlist2;
    private List<String> mlist3;
    private ImageView iv_no_curr;

    /**
     * mList, list_xilie and list_cu cache the upcoming, series and playback items. Item clicks
     * read them by adapter position, so every append adds to a list and its adapter in the same
     * order. A null list means that tab has not had a first response yet.
     */
    private List<CourseModel> mList;
    private List<CourseModel> list_xilie;
    private List<CourseModel> list_cu;
    private List<String> mlist4;

    /**
     * 0 is series, 1 is upcoming and 2 is playback; showCourseList routes each response by this
     * value at the time it arrives.
     */
    private int selectIndex = 0;//当前tab的索引
    private int selectPopIndex = 0;//当前Popindex
    /**
     * -1 means no car-type filter; other values come from popup labels, for example 燃油汽车 gives 17
     * and 特斯拉Model M gives 24.
     */
    private int currCoid = -1;//当前coid
    /**
     * 0 makes showCourseList replace the selected tab's list; only the load-more runnables set 1,
     * which makes it append instead.
     */
    private int initDataState = 0;//默认首次加载

    
    /**
     * Each page counter starts at 1, goes back to 1 on refresh or filter change, and grows by one
     * per load-more.
     */
    private int startPage=1;
    private int xiPage=1;
    private int livePage=1;
    
    /**
     * Passed as the second argument of getCourseList; the tab listeners set it to -1 for series, 0
     * for upcoming and 1 for playback.
     */
    private int currKey=-1;//当前课程类型值

    private CoursePresenter coursePresenter;

    /**
     * Takes no arguments; the starting filter comes from SharedPreferences in setData and later
     * changes come through HomeSynEvent.
     */
    public static CurriculumListFragment newInstance() {
        return new CurriculumListFragment();
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // rootView is kept across view recreation. If the cached view is still attached to an old
        // parent it is detached first, since a view can have only one parent. initViews still runs
        // each time, so adapters, listeners and the presenter are rebuilt and setData sends a new
        // first request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_curriculumlist, container,
                    false);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        initViews();
        return rootView;
    }

    private void initViews() {
        // The guard is needed because initViews runs on every onCreateView, and EventBus throws if
        // an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mlist2 = new ArrayList<>();
        mlist2.add("全部课程");
        mlist2.add("精品车型");
        mlist2.add("特斯拉");
        curriculumPopup = new CurriculumPopup(getContext(), mlist2);
        curriculumPopup.setPopDismissListener(this);
        curriculumPopup.setPopItemClickListener(new CurriculumPopup.PopItemClickListener() {
            @Override
            public void onclick(int position) {
                // Position 0 clears the filter to -1 and resets the second label to 全部车型. Position
                // 1 picks 17 with 燃油汽车. Any other position picks 23 with 特斯拉Model X, so choosing
                // 特斯拉 at position 2 sets currCoid to 23.
                tv_curriculum_analysis.setText(mlist2.get(position));
                selectPopIndex = position;
                if (position == 0) {
                    tv_curriculum_analysis2.setText("全部车型");
                    currCoid = -1;
                } else if (position == 1) {
                    tv_curriculum_analysis2.setText("燃油汽车");
                    currCoid = 17;
                } else {
                    currCoid = 23;
                    tv_curriculum_analysis2.setText("特斯拉Model X");
                }

                // Any filter change reloads the selected tab from the start. The page counter is
                // reset to page one.
                initDataState = 0;
                if (selectIndex == 0) {
                    xiPage = 1;
                    coursePresenter.getCourseList(currCoid, currKey, xiPage);
                } else if (selectIndex == 1) {
                    startPage = 1;
                    coursePresenter.getCourseList(currCoid, currKey, startPage);
                } else if (selectIndex == 2) {
                    coursePresenter.getBackCourse();
                }
            }
        });

        mlist3 = new ArrayList<>();
        tv_curriculum_analysis2 = (TextView) rootView.findViewById(R.id.tv_curriculum_analysis2);
        tv_title_content = (TextView) rootView.findViewById(R.id.tv_title_content);
        tv_title_content.setText("课程列表");

        rg_curr = (RadioGroup) rootView.findViewById(R.id.rg_curr);
        rb_curr_start = (RadioButton) rootView.findViewById(R.id.rb_curr_start);
        rb_curr_playback = (RadioButton) rootView.findViewById(R.id.rb_curr_playback);
        rb_curr_xilie = (RadioButton) rootView.findViewById(R.id.rb_curr_xilie);
        // The series tab is checked here before its listener is attached, so no request fires; the
        // first load comes from setData instead.
        rb_curr_xilie.setChecked(true);
        rv_curriculum_xilie = (EasyRecyclerView) rootView.findViewById(R.id.rv_curriculum_xilie);
        rv_curriculum_start = (EasyRecyclerView) rootView.findViewById(R.id.rv_curriculum_start);
        rv_curriculum_live = (EasyRecyclerView) rootView.findViewById(R.id.rv_curriculum_live);
        iv_no_curr = (ImageView) rootView.findViewById(R.id.iv_no_curr);
        tv_curriculum_analysis = (TextView) rootView.findViewById(R.id.tv_curriculum_analysis);
        curriculum_hidden = (View) rootView.findViewById(R.id.curriculum_hidden);
        curriculum_division = (View) rootView.findViewById(R.id.curriculum_division);

        adapter_xilie = new CurriculumAdapter(getActivity());
        rv_curriculum_xilie.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_curriculum_xilie.setAdapter(adapter_xilie);

        adapter_start = new CurriculumAdapter(getActivity());
        rv_curriculum_start.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_curriculum_start.setAdapter(adapter_start);
        
        adapter_llive = new CurriculumAdapter(getActivity(),2);
        rv_curriculum_live.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_curriculum_live.setAdapter(adapter_llive);
        
        tv_curriculum_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay becomes visible together with the popup and stays until popDismiss
                // hides it.
                curriculumPopup.show(curriculum_division);
                curriculum_hidden.setVisibility(View.VISIBLE);
            }
        });

        mlist3.add("全部车型");
        mlist3.add("燃油汽车");
        mlist3.add("电动汽车");
        mlist3.add("混合汽车");
        mlist3.add("特斯拉Model X");
        mlist3.add("特斯拉Model M");
        curriculumPopup2 = new CurriculumPopup(getContext(), mlist3);
        curriculumPopup2.setPopDismissListener(this);
        tv_curriculum_analysis2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // The second popup's options are rebuilt from the first label's current text. 全部课程
                // gives all six types, 精品车型 gives the three fuel types and 特斯拉 gives the two
                // models. Any other text leaves the list empty.
                mlist3 = new ArrayList<>();
                if (tv_curriculum_analysis.getText().toString().equals("全部课程")) {
                    mlist3.add("全部车型");
                    mlist3.add("燃油汽车");
                    mlist3.add("电动汽车");
                    mlist3.add("混合汽车");
                    mlist3.add("特斯拉Model X");
                    mlist3.add("特斯拉Model M");
                } else if (tv_curriculum_analysis.getText().toString().equals("精品车型")) {
                    mlist3.add("燃油汽车");
                    mlist3.add("电动汽车");
                    mlist3.add("混合汽车");
                } else if (tv_curriculum_analysis.getText().toString().equals("特斯拉")) {
                    mlist3.add("特斯拉Model X");
                    mlist3.add("特斯拉Model M");
                }

                curriculumPopup2.setData(mlist3);
                curriculumPopup2.show(curriculum_division);
                curriculum_hidden.setVisibility(View.VISIBLE);
            }
        });

        curriculumPopup2.setPopItemClickListener(new CurriculumPopup.PopItemClickListener() {
            @Override
            public void onclick(int position) {
                // The label at the clicked position picks the coid: 燃油汽车 17, 电动汽车 18, 混合汽车 19,
                // 特斯拉Model X 23, 特斯拉Model M 24 and 全部车型 -1. A label outside these keeps the
                // previous currCoid.
                String content=mlist3.get(position);
                if(TextUtils.equals(content,"燃油汽车")){
                    currCoid=17;
                }else if(TextUtils.equals(content,"电动汽车")){
                    currCoid=18;
                }else if(TextUtils.equals(content,"混合汽车")){
                    currCoid=19;
                }else if(TextUtils.equals(content,"特斯拉Model X")){
                    currCoid=23;
                }else if(TextUtils.equals(content,"特斯拉Model M")){
                    currCoid=24;
                }else if(TextUtils.equals(content,"全部车型")){
                    currCoid=-1;
                }
                tv_curriculum_analysis2.setText(mlist3.get(position));
                // As with the first popup, a pick resets the selected tab's page to 1 and reloads
                // it in replace mode.
                initDataState=0;
                if(selectIndex==0) {
                    xiPage=1;
                    coursePresenter.getCourseList(currCoid,currKey,xiPage);
                }else if(selectIndex==1){
                    startPage=1;
                    coursePresenter.getCourseList(currCoid,currKey,startPage);
                }else if(selectIndex==2){
                    coursePresenter.getBackCourse();
                }
            }
        });

        rb_curr_xilie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    iv_no_curr.setVisibility(View.GONE);
                    // A request is made only while this tab's list is still null, meaning on its
                    // first selection. Later selections just show the cached list. currKey is set
                    // on every selection of this tab.
                    currKey=-1;
                    if(list_xilie==null){
                        initDataState=0;
                        coursePresenter.getCourseList(currCoid,currKey,xiPage);
                    }
                    // xiInitData becomes true after the series tab's first response. Before that
                    // the empty image stays hidden here and showCourseList decides it when data
                    // arrives.
                    if(xiInitData) {
                        if (list_xilie == null || list_xilie.size() == 0) {
                            iv_no_curr.setVisibility(View.VISIBLE);
                        } else {
                            iv_no_curr.setVisibility(View.GONE);
                        }
                    }
                    rv_curriculum_xilie.setVisibility(View.VISIBLE);
                    rv_curriculum_start.setVisibility(View.GONE);
                    rv_curriculum_live.setVisibility(View.GONE);
                    selectIndex=0;
                }
            }
        });


        rb_curr_playback.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    iv_no_curr.setVisibility(View.GONE);

                    // Selecting playback sets currKey to 1; the first visit fetches through
                    // getBackCourse, which takes no coid or page.
                    currKey=1;
                    if(list_cu==null){
                        initDataState=0;
                        coursePresenter.getBackCourse();
                    }
                    // The empty-image check uses the cached playback list, but only after a first
                    // playback response has set liveInitData.
                    if(liveInitData) {
                        if (list_cu == null || list_cu.size() == 0) {
                            iv_no_curr.setVisibility(View.VISIBLE);
                        } else {
                            iv_no_curr.setVisibility(View.GONE);
                        }
                    }
                    rv_curriculum_live.setVisibility(View.VISIBLE);
                    rv_curriculum_xilie.setVisibility(View.GONE);
                    rv_curriculum_start.setVisibility(View.GONE);
                    selectIndex=2;
                }
            }
        });


        rb_curr_start.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    iv_no_curr.setVisibility(View.GONE);
                    // Selecting the upcoming tab sets currKey to 0; the first visit requests
                    // startPage with the current coid.
                    currKey=0;
                    // mList stays null until the first upcoming response, so the request is sent
                    // only on the first selection that finds no cached list.
                    if(mList==null){
                        initDataState=0;
                        coursePresenter.getCourseList(currCoid,currKey,startPage);
                    }
                    if(startInitData) {
                        if (mList == null || mList.size() == 0) {
                            iv_no_curr.setVisibility(View.VISIBLE);
                        } else {
                            iv_no_curr.setVisibility(View.GONE);
                        }
                    }
                    rv_curriculum_start.setVisibility(View.VISIBLE);
                    rv_curriculum_xilie.setVisibility(View.GONE);
                    rv_curriculum_live.setVisibility(View.GONE);
                    selectIndex=1;

                }
            }
        });

        adapter_xilie.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {//点击事件进入详情
                int cnum=list_xilie.get(position).getCnum();
                // Only logged-in users reach CurriculumDetailsActivity. The item's title, cover,
                // cid, key and number travel in a nested Bundle under "bundle", plus the tab
                // index. Anyone else is sent to NewLoginActivity.
                if (DWApplication.getInstance().isLogin()) {
                    Intent intent=new Intent(getActivity(),CurriculumDetailsActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("title",list_xilie.get(position).getCtitle());
                    bundle.putString("Ccover",list_xilie.get(position).getCcover());
                    bundle.putInt("cSId",list_xilie.get(position).getCid());
                    bundle.putInt("cKey",list_xilie.get(position).isCkey());
                    bundle.putInt("CNum",list_xilie.get(position).getCnum());
                    intent.putExtra("selectIndex",selectIndex);//课程所在的tab
                    intent.putExtra("bundle",bundle);
                    startActivityForResult(intent, -1);
                } else {
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                }
            }
        });

        adapter_start.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {//点击事件进入详情
                int cnum=mList.get(position).getCnum();
                // Same flow as the series click, reading from mList, but without the selectIndex
                // extra.
                if (DWApplication.getInstance().isLogin()) {
                    Intent intent=new Intent(getActivity(),CurriculumDetailsActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("title",mList.get(position).getCtitle());
                    bundle.putString("Ccover",mList.get(position).getCcover());
                    bundle.putInt("cSId",mList.get(position).getCid());
                    bundle.putInt("cKey",mList.get(position).isCkey());
                    bundle.putInt("CNum",mList.get(position).getCnum());
                    intent.putExtra("bundle",bundle);
                    startActivityForResult(intent, -1);
                } else {
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                }
            }
        });
        
        adapter_llive.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {//点击事件进入播放
                int cnum=list_cu.get(position).getCnum();
                // Playback items skip the details screen and open MediaPlayActivity directly. The
                // intent carries the room id as videoId, the title, the cid and videoType 1, again
                // only when logged in.
                if (DWApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), MediaPlayActivity.class);
                    intent.putExtra("videoId",list_cu.get(position).getRoomid());
                    intent.putExtra("title",list_cu.get(position).getCtitle());
                    intent.putExtra("cid",list_cu.get(position).getCid());
                    intent.putExtra("videoType",1);
                    startActivity(intent);
                }else {
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                }

            }
        });
        
        rv_curriculum_xilie.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page one of the series tab with the current coid and
                // currKey, replacing the cached list.
                initDataState=0;
                xiPage=1;
                coursePresenter.getCourseList(currCoid,currKey,xiPage);

            }
        });


        rv_curriculum_start.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initDataState=0;
                // Same as the series refresh but for startPage; the filter in currCoid is kept.
                startPage=1;
                coursePresenter.getCourseList(currCoid,currKey,startPage);

            }
        });

        rv_curriculum_live.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initDataState=0;
                // livePage is reset for symmetry with the other tabs; getBackCourse takes no page
                // argument, so the counter is not sent.
                livePage=1;
                coursePresenter.getBackCourse();
            }
        });





        // setData must run last: setCurrText writes the TextViews found above, and it creates the
        // coursePresenter that every listener here calls.
        setData();

    }


    /*
     * 首页同步事件：按传过来的车型id和tab切换并重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(HomeSynEvent event) {
        // Runs on the main thread so it can update views. The event's coid and tab index replace
        // the current filter and tab.
        int coid = event.getCoid();
        currCoid = coid;
        setCurrText(coid);
        selectIndex = event.getSelectIndex();
        initDataState = 0;

        // Checking a radio button fires its listener synchronously. That sets currKey for the tab
        // and, if the tab's list is still null, sends a request of its own before the explicit one
        // below. Page counters are not reset here, so the request uses the tab's current page.
        if (selectIndex == 0) {
            rb_curr_start.setChecked(false);
            rb_curr_xilie.setChecked(true);
            rb_curr_playback.setChecked(false);
            coursePresenter.getCourseList(currCoid,currKey,xiPage);
        } else if (selectIndex == 1) {
            rb_curr_start.setChecked(true);
            rb_curr_xilie.setChecked(false);
            rb_curr_playback.setChecked(false);
            coursePresenter.getCourseList(currCoid,currKey,startPage);
        } else if (selectIndex == 2) {
            rb_curr_start.setChecked(false);
            rb_curr_xilie.setChecked(false);
            rb_curr_playback.setChecked(true);
            coursePresenter.getBackCourse();
            
        }
    }
    
    /*
     * 根据车型id设置相应的筛选文字
     */
    private void setCurrText(int coid) {
        // Only -1, 17, 18 and 19 change the labels. Other ids such as 23 or 24 still set currCoid
        // but leave both texts as they were.
        currCoid = coid;
        if (coid == -1) {
            tv_curriculum_analysis.setText("全部课程");
            tv_curriculum_analysis2.setText("全部车型");
        } else if (coid == 17) {
            tv_curriculum_analysis.setText("精品车型");
            tv_curriculum_analysis2.setText("燃油汽车");
        } else if (coid == 18) {
            tv_curriculum_analysis.setText("精品车型");
            tv_curriculum_analysis2.setText("电动汽车");
        } else if (coid == 19) {
            tv_curriculum_analysis.setText("精品车型");
            tv_curriculum_analysis2.setText("混合汽车");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initViews.
        EventBus.getDefault().unregister(this);
    }
    
    
    /*
     * 系列课程分页加载
     */
    private int xiInitMoreState=0;
    private void setXiMore() {
        // The flag records that load-more was installed once; showCourseList checks it before
        // calling stopMore on a short first page.
        xiInitMoreState=1;
        adapter_xilie.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                rv_curriculum_xilie.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After a 1000 ms delay, switches to append mode, advances xiPage and
                        // requests that page. For example, after a refresh leaves xiPage at 1, the
                        // first load-more requests page 2.
                        initDataState=1;
                        xiPage=xiPage+1;
                        coursePresenter.getCourseList(currCoid,currKey,xiPage);
                    }
                }, 1000);
            }
        });
    }
    
    /*
     * 即将推出课程分页加载
     */
    private int startInitMoreState=0;
    private void setStartMore() {
        startInitMoreState=1;
        adapter_start.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                rv_curriculum_start.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same as the series load-more, but advancing startPage for the upcoming
                        // tab.
                        initDataState=1;
                        startPage=startPage+1;
                        coursePresenter.getCourseList(currCoid,currKey,startPage);
                    }
                }, 1000);
            }
        });
    }

    /*
     * 直播课程分页加载
     */
    private int liveInitMoreState=0;
    private void setLiveMore() {
        liveInitMoreState=1;
        adapter_llive.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                rv_curriculum_live.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // livePage is advanced, but getBackCourse is called without it.
                        initDataState=1;
                        livePage=livePage+1;
                        coursePresenter.getBackCourse();
                    }
                }, 1000);
            }
        });
    }

    private void setData() {
        // mDialog has to exist before the presenter can call showLoading, so it is created ahead
        // of the presenter.
        mDialog = new NetLoadDialog(getActivity(), "正在获取数据");
        coursePresenter = new CoursePresenter(getActivity(), this);
        // The home screen stores a coid as a string, and an empty string means no filter. A
        // non-numeric value would make Integer.parseInt throw NumberFormatException.
        String home_coid=SharedPreferencesUtils.getInstance().getString("coid");//得到首页传过来的车型
        if(TextUtils.equals("",home_coid)){
            setCurrText(-1);
            currCoid=-1;
        }else{
            currCoid=Integer.parseInt(home_coid);
            setCurrText(Integer.parseInt(home_coid));
        }
        // The first request always targets the series tab, using the current currKey and xiPage.
        coursePresenter.getCourseList(currCoid,currKey,xiPage);
        selectIndex = 0;
        // Clearing the key means a later setData starts unfiltered unless the home screen stores a
        // new coid.
        SharedPreferencesUtils.getInstance().putString("coid","");//清空
    }




    @Override
    public void popDismiss() {
        // Shared by both popups, so closing either one hides the overlay.
        curriculum_hidden.setVisibility(View.GONE);
    }




    public NetLoadDialog mDialog;
    @Override
    public void showLoading() {
        // Called through CourseContract.View; mDialog is created in setData.
        mDialog.showDialog();
    }

    @Override
    public void dismissLoading() {
        mDialog.dismissDialog();
    }

    private boolean xiInitData=false;
    private boolean startInitData=false;
    private boolean liveInitData=false;
    @Override
    public void showCourseList(CourseEntity courseEntity) {
        // In replace mode the empty image follows this response, and the selected tab's list is
        // replaced by the response list. More than 5 items installs load-more. Fewer than 5 stops
        // it, but only if it was installed earlier. A page of exactly 5 takes neither branch.
        // Example: 8 series items call setXiMore, and a later reload returning 3 calls stopMore.
        if(initDataState==0){
            if(courseEntity.getBfCourseList()==null||
                    courseEntity.getBfCourseList().size()==0){
                iv_no_curr.setVisibility(View.VISIBLE);
            }else{
                iv_no_curr.setVisibility(View.GONE);
            }
            if(selectIndex == 0){
                xiInitData=true;
                rv_curriculum_xilie.setRefreshing(false);
                adapter_xilie.clear();
                list_xilie=courseEntity.getBfCourseList();
                adapter_xilie.addAll(list_xilie);
                if(list_xilie != null && list_xilie.size() < 5&&xiInitMoreState==1) {
                    adapter_xilie.stopMore();
                } else if(list_xilie != null && list_xilie.size() > 5) {
                    setXiMore();
                }
            }else if(selectIndex==1){
                startInitData=true;
                adapter_start.clear();
                mList=courseEntity.getBfCourseList();
                adapter_start.addAll(mList);
                if(mList != null && mList.size() < 5&&startInitMoreState==1) {
                    adapter_start.stopMore();
                } else if(mList != null && mList.size() > 5) {
                    setStartMore();
                }
            }else if(selectIndex==2){
                liveInitData=true;
                adapter_llive.clear();
                list_cu=courseEntity.getBfCourseList();
                adapter_llive.addAll(list_cu);
                if(list_cu != null && list_cu.size() < 5&&liveInitMoreState==1) {
                    adapter_llive.stopMore();
                } else if(list_cu != null && list_cu.size() > 5) {
                }
            }
        }else{
            // In append mode stopMore runs first. Each new item is then added to the cached list
            // and to the adapter in the same order, so click positions keep matching. A null page
            // adds nothing, and the empty image is left unchanged.
            if(selectIndex == 0) {
                adapter_xilie.stopMore();
                if(courseEntity.getBfCourseList()!=null){
                    for (int i = 0; i < courseEntity.getBfCourseList().size(); i++) {
                        list_xilie.add(courseEntity.getBfCourseList().get(i));
                    }
                    adapter_xilie.addAll(courseEntity.getBfCourseList());
                }
            }else if(selectIndex==1){
                adapter_start.stopMore();
                if(courseEntity.getBfCourseList()!=null){
                    for (int i = 0; i < courseEntity.getBfCourseList().size(); i++) {
                        mList.add(courseEntity.getBfCourseList().get(i));
                    }
                    adapter_start.addAll(courseEntity.getBfCourseList());
                }
            }else if(selectIndex==2){
                adapter_llive.stopMore();
                if(courseEntity.getBfCourseList()!=null){
                    for (int i = 0; i < courseEntity.getBfCourseList().size(); i++) {
                        list_cu.add(courseEntity.getBfCourseList().get(i));
                    }
                    adapter_llive.addAll(courseEntity.getBfCourseList());
                }
            }
        }
    }

    @Override
    public void showFail(String message) {
        // Shows the presenter's failure message as a toast; the cached lists, counters and tab
        // state are left as they were.
        ToastUtil.show(getContext(),message);
    }

    /**
     * The remaining CourseContract.View callbacks have empty bodies; this screen acts only on
     * list, loading and failure results.
     */
    @Override
    public void courseCollectionResult(String json) {

    }

    @Override
    public void courseNameResult(String json) {

    }

    @Override
    public void bfCourseCollectSelectListResult(String json) {

    }

    @Override
    public void bfCourseSelectRoomIdByCSIdResult(String roomId) {

    }

    @Override
    public void seriesDataResult(CurrDetailsModel currDetailEntity) {

    }

    @Override
    public void commentOrReplyResult(CurrEavlEntity currEavlEntity) {

    }

    @Override
    public void bfCourseDirectorySelect(CourseDirectorEntity courseDirectorEntity) {

    }

    @Override
    public void bfCourseClassOneResult(String json) {

    }

    @Override
    public void bfCourseSeriesSelectByCSIdResult(CourseFirstModel firstModel) {

    }
}
