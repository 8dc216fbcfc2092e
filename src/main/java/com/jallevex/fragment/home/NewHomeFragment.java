/*
 * Builds and runs the home screen: a scrolling page with a banner carousel, a live-room pager, and
 * sections for courses, posts, news, research videos, jobs and downloadable documents.
 * onCreateView inflates the layout once and fills the fixed document list. initViews then binds
 * each list to its adapter and click handler and creates NewHomePresenter, which fetches data for
 * each section. Results come back through the NewHomeContract.View callbacks, most of which store
 * the list in a field and pass it to the matching adapter, so click handlers that index those
 * fields only work once their callback has run. Some taps switch tabs elsewhere by posting a
 * HomeSynEvent on EventBus, and live rooms are entered by logging into the DWLive SDK first.
 */
package com.jallevex.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.activity.CarInfoActivity;
import com.jallevex.activity.InfoDetailsActivity;
import com.jallevex.activity.NewLoginActivity;
import com.jallevex.activity.PlaybackActivity;
import com.jallevex.activity.PostDetailsActivity;
import com.jallevex.activity.SearchActivity;
import com.jallevex.activity.SettingActivity;
import com.jallevex.adapter.CourseTitleAdapter;
import com.jallevex.adapter.HomeCarAdapter;
import com.jallevex.adapter.HomeCourseConentAdapter;
import com.jallevex.adapter.HomeDataAdapter;
import com.jallevex.adapter.HomeLiveAdapter;
import com.jallevex.adapter.HomeNewAdapter;
import com.jallevex.adapter.HomePostAdapter;
import com.jallevex.adapter.HomeResearchAdapter;
import com.jallevex.adapter.HomeTopAdapter;
import com.jallevex.adapter.MyHeadBannerAdapter;
import com.jallevex.adapter.MyHomeLiveAdapter;
import com.jallevex.adapter.RefitAdapter;
import com.jallevex.adapter.manager.ScrollGridLayoutManager;
import com.jallevex.base.BaseFragment;
import com.jallevex.cartalents.PositionDetailsActivity;
import com.jallevex.contracl.NewHomeContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.dialog.ShowDownFileDialog;
import com.jallevex.dwlive.activity.PcLivePlayActivity;
import com.jallevex.dwlive.popup.CommonPopup;
import com.jallevex.entity.HomeBannerEntity;
import com.jallevex.entity.HomeCourseDataEntity;
import com.jallevex.entity.HomeExpertEntity;
import com.jallevex.entity.HomePageSeriesCoursesEntity;
import com.jallevex.entity.JobWorkEntity;
import com.jallevex.entity.NewsSelectEntity;
import com.jallevex.entity.PostEntity;
import com.jallevex.model.CourseFirstModel;
import com.jallevex.model.HomeBannerModel;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.model.HomePageSeriesCoursesModel;
import com.jallevex.model.HomePageSixBannerModel;
import com.jallevex.model.HomeliveDataModel;
import com.jallevex.model.HomevideoDataModel;
import com.jallevex.model.JobWorkModel;
import com.jallevex.model.NewsSelectModel;
import com.jallevex.model.PostModel;
import com.jallevex.play.MediaPlayActivity;
import com.jallevex.presenter.NewHomePresenter;
import com.jallevex.util.Constant;
import com.jallevex.util.DensityUtil;
import com.jallevex.util.DownloadHomeFileUtil;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.GlideRoundTransform;
import com.jallevex.util.IsHaveAppUtils;
import com.jallevex.util.MyGallyPageTransformer;
import com.jallevex.util.NetUtils;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.event.HomeSynEvent;
import com.jallevex.view.MaxRecyclerView;
import com.jallevex.view.PageGridView;
import com.jallevex.view.SmartScrollView;
import com.jallevex.view.SpaceItemDecoration;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewHomeFragment extends BaseFragment implements NewHomeContract.View, View.OnClickListener {


    /**
     * Entries from bfHomePageSixBannerTwo. The top grid's click handler reads indices 0 and 1
     * directly, so those taps need at least two loaded entries.
     */
    private List<HomePageSixBannerModel> mData;

    /**
     * Carousel entries from bfHomePageBannerTwo; each result rebuilds the carousel pager from this
     * list.
     */
    private List<HomeBannerModel> list_vp;

    /**
     * Fixed document list built by initData. An entry's index is also the suffix of the preference
     * keys that remember its downloaded file.
     */
    private List<CourseFirstModel> list_data;

    /**
     * Job entries from bfJobWorkSelectListResult, read by position when a job row is tapped.
     */
    private List<JobWorkModel> list_jobwork;

    /**
     * Pinned posts from bfHomePageBannerPostTwoResult. At most the first three appear as text
     * rows, and initStartPostActivity indexes into this list.
     */
    private List<PostModel> list_home_top_post;
    private List<NewsSelectModel> list_home_new;
    /**
     * Recorded videos from bfHomePageBannerLive, indexed by taps in recy_home_live.
     */
    private List<HomevideoDataModel> list_video;
    /**
     * Posts from HomePostResult, indexed by taps in recy_home_post.
     */
    private List<PostModel> list_home_post;
    /**
     * Category labels for the series grid, built in initViews. Their order must match the
     * position-to-id table in that grid's click handler.
     */
    private List<String> list_courseTitle;
    /**
     * Courses of the selected series category, replaced each time a category result with status 1
     * arrives.
     */
    private List<HomePageSeriesCoursesModel> list_course_bottom;
    /**
     * Courses from bfHomePageFourClassResult, indexed by taps in recyclerview_yanjiu.
     */
    private List<HomePageSeriesCoursesModel> list_yanjiu;


    /**
     * Gallery-style pager for the banner carousel, set up in initHomeBottomViewPage.
     */
    private ViewPager home_banner;
    /**
     * Gallery-style pager for live rooms, shown only when live data exists.
     */
    private ViewPager home_live;

    /**
     * Download dialog for a document, rebuilt by showDialog on every download.
     */
    private ShowDownFileDialog showDownFileDialog;

    private MaxRecyclerView recy_home_top;
    private MaxRecyclerView recyclerview_hor;
    private MaxRecyclerView recy_home_live;
    private MaxRecyclerView recy_home_post;
    private PageGridView recyclerview_ziliao;
    private MaxRecyclerView recyclerview_yanjiu;
    private MaxRecyclerView recyclerview_info;
    private PageGridView recy_home_xi;
    private MaxRecyclerView recy_home_car;
    private PageGridView recom_game_gv;

    private SwipeRefreshLayout home_swipeRefreshLayout;

    private SmartScrollView homescrollview;

    private TextView iv_item_home_post1;
    private TextView iv_item_home_post2;
    private TextView iv_item_home_post3;
    private TextView iv_item_home_post4;
    private TextView tv_home_new;

    private ImageView iv_item_home_new;
    private ImageView layout_home_kf;
    private ImageView layout_home_search;
    private ImageView layout_home_kf_sm;
    private ImageView iv_home_new;
    private ImageView iv_banner_niu;


    /**
     * Full header, visible while the scroll view is not at its top position; the scroll listener
     * swaps it with home_top_sm_banner.
     */
    private RelativeLayout home_top_big_banner;
    private RelativeLayout home_top_sm_banner;

    private TextView tv_home_car_move;
    private TextView tv_home_post_move;
    private TextView tv_home_more;

    private TextView tv_car_info_move;
    private TextView tv_home_post_top_move;
    private ImageView layout_home_search_sm;

    private ImageView iv_home_course_bottom;


    /**
     * Kept across onCreateView calls, so the layout is inflated only once per fragment instance.
     */
    private View rootView;
    /**
     * Created in initViews and used by click handlers to send follow-up requests such as
     * view-count updates and category loads.
     */
    private NewHomePresenter newHomePresenter;

    private HomeTopAdapter homeTopAdapter;
    private HomePostAdapter homePostAdapter;
    private HomeLiveAdapter homeLiveAdapter;
    private HomeResearchAdapter homeResearchAdapter;
    private HomeDataAdapter homeDataAdapter;
    private HomeNewAdapter homeNewAdapter;
    private CourseTitleAdapter courseTitleAdapter;
    private HomeCarAdapter carTalentsAdapter;
    private RefitAdapter refitAdapter;
    private HomeCourseConentAdapter homeCourseConentAdapter;

    /**
     * Confirmation popup shown before a download over a non-Wi-Fi connection, rebuilt on each
     * attempt.
     */
    private CommonPopup mWifiPopup;

    /**
     * Assigned only in writeSharePreference.
     */
    private SharedPreferences preferences;
    /**
     * Shown while the presenter checks a live room. It is dismissed by isLivebroadcastResule on
     * success or showGuiFail on failure.
     */
    private NetLoadDialog netLoadDialog;

    /**
     * Returns a new fragment with no arguments; all state is set up later in onCreateView.
     */
    public static NewHomeFragment newInstance() {
        NewHomeFragment homeFragment = new NewHomeFragment();
        return homeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When the fragment's view is recreated, the existing root view is reused instead of being
        // inflated again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_newhome, container,
                    false);
        }
        // The view lookups run on every onCreateView call, so the fields always point into the
        // current rootView.
        home_swipeRefreshLayout = rootView.findViewById(R.id.home_swipeRefreshLayout);
        homescrollview = rootView.findViewById(R.id.homescrollview);
        home_top_big_banner = rootView.findViewById(R.id.home_top_big_banner);
        home_top_sm_banner = rootView.findViewById(R.id.home_top_sm_banner);

        netLoadDialog = new NetLoadDialog(getActivity(), "正在获取直播间信息");

        // Exactly one of the two headers is visible: istop true shows the small one, false shows
        // the full one.
        homescrollview.setOnTopLoadListener(new SmartScrollView.TopLoadListener() {
            @Override
            public void onLoad(boolean istop) {
                if (istop) {
                    home_top_big_banner.setVisibility(View.GONE);
                    home_top_sm_banner.setVisibility(View.VISIBLE);
                } else {
                    home_top_big_banner.setVisibility(View.VISIBLE);
                    home_top_sm_banner.setVisibility(View.GONE);
                }
            }
        });
        homescrollview.listenerFlowViewScrollState(home_top_big_banner);

        // initData must run before initViews, because initViews passes list_data to
        // homeDataAdapter.
        initData();
        initViews();
        return rootView;
    }

    /**
     * Looks up the section views, attaches an adapter, layout manager and click handler to each
     * list, then creates the presenter and sends the startup requests. Adapters must exist before
     * the presenter is created, because its callbacks write into them.
     */
    private void initViews() {
        home_banner = rootView.findViewById(R.id.home_banner);
        home_live = rootView.findViewById(R.id.home_live);

        recy_home_top = rootView.findViewById(R.id.recy_home_top);
        recyclerview_hor = rootView.findViewById(R.id.recyclerview_hor);

        recy_home_live = rootView.findViewById(R.id.recy_home_live);
        recy_home_post = rootView.findViewById(R.id.recy_home_post);

        recyclerview_ziliao = rootView.findViewById(R.id.recyclerview_ziliao);

        recyclerview_yanjiu = rootView.findViewById(R.id.recyclerview_yanjiu);
        recyclerview_info = rootView.findViewById(R.id.recyclerview_info);

        iv_home_new = rootView.findViewById(R.id.iv_home_new);
        tv_home_new = rootView.findViewById(R.id.tv_home_new);

        recy_home_car = rootView.findViewById(R.id.recy_home_car);

        recy_home_xi = rootView.findViewById(R.id.recy_home_xi);
        recom_game_gv = rootView.findViewById(R.id.recom_game_gv);
        iv_home_course_bottom = rootView.findViewById(R.id.iv_home_course_bottom);

        iv_item_home_new = rootView.findViewById(R.id.iv_item_home_new);
        iv_item_home_post1 = rootView.findViewById(R.id.iv_item_home_post1);
        iv_item_home_post2 = rootView.findViewById(R.id.iv_item_home_post2);
        iv_item_home_post3 = rootView.findViewById(R.id.iv_item_home_post3);
        iv_item_home_post4 = rootView.findViewById(R.id.iv_item_home_post4);

        tv_home_car_move = rootView.findViewById(R.id.tv_home_car_move);
        // These fixed header and section links all go through the fragment's own onClick switch.
        tv_home_car_move.setOnClickListener(this);

        tv_home_post_move = rootView.findViewById(R.id.tv_home_post_move);
        tv_home_post_move.setOnClickListener(this);
        tv_home_post_top_move = rootView.findViewById(R.id.tv_home_post_top_move);
        tv_home_post_top_move.setOnClickListener(this);
        iv_banner_niu = rootView.findViewById(R.id.iv_banner_niu);
        iv_banner_niu.setOnClickListener(this);


        layout_home_kf = rootView.findViewById(R.id.layout_home_kf);
        layout_home_kf_sm = rootView.findViewById(R.id.layout_home_kf_sm);
        layout_home_kf_sm.setOnClickListener(this);

        layout_home_kf.setOnClickListener(this);


        tv_car_info_move = rootView.findViewById(R.id.tv_car_info_move);
        tv_car_info_move.setOnClickListener(this);

        tv_home_more = rootView.findViewById(R.id.tv_home_more);
        tv_home_more.setOnClickListener(this);

        layout_home_search = rootView.findViewById(R.id.layout_home_search);
        layout_home_search_sm = rootView.findViewById(R.id.layout_home_search_sm);
        layout_home_search.setOnClickListener(this);
        layout_home_search_sm.setOnClickListener(this);


        homeTopAdapter = new HomeTopAdapter(getContext());
        // Two-column grid for the top shortcut entries.
        ScrollGridLayoutManager gridLayoutManager3 = new ScrollGridLayoutManager(getActivity(), 2);
        // One 8dp spacing decoration, also added to the live, research and car lists below.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(DensityUtil.dp2px(getContext(), 8.0f));
        recy_home_top.addItemDecoration(itemDecoration);
        recy_home_top.setLayoutManager(gridLayoutManager3);
        recy_home_top.setAdapter(homeTopAdapter);
        // Nested scrolling is turned off so this list scrolls with the outer SmartScrollView
        // instead of on its own. The other lists do the same.
        recy_home_top.setNestedScrollingEnabled(false);
        homeTopAdapter.setmOnItemClickListener(new HomeTopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Position 3 asks whoever listens on EventBus to switch to state 3, the same event
                // that tv_home_car_move posts.
                if (position == 3) {
                    HomeSynEvent homeSynEvent = new HomeSynEvent();
                    homeSynEvent.setState(3);
                    EventBus.getDefault().post(homeSynEvent);
                } else if (position == 0) {
                    // Position 0 opens the course tab with coid 1 and the first entry's ID as the
                    // selected course.
                    startCurrFragment(1, mData.get(0).getID());
                } else if (position == 1) {
                    // Position 1 builds a HomeLiveModel from the second entry and enters that live
                    // room as type 1. Guests are sent to the login screen.
                    if (DWApplication.getInstance().isLogin()) {
                        HomeLiveModel homeLiveModel = new HomeLiveModel();
                        homeLiveModel.setIintr(mData.get(1).getIintr());
                        homeLiveModel.setRname(mData.get(1).getRname());
                        homeLiveModel.setIphoto(mData.get(1).getIphoto());
                        homeLiveModel.setCtitle(mData.get(1).getTITLETwo());
                        homeLiveModel.setRoomid(mData.get(1).getRoomid());
                        homeLiveModel.setCid(mData.get(1).getCid());
                        initPlayVideo(homeLiveModel, 1);
                    } else {
                        startActivity(new Intent(getActivity(), NewLoginActivity.class));
                    }
                } else if (position == 2) {
                    // Position 2 opens the course tab with coid -1 and stores an empty "course"
                    // preference, so no course is preselected.
                    HomeSynEvent homeSynEvent = new HomeSynEvent();
                    homeSynEvent.setState(2);
                    homeSynEvent.setCoid(-1);
                    SharedPreferencesUtils.getInstance().putString("course", "");
                    EventBus.getDefault().post(homeSynEvent);
                } else if (position == 4) {
                    // Position 4 stores "10" as the course through startCurrFragment. Any other
                    // position does nothing.
                    startCurrFragment(10, 10);
                }


            }
        });

        // Horizontal row of expert items. A tap on any item calls the no-argument startActivity
        // overload, not the item's own data.
        refitAdapter = new RefitAdapter(getActivity());
        // With a span count of 1 and horizontal orientation, this grid manager lays items out in a
        // single row.
        ScrollGridLayoutManager linearLayoutManager = new ScrollGridLayoutManager(getActivity(), 1);
        SpaceItemDecoration itemDecoration_hor = new SpaceItemDecoration(DensityUtil.dp2px(getContext(), 8.0f));
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_hor.addItemDecoration(itemDecoration_hor);
        recyclerview_hor.setLayoutManager(linearLayoutManager);
        recyclerview_hor.setAdapter(refitAdapter);
        recyclerview_hor.setNestedScrollingEnabled(false);
        refitAdapter.setmOnItemClickListener(new RefitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity();
            }
        });


        homeDataAdapter = new HomeDataAdapter(getActivity());

        // The document grid fills its parent.
        LinearLayout.LayoutParams params_data = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerview_ziliao.setLayoutParams(params_data);


        recyclerview_ziliao.setAdapter(homeDataAdapter);
        // list_data is already filled because onCreateView calls initData first.
        homeDataAdapter.setData(list_data);
        homeDataAdapter.setmOnItemClickListener(new HomeDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int position) {
                // Keys come from the tapped position: position 2 reads "home_file_2" for the saved
                // path and "home_file_2_name" for the saved title.
                String filePath = SharedPreferencesUtils.getInstance().getString("home_file_" + position);
                String fileName = SharedPreferencesUtils.getInstance().getString("home_file_" + position + "_name");
                boolean isHasFile = new File(filePath).exists();
                // The cached PDF opens only if the file still exists and the saved title equals
                // the current title at that position. Otherwise the document is downloaded again.
                if (isHasFile && TextUtils.equals(fileName, list_data.get(position).getCtitle())) {
                    DownloadHomeFileUtil.startPdfFile(getActivity(), filePath, 1);
                } else {
                    // Offline shows a network error toast, a non-Wi-Fi connection asks for
                    // confirmation first, and Wi-Fi opens the download dialog directly.
                    if (!NetUtils.getNetUtilsIntance().isConnected(getActivity())) {
                        ToastUtil.show(getActivity(), getResources().getString(R.string.network_error));
                    } else {
                        boolean wifiStatus = NetUtils.getNetUtilsIntance().isWifi(getActivity());
                        if (!wifiStatus) {
                            initClosePopup(position);
                        } else {
                            showDialog(position);
                        }
                    }
                }

            }
        });


        list_courseTitle = new ArrayList<>();
        // The eight labels map in order to the category ids chosen in the click handler below.
        list_courseTitle.add("故障案例类");
        list_courseTitle.add("电动汽车");
        list_courseTitle.add("混动汽车");
        list_courseTitle.add("奔宝奥系列");
        list_courseTitle.add("精品车型");
        list_courseTitle.add("高端车型");
        list_courseTitle.add("汽修基础");
        list_courseTitle.add("特色经典");

        courseTitleAdapter = new CourseTitleAdapter(getContext(), list_courseTitle);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recy_home_xi.setLayoutParams(params);


        recy_home_xi.setAdapter(courseTitleAdapter);
        recy_home_xi.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(PageGridView pageGridView, int position) {
                // Maps the tapped label to a category id. For example, position 3 gives 29.
                // Position 0 gives 26, the same id requested at startup and on refresh, and a
                // position outside 0–7 leaves cId at 0.
                int cId = 0;
                if (position == 0) {
                    cId = 26;
                } else if (position == 1) {
                    cId = 18;
                } else if (position == 2) {
                    cId = 19;
                } else if (position == 3) {
                    cId = 29;
                } else if (position == 4) {
                    cId = 17;
                } else if (position == 5) {
                    cId = 30;
                } else if (position == 6) {
                    cId = 28;
                } else if (position == 7) {
                    cId = 25;
                }
                // The label is highlighted at once. The course list changes only when
                // bfHomePageSeriesCoursesResult delivers the new category.
                courseTitleAdapter.setSelectIndex(position);
                newHomePresenter.bfHomePageSeriesCourses(cId);
            }
        });


        // Starts with no data until the first series result arrives.
        homeCourseConentAdapter = new HomeCourseConentAdapter(getContext(), null);
        recom_game_gv.setAdapter(homeCourseConentAdapter);
        recom_game_gv.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(PageGridView pageGridView, int position) {
                if (DWApplication.getInstance().isLogin()) {
                    // The view count goes up locally and is redrawn at once, while the presenter
                    // reports the play to the server. This requires list_course_bottom to be
                    // loaded.
                    list_course_bottom.get(position).setLivenum(list_course_bottom.get(position).getLivenum() + 1);
                    homeCourseConentAdapter.notifyDataSetChanged();
                    newHomePresenter.bfCourseUpdateCNumAdd(list_course_bottom.get(position).getCid());
                    Intent intent = new Intent(getActivity(), MediaPlayActivity.class);
                    // The item's roomid is sent as the videoId, with videoType 1, the same extras
                    // used by the video and research lists.
                    intent.putExtra("videoId", list_course_bottom.get(position).getRoomid());
                    intent.putExtra("title", list_course_bottom.get(position).getCtitle());
                    intent.putExtra("cid", list_course_bottom.get(position).getCid());
                    intent.putExtra("videoType", 1);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                }

            }
        });


        homeLiveAdapter = new HomeLiveAdapter(getContext());
        // Two-column grid of recorded videos, fed by bfHomePageBannerLive.
        ScrollGridLayoutManager gridLayoutManager4 = new ScrollGridLayoutManager(getActivity(), 2);
        recy_home_live.addItemDecoration(itemDecoration);
        recy_home_live.setLayoutManager(gridLayoutManager4);
        recy_home_live.setAdapter(homeLiveAdapter);
        recy_home_live.setNestedScrollingEnabled(false);
        homeLiveAdapter.setmOnItemClickListener(new HomeLiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (DWApplication.getInstance().isLogin()) {
                    // Same flow as the series grid: bump and redraw the count, report it by cid,
                    // then open the player.
                    list_video.get(position).setLivenum(list_video.get(position).getLivenum() + 1);
                    homeLiveAdapter.notifyDataSetChanged();
                    newHomePresenter.bfCourseUpdateCNumAdd(list_video.get(position).getCid());
                    Intent intent = new Intent(getActivity(), MediaPlayActivity.class);
                    intent.putExtra("videoId", list_video.get(position).getRoomid());
                    intent.putExtra("title", list_video.get(position).getCtitle());
                    intent.putExtra("cid", list_video.get(position).getCid());
                    intent.putExtra("videoType", 1);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                }
            }
        });


        homePostAdapter = new HomePostAdapter(getContext());
        // Transparent 4dp gaps between post rows.
        DividerDecoration itemDecoration2 = new DividerDecoration(
                Color.TRANSPARENT, DensityUtil.dp2px(getContext(), 4f), 0, 0);
        recy_home_post.setLayoutManager(new LinearLayoutManager(getContext()));
        recy_home_post.addItemDecoration(itemDecoration2);
        recy_home_post.setAdapter(homePostAdapter);
        recy_home_post.setNestedScrollingEnabled(false);
        homePostAdapter.setmOnItemClickListener(new HomePostAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (DWApplication.getInstance().isLogin()) {
                    // A tap before any posts have loaded is ignored.
                    if (list_home_post == null || list_home_post.size() == 0) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), PostDetailsActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putInt("index", position);
                    // The share image is the post's first photo URL, or an empty string when the
                    // post has no photos.
                    if (list_home_post.get(position).getPostPhotoList() != null && list_home_post.get(position).getPostPhotoList().size() > 0) {
                        bundle.putString("share_image", list_home_post.get(position).getPostPhotoList().get(0).getpPUrl());
                    } else {
                        bundle.putString("share_image", "");
                    }
                    // Unlike the pinned posts in initStartPostActivity, this also passes the
                    // author's uId.
                    bundle.putInt("pId", list_home_post.get(position).getpId());
                    bundle.putInt("uId", list_home_post.get(position).getuId());
                    intent.putExtra("bundle", bundle);
                    // Opened with request code -1, as are the news and pinned-post details.
                    startActivityForResult(intent, (-1));
                } else {
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                }
            }
        });


        homeResearchAdapter = new HomeResearchAdapter(getContext());
        // Two-column grid for the research course list.
        ScrollGridLayoutManager gridLayoutManager_research = new ScrollGridLayoutManager(getActivity(), 2);
        recyclerview_yanjiu.addItemDecoration(itemDecoration);
        recyclerview_yanjiu.setLayoutManager(gridLayoutManager_research);
        recyclerview_yanjiu.setAdapter(homeResearchAdapter);
        recyclerview_yanjiu.setNestedScrollingEnabled(false);
        homeResearchAdapter.setmOnItemClickListener(new HomeResearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int position) {
                if (DWApplication.getInstance().isLogin()) {
                    // Same play flow as the other video grids, using list_yanjiu.
                    list_yanjiu.get(position).setLivenum(list_yanjiu.get(position).getLivenum() + 1);
                    homeResearchAdapter.notifyDataSetChanged();
                    newHomePresenter.bfCourseUpdateCNumAdd(list_yanjiu.get(position).getCid());
                    Intent intent = new Intent(getActivity(), MediaPlayActivity.class);
                    intent.putExtra("videoId", list_yanjiu.get(position).getRoomid());
                    intent.putExtra("title", list_yanjiu.get(position).getCtitle());
                    intent.putExtra("cid", list_yanjiu.get(position).getCid());
                    intent.putExtra("videoType", 1);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                }

            }
        });

        carTalentsAdapter = new HomeCarAdapter(getContext());
        // Single-column list of job entries.
        ScrollGridLayoutManager gridLayoutManager_car = new ScrollGridLayoutManager(getActivity(), 1);

        recy_home_car.addItemDecoration(itemDecoration);
        recy_home_car.setLayoutManager(gridLayoutManager_car);
        recy_home_car.setAdapter(carTalentsAdapter);
        recy_home_car.setNestedScrollingEnabled(false);
        carTalentsAdapter.setmOnItemClickListener(new HomeCarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (DWApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), PositionDetailsActivity.class);
                    // The job id is passed as "jwid"; guests are sent to the login screen instead.
                    intent.putExtra("jwid", list_jobwork.get(position).getjWId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                }
            }
        });

        homeNewAdapter = new HomeNewAdapter(getContext());
        recyclerview_info.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration itemDecoration_info = new DividerDecoration(
                Color.TRANSPARENT, DensityUtil.dp2px(getContext(), 4f), 0, 0);
        // Gaps go between news rows but not after the last one.
        itemDecoration_info.setDrawLastItem(false);
        recyclerview_info.addItemDecoration(itemDecoration_info);
        recyclerview_info.setAdapter(homeNewAdapter);
        recyclerview_info.setNestedScrollingEnabled(false);
        homeNewAdapter.setmOnItemClickListener(new HomeNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (DWApplication.getInstance().isLogin()) {
                    // A tap before any news has loaded is ignored.
                    if (list_home_new == null || list_home_new.size() == 0) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), InfoDetailsActivity.class);

                    Bundle bundle = new Bundle();
                    // Only the news id is passed to the details screen.
                    bundle.putInt("id", list_home_new.get(position).getnId());
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, (-1));
                } else {
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                }

            }
        });

        // The headline image always opens the first news item, the one whose image and title
        // HomeNewsResult placed there.
        iv_home_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DWApplication.getInstance().isLogin()) {
                    if (list_home_new == null || list_home_new.size() == 0) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), InfoDetailsActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putInt("id", list_home_new.get(0).getnId());
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, (-1));
                } else {
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                }
            }
        });


        // Created after every adapter exists, because its result callbacks call setData on them.
        newHomePresenter = new NewHomePresenter(getActivity(), this);

        // Ten startup requests, each answered through its own callback. Nothing here depends on
        // the order in which the answers arrive.
        newHomePresenter.bfHomePageSixBannerTwo();
        newHomePresenter.bfHomePageBannerLive();
        newHomePresenter.bfHomePageBannerPostTwo();
        newHomePresenter.bfHomePageSeriesCourses(26);
        newHomePresenter.bfHomePageBannerTwo();
        newHomePresenter.bfHomePageBannerExpert();
        newHomePresenter.bfHomePageFourClass();
        newHomePresenter.findHomeNews();
        newHomePresenter.findHomePost();
        // The job list is requested once with fixed arguments and is not refreshed by
        // pull-to-refresh.
        newHomePresenter.bfJobWorkSelectList(0, 1, -1, -1, -1, -1, -1, -1);

        // A pull reloads only the carousel, category 26 of the series grid, live data and the top
        // shortcuts. Posts, news, jobs, experts and research courses keep their startup data. The
        // callbacks for these four requests, and showFail, stop the spinner.
        home_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                newHomePresenter.bfHomePageBannerTwo();
                newHomePresenter.bfHomePageSeriesCourses(26);
                newHomePresenter.bfHomePageBannerLive();
                newHomePresenter.bfHomePageSixBannerTwo();

            }
        });
    }

    @Override
    public void onClick(View v) {
        HomeSynEvent homeSynEvent = new HomeSynEvent();
        switch (v.getId()) {
            // The search buttons in the full header and the small header both open the same search
            // screen.
            case R.id.layout_home_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.layout_home_search_sm:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            // Both chat buttons, one per header, go to startQQ.
            case R.id.layout_home_kf:
                startQQ();
                break;
            case R.id.layout_home_kf_sm:
                startQQ();
                break;
            case R.id.tv_home_car_move:
                homeSynEvent.setState(3);
                EventBus.getDefault().post(homeSynEvent);
                break;
            // iv_item_home_new and iv_item_home_post2 both open pinned post 0; post3 opens 1 and
            // post4 opens 2. These rows get this listener only after bfHomePageBannerPostTwoResult
            // has run.
            case R.id.iv_item_home_new:
                initStartPostActivity(0);
                break;
            case R.id.iv_item_home_post2:
                initStartPostActivity(0);
                break;
            case R.id.iv_item_home_post3:
                initStartPostActivity(1);
                break;
            case R.id.iv_item_home_post4:
                initStartPostActivity(2);
                break;
            // Both post "more" links post state 1.
            case R.id.tv_home_post_move:
                homeSynEvent.setState(1);
                EventBus.getDefault().post(homeSynEvent);
                break;
            case R.id.tv_home_more:
                Intent intent = new Intent(getActivity(), PlaybackActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_car_info_move:
                startActivity(new Intent(getActivity(), CarInfoActivity.class));
                break;
            case R.id.tv_home_post_top_move:
                homeSynEvent.setState(1);
                EventBus.getDefault().post(homeSynEvent);
                break;
            // Same action as tapping an item in the expert row.
            case R.id.iv_banner_niu:
                startActivity();
                break;


        }
    }

    /**
     * Sets up the banner carousel as a narrow gallery pager. It is rebuilt with a new adapter each
     * time the banner result arrives.
     */
    private void initHomeBottomViewPage(List<HomeBannerModel> list_vp) {
        // Keeps three pages on each side alive, so neighbouring cards are ready while they peek
        // in.
        home_banner.setOffscreenPageLimit(3);
        // The pager is narrower than the screen so the side cards show. For example, a 1080px
        // screen gives (int)(1080 / 1.4) = 771px.
        int pagerWidth = (int) (getResources().getDisplayMetrics().widthPixels / 1.4f);

        ViewGroup.LayoutParams lp = home_banner.getLayoutParams();
        // If the pager has no layout params yet, new ones are made with the computed width;
        // otherwise only the width is changed.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    pagerWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            lp.width = pagerWidth;
        }
        home_banner.setLayoutParams(lp);
        home_banner.setPageMargin(this.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin2));
        home_banner.setPageTransformer(true, new MyGallyPageTransformer());
        final MyHeadBannerAdapter headBannerAdapter =
                new MyHeadBannerAdapter(list_vp, getActivity());
        home_banner.setAdapter(headBannerAdapter);
        // Starts at item 2000. When the adapter reports more items than that, there are pages on
        // both sides to swipe to.
        home_banner.setCurrentItem(2000);
        // Banner taps are registered but do nothing here.
        headBannerAdapter.setOnItemClickListener(new MyHeadBannerAdapter.OnItemClickListener() {

            @Override
            public void onclick() {

            }
        });
    }


    /**
     * Same gallery setup as the carousel, for live rooms. A tap asks the presenter whether the
     * room is live before entering it.
     */
    private void initHomeLiveViewPage(final List<HomeliveDataModel> mData) {
        home_live.setOffscreenPageLimit(3);
        int pagerWidth = (int) (getResources().getDisplayMetrics().widthPixels / 1.4f);

        ViewGroup.LayoutParams lp = home_live.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    pagerWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            lp.width = pagerWidth;
        }
        home_live.setLayoutParams(lp);
        home_live.setPageMargin(this.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin2));
        home_live.setPageTransformer(true, new MyGallyPageTransformer());
        final MyHomeLiveAdapter headBannerAdapter =
                new MyHomeLiveAdapter(mData, getActivity());
        home_live.setAdapter(headBannerAdapter);
        home_live.setCurrentItem(2000);
        headBannerAdapter.setOnItemClickListener(new MyHomeLiveAdapter.OnItemClickListener() {

            @Override
            public void onclick(int position) {
                if (DWApplication.getInstance().isLogin()) {
                    // The loading dialog covers the wait for isLivebroadcast. The answer arrives
                    // in isLivebroadcastResule, or in showGuiFail on failure.
                    netLoadDialog.showDialog();
                    newHomePresenter.isLivebroadcast(mData.get(position).getCid());
                } else {
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                }

            }
        });
    }

    /**
     * Opens the details of pinned post `position` for a logged-in user; guests go to login.
     */
    private void initStartPostActivity(int position) {
        if (DWApplication.getInstance().isLogin()) {
            // Out-of-range taps are ignored. For example, position 2 with only two pinned posts
            // loaded returns here.
            if (list_home_top_post == null || list_home_top_post.size() <= position) {
                return;
            }
            Intent intent = new Intent(getActivity(), PostDetailsActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            if (list_home_top_post.get(position).getPostPhotoList() != null && list_home_top_post.get(position).getPostPhotoList().size() > 0) {
                bundle.putString("share_image", list_home_top_post.get(position).getPostPhotoList().get(0).getpPUrl());
            } else {
                bundle.putString("share_image", "");
            }
            // Only the post id is passed. Pinned posts use getPid, while the post list uses
            // getpId.
            bundle.putInt("pId", list_home_top_post.get(position).getPid());
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, (-1));
        } else {
            startActivity(new Intent(getActivity(), NewLoginActivity.class));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Any failed request stops the refresh spinner. No message is shown.
     */
    @Override
    public void showFail(String msg) {

        home_swipeRefreshLayout.setRefreshing(false);


    }

    @Override
    public void HomeNewsResult(List<NewsSelectModel> newsSelectModels) {
        // An answer that arrives after the user left the home has no screen to show it on.
        if (!isAdded()) {
            return;
        }
        // The news list replaces the previous one before the adapter redraws.
        list_home_new = newsSelectModels;
        homeNewAdapter.setData(list_home_new);
        // With at least one item, the first news item also fills the headline image and title. An
        // empty list leaves the old headline in place.
        if (list_home_new.size() > 0) {
            Glide.with(getContext())
                    .load(list_home_new.get(0).getnCImg())
                    .into(iv_home_new);
            tv_home_new.setText(list_home_new.get(0).getpTitle());
        }

    }

    @Override
    public void HomePostResult(List<PostModel> postModels) {
        // The adapter and the field get the same list, so the post click handler indexes exactly
        // what is displayed.
        homePostAdapter.setData(postModels);
        list_home_post = postModels;
    }

    @Override
    public void findHomeguideResult(String guideEntity) {
    }

    @Override
    public void bfJobWorkSelectListResult(JobWorkEntity jobWorkEntity) {
        // Stored so job taps can look up the id by position.
        list_jobwork = jobWorkEntity.getData();
        carTalentsAdapter.setData(jobWorkEntity.getData());


    }

    @Override
    public void bfHomePageSixBannerTwo(List<HomePageSixBannerModel> mData) {
        // Also one of the four refresh requests, so it stops the spinner.
        home_swipeRefreshLayout.setRefreshing(false);
        // Replaces the list that the top grid's position 0 and 1 handlers read.
        this.mData = mData;
        homeTopAdapter.setData(mData);

    }

    @Override
    public void bfHomePageBannerLive(HomeCourseDataEntity data) {
        if (!isAdded()) {
            return;
        }
        home_swipeRefreshLayout.setRefreshing(false);

        // The live pager shows only when live data is non-null and non-empty, and is rebuilt on
        // each result. The recorded-video grid is updated either way.
        if (data.getLiveData() != null && data.getLiveData().size() != 0) {
            home_live.setVisibility(View.VISIBLE);
            initHomeLiveViewPage(data.getLiveData());
        } else {
            home_live.setVisibility(View.GONE);
        }

        list_video = data.getVideoData();
        homeLiveAdapter.setData(data.getVideoData());


    }

    @Override
    public void bfHomePageBannerPostTwoResult(PostEntity postEntity) {
        if (!isAdded()) {
            return;
        }
        // Kept for initStartPostActivity, which indexes it when a pinned row is tapped.
        list_home_top_post = postEntity.getData();

        // Each size check fills one more row. With one post, rows 1 and 2 both show its title and
        // row 1's image is set; rows 3 and 4 keep their old text.
        if (postEntity.getData().size() > 0) {
            GlideOptions.initCurrImagePhoto(getActivity(), postEntity.getData().get(0).getPpurl(), iv_item_home_new);
            iv_item_home_post1.setText(postEntity.getData().get(0).getPtitle());
            iv_item_home_post2.setText(postEntity.getData().get(0).getPtitle());
        }
        if (postEntity.getData().size() > 1) {
            iv_item_home_post3.setText(postEntity.getData().get(1).getPtitle());
        }
        if (postEntity.getData().size() > 2) {
            iv_item_home_post4.setText(postEntity.getData().get(2).getPtitle());
        }

        // Listeners are attached here, after the data exists, so a tap on these rows before the
        // first result does nothing.
        iv_item_home_post2.setOnClickListener(this);
        iv_item_home_post3.setOnClickListener(this);
        iv_item_home_post4.setOnClickListener(this);
        iv_item_home_new.setOnClickListener(this);


    }

    @Override
    public void NewsSelectResult(NewsSelectEntity newsSelectEntity) {

    }

    @Override
    public void bfHomePageSeriesCoursesResult(HomePageSeriesCoursesEntity homePageSeriesCoursesEntity) {
        if (!isAdded()) {
            return;
        }
        home_swipeRefreshLayout.setRefreshing(false);
        // Only a result with status 1 replaces the course list and cover; any other status leaves
        // the previous category on screen.
        if (homePageSeriesCoursesEntity.getStatus() == 1) {
            list_course_bottom = homePageSeriesCoursesEntity.getData();
            homeCourseConentAdapter.setData(list_course_bottom);
            // The category cover is drawn with rounded corners of radius 15.
            Glide.with(getContext())
                    .load(homePageSeriesCoursesEntity.getCourseClassCover())
                    .transform(new GlideRoundTransform(getContext(), 15))
                    .into(iv_home_course_bottom);

        }
    }

    @Override
    public void showGuiFail(String msg) {
        // Failure of the live-room check closes the loading dialog shown by the live pager's click
        // handler.
        netLoadDialog.dismissDialog();

    }

    @Override
    public void bfHomePageBannerTwo(HomeBannerEntity homeBannerEntity) {
        if (!isAdded()) {
            return;
        }
        home_swipeRefreshLayout.setRefreshing(false);
        // Each result builds a new carousel adapter from this list.
        list_vp = homeBannerEntity.getData();
        initHomeBottomViewPage(list_vp);


    }

    @Override
    public void bfCoursePlayBackListResult(HomeCourseDataEntity homeCourseDataEntity) {

    }

    @Override
    public void bfHomePageBannerExpertResult(HomeExpertEntity entity) {
        // The expert list is only passed to the adapter and not stored, because taps on it don't
        // read item data.
        refitAdapter.setData(entity.getData());

    }

    @Override
    public void isLivebroadcastResule(HomeLiveModel data) {
        // Closes the dialog opened by the live pager's click handler.
        netLoadDialog.dismissDialog();
        // A uStateBf of 0 always enters the room as a viewer. Otherwise the user is compared with
        // the room's uid: the owner opens SettingActivity with the roomId, and anyone else also
        // enters as a viewer.
        if (DWApplication.getInstance().getUserInfo().getuStateBf() == 0) {
            initPlayVideo(data, 1);
        } else {
            if (DWApplication.getInstance().getUserInfo().getuId() == data.getUid()) {   //判断身份
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("bundle", bundle);
                bundle.putSerializable("roomId", data.getRoomid());
                startActivity(intent);
            } else {
                initPlayVideo(data, 1);
            }
        }

    }

    @Override
    public void bfHomePageFourClassResult(List<HomePageSeriesCoursesModel> data) {
        // Stored so research taps can read the course by position.
        list_yanjiu = data;
        homeResearchAdapter.setData(list_yanjiu);
    }


    /**
     * Builds the eight fixed documents. cid holds the drawable id used as the thumbnail, cvideo
     * the PDF URL under Constant.filesBase(), and ctitle the display title that is compared with
     * the saved download name.
     */
    private void initData() {
        list_data = new ArrayList<>();

        CourseFirstModel courseFirstModel = new CourseFirstModel();
        courseFirstModel.setCid(R.drawable.ic_data1);
        courseFirstModel.setCtitle("奥迪网络结构");
        courseFirstModel.setCvideo(Constant.filesBase() + "image/datacode/file/ad.pdf");

        CourseFirstModel courseFirstModel_a6 = new CourseFirstModel();
        courseFirstModel_a6.setCid(R.drawable.ic_data2);
        courseFirstModel_a6.setCtitle("宝马后座区娱乐系统");
        courseFirstModel_a6.setCvideo(Constant.filesBase() + "image/datacode/file/bmhz.pdf");

        CourseFirstModel courseFirstModel_q7 = new CourseFirstModel();
        courseFirstModel_q7.setCid(R.drawable.ic_data3);
        courseFirstModel_q7.setCtitle("奔驰E系原厂维修手册");
        courseFirstModel_q7.setCvideo(Constant.filesBase() + "image/datacode/file/bc.pdf");

        CourseFirstModel courseFirstModel_tt = new CourseFirstModel();
        courseFirstModel_tt.setCid(R.drawable.ic_data4);
        courseFirstModel_tt.setCtitle("本田雅阁电路图");
        courseFirstModel_tt.setCvideo(Constant.filesBase() + "image/datacode/file/bt.pdf");

        CourseFirstModel courseFirstModel_suo = new CourseFirstModel();
        courseFirstModel_suo.setCid(R.drawable.ic_data5);
        courseFirstModel_suo.setCtitle("比亚迪·秦维修手册（HA-高压部分）");
        courseFirstModel_suo.setCvideo(Constant.filesBase() + "image/datacode/file/byd.pdf");

        CourseFirstModel courseFirstModel_k5 = new CourseFirstModel();
        courseFirstModel_k5.setCid(R.drawable.ic_data6);
        courseFirstModel_k5.setCtitle("广汽传祺GS8原厂电路图");
        courseFirstModel_k5.setCvideo(Constant.filesBase() + "image/datacode/file/gq.pdf");

        CourseFirstModel courseFirstModel_hf = new CourseFirstModel();
        courseFirstModel_hf.setCid(R.drawable.ic_data7);
        courseFirstModel_hf.setCtitle("哈弗H6原厂电路图");
        courseFirstModel_hf.setCvideo(Constant.filesBase() + "image/datacode/file/hf.pdf");

        CourseFirstModel courseFirstModel_dz = new CourseFirstModel();
        courseFirstModel_dz.setCid(R.drawable.ic_data8);
        courseFirstModel_dz.setCtitle("上海大众途昂电器位置图");
        courseFirstModel_dz.setCvideo(Constant.filesBase() + "image/datacode/file/dz.pdf");


        // The order of adding sets each document's position, and so its "home_file_" preference
        // keys.
        list_data.add(courseFirstModel);
        list_data.add(courseFirstModel_a6);
        list_data.add(courseFirstModel_q7);
        list_data.add(courseFirstModel_tt);
        list_data.add(courseFirstModel_suo);
        list_data.add(courseFirstModel_k5);
        list_data.add(courseFirstModel_hf);
        list_data.add(courseFirstModel_dz);

    }

    /**
     * Asks the listener to switch to the course tab (state 2) with the given coid and cid. It also
     * saves the id as a string under "course", so startCurrFragment(10, 10) stores "10".
     */
    private void startCurrFragment(int coid, int id) {
        HomeSynEvent homeSynEvent = new HomeSynEvent();
        homeSynEvent.setCoid(coid);
        homeSynEvent.setState(2);
        homeSynEvent.setCid(id);
        SharedPreferencesUtils.getInstance().putString("course", "" + id);
        EventBus.getDefault().post(homeSynEvent);
    }

    /**
     * Registers the login parameters and a listener with DWLive, then starts the login. The setup
     * must come before startLogin, whose outcome arrives only through the listener.
     */
    private void initPlayVideo(HomeLiveModel homeLiveModel, int type) {
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {

            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer,
                                RoomInfo roomInfo, PublishInfo publishInfo) {
                // The SDK callbacks switch to the UI thread before touching preferences, building
                // the intent or starting the activity.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The room's login details are saved before the player screen opens.
                        writeSharePreference(homeLiveModel.getRoomid());
                        Intent intent = new Intent(getActivity(), PcLivePlayActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole HomeLiveModel goes to PcLivePlayActivity as a serializable
                        // extra, together with the type passed in.
                        bundle.putSerializable("bean", homeLiveModel);
                        bundle.putInt("type", type);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                });
            }

            // 登录失败调此方法
            @Override
            public void onException(DWLiveException exception) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed login only shows a toast and stays on the home screen.
                        ToastUtil.show(getContext(), "进入直播间失败，请稍后重试");
                    }
                });
            }
        }, "YOUR_CC_USER_ID", homeLiveModel.getRoomid(), DWApplication.getInstance().getUserInfo().getiNickName(), "");
        // Must follow setDWLiveLoginParams so the SDK uses this room and this listener.
        DWLive.getInstance().startLogin();
    }

    /**
     * Overwrites the login details in the private "live_login_info" file. commit writes
     * synchronously, so the values are stored before the player activity is started.
     */
    private void writeSharePreference(String roomid) {
        preferences = getActivity().getSharedPreferences("live_login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("uid", "YOUR_CC_USER_ID");
        editor.putString("roomid", roomid);
        editor.putString("username", DWApplication.getInstance().getUserInfo().getiNickName());
        editor.putString("password", "");
        editor.commit();
    }


    /**
     * Launches the other repair app if its package is installed. Otherwise it opens that app's
     * package download in a viewer. Both the expert row and iv_banner_niu use it.
     */
    private void startActivity() {
        boolean isHave = IsHaveAppUtils.isApplicationAvilible(getActivity(), "com.bfqx.searchrepaircar");
        if (isHave) {
            IsHaveAppUtils.postitentApp(getActivity(), "com.bfqx.searchrepaircar", 1);
        } else {

            //不存在则下载该app的安装包
            Intent intent = new Intent();
            intent.setData(Uri.parse("https://www.files.example/android/searchrepaircar-release.apk"));
            // An ACTION_VIEW intent with just a URI lets the system pick the app that handles the
            // link.
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        }
    }

    /**
     * Builds and shows the download dialog for document i. The download starts only when the
     * dialog calls onClickUpdate, and the dialog itself is passed to DownloadHomeFileUtil.
     */
    private void showDialog(final int i) {
        showDownFileDialog = new ShowDownFileDialog(getActivity(), R.style.MyDialogStyle_nickName) {

            @Override
            public void onClickUpdate(final SeekBar pbProgress, final TextView textView) {
                DownloadHomeFileUtil.downloadFile(getContext(), i, list_data.get(i).getCvideo(), list_data.get(i).getCtitle(), showDownFileDialog, new DownloadHomeFileUtil.ShowProgressInfoListener() {
                    @Override
                    public void showProgressInfo(long read, long total, boolean done) {
                        // Progress is shown in KB. For example, total 2,048,000 bytes gives max
                        // 2000, read 1,024,000 gives progress 1000, and the text shows 1,024,000 ×
                        // 100 / 2,048,000 = 50%. The multiplication is done in long, so it cannot
                        // overflow an int before the division.
                        pbProgress.setMax((int) (total / 1024));
                        pbProgress.setProgress((int) (read / 1024));
                        int temp = (int) (read * 100 / total);
                        textView.setText(temp + "%");

                    }

                    // Nothing is done here on success.
                    @Override
                    public void showSuccess() {

                    }
                });
            }
        };
        showDownFileDialog.show();
    }

    /**
     * Asks for confirmation before downloading document `position` over a non-Wi-Fi connection. An
     * outside tap or the back key cancels; only OK continues.
     */
    private void initClosePopup(final int position) {
        mWifiPopup = new CommonPopup(getActivity());
        mWifiPopup.setOutsideCancel(true);
        mWifiPopup.setKeyBackCancel(true);
        mWifiPopup.setTip("非Wifi,是否确定下载？");
        mWifiPopup.setOKClickListener(new CommonPopup.OnOKClickListener() {
            @Override
            public void onClick() {
                // The popup is dismissed before the download dialog opens, so the two are never
                // shown at once.
                mWifiPopup.dismiss();
                showDialog(position);
            }
        });
        mWifiPopup.show(rootView);
    }

    /**
     * Opens a chat through the chat app's URI scheme if checkApkExist finds its package. Otherwise
     * it shows a toast saying the app is not installed.
     */
    private void startQQ() {
        boolean isHave = checkApkExist(getActivity(), "com.tencent.mobileqq");
        if (isHave) {
            String url3521 = "mqqwpa://im/chat?chat_type=wpa&uin=10000";
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url3521)));
        } else {
            ToastUtil.show(getContext(), "本机未安装QQ应用");
        }


    }

    /**
     * 参数1:上下文
     * 参数2:应用apk的包名
     */

    public boolean checkApkExist(Context context, String packageName) {
        // A null or empty package name returns false without a lookup. Otherwise, a lookup that
        // throws NameNotFoundException returns false, and GET_UNINSTALLED_PACKAGES also counts
        // apps that were removed but kept their data.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
