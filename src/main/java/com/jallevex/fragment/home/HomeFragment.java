/*
 * Builds the app's home screen: a two-tab pager whose first page shows courses, live rooms, a
 * banner, news and posts, and whose second page is a paged, pull-to-refresh news list.
 * onCreateView sends the presenter's requests, then builds both pages through CurriculumControler
 * and CarInfoControler, which create the adapters and write the shared view fields (vp, banner,
 * easyRecyclerView and others) that the presenter's result callbacks later fill. The radio buttons
 * and the pager keep each other in step through the parallel lists tagIdList, tagRBList and
 * infoList. Clicks post a HomeSynEvent on the default EventBus, open detail or login activities,
 * or, for live rooms, log into the DWLive SDK and then open the player.
 */
package com.jallevex.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.activity.InfoDetailsActivity;
import com.jallevex.activity.NewLoginActivity;
import com.jallevex.activity.PersonalActivity;
import com.jallevex.activity.PostDetailsActivity;
import com.jallevex.activity.SearchActivity;
import com.jallevex.activity.SettingActivity;
import com.jallevex.adapter.CarInfoAdapter;
import com.jallevex.adapter.HomeNewAdapter;
import com.jallevex.adapter.HomePostAdapter;
import com.jallevex.adapter.MyAdapter;
import com.jallevex.adapter.MyHeadBannerAdapter;
import com.jallevex.adapter.RefitAdapter;
import com.jallevex.adapter.manager.ScrollGridLayoutManager;
import com.jallevex.base.BaseFragment;
import com.jallevex.contracl.NewHomeContract;
import com.jallevex.dwlive.activity.PcLivePlayActivity;
import com.jallevex.entity.CourseFirstEntity;
import com.jallevex.entity.NewsSelectEntity;
import com.jallevex.model.CourseFirstModel;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.model.NewsSelectModel;
import com.jallevex.model.PostModel;
import com.jallevex.play.MediaPlayActivity;
import com.jallevex.presenter.NewHomePresenter;
import com.jallevex.util.DensityUtil;
import com.jallevex.util.GlideImageLoader;
import com.jallevex.util.MyGallyPageTransformer;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.event.HomeSynEvent;
import com.jallevex.util.InitData;
import com.jallevex.view.MaxRecyclerView;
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
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements NewHomeContract.View {

    /**
     * Set by CurriculumControler from the curriculum page; HomeBannerResult configures and starts
     * it.
     */
    Banner banner;

    private NewHomePresenter newHomePresenter;
    private RadioButton live_portrait_info_document;
    private RadioButton live_portrait_info_chat;
    private View rootView;
    private ImageView iv_home_search;
    private ImageView iv_home_user;
    private ViewPager live_portrait_container_viewpager;
    private RadioGroup rg_infos_tag;

    /**
     * Pager pages in tab order; index i here matches index i in tagIdList and tagRBList.
     */
    List<View> infoList = new ArrayList<>();

    View curriculumLayout;
    View introLayout;
    private LinearLayout layout_home_search;
    /**
     * Radio button ids in page order; the RadioGroup listener maps a checked id back to a page
     * index with indexOf.
     */
    List<Integer> tagIdList = new ArrayList<>();
    /**
     * Radio buttons in page order; onPageSelected checks the button at the selected page index.
     */
    List<RadioButton> tagRBList = new ArrayList<>();

    private SharedPreferences preferences;

    private CurriculumControler curriculumControler;
    private RefitAdapter refitAdapter;
    private MyAdapter myadapter;
    private MyAdapter myAdapter2;
    EasyRecyclerView easyRecyclerView;
    private List<NewsSelectModel> list_news;
    private CarInfoAdapter carInfoAdapter;

    /**
     * The bottom gallery pager, found by CurriculumControler and reconfigured by each
     * initHomeBottomViewPage call.
     */
    ViewPager vp;
    private CarInfoControler carInfoControler;
    private List<CourseFirstModel> list1;
    private List<HomeLiveModel> list7;
    private HomeNewAdapter homeNewAdapter;
    private List<NewsSelectModel> list_home_new;
    ImageView iv_home_new;
    TextView tv_home_new;
    private HomePostAdapter homePostAdapter;
    private List<PostModel> list_home_post;
    /**
     * Background images assigned to news items by position; filled in onCreateView before any news
     * result is handled here.
     */
    private List<Integer> list_info_image=new ArrayList<>();
    public SelectFragmentListener mSelectFragmentListener;
    /**
     * Page number of the news list; 1 marks a first-page or refresh response in NewsSelectResult,
     * and load-more raises it.
     */
    private int startPageIndex = 1;
    private int postStartPage = 1;
    private boolean ismore = false;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across calls, so a recreated view reuses the same hierarchy
        // instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
        }

        // Every result callback below writes into an adapter or view created later in this method,
        // so the callbacks rely on arriving after it returns.
        newHomePresenter = new NewHomePresenter(getActivity(), this);
        newHomePresenter.getNewsSelect(startPageIndex);
        newHomePresenter.getBoutiqueCourse();

        newHomePresenter.findHomeBottom();
        newHomePresenter.findHomeMiddle();
        newHomePresenter.finHomeBanner();
        newHomePresenter.findHomeNews();
        newHomePresenter.findHomePost();
        // Must run before the two page builders, which read the radio buttons it looks up.
        initViews();
        // A recreated view registers its two pages again, so the earlier ones are dropped first.
        tagIdList.clear();
        tagRBList.clear();
        infoList.clear();
        // Builds page 0 (curriculum) and then page 1 (news list); this call order fixes which tab
        // maps to which page.
        initQaLayout(inflater);
        initCarInfoLayout(inflater);
        // Checking the first tab sets its text to 15sp through its own listener; the pager has no
        // adapter yet at this point, so the jump to page 0 only takes effect once initViewPager
        // sets it.
        tagRBList.get(0).setChecked(true);
        // Attaches the adapter only after infoList holds both pages, since getCount reads the list
        // size.
        initViewPager();
        // Replaces the list before any news response is processed, because NewsSelectResult reads
        // image entries by index.
        list_info_image = InitData.InfoData();
        return rootView;
    }

    private void initViews() {
        layout_home_search = rootView.findViewById(R.id.layout_home_search);
        live_portrait_container_viewpager = (ViewPager) rootView.findViewById(R.id.live_portrait_container_viewpager);
        live_portrait_info_document = (RadioButton) rootView.findViewById(R.id.live_portrait_info_document);
        live_portrait_info_chat = (RadioButton) rootView.findViewById(R.id.live_portrait_info_chat);
        rg_infos_tag = (RadioGroup) rootView.findViewById(R.id.rg_infos_tag);
        iv_home_search = (ImageView) rootView.findViewById(R.id.iv_home_search);
        iv_home_user = (ImageView) rootView.findViewById(R.id.iv_home_user);

        // Turns a tab tap into a page change; the page listener in turn checks the same button,
        // which leaves the pager where it is.
        rg_infos_tag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // indexOf returns -1 for an id not registered in tagIdList.
                live_portrait_container_viewpager.setCurrentItem(tagIdList.indexOf(checkedId), true);
            }
        });
        // The checked tab is shown at 15sp and the unchecked one at 13sp; the chat button below
        // follows the same rule.
        live_portrait_info_document.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    live_portrait_info_document.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                } else {
                    live_portrait_info_document.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                }
            }
        });
        live_portrait_info_chat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    live_portrait_info_chat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                } else {
                    live_portrait_info_chat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                }
            }
        });
        if (!SharedPreferencesUtils.getInstance().getString("UMENG").equals("")) {

        }
        layout_home_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
        // Logged-in users go to their personal page, others to login.
        iv_home_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DWApplication.getInstance().isLogin()) {
                    // A negative request code means no result is delivered back to this fragment,
                    // so this behaves like startActivity.
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class), -1);
                } else {
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                }
            }
        });
    }

    private void initViewPager() {
        // Serves the prebuilt views in infoList instead of inflating per position; each page
        // object is the view itself.
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return infoList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Adds the stored view to the pager and returns it, so isViewFromObject can match
                // it by identity.
                container.addView(infoList.get(position));
                return infoList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view; the instance stays in infoList and is added again when
                // the page comes back.
                container.removeView(infoList.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        live_portrait_container_viewpager.setAdapter(adapter);
        live_portrait_container_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab row in step when the user swipes pages.
                tagRBList.get(position).setChecked(true);
                hideKeyboard();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initQaLayout(LayoutInflater inflater) {
        // Registers the tab id and button at the same index that the inflated page gets in
        // infoList.
        tagIdList.add(R.id.live_portrait_info_document);
        tagRBList.add(live_portrait_info_document);
        live_portrait_info_document.setVisibility(View.VISIBLE);

        // Inflated without a parent because the pager adapter adds it to the container itself.
        curriculumLayout = inflater.inflate(R.layout.curriculum_layout, null);
        infoList.add(curriculumLayout);
        // The controller binds its views and also sets the fragment's vp, banner, iv_home_new and
        // tv_home_new fields, so it must be built before initIntro and before any result callback
        // touches them.
        curriculumControler = new CurriculumControler(getActivity(), curriculumLayout);
        curriculumControler.initIntro();

    }

    private void initCarInfoLayout(LayoutInflater inflater) {
        // Second registration, so this tab and page take index 1.
        tagIdList.add(R.id.live_portrait_info_chat);
        tagRBList.add(live_portrait_info_chat);
        live_portrait_info_chat.setVisibility(View.VISIBLE);

        introLayout = inflater.inflate(R.layout.carinformation_layout, null);
        infoList.add(introLayout);
        // Sets the fragment's easyRecyclerView; initIntro then creates carInfoAdapter, which
        // NewsSelectResult needs.
        carInfoControler = new CarInfoControler(getActivity(), introLayout);
        carInfoControler.initIntro();
    }

    private void hideKeyboard() {
    }

    /**
     * 初始化contentViewpager
     */
    private void initHomeBottomViewPage(List<CourseFirstModel> list_vp) {
        // Keeps three pages on each side attached, so neighbouring pages stay laid out beside the
        // centred one.
        vp.setOffscreenPageLimit(3); //显示多个界面
        // The pager is half the screen wide; for example a 1080px wide screen gives 540px.
        int pagerWidth = (int) (getResources().getDisplayMetrics().widthPixels / 2f);
        //View,layout_width
        ViewGroup.LayoutParams lp = vp.getLayoutParams();
        // Creates new params when the pager has none yet; otherwise only the width is changed.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(pagerWidth, ViewPager.LayoutParams.MATCH_PARENT);
        } else {
            lp.width = pagerWidth;
        }
        vp.setLayoutParams(lp);
        vp.setPageMargin(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
        vp.setPageTransformer(true, new MyGallyPageTransformer());
        // Runs once from initIntro with three empty placeholders and again from HomeBottomResult
        // with parsed items; each call installs a new adapter.
        MyHeadBannerAdapter headBannerAdapter = new MyHeadBannerAdapter(list_vp, getActivity());
        vp.setAdapter(headBannerAdapter);
        // Must follow setAdapter, since ViewPager ignores a current-item change while it has no
        // adapter.
        vp.setCurrentItem(2000);
        // Every page click posts the same event with coid -1, whichever page was tapped.
        headBannerAdapter.setOnItemClickListener(new MyHeadBannerAdapter.OnItemClickListener() {
            @Override
            public void onclick() {
                HomeSynEvent event = new HomeSynEvent();
                event.setCoid(-1);
                EventBus.getDefault().post(event);
            }
        });
    }

    public interface SelectFragmentListener {
        void changge();
    }


    /**
     * Posts on the default EventBus; what the coid selects is up to the subscribers of
     * HomeSynEvent.
     */
    private void startCurrFragment(int coid) {
        HomeSynEvent event = new HomeSynEvent();
        event.setCoid(coid);
        EventBus.getDefault().post(event);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Handles one page of news for the second tab: a fresh load replaces the list, a later page is
     * appended.
     */
    @Override
    public void NewsSelectResult(NewsSelectEntity newsSelectEntity) {
        // startPageIndex is read when the response arrives, so a value of 1 ends the
        // pull-to-refresh spinner and any higher page ends the load-more footer.
        if (startPageIndex == 1) {
            easyRecyclerView.setRefreshing(false);
        } else {
            carInfoAdapter.stopMore();
        }
        // list_news is null at first and after a refresh, which is what selects the replace
        // branch.
        if (list_news == null) {
            carInfoAdapter.clear();
            list_news = newsSelectEntity.getData();
            if (newsSelectEntity.getData() == null) {
            } else {
                // Only the first 52 items get an image; with 60 items, items 52 to 59 keep
                // whatever setLin value they had, while with 10 items, items 0 to 9 get images 0
                // to 9.
                if (newsSelectEntity.getData().size() >= 52) {
                    for (int i = 0; i < 52; i++) {
                        newsSelectEntity.getData().get(i).setLin(list_info_image.get(i));
                    }
                } else {
                    for (int i = 0; i < newsSelectEntity.getData().size(); i++) {
                        newsSelectEntity.getData().get(i).setLin(list_info_image.get(i));
                    }
                }
                // Adapter order matches list_news order, which the item click handler relies on to
                // look up ids by position.
                carInfoAdapter.addAll(newsSelectEntity.getData());
            }

        } else {
            if (newsSelectEntity.getData() == null) {
            } else {
                // The current size sets where image numbering resumes for the new items.
                int count = list_news.size();
                // Counts above 52 go through initInfoBackImage2, which reduces them by 52 until
                // they fit.
                if (count <= 52) {
                    initInfoBackImage(count, newsSelectEntity);
                } else {
                    initInfoBackImage2(count, newsSelectEntity);
                }
                for (int i = 0; i < newsSelectEntity.getData().size(); i++) {
                    // Appends to list_news in the same order the adapter receives below, keeping
                    // positions aligned.
                    list_news.add(newsSelectEntity.getData().get(i));
                }
                carInfoAdapter.addAll(newsSelectEntity.getData());
            }
        }
    }

    /**
     * Assigns images to a new page starting from the given count, wrapping past 52.
     */
    private void initInfoBackImage(int count, NewsSelectEntity newsSelectEntity) {
        for (int i = 0; i < newsSelectEntity.getData().size(); i++) {
            // count grows by i on each step, not by one; starting at 50 with four items it becomes
            // 50, 51, 53 and then 4.
            count = count + i;
            if (count <= 52) {
                newsSelectEntity.getData().get(i).setLin(list_info_image.get(count));
            } else {
                // In that trace, 53 becomes 1 and the item gets image 0; the next step adds 3 and
                // reads image 4.
                count = count - 52;
                newsSelectEntity.getData().get(i).setLin(list_info_image.get(count - 1));
            }
        }
    }

    /**
     * Subtracts 52 repeatedly until the count is at most 52, then hands off; for example 120
     * becomes 68, then 16, and initInfoBackImage starts from 16.
     */
    private void initInfoBackImage2(int count, NewsSelectEntity newsSelectEntity) {
        int z = count - 52;
        if (z <= 52) {
            initInfoBackImage(z, newsSelectEntity);
        } else {
            initInfoBackImage2(z, newsSelectEntity);
        }

    }


    /**
     * Opens the video player for the course at the given position, or sends a logged-out user to
     * login.
     */
    private void initStart(List<CourseFirstModel> list, int position) {
        if (DWApplication.getInstance().isLogin()) {
            Intent intent = new Intent(getActivity(), MediaPlayActivity.class);
            // Carries the course's video field, which BoutiqueCourseResult fills from the
            // response's roomid value.
            intent.putExtra("videoId", list.get(position).getCvideo());
            intent.putExtra("title", list.get(position).getCtitle());
            intent.putExtra("cid", list.get(position).getCid());
            intent.putExtra("videoType", 1);
            startActivity(intent);
        } else {
            // Started through the activity, so any result would go to the activity rather than
            // this fragment; the negative request code asks for none.
            getActivity().startActivityForResult(new Intent(getActivity(), NewLoginActivity.class), -1);
        }

    }


    @Override
    public void CourseFirstListResult(CourseFirstEntity courseFirstEntity) {


    }

    @Override
    public void showFail(String message) {
        ToastUtil.show(getContext(), message);
    }

    /**
     * Rebuilds the horizontal course list from a JSON array of objects with roomid, ctitle and
     * ccover.
     */
    @Override
    public void BoutiqueCourseResult(String data) {
        // The list is emptied before parsing; if a JSONException occurs, setData is not called, so
        // the adapter is not handed the new list.
        list1.clear();
        try {
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                CourseFirstModel homeLiveModel = new CourseFirstModel();
                // Stores roomid in the video field, which initStart later sends as videoId.
                homeLiveModel.setCvideo(jsonObject.getString("roomid"));
                homeLiveModel.setCtitle(jsonObject.getString("ctitle"));
                homeLiveModel.setCscover(jsonObject.getString("ccover"));
                list1.add(homeLiveModel);
            }
            refitAdapter.setData(list1, null);
        } catch (JSONException e) {

        }
    }

    /**
     * Rebuilds the live-room grid from a JSON array; any missing required key stops parsing with
     * setData never called.
     */
    @Override
    public void HomeMiddleResult(String data) {
        Log.v("**", "middle   " + data);
        // list7 positions match the grid, which the grid click handler relies on when it reads cid
        // by position.
        list7.clear();
        try {
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                HomeLiveModel homeLiveModel = new HomeLiveModel();
                homeLiveModel.setUid(jsonObject.getInt("uid"));
                homeLiveModel.setCtitle(jsonObject.getString("ctitle"));
                homeLiveModel.setRname(jsonObject.getString("rname"));
                homeLiveModel.setCid(jsonObject.getInt("cid"));
                homeLiveModel.setRoomid(jsonObject.getString("roomid"));
                // isNull is true for a JSON null or a missing key; getString on a JSON null would
                // give the text "null", so an empty string is used instead.
                if (jsonObject.isNull("iintr")) {
                    homeLiveModel.setIintr("");
                } else {
                    homeLiveModel.setIintr(jsonObject.getString("iintr"));
                }

                homeLiveModel.setCcover(jsonObject.getString("ccover"));
                homeLiveModel.setLive(jsonObject.getString("live"));
                homeLiveModel.setIphoto(jsonObject.getString("iphoto"));
                list7.add(homeLiveModel);
            }
            myAdapter2.setData(list7);
        } catch (JSONException e) {

        }
    }

    @Override
    public void HomeBottomResult(String data) {
        // A fresh list per response, passed to initHomeBottomViewPage, which replaces the gallery
        // adapter.
        List<CourseFirstModel> list_vp = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                CourseFirstModel courseFirstModel = new CourseFirstModel();
                courseFirstModel.setCtitle(jsonObject.getString("cstitle"));
                courseFirstModel.setCscover(jsonObject.getString("cscover"));
                list_vp.add(courseFirstModel);
            }
            initHomeBottomViewPage(list_vp);
        } catch (JSONException e) {

        }

    }

    /**
     * Loads banner image URLs from the abcover field of each array element and starts the
     * auto-playing banner.
     */
    @Override
    public void HomeBannerResult(String data) {
        List<String> list_integer = new ArrayList<>();
        try {
            JSONArray jsonarray = new JSONArray(data);
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.optJSONObject(i);
                list_integer.add(jsonobject.getString("abcover"));
            }
            // Style 0 is applied only when the response holds exactly one image.
            if (list_integer.size() == 1) {
                banner.setBannerStyle(0);
            }
            // All settings are applied before start so the banner begins with them.
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(list_integer);
            banner.isAutoPlay(true);
            // Each slide stays 4500 ms before the banner advances.
            banner.setDelayTime(4500);
            banner.setIndicatorGravity(6);
            banner.start();
            //设置点击事件
            banner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {

                    // Every banner click posts coid -1, regardless of which slide was tapped.
                    HomeSynEvent event = new HomeSynEvent();
                    event.setCoid(-1);
                    EventBus.getDefault().post(event);
                }
            });

        } catch (JSONException e) {

        }


    }

    @Override
    public void HomeNewsResult(List<NewsSelectModel> list) {
        // The first item, if any, becomes the headline image and title.
        list_home_new = list;
        // list_home_new is also read by the headline click (item 0) and the list click (by
        // position), so the list and adapter share indexes.
        homeNewAdapter.setData(list);
        if (list_home_new.size() > 0) {
            Glide.with(getContext()).load(list_home_new.get(0).getnCImg()).into(iv_home_new);
            tv_home_new.setText(list_home_new.get(0).getpTitle());
        }

    }

    @Override
    public void HomePostResult(List<PostModel> list) {
        // list_home_post is read by the post click handler, which uses the adapter position as an
        // index into it.
        homePostAdapter.setData(list);
        list_home_post = list;
    }

    /**
     * Reached after a grid tap sent isLivebroadcast for that room; decides between login, the room
     * settings screen and the player.
     */
    @Override
    public void isLivebroadcastResult(HomeLiveModel homeLiveModel) {
        if (DWApplication.getInstance().isLogin()){
            // A uStateBf of 0 always goes to the player; otherwise the owner of the room goes to
            // SettingActivity instead.
            if (DWApplication.getInstance().getUserInfo().getuStateBf() == 0){
                initPlayVideo(homeLiveModel, 1);
            }else {
                // Compares the logged-in user's id with the room's uid to detect the user's own
                // room.
                if (DWApplication.getInstance().getUserInfo().getuId() == homeLiveModel.getUid()){
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("bundle", bundle);
                    bundle.putSerializable("roomId", homeLiveModel.getRoomid());
                    startActivity(intent);
                }else {
                    initPlayVideo(homeLiveModel, 1);
                }
            }
        }else {
            startActivity(new Intent(getActivity(), NewLoginActivity.class));
        }
    }


    /**
     * Drives the curriculum page; its annotated fields are filled by the generated ViewBinder when
     * the constructor calls ButterKnife.bind.
     */
    public class CurriculumControler implements View.OnClickListener {


        private Context mContext;

        @BindView(R.id.recyclerview_bottom)
        MaxRecyclerView recyclerview_bottom;
        @BindView(R.id.recyclerview_hor)
        MaxRecyclerView recyclerview_hor;
        @BindView(R.id.curriculum_scrollview)
        SmartScrollView curriculum_scrollview;

        @BindView(R.id.vp_push)
        ViewPager vp_push;
        @BindView(R.id.recyclerview_xilie)
        MaxRecyclerView recyclerview_xilie;
        @BindView(R.id.recy_home_neww)
        MaxRecyclerView recy_home_neww;
        @BindView(R.id.recy_home_post)
        MaxRecyclerView recy_home_post;
        @BindView(R.id.iv_home_curr_iamge1)
        ImageView iv_home_curr_iamge1;
        @BindView(R.id.iv_home_curr_iamge2)
        ImageView iv_home_curr_iamge2;
        @BindView(R.id.iv_home_curr_iamge3)
        ImageView iv_home_curr_iamge3;
        @BindView(R.id.iv_home_curr_iamge4)
        ImageView iv_home_curr_iamge4;
        @BindView(R.id.iv_home_curr_iamge5)
        ImageView iv_home_curr_iamge5;
        @BindView(R.id.view_more_layout)
        LinearLayout view_more_layout;

        /**
         * Binding happens first, so the annotated views exist before initIntro uses them.
         */
        public CurriculumControler(Context context, View curriculumLayout) {
            this.mContext = context;
            ButterKnife.bind(this, curriculumLayout);
            // These four views are found by id and stored in fields of the fragment, not of this
            // controller, because the fragment's result callbacks write into them.
            vp = (ViewPager) curriculumLayout.findViewById(R.id.vp);

            banner = (Banner) curriculumLayout.findViewById(R.id.banner);
            iv_home_new = curriculumLayout.findViewById(R.id.iv_home_new);
            tv_home_new = curriculumLayout.findViewById(R.id.tv_home_new);

        }


        /**
         * Maps the five category images to coid values -1, 18, 19, 17 and 17 and posts them
         * through startCurrFragment; images 4 and 5 send the same value.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_home_curr_iamge1:
                    startCurrFragment(-1);
                    break;
                case R.id.iv_home_curr_iamge2:
                    startCurrFragment(18);
                    break;
                case R.id.iv_home_curr_iamge3:
                    startCurrFragment(19);
                    break;
                case R.id.iv_home_curr_iamge4:
                    startCurrFragment(17);
                    break;
                case R.id.iv_home_curr_iamge5:
                    startCurrFragment(17);
                    break;
                default:
                    break;
            }
        }

        /**
         * Sets up every list and click handler on the curriculum page; runs once per page build,
         * right after the constructor.
         */
        public void initIntro() {
            view_more_layout.setVisibility(View.GONE);
            // list1 and list7 are created here so the result callbacks can clear and refill them.
            list1 = new ArrayList<>();
            list7 = new ArrayList<>();
            List<CourseFirstModel> list_vp = new ArrayList<>();
            // Three empty placeholders give the bottom gallery pages before HomeBottomResult
            // delivers real items.
            for (int i = 0; i < 3; i++) {
                CourseFirstModel courseFirstModel = new CourseFirstModel();
                list_vp.add(courseFirstModel);
            }
            initHomeBottomViewPage(list_vp);

            refitAdapter = new RefitAdapter(getActivity());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview_hor.setLayoutManager(linearLayoutManager);
            recyclerview_hor.setAdapter(refitAdapter);

            // Replaces the empty list with the data InitData.getList returns, so the course row
            // shows content before the server response.
            list1 = InitData.getList();
            refitAdapter.setData(list1, null);
            refitAdapter.setmOnItemClickListener(new RefitAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int type, int position) {
                    // Logged-out users go to login; initStart then checks login again before
                    // opening the player.
                    if (DWApplication.getInstance().isLogin()) {
                        initStart(list1, position);
                    } else {
                        startActivity(new Intent(getActivity(), NewLoginActivity.class));
                    }


                }
            });

            myAdapter2 = new MyAdapter(getActivity());
            // Two-column grid with an 8dp gap between items.
            ScrollGridLayoutManager gridLayoutManager3 = new ScrollGridLayoutManager(getActivity(), 2);
            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(DensityUtil.dp2px(getContext(), 8));
            recyclerview_bottom.addItemDecoration(itemDecoration);
            recyclerview_bottom.setLayoutManager(gridLayoutManager3);
            recyclerview_bottom.setAdapter(myAdapter2);
            // Nested scrolling is turned off so the list scrolls with the enclosing
            // SmartScrollView rather than on its own.
            recyclerview_bottom.setNestedScrollingEnabled(false);

            myAdapter2.setmOnItemClickListener(new MyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int type, int position) {
                    // Asks the presenter about the tapped room; the answer comes back through
                    // isLivebroadcastResult.
                    newHomePresenter.isLivebroadcast(list7.get(position).getCid());
                }
            });

            Glide.with(mContext).load(R.drawable.ic_home_curr_iamge1).into(iv_home_curr_iamge1);
            Glide.with(mContext).load(R.drawable.ic_home_curr_iamge2).into(iv_home_curr_iamge2);
            Glide.with(mContext).load(R.drawable.ic_home_curr_iamge3).into(iv_home_curr_iamge3);
            Glide.with(mContext).load(R.drawable.ic_home_curr_iamge4).into(iv_home_curr_iamge4);
            Glide.with(mContext).load(R.drawable.ic_home_curr_iamge5).into(iv_home_curr_iamge5);
            // All five images share this controller as listener, and onClick tells them apart by
            // view id.
            iv_home_curr_iamge1.setOnClickListener(this);
            iv_home_curr_iamge2.setOnClickListener(this);
            iv_home_curr_iamge3.setOnClickListener(this);
            iv_home_curr_iamge4.setOnClickListener(this);
            iv_home_curr_iamge5.setOnClickListener(this);

            iv_home_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens while the news list is null or empty; otherwise the first
                    // item's id opens its details.
                    if (list_home_new == null || list_home_new.size() == 0) {

                    } else {
                        Intent intent = new Intent(getActivity(), InfoDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", list_home_new.get(0).getnId());
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, -1);
                    }
                }
            });

            homeNewAdapter = new HomeNewAdapter(getContext());
            recy_home_neww.setLayoutManager(new LinearLayoutManager(getContext()));
            // Transparent 4dp gaps between rows, not after the last one; the same decoration is
            // also added to the post list.
            DividerDecoration itemDecoration_home = new DividerDecoration(Color.TRANSPARENT, DensityUtil.dp2px(getContext(), 4), 0, 0);
            itemDecoration_home.setDrawLastItem(false);
            recy_home_neww.addItemDecoration(itemDecoration_home);
            recy_home_neww.setAdapter(homeNewAdapter);
            recy_home_neww.setNestedScrollingEnabled(false);
            homeNewAdapter.setmOnItemClickListener(new HomeNewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (list_home_new == null || list_home_new.size() == 0) {

                    } else {
                        Intent intent = new Intent(getActivity(), InfoDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // Uses the adapter position as an index into list_home_new, which
                        // HomeNewsResult keeps equal to the adapter's data.
                        bundle.putInt("id", list_home_new.get(position).getnId());
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, -1);
                    }
                }
            });

            homePostAdapter = new HomePostAdapter(getContext());
            recy_home_post.setLayoutManager(new LinearLayoutManager(getContext()));
            recy_home_post.addItemDecoration(itemDecoration_home);
            recy_home_post.setAdapter(homePostAdapter);
            recy_home_post.setNestedScrollingEnabled(false);
            homePostAdapter.setmOnItemClickListener(new HomePostAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (DWApplication.getInstance().isLogin()) {
                        if (list_home_post == null && list_home_post.size() == 0) {
                            getActivity().startActivityForResult(new Intent(getActivity(), NewLoginActivity.class), -1);
                        } else {
                            Intent intent = new Intent(getActivity(), PostDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            // Passes the tapped position together with the post and author ids
                            // taken from list_home_post at that position.
                            bundle.putInt("index", position);
                            // The share image is the first photo URL, or an empty string when the
                            // photo list is null or empty.
                            if (list_home_post.get(position).getPostPhotoList() != null && list_home_post.get(position).getPostPhotoList().size() > 0){
                                bundle.putString("share_image", list_home_post.get(position).getPostPhotoList().get(0).getpPUrl());
                            }else {
                                bundle.putString("share_image", "");
                            }
                            bundle.putInt("pId", list_home_post.get(position).getpId());
                            bundle.putInt("uId", list_home_post.get(position).getuId());
                            intent.putExtra("bundle", bundle);
                            startActivityForResult(intent, -1);
                        }


                    }

                }
            });
            curriculum_scrollview.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
                @Override
                public void onScrolledToBottom() {

                }

                @Override
                public void onScrolledToTop() {
                }

            });


        }
    }


    /**
     * Logs into the DWLive SDK for the room of the given model and, once login succeeds, opens the
     * live player with that model.
     */
    private void initPlayVideo(HomeLiveModel homeLiveModel, int index) {
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                // The work is posted with runOnUiThread so it runs on the UI thread whichever
                // thread the SDK calls back on.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stores the same login values that are passed to setDWLiveLoginParams
                        // below before the player opens.
                        writeSharePreference(homeLiveModel.getRoomid());
                        Intent intent = new Intent(getActivity(), PcLivePlayActivity.class);
                        Bundle bundle = new Bundle();
                        // Passes the whole model as a serializable extra together with the type
                        // index.
                        bundle.putSerializable("bean", homeLiveModel);
                        bundle.putInt("type", index);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                });


            }

            @Override
            public void onException(DWLiveException e) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }
        }, "YOUR_DWLIVE_USER_ID", homeLiveModel.getRoomid(), DWApplication.getInstance().getUserInfo().getiNickName(), "");
        // Login starts only after the parameters and listener above are set.
        DWLive.getInstance().startLogin();
    }

    /**
     * Same flow as the model-based overload, but the bean comes from list7 at the given position.
     */
    private void initPlayVideo(String roomId, int index, int position) {
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        writeSharePreference(roomId);
                        Intent intent = new Intent(getActivity(), PcLivePlayActivity.class);
                        Bundle bundle = new Bundle();
                        // list7 is read when login succeeds, not when this method is called, so it
                        // reflects whatever the list holds at that time.
                        bundle.putSerializable("bean", list7.get(position));
                        bundle.putInt("type", index);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onException(DWLiveException e) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }, "YOUR_DWLIVE_USER_ID", roomId, DWApplication.getInstance().getUserInfo().getiNickName(), "");
        DWLive.getInstance().startLogin();
    }


    /**
     * Saves the live login values under the live_login_info preferences file, readable only by
     * this app.
     */
    private void writeSharePreference(String roomid) {
        preferences = getActivity().getSharedPreferences("live_login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("uid", "YOUR_DWLIVE_USER_ID");
        editor.putString("roomid", roomid);
        editor.putString("username", DWApplication.getInstance().getUserInfo().getiNickName());
        editor.putString("password", "");
        // commit writes synchronously before the player activity is started by the caller.
        editor.commit();
    }

    @Override
    public void showGuiFail(String message) {

    }

    @Override
    public void bfCourseSelectRoomIdByCSIdResult(String bfcouserentity) {

    }


    /**
     * Stores the listener in the public field mSelectFragmentListener.
     */
    public void setmSelectFragmentListener(SelectFragmentListener selectFragmentListener) {
        mSelectFragmentListener = selectFragmentListener;
    }

    /**
     * Drives the news list page: refresh, load-more paging and item clicks, with NewsSelectResult
     * handling each response.
     */
    public class CarInfoControler {

        private Context mContext;

        public CarInfoControler(Context context, View carInfomationLayout) {
            this.mContext = context;
            ButterKnife.bind(this, carInfomationLayout);
            // Stores the list in the fragment field, since NewsSelectResult ends its refresh
            // state.
            easyRecyclerView = (EasyRecyclerView) carInfomationLayout.findViewById(R.id.el_my_collection);
        }

        public void initIntro() {
            // Transparent 5dp gaps between rows, none after the last row.
            DividerDecoration itemDecoration_home = new DividerDecoration(Color.TRANSPARENT, DensityUtil.dp2px(getContext(), 5), 0, 0);
            itemDecoration_home.setDrawLastItem(false);
            easyRecyclerView.addItemDecoration(itemDecoration_home);
            easyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // carInfoAdapter is created here; NewsSelectResult uses it, so this must run before
            // any news result is handled.
            carInfoAdapter = new CarInfoAdapter(getActivity());
            easyRecyclerView.setAdapter(carInfoAdapter);

            carInfoAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(getActivity(), InfoDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // Looks up the id in list_news by adapter position, which holds because both
                    // receive the same items in the same order.
                    bundle.putInt("id", list_news.get(position).getnId());
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, -1);
                }
            });
            // Reaching the footer requests the next page after a one-second delay; the response
            // then ends the footer through stopMore.
            carInfoAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    easyRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Successive pages are 1, 2, 3, 4.
                            startPageIndex = startPageIndex + 1;
                            newHomePresenter.getNewsSelect(startPageIndex);
                        }
                    }, 1000);
                }
            });
            easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    easyRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing list_news makes the next response take the replace branch,
                            // which clears the adapter; resetting the page to 1 makes it stop the
                            // refresh spinner.
                            list_news = null;
                            startPageIndex = 1;
                            newHomePresenter.getNewsSelect(startPageIndex);
                        }
                    }, 1000);
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts timing this page in the analytics service; onPause ends it under the same page
        // name so the two calls pair up.
        MobclickAgent.onPageStart("首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
    }


    @Override
    public void findHomeguideResult(String data) {

    }

    @Override
    public void findHomefrequencyResult(String data) {

    }


}
