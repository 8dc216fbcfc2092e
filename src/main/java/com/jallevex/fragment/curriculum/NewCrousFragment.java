/*
 * Fragment for a course screen that shows a banner, a strip of course-type tabs, and either a list
 * of all courses or a two-column grid of one type's courses. initView creates the presenter and
 * starts the banner and course-type requests, plus the all-course request when no preset type is
 * stored. The presenter answers through bannerResult, courseTypeResult, allCourseResult and
 * chooseCrouseResult. courseTypeResult builds the tabs from mDataList and picks the first tab from
 * courState. Tab clicks, HomeSynEvent posts and that first pick all switch between the all-course
 * ScrollView and the per-type EasyRecyclerView. The fragment registers on EventBus in onCreateView
 * and unregisters in onDestroy.
 */
package com.jallevex.fragment.curriculum;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.jallevex.R;
import com.jallevex.adapter.AllCrousAdapter;
import com.jallevex.adapter.ChooseCrousAdapter;
import com.jallevex.adapter.ChooseCrouseAdapter;
import com.jallevex.base.BaseFragment;
import com.jallevex.contracl.NewCrousContract;
import com.jallevex.model.AllCourseBean;
import com.jallevex.model.ChooseCrouseTypeBean;
import com.jallevex.model.CourseTypeBean;
import com.jallevex.presenter.NewCrousPresenter;
import com.jallevex.util.GlideImageLoader;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.event.HomeSynEvent;
import com.jallevex.view.MaxRecyclerView;
import com.jallevex.view.ScaleTransitionPagerTitleView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewCrousFragment extends BaseFragment implements View.OnClickListener ,NewCrousContract.NewCrousView{
    private View rootView;
    private EasyRecyclerView easyRecyclerView;
    private ChooseCrousAdapter chooseCrousAdapter;
    private ChooseCrouseAdapter chooseCrouseAdapter;

    private LinearLayout ll_choose;
    private ImageView img_choose;
    private List<CourseTypeBean.CouseType.ChildType> crousList=new ArrayList<>();
    private MaxRecyclerView choose_crous_rv;
    private MaxRecyclerView all_crous_rv;

    private NewCrousPresenter newCrousPresenter;
    /**
     * Replaced by each allCourseResult; a tap on tab 0 refetches only while this is null or empty.
     */
    private List<AllCourseBean.AllCourse> list=new ArrayList<>();//全部课程
    /**
     * Rebuilt as a new list at the start of every chooseCrouseResult call.
     */
    private List<ChooseCrouseTypeBean.ChooseCrous> chooseList;//课程分类
    private AllCrousAdapter allCrousAdapter;
    /**
     * Scratch object, replaced for every item parsed in chooseCrouseResult.
     */
    private ChooseCrouseTypeBean.ChooseCrous chooseCrous;

    private ScrollView scrollView;
    private Banner banner;
    /**
     * Only read by onDataSynEvent's toast when mDataList is still null.
     */
    private int coid;
    /**
     * Read once in initView: "" means no preset type, "10" maps straight to tab index 10, and any
     * other value is parsed as an int cid and matched against mDataList.
     */
    private String courState;//课程页的课程类型
    /**
     * Null until courseTypeResult runs, so onClick and onDataSynEvent do nothing useful before
     * then; index 0 is treated as the all-courses tab everywhere.
     */
    private List<CourseTypeBean.CouseType> mDataList;
    Unbinder unbinder;


    public static NewCrousFragment newInstance() {
        return new NewCrousFragment();
    }

    /**
     * rootView is kept, so a recreated view reuses the tree inflated the first time, but initView
     * still runs again and builds a new presenter that repeats the requests.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_newcrous, container, false);
        }

        // Registration lasts until onDestroy, while onCreateView can run again for the same
        // instance, and EventBus throws when an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        menuMag= (MagicIndicator) rootView.findViewById(R.id.menu_mag);
        initView();
        initListener();
        initMagicIndicator();
       return rootView;
    }
    private void initListener() {
        img_choose.setOnClickListener(this);
    }

    private void initView() {
        ll_choose= (LinearLayout) rootView.findViewById(R.id.ll_choose);
        easyRecyclerView= (EasyRecyclerView) rootView.findViewById(R.id.crouse_type_rv);
        scrollView= (ScrollView) rootView.findViewById(R.id.scroll_view);
        img_choose= (ImageView) rootView.findViewById(R.id.img_choose);
        banner= (Banner) rootView.findViewById(R.id.banner);
        all_crous_rv= (MaxRecyclerView) rootView.findViewById(R.id.all_crous_rv);
        newCrousPresenter=new NewCrousPresenter(getActivity(),this);
        newCrousPresenter.crousBannerPresenter();
        newCrousPresenter.courseTpyePresenter();
        // The stored type is a one-shot value: clearing the key here makes the next creation start
        // on all courses.
        courState = SharedPreferencesUtils.getInstance().getString("course");//课程页的课程类型
        SharedPreferencesUtils.getInstance().putString("course","");
        // With a preset type, the all-course request is left to courseTypeResult, which makes it
        // only if the preset resolves to tab 0.
        if(TextUtils.equals(courState,"")){
            newCrousPresenter.allCoursePresenter();//全部课程
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * menuMag and mMagicIndicator are both looked up from R.id.menu_mag; the tabs are attached
     * through mMagicIndicator.
     */
    MagicIndicator menuMag;
    MagicIndicator mMagicIndicator;
    CommonNavigator mCommonNavigator;

    private void initMagicIndicator() {

    }

    /**
     * Hides the whole root view while the fragment is not menu-visible; getView is null before
     * onCreateView returns, hence the check.
     */
    @Override
    public void setMenuVisibility(boolean menuVisibile) {
        super.setMenuVisibility(menuVisibile);
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisibile ? View.VISIBLE : View.GONE);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_choose://点击选课分类
                // Before courseTypeResult has filled mDataList there is nothing to list, so the
                // click is ignored.
                if (mDataList == null) {
                    break;
                }
                View  view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_choose_course, null);
                // 900 px wide and full height, dropped below the filter icon.
                final PopupWindow popupWindow = new PopupWindow(view,900, ViewGroup.LayoutParams.MATCH_PARENT);
                // The activity window is dimmed to 40% alpha while the popup is up; the dismiss
                // listener restores full alpha.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.4f;
                getActivity().getWindow().setAttributes(lp);
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAsDropDown(img_choose);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1f;
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
                choose_crous_rv= (MaxRecyclerView) view.findViewById(R.id.choose_crous_rv);
                //弹窗列表不含第一个“全部”分类，不改动标签栏的数据
                List<CourseTypeBean.CouseType> chooseTypeList=new ArrayList<>(mDataList);
                // mDataList is set by courseTypeResult by now and must hold at least one entry; an
                // empty one throws in remove(0).
                chooseTypeList.remove(0);
                chooseCrousAdapter=new ChooseCrousAdapter(getActivity(),chooseTypeList);
                // The override gives each row full width and wrapped height by default.
                LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(getActivity()){
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                };
                linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                // Nested scrolling is off so the list does not fight the popup's own scrolling.
                choose_crous_rv.setNestedScrollingEnabled(false);
                choose_crous_rv.setLayoutManager(linearLayoutManager1);
                choose_crous_rv.setAdapter(chooseCrousAdapter);

                // No setFocusable call is made, so the popup keeps PopupWindow's default
                // non-focusable state; an outside touch therefore dismisses it and the event is
                // consumed.
                popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                            if (!popupWindow.isFocusable()) {
                                popupWindow.dismiss();
                                return true;
                            }
                            return false;
                        }
                        return false;
                    }
                });
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showFail(String errorMsg) {

    }

    /**
     * Expects a JSON array of objects, each holding an "abcover" string; these strings become the
     * banner image list. A missing key throws JSONException, which is caught before banner.start,
     * so the banner is then not started.
     */
    @Override
    public void bannerResult(String result) {
      Log.e("sjl_",":"+result);
        //解析广告
        List<String> list=new ArrayList<>();
        try {
            JSONArray jsonArray=new JSONArray(result);
            for(int i=0;i<jsonArray.length();i++) {
                list.add(jsonArray.optJSONObject(i).getString("abcover"));
            }
            // Only when exactly one image arrives is the banner style set to 0; other counts keep
            // the default style.
            if(list.size()==1){
                banner.setBannerStyle(0);
            }
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(list);
            banner.isAutoPlay(true);
            // Slides advance every 4500 ms.
            banner.setDelayTime(4500);
            banner.setIndicatorGravity(6);
            //打开
            banner.start();
            //监听事件
            banner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                 HomeSynEvent  homeSynEvent=new HomeSynEvent();
                 homeSynEvent.setCoid(-1);
                 EventBus.getDefault().post(homeSynEvent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The response data replaces mDataList wholesale, and a new navigator is built each time, so
     * the tabs always mirror the latest response.
     */
    @Override
    public void courseTypeResult(CourseTypeBean courseTypeBean) {
        mDataList=new ArrayList<>();
        mDataList=courseTypeBean.data;
        Log.e("sjl_","课程分类："+mDataList);
        mMagicIndicator = (MagicIndicator) rootView.findViewById(R.id.menu_mag);
        mCommonNavigator = new CommonNavigator(getActivity());
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs instead of a crash.
                return mDataList == null ? 0 : mDataList.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index).ctitle);
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(Color.parseColor("#616161"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3396FC"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is driven by calling onPageSelected and then
                        // notifyDataSetChanged so that the titles and indicator redraw.
                        mMagicIndicator.onPageSelected(index);
                        mCommonNavigator.notifyDataSetChanged();

                        {
                            // Tab 0 shows the ScrollView right away. For other tabs, the
                            // ScrollView is hidden only later, by chooseCrouseResult, once that
                            // type's courses arrive.
                            if (index == 0) {//全部课程
                                scrollView.setVisibility(View.VISIBLE);
                                easyRecyclerView.setVisibility(View.GONE);
                                Log.e("sjl_","全部课程"+(list==null?0:list.size()));
                                if(list==null||list.size()==0){
                                    newCrousPresenter.allCoursePresenter();//全部课程
                                }
                            } else {
                                //请求课程分类
                             newCrousPresenter.chooseCrousePresenter(mDataList.get(index).cid,1,1000);
                                Log.e("sjl_","课程分类的cid"+mDataList.get(index).cid);
                            }
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A 12 dp wide, 2 dp high line with 2 dp rounded corners. MODE_EXACTLY keeps that
                // fixed width under every title. The line accelerates at its start and decelerates
                // at its end while moving.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 12));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context,2));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setYOffset(UIUtil.dip2px(context,0));
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(Color.parseColor("#3396FC"));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);

        int selectIndex=0;

        // Example: courState "5" with cids [0, 3, 5] gives selectIndex 2. When no cid matches, the
        // index stays 0. When cids repeat, the last match wins because the loop keeps overwriting.
        // A non-numeric courState makes parseInt throw NumberFormatException.
        if(!TextUtils.equals("",courState)&&!TextUtils.equals("10",courState)) {//从课程页进来的课程
            for (int i = 0; i < mDataList.size(); i++) {
                if(Integer.parseInt(courState)==mDataList.get(i).cid){
                    selectIndex = i;

                }
            }
        }else  if(TextUtils.equals("10",courState)){//大师直播
            // "10" is taken as a tab index, not a cid, so the else branch below needs mDataList to
            // hold at least 11 entries.
            selectIndex = 10;
        }else {//切换首页
            selectIndex = 0;
        }
        mMagicIndicator.onPageSelected(selectIndex);
        mCommonNavigator.notifyDataSetChanged();
        // Without a preset type, the all-courses data comes from the request made in initView.
        if (selectIndex == 0) {//全部课程
            scrollView.setVisibility(View.VISIBLE);
            easyRecyclerView.setVisibility(View.GONE);
            // A preset type that resolved to tab 0 reaches here without the all-course request,
            // because initView skipped it when courState was not empty.
            if(!TextUtils.equals(courState,"")){
                newCrousPresenter.allCoursePresenter();//全部课程
            }
        } else {
            //请求课程分类
            newCrousPresenter.chooseCrousePresenter(mDataList.get(selectIndex).cid,1,1000);
            Log.e("sjl_","课程分类的cid"+mDataList.get(selectIndex).cid);
        }

    }
    /**
     * Delivered on the main thread, since it touches views. Coid -1 selects tab 0, and coid 10
     * selects index 10 directly. Any other coid makes the loop match event.getCid() against the
     * cids, where the last match wins and no match keeps 0. Unlike a tab tap, this path always
     * refetches, even when courses are already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(HomeSynEvent event) {//课程分类
        Log.v("**", "jianting");
        if (mDataList != null) {
            int selectFlag = 0;
            if (event.getCoid() == -1) {
                selectFlag = 0;
            } else if (event.getCoid() == 10) {
                selectFlag = 10;
            } else {
                for (int i = 0; i < mDataList.size(); i++) {
                    if (event.getCid() == mDataList.get(i).cid) {
                        selectFlag = i;
                    }
                }
            }
            mMagicIndicator.onPageSelected(selectFlag);
            mCommonNavigator.notifyDataSetChanged();
            if (selectFlag == 0) {
                scrollView.setVisibility(View.VISIBLE);
                easyRecyclerView.setVisibility(View.GONE);
                newCrousPresenter.allCoursePresenter();//全部课程
            } else {
                // Here the grid is shown before its data arrives, unlike the tab-click path, where
                // chooseCrouseResult swaps the views.
                scrollView.setVisibility(View.GONE);
                easyRecyclerView.setVisibility(View.VISIBLE);

                newCrousPresenter.chooseCrousePresenter(mDataList.get(selectFlag).cid,1,1000);
            }
        } else {
            // Before the course types arrive, the event only shows a toast with coid.
            ToastUtil.show(getContext(), "" + coid);
        }
    }

    /**
     * A new adapter and layout manager are set on each call. If the response has null data, list
     * becomes null, and a later tap on tab 0 then treats it as empty and refetches.
     */
    @Override
    public void allCourseResult(AllCourseBean allCourseBean) {
        Log.e("sjl_","全部课程bean："+allCourseBean);
        list = allCourseBean.data;
        allCrousAdapter=new AllCrousAdapter(getActivity(),list);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity()){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is off so that the enclosing ScrollView does the scrolling for this
        // list.
        all_crous_rv.setNestedScrollingEnabled(false);
        all_crous_rv.setLayoutManager(linearLayoutManager);
        all_crous_rv.setAdapter(allCrousAdapter);
    }

    /**
     * Parses {"data":{"list":[...]}}, reading ctitle, ccover, cid, hotnum and roomid from each
     * item. A missing key or wrong type throws JSONException, which is caught before the views
     * change. When that happens, chooseList is left as the new empty list and the screen keeps its
     * previous state.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void chooseCrouseResult(String result) {
        try {
            chooseList=new ArrayList<>();

        JSONObject jsonObject1=new JSONObject(result);
        JSONObject jsonObject=jsonObject1.getJSONObject("data");
        Log.e("sjl","data:"+jsonObject);
        JSONArray jsonArray = jsonObject.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                chooseCrous=new ChooseCrouseTypeBean.ChooseCrous();
                JSONObject o = jsonArray.optJSONObject(i);
                chooseCrous.setCtitle(o.getString("ctitle"));
                chooseCrous.setCcover(o.getString("ccover"));
                chooseCrous.setCid(o.getInt("cid"));
                chooseCrous.setHotnum(o.getInt("hotnum"));
                chooseCrous.setRoomid(o.getString("roomid"));
                chooseList.add(chooseCrous);
            }
            Log.e("sjl","分类课程："+chooseList.size());
            // Only after a full parse is the all-courses ScrollView swapped out for the grid.
            scrollView.setVisibility(View.GONE);
            easyRecyclerView.setVisibility(View.VISIBLE);
            // A fresh adapter per result means items from the previously selected type never pile
            // up.
            chooseCrouseAdapter=new ChooseCrouseAdapter(getContext());
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Two columns; the grid manager is the one installed.
            easyRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            easyRecyclerView.setAdapter(chooseCrouseAdapter);
            chooseCrouseAdapter.addAll(chooseList);
            chooseCrouseAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the guarded register in onCreateView, so registration survives view
        // recreation and ends only when the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
