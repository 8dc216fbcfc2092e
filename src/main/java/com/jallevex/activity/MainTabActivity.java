/*
 * Hosts the app's five bottom-tab fragments and acts as the hub that routes login, version
 * updates, push notifications and the download service. onCreate builds or restores the tab
 * fragments, starts the version check and the download service, enforces a 30-day login expiry and
 * opens any stored push message. Tab changes flow from BottomBar through its listener into
 * showHideFragment. Push JSON is held in uMMessage while the user goes to the login screen with
 * request code 1, and isLogin keeps a second login screen from stacking. Presenter results
 * (version check, bind flags, live room check) return through the contract callbacks, and a live
 * push ends in initPlayVideo, which logs into the live SDK before opening the player.
 */
package com.jallevex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.base.BaseMainFragment;
import com.jallevex.cartalents.CarEntAuthActivity;
import com.jallevex.cartalents.EntInfoActivity;
import com.jallevex.cartalents.PositionDetailsActivity;
import com.jallevex.contracl.BindingContract;
import com.jallevex.contracl.NewMainContracl;
import com.jallevex.dialog.ShowUpdateInfoDialog;
import com.jallevex.download.DownloadController;
import com.jallevex.download.DownloadService;
import com.jallevex.download.DownloaderWrapper;
import com.jallevex.dwlive.activity.PcLivePlayActivity;
import com.jallevex.entity.UmPushEntity;
import com.jallevex.fragment.curriculum.NewCrousFragment;
import com.jallevex.fragment.curriculum.SecondTabFragment;
import com.jallevex.fragment.five.CarTalentsFragment;
import com.jallevex.fragment.five.FiveTabFragment;
import com.jallevex.fragment.fourth.FourthTabFragment;
import com.jallevex.fragment.fourth.UserInfoFragment;
import com.jallevex.fragment.home.FirstTabFragment;
import com.jallevex.fragment.home.NewHomeFragment;
import com.jallevex.fragment.third.ReplayFragment;
import com.jallevex.fragment.third.ThirdTabFragment;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.model.UmPushModel;
import com.jallevex.play.MediaPlayActivity;
import com.jallevex.presenter.BindingPresenter;
import com.jallevex.presenter.NewMainPresenter;
import com.jallevex.response.BindingResponse;
import com.jallevex.service.NotificationBroadcast;
import com.jallevex.util.DataSet;
import com.jallevex.util.GlideCacheUtil;
import com.jallevex.util.LogcatHelper;
import com.jallevex.util.NetUtils;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.StatusBarUtil;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;
import com.jallevex.util.event.HomeSynEvent;
import com.jallevex.view.BottomBar;
import com.jallevex.view.BottomBarTab;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.util.HttpUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.helper.FragmentLifecycleCallbacks;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainTabActivity extends SupportActivity implements BaseMainFragment.OnBackToFirstListener,View.OnClickListener
        ,NewMainContracl.view, BindingContract.View{

    /**
     * Slot indexes into mFragments and BottomBar positions. The constant names do not match the
     * fragment classes stored in them: SECOND holds ThirdTabFragment, THIRD holds
     * SecondTabFragment, FOURTH holds FiveTabFragment and FIVE holds FourthTabFragment.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;

    public static final int FIVE = 4;

    private BottomBar mBottomBar;

    /**
     * One root fragment per tab, indexed by bar position. Both branches of onCreate must put the
     * same classes in the same slots, or tab switches and goTabRootFragment act on the wrong
     * fragment.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];

    /**
     * Third bar item, position 2, kept as a field while the other items are added anonymously.
     */
    private BottomBarTab mDownloadTab;

    private FrameLayout fl_container;
    private ImageView iv_fail;

    private NewMainPresenter newMainPresenter;

    private ShowUpdateInfoDialog mUpdateInfoDialog;

    /**
     * Push JSON waiting to be opened. The empty string means nothing is pending, and uMtoActivity
     * resets it to empty after routing.
     */
    private String uMMessage="";

    private BindingPresenter bindingPresenter;

    /**
     * True while a login screen started by this activity with request code 1 is open, so
     * notification handling does not open another one. onActivityResult sets it back to false.
     */
    private boolean isLogin=false;


    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // When the launcher starts this activity but the task already has activities below it,
        // finishing here keeps a second main screen from stacking on the existing task. Only a
        // MAIN action with the LAUNCHER category is filtered, so other intents still go ahead.
        if(!isTaskRoot()){
            Intent intentmain = getIntent();
            String action = intentmain.getAction();
            if (intentmain.hasCategory(Intent.CATEGORY_LAUNCHER) && !TextUtils.isEmpty(action) && action.equals(Intent.ACTION_MAIN)) {
                this.finish();
                return;
            }
        }


        Utils.setStatusBarTransparent(this);
        StatusBarUtil.StatusBarLightMode(this, true);
        setContentView(R.layout.activity_tabmain);

        DWApplication.mAppStatus=0;

        // Clears every image Glide has cached each time the activity is created.
        GlideCacheUtil.getInstance().clearImageAllCache(getApplicationContext());

        // Fresh start: the five roots are created and loadMultipleRootFragment adds them all to
        // fl_container, showing only the FIRST slot.
        if (savedInstanceState == null) {
            mFragments[FIRST] = FirstTabFragment.newInstance();
            mFragments[SECOND] = ThirdTabFragment.newInstance();
            mFragments[THIRD] = SecondTabFragment.newInstance();
            mFragments[FOURTH] = FiveTabFragment.newInstance();
            mFragments[FIVE] = FourthTabFragment.newInstance();

            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOURTH],
                    mFragments[FIVE]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用,也可以通过getFragmentManager()自行进行findFragmentByTag("")区获取
            mFragments[FIRST] = findFragment(FirstTabFragment.class);
            // Same slot-to-class mapping as the fresh-start branch, with SecondTabFragment in
            // THIRD and ThirdTabFragment in SECOND.
            mFragments[THIRD] = findFragment(SecondTabFragment.class);
            mFragments[SECOND] = findFragment(ThirdTabFragment.class);
            mFragments[FOURTH] = findFragment(FiveTabFragment.class);
            mFragments[FIVE] = findFragment(FourthTabFragment.class);

        }
        fl_container = (FrameLayout) this.findViewById(R.id.fl_container);

        iv_fail=(ImageView)this.findViewById(R.id.iv_fail);

        // Both presenters take this activity as their view, so their results arrive in the
        // contract callbacks further down.
        newMainPresenter=new NewMainPresenter(this,this);

        bindingPresenter=new BindingPresenter(MainTabActivity.this,this);

        // The version check runs only when a network is connected. An offline launch skips it, and
        // nothing in this class retries it.
        if (NetUtils.getNetUtilsIntance().isConnected(this)) {
            newMainPresenter.bfAppVersionCheck();
        }

        initView();

        // Only logs which tab fragment became visible.
        registerFragmentLifecycleCallbacks(new FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentSupportVisible(SupportFragment fragment) {
                Log.i("MainTabActivity", "onFragmentSupportVisible--->" + fragment.getClass().getSimpleName());
            }
        });

        // Log capture started here is stopped in onDestroy and again when Back is pressed.
        LogcatHelper.getInstance(this).start();

        HttpUtil.LOG_LEVEL = HttpUtil.HttpLogLevel.DETAIL; // 打开请求及返回日志


        // Download data and the controller are set up before DownloadService starts.
        // hasDownloadingTask later reads DownloadController.downloadingList.
        DataSet.init(getApplicationContext());
        DownloadController.init();
        Intent intentMa = new Intent(MainTabActivity.this, DownloadService.class);
        startService(intentMa);

        // A saved login is checked against the 30-day limit in TimeCompare. An expired session is
        // cleared and the login screen opens with request code 1. A valid session fetches the
        // third-party binding flags instead.
        if(DWApplication.getInstance().isLogin()){

            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String date = sDateFormat.format(new java.util.Date());
            boolean flag=TimeCompare(DWApplication.getInstance().getUserInfo().getLogintime(),date);
            if(flag){
                ToastUtil.show(getApplicationContext(),"身份信息已过期，请重新登录");
                SharedPreferencesUtils.getInstance().clearLogout();
                Bundle bundle=new Bundle();
                bundle.putString("state","1");
                Intent intent1=new Intent(MainTabActivity.this,NewLoginActivity.class);
                startActivityForResult(intent1, 1);
                isLogin=true;
            }else{
                // The result arrives in bfThirdPartBindSelectByUIdResult.
                bindingPresenter.bfThirdPartBindSelectByUId();
            }


        }else{
            // With no saved login the user goes straight to the login screen, and isLogin is set
            // so push handling waits for its result.
            Intent intent2=new Intent(MainTabActivity.this,NewLoginActivity.class);
            startActivityForResult(intent2,1);
            isLogin=true;
        }

        // Registers for HomeSynEvent delivery to onDataSynEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // NotificationBroadcast holds this listener statically, and onDestroy clears it. Each
        // click is moved to the UI thread and stored in uMMessage. It opens now if the user is
        // logged in. Otherwise the login screen opens, unless one is already pending.
        NotificationBroadcast.setOnClickListener(new NotificationBroadcast.OnNotificationClickListener() {
            @Override
            public void onNotificationClick(String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uMMessage=message;
                        if(DWApplication.getInstance().isLogin()){
                            uMtoActivity(message);
                        }else{
                            if(!isLogin){
                                Intent intent1=new Intent(MainTabActivity.this,NewLoginActivity.class);
                                startActivityForResult(intent1,1);
                            }
                        }
                    }
                });

            }
        });



        // A push clicked before this activity existed is left in preferences under UMENG. It is
        // routed the same way as a live click, then overwritten with the empty string so it is
        // handled only once.
        String message= SharedPreferencesUtils.getInstance().getString("UMENG");

        Log.v("NotificationBroadcast",message);
        if(!TextUtils.isEmpty(message) || !TextUtils.equals("",message)){

            uMMessage=message;
            if(DWApplication.getInstance().isLogin()){
                uMtoActivity(message);
            }else{
                if(!isLogin){
                    Intent intent=new Intent(MainTabActivity.this,NewLoginActivity.class);
                    startActivityForResult(intent,1);
                }

            }
            SharedPreferencesUtils.getInstance().putString("UMENG","");
        }
    }


    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return super.onCreateFragmentAnimator();
    }

    /**
     * Items are added in the same order as the mFragments slots, so a bar position doubles as an
     * array index.
     */
    private void initView() {
        mBottomBar = (BottomBar) findViewById(R.id.bottomBar);


        mDownloadTab = new BottomBarTab(this, R.drawable.tab_course_selector, R.string.tab_3);
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.tab_home_selector, R.string.tab_1))
                .addItem(new BottomBarTab(this, R.drawable.tab_community_selector, R.string.tab_2))
                .addItem(mDownloadTab)
                .addItem(new BottomBarTab(this, R.drawable.tab_car_selector, R.string.tab_4))
                .addItem(new BottomBarTab(this, R.drawable.tab_my_selector, R.string.tab_5));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Shows the new tab's root and hides the previous one. Both fragments stay
                // attached.
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                // 如果选中的tab,正好是当前的Fragment，则滚回该Fragment的初始页面

                goTabRootFragment(mFragments[position]);
            }
        });
    }

    /**
     * Events are delivered on the main thread. States 1, 2 and 3 select that bar position through
     * setCurrentItem, and any other state is ignored. For state 2, a coid other than -1 is saved
     * as text: coid 15 is stored as "15".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(HomeSynEvent event) {
        if (event.getState() == 3){
            mBottomBar.setCurrentItem(3);
        } else if (event.getState() == 2){
            mBottomBar.setCurrentItem(2);
            if (!(event.getCoid()==-1)) {
                SharedPreferencesUtils.getInstance().putString("coid", event.getCoid()+"");
            }
        } else if (event.getState() == 1){
            mBottomBar.setCurrentItem(1);
        }

    }

    /**
     * Clears the static notification listener so it no longer refers to this destroyed activity,
     * and stops log capture.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (newMainPresenter != null) {
            NotificationBroadcast.setOnClickListener(null);
        }
        LogcatHelper.getInstance(this).stop();
    }

    /**
     * Scans the controller's list and returns true at the first wrapper whose status is 200 or
     * 100. An empty list returns false.
     */
    private boolean hasDownloadingTask() {
        for (DownloaderWrapper downloaderWrapper : DownloadController.downloadingList) {
            if (downloaderWrapper.getStatus() == 200 || downloaderWrapper.getStatus() == 100) {
                return true;
            }
        }
        return false;
    }

    private void stopDownloadService() {
        Intent intent = new Intent(MainTabActivity.this, DownloadService.class);
        stopService(intent);
    }

    /**
     * Shown on Back when a download is active. Confirm keeps DownloadService running with
     * background download on. Cancel stops the service and turns background download off. Both
     * buttons finish the activity.
     */
    private void showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(MainTabActivity.this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        DownloadController.setBackDownload(true);
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        stopDownloadService();
                        DownloadController.setBackDownload(false);
                        finish();
                    }
                }).setTitle("有正在下载的任务，是否需要后台下载？")
                .create();
        dialog.show();
    }


    /**
     * Pops the tab's child stack back to its first page and keeps that page, because false leaves
     * the target out of the pop. With one entry or none, nothing happens. Each container class
     * maps to its own root child class, and any other fragment type is left alone.
     */
    private void goTabRootFragment(SupportFragment currentFragment) {
        if (currentFragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
            if (currentFragment instanceof FirstTabFragment){
                currentFragment.popToChild(NewHomeFragment.class, false);
            } else if (currentFragment instanceof SecondTabFragment){
                currentFragment.popToChild(NewCrousFragment.class, false);
            } else if (currentFragment instanceof ThirdTabFragment){
                currentFragment.popToChild(ReplayFragment.class, false);
            } else if (currentFragment instanceof FourthTabFragment){
                currentFragment.popToChild(UserInfoFragment.class, false);
            } else if (currentFragment instanceof FiveTabFragment){
                currentFragment.popToChild(CarTalentsFragment.class, false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the login screen. If a push message arrived while logged out, it is
        // replayed here once login succeeds. uMtoActivity clears uMMessage afterwards.
        // Returning from it clears the flag, with or without a pending message.
        if(requestCode== 1 && !TextUtils.equals("",uMMessage)){
            if(DWApplication.getInstance().isLogin()){
                uMtoActivity(uMMessage);
            }
        }
        if(requestCode==1){
            isLogin=false;
        }

        // Runs after every result, so a session that expired while another screen was open is
        // still caught. This relaunch uses request code 0, which leaves isLogin untouched.
        if(DWApplication.getInstance().isLogin()){

            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String date = sDateFormat.format(new java.util.Date());
            boolean flag=TimeCompare(DWApplication.getInstance().getUserInfo().getLogintime(),date);
            if(flag){
                ToastUtil.show(getApplicationContext(),"身份信息已过期，请重新登录");
                SharedPreferencesUtils.getInstance().clearLogout();
                Intent intent1=new Intent(MainTabActivity.this,NewLoginActivity.class);
                startActivityForResult(intent1, 0) ;
            }

        }

    }

    public void onClick(View v){
        switch (v.getId()) {

            default:
                break;
        }
    }


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    /**
     * Called by tab fragments to return to position 0 through the bar, which triggers the same
     * show/hide as a tap.
     */
    @Override
    public void onBackToFirstFragment() {
        mBottomBar.setCurrentItem(0);
    }

    /**
     * Selects a tab by position 0 to 4 through the bar, then resets that tab to its root page.
     */
    public void setCustomTab(int customPosition) {

        mBottomBar.setCurrentItem(customPosition);

        goTabRootFragment(mFragments[customPosition]);


    }

    /**
     * Back first saves download data and stops log capture. With an active download, the dialog
     * takes over and the key is consumed; otherwise normal Back handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            DataSet.saveDownloadData();
            LogcatHelper.getInstance(this).stop();
            if (hasDownloadingTask()) {
                showDialog();
                return true;
            }

            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Page and duration tracking start here and end in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainTabActivity"); //统计页面
        MobclickAgent.onResume(this);       //统计时长
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainTabActivity");
        MobclickAgent.onPause(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Reads data.versionnum, data.downloadURL and data.mandatory from the response. A missing or
     * null mandatory means optional, and 0 also means optional. Any other number, such as 1,
     * forces the update. A JSON error or a failed package lookup drops the check without any
     * message.
     */
    @Override
    public void bfAppVersionCheckResult(String json) {
        boolean force = false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.getJSONObject("data");
            String versionnum = data.getString("versionnum");
            String downloadURL =data.getString("downloadURL");
            Log.e("sjl","下载链接：" + downloadURL);

            if (!data.isNull("mandatory")) {
                int mandatory = data.getInt("mandatory");
                if (mandatory == 0) {
                    force = false;
                } else {
                    force = true;
                }
            } else {
                force = false;
            }

            String oldversionnum= getPackageManager().getPackageInfo("com.jallevex",0).versionName;
            // The comparison is plain string equality, not ordering. Server "2.1" against
            // installed "2.1" shows nothing, while server "2.0" against installed "2.1" still
            // opens the dialog.
            if(!TextUtils.equals(versionnum,oldversionnum)){
                showUpdateDialog(getString(R.string.app_updatecontent),downloadURL,versionnum, force);
            }

        } catch (JSONException e) {

        } catch (PackageManager.NameNotFoundException e) {

        }

    }

    /**
     * Swaps the fragment container for the failure image. Nothing in this class switches it back.
     */
    @Override
    public void showFail(String msg) {
        fl_container.setVisibility(View.GONE);
        iv_fail.setVisibility(View.VISIBLE);
    }


    /**
     * Only status 1 stores the qqFlag, wxFlag and wbFlag values. Any other status leaves earlier
     * values in place.
     */
    @Override
    public void bfThirdPartBindSelectByUIdResult(BindingResponse json) {
        if(json.getStatus()==1){
            SharedPreferencesUtils.getInstance().putString("qqFlag", json.getData().getQqFlag());
            SharedPreferencesUtils.getInstance().putString("wxFlag", json.getData().getWxFlag());
            SharedPreferencesUtils.getInstance().putString("wbFlag", json.getData().getWbFlag());
        }
    }

    @Override
    public void bfThirdPartBindDeleteByBState(BindingResponse response) {

    }

    /**
     * Close records an ignore flag and the current time under keys ending in the new version name,
     * such as ignore_version_name3.0. Update hands fileUrl to whatever app handles ACTION_VIEW and
     * dismisses the dialog. Touching outside the dialog does not close it.
     */
    private void showUpdateDialog(String updateInfo, final String fileUrl, final String newVersionName, boolean force){

        mUpdateInfoDialog =   new ShowUpdateInfoDialog(this, R.style.MyDialogStyle_nickName, updateInfo, force) {
            public void onClickClose() {
                SharedPreferencesUtils.getInstance().putBoolean("ignore_version_name"+newVersionName, true);
                SharedPreferencesUtils.getInstance().putLong("ignore_version_name_time"+newVersionName, System.currentTimeMillis());
            }

            @Override
            public void onClickUpdate(SeekBar fileSize, TextView percentage) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(fileUrl));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);

                mUpdateInfoDialog.dismiss();
            }
        };
        mUpdateInfoDialog.setCanceledOnTouchOutside(false);
        mUpdateInfoDialog.show();
    }

    /**
     * Returns true when logintime is at least 30 whole days before time. A string that fails to
     * parse returns false, so the session is kept.
     */
    private boolean TimeCompare(String logintime,String time){
        //创建需要格式化的日期格式
        SimpleDateFormat CurrentTime = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

        Date date1;
        try {
            date1 = CurrentTime.parse(logintime);
            //定义要跟第一个时间比较的date
            Date date2 = CurrentTime.parse(time);
            //登录时间距今满30天视为过期
            long milliseconds = date2.getTime() - date1.getTime();
            // Integer division drops partial days. 2,592,000,000 ms gives 30 and counts as
            // expired, while 29 days 23 hours gives 29 and does not. A negative difference is
            // never expired.
            long s1= milliseconds/(1000 * 60 * 60 * 24);
            if(s1 >= 30){
                return true;
            }else{
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * The presenter's answer for a push_type 1 message, always opened with player type 1.
     */
    @Override
    public void isLivebroadcastResule(HomeLiveModel homeLiveModel) {
        initPlayVideo(homeLiveModel,1);

    }

    /**
     * Parses the push JSON into UmPushEntity and branches on extra.push_type. Types 2 and 6 open
     * the same video player. Types 3, 4 and 8 require a login, types 5 and 7 open without
     * checking, and type 1 asks the presenter whether the live room is on. Unknown types open
     * nothing, but uMMessage is still cleared at the end.
     */
    private void uMtoActivity(String message){
        Gson gson =new Gson();
        UmPushEntity umPushEntity=gson.fromJson(message, UmPushEntity.class);
        UmPushModel umPushModel=umPushEntity.getExtra();

        int push_type=umPushEntity.getExtra().getPush_type();

        if(push_type==1){

            bindingPresenter.isLivebroadcast(umPushModel.getcId());
        } else if (push_type == 2) {
            if (DWApplication.getInstance().isLogin()) {
                Intent intent2 = new Intent(MainTabActivity.this, MediaPlayActivity.class);
                intent2.putExtra("videoId", umPushModel.getVideoId());
                intent2.putExtra("title", umPushModel.getTitle());
                intent2.putExtra("cid", umPushModel.getcId());
                intent2.putExtra("videoType", 1);
                startActivity(intent2);
            } else {
                startActivity(new Intent(MainTabActivity.this, NewLoginActivity.class));
            }

        } else if (push_type == 3) {
            if (DWApplication.getInstance().isLogin()) {

                Intent forum = new Intent(MainTabActivity.this, PostDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("index", -1);
                bundle.putInt("pId", umPushModel.getpId());
                bundle.putInt("uId", -1);
                forum.putExtra("bundle", bundle);
                // A negative request code makes this behave like startActivity, so no result comes
                // back to onActivityResult.
                startActivityForResult(forum, -1);
            } else {
                startActivityForResult(new Intent(MainTabActivity.this, NewLoginActivity.class), -1);
            }

        } else if (push_type == 4) {
            if (DWApplication.getInstance().isLogin()) {
                Intent intent = new Intent(MainTabActivity.this, PositionDetailsActivity.class);

                intent.putExtra("jwid", umPushModel.getJwid());
                startActivity(intent);
            } else {
                startActivity(new Intent(MainTabActivity.this, NewLoginActivity.class));

            }
        }else if(push_type==5){
            Intent intent = new Intent();
            intent.setData(Uri.parse(umPushModel.getUrl()));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        }else if(push_type==6){
            if(DWApplication.getInstance().isLogin()){
                Intent intent2=new Intent(MainTabActivity.this,MediaPlayActivity.class);
                intent2.putExtra("videoId",umPushModel.getVideoId());
                intent2.putExtra("title",umPushModel.getTitle());
                intent2.putExtra("cid",umPushModel.getcId());
                intent2.putExtra("videoType",1);
                startActivity(intent2);
            }else{
                startActivity(new Intent(MainTabActivity.this,NewLoginActivity.class));
            }
        }else if(push_type ==7){
                Intent intent=new Intent(MainTabActivity.this,InfoDetailsActivity.class);
                Bundle bundle =new Bundle();
                bundle.putInt("id",umPushModel.getId());
                intent.putExtra("bundle",bundle);
                startActivityForResult(intent,-1);
        }else if(push_type==8){
            // Only states 2 and 1 route anywhere. Any other state opens nothing.
            if(umPushModel.getState()==2){
                if (DWApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(MainTabActivity.this, CarEntAuthActivity.class);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MainTabActivity.this, NewLoginActivity.class));
                }
            }else if(umPushModel.getState()==1){
                if (DWApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(MainTabActivity.this, EntInfoActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putSerializable("bean", null);
                    intent.putExtra("bundle",bundle);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MainTabActivity.this, NewLoginActivity.class));
                }
            }
        }

        // Cleared here so onActivityResult does not replay the same message after a later login.
        uMMessage="";


    }


    /**
     * Logs into the live room given by the pushed model. On success the room id is saved and the
     * player opens on the UI thread. Login errors show a toast.
     */
    private void initPlayVideo(final HomeLiveModel homeLiveModel, final int type) {
        // The login uses the account user id, the pushed room id, the user's nickname and an empty
        // password. startLogin below begins the login that reports to this listener.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo,PublishInfo publishInfo) {
                // Both callbacks post to the UI thread before saving preferences, starting the
                // player or showing a toast, whatever thread the SDK reports on.
                MainTabActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The room login details are saved before the player opens.
                        writeSharePreference(homeLiveModel.getRoomid());

                        Intent intent = new Intent(MainTabActivity.this, PcLivePlayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", homeLiveModel);
                        bundle.putInt("type", type);
                        intent.putExtra("bundle", bundle);
                        MainTabActivity.this.startActivity(intent);

                    }
                });
            }

            @Override
            public void onException(DWLiveException e) {
                MainTabActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(getApplicationContext(),"进入直播间失败，请稍后重试");
                    }
                });
            }
        }, "YOUR_CC_LIVE_USER_ID", homeLiveModel.getRoomid(), DWApplication.getInstance().getUserInfo().getiNickName(), "");
        DWLive.getInstance().startLogin();
    }


    /**
     * Writes the same values used for the live login into the private live_login_info file. commit
     * writes synchronously, and its return value is ignored.
     */
    private void writeSharePreference(String roomId) {
        SharedPreferences sharedPreferences = getSharedPreferences("live_login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("uid", "YOUR_CC_LIVE_USER_ID");
        editor.putString("roomid", roomId);
        editor.putString("username",DWApplication.getInstance().getUserInfo().getiNickName());
        editor.putString("password", "");
        editor.commit();
    }


}
