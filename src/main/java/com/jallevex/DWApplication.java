/*
 * Application subclass that sets up the share, analytics, push and crash-report libraries at
 * startup and acts as a shared holder for login data. The constructor registers share-platform
 * keys. onCreate then starts the SharedPreferencesUtils singleton before the push libraries,
 * because the push token callback writes into it. Getters such as getUserInfo, getTeacModel and
 * getCompInfo build a fresh model on each call from that preference store, so they keep no state
 * and reflect the last stored values. The static context and static lists are shared across the
 * process for other screens to read.
 */
package com.jallevex;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.jallevex.model.CityModel;
import com.jallevex.model.CompanyInfoSelectModel;
import com.jallevex.model.JobTypeModel;
import com.jallevex.model.RoomModel;
import com.jallevex.model.StudentModel;
import com.jallevex.model.TeacherTModel;
import com.jallevex.model.UserInfoModel;
import com.jallevex.service.UmengNotificationService;
import com.jallevex.util.SharedPreferencesUtils;
import com.bokecc.sdk.mobile.push.DWPushEngine;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class DWApplication extends Application {
    public static final boolean RTC_AUDIO = true;

    public List<String> bannerList = new ArrayList<>();//广告轮播图

    /**
     * Starts as true and getLoginTeac returns it unchanged; this class never sets it from
     * preferences, so a caller that needs another role must assign it on the instance it holds.
     */
    public boolean isTeac = true;

    /**
     * Builds a new TeacherTModel from the teac_* keys on every call; the password comes from the
     * key teac_pwd, not teac_password.
     */
    public TeacherTModel getTeacModel(){
        TeacherTModel model =new TeacherTModel();
        model.setTeac_id(SharedPreferencesUtils.getInstance().getString("teac_id"));
        model.setTeac_name(SharedPreferencesUtils.getInstance().getString("teac_name"));
        model.setTeac_password(SharedPreferencesUtils.getInstance().getString("teac_pwd"));
        model.setTeac_key(SharedPreferencesUtils.getInstance().getString("teac_key"));
        return model;
    }
    public StudentModel getStuModel(){
        StudentModel model =new StudentModel();
        model.setStu_id(SharedPreferencesUtils.getInstance().getString("stu_id"));
        model.setStu_name(SharedPreferencesUtils.getInstance().getString("stu_name"));
        model.setStu_key(SharedPreferencesUtils.getInstance().getString("stu_key"));
        return model;
    }
    public boolean getLoginTeac(){
        return isTeac;
    }
    /**
     * Fills a new UserInfoModel from the user_* keys plus starebf and login_date; id, credit and
     * starebf are read with getInt, and every other field with getString.
     */
    public UserInfoModel getUserInfo(){
        UserInfoModel model =new UserInfoModel();
    model.setuId(SharedPreferencesUtils.getInstance().getInt("user_id"));
    model.setuCredit(SharedPreferencesUtils.getInstance().getInt("user_credit"));
    model.setToken(SharedPreferencesUtils.getInstance().getString("user_token"));
    model.setuPhone(SharedPreferencesUtils.getInstance().getString("user_phone"));
    model.setiPhoto(SharedPreferencesUtils.getInstance().getString("user_photo"));
    model.setiNickName(SharedPreferencesUtils.getInstance().getString("user_name"));
    model.setiIntr(SharedPreferencesUtils.getInstance().getString("user_desc"));
    model.setuStateBf(SharedPreferencesUtils.getInstance().getInt("starebf"));
    model.setLogintime(SharedPreferencesUtils.getInstance().getString("login_date"));
        return model;
    }
    /**
     * Company fields come from the ent_* keys; ent_id, ent_size, ent_type and ent_brid are read as
     * ints and the rest as strings.
     */
    public CompanyInfoSelectModel getCompInfo(){
        CompanyInfoSelectModel model =new CompanyInfoSelectModel();
        model.setjCId(SharedPreferencesUtils.getInstance().getInt("ent_id"));
        model.setjCAddress(SharedPreferencesUtils.getInstance().getString("ent_address"));
        model.setjCEmail(SharedPreferencesUtils.getInstance().getString("ent_email"));
        model.setjCLogo(SharedPreferencesUtils.getInstance().getString("ent_logo"));
        model.setjCName(SharedPreferencesUtils.getInstance().getString("ent_name"));
        model.setjCSize(SharedPreferencesUtils.getInstance().getInt("ent_size"));
        model.setjCType(SharedPreferencesUtils.getInstance().getInt("ent_type"));
        model.setbRId(SharedPreferencesUtils.getInstance().getInt("ent_brid"));

        return model;
    }
/**
 * Login is judged only by the stored user_id: 0 means logged out, and any other value, even a
 * negative one, means logged in.
 */
public boolean isLogin(){
        if (SharedPreferencesUtils.getInstance().getInt("user_id")==0){
            return false;
        }else {
            return true;
        }
}
    /**
     * Filled lazily by getInstance when it is still null.
     */
    public static DWApplication instance;
    public static int mAppStatus = -1;
    /**
     * Static, so these lists outlive any one screen and are shared by every reader in the process;
     * roomList's reference is final but its contents can still change.
     */
    public static final List<RoomModel> roomList = new ArrayList<RoomModel>();
    public static List<JobTypeModel> list_job = new ArrayList<>();
    public static ArrayList<CityModel> options1Items = new ArrayList<>();
    public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public static ArrayList<ArrayList<Integer>> options3Items = new ArrayList<>();

    /**
     * Runs on every construction, including one made by getInstance, so the share-platform keys
     * are set again each time an instance is created.
     */
    public DWApplication() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
//微信
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
//QQ ID
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY","YOUR_WEIBO_APP_SECRET","https://sns.whalecloud.com/sina2/callback");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Keeps the first Application instance that reaches onCreate and exposes it through
        // getContext; until then the field is null.
        if (context == null) {
            context = this;
        }

        // Must run before initUmengPush, because the registration callback stores the device token
        // through this singleton, and before any of the getters above are used.
        SharedPreferencesUtils.getInstance().init(context);
        UMShareAPI.get(this);

        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // The main push agent is registered first, then the two vendor push channels, then the
        // live-push engine.
        initUmengPush();
        HuaWeiRegister.register(context);
        MiPushRegistar.register(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        DWPushEngine.init(this, true, true);
        //腾讯Bugly初始化
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    static Context context;

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Returns the static instance and creates it with the public constructor when null; the
     * preference-backed getters give the same results whichever instance answers.
     */
    public static DWApplication getInstance() {
        if (instance == null) {
            instance = new DWApplication();
        }
        return instance;
    }

    /**
     * Created inside initUmengPush, which onCreate calls on the main thread, so it binds to the
     * main looper and runnables posted to it run on the UI thread.
     */
    private Handler handler;

    /**
     * 注册友盟推送
     */
    private void initUmengPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // 注册推送服务，注册结果通过该接口回调
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                Log.v("**", "token    " + deviceToken);
                // The device token is kept under um_token so other code can read it later from the
                // same store.
                SharedPreferencesUtils.getInstance().putString("um_token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
        // Created before the message handler that posts to it is built and attached, so handler is
        // already set when a custom message arrives.
        handler = new Handler();
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Posting to the main-thread handler lets the tracking and the Toast run on the UI
                // thread whatever thread delivers the callback.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // 对自定义消息的处理方式，点击或者忽略
                        boolean isClickOrDismissed = true;
                        if (isClickOrDismissed) {
                            //自定义消息的点击统计
                            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        } else {
                            //自定义消息的忽略统计
                            UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
                        }
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }

            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // builder_id 1 builds the notification from the notification_view layout, filling
                // the title, text and both icons from the message; setAutoCancel clears it once it
                // is tapped.
                switch (msg.builder_id) {
                    case 1:
                        Notification.Builder builder = new Notification.Builder(context);
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                                R.layout.notification_view);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon,
                                getLargeIcon(context, msg));
                        myNotificationView.setImageViewResource(R.id.notification_small_icon,
                                getSmallIconId(context, msg));
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);

                        return builder.getNotification();
                    default:
                        //其他builder_id使用默认通知样式

                        return super.getNotification(context, msg);
                }
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        /**
         * 自定义行为的回调处理
         * */
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Shows the message's custom payload as a long Toast when a notification with a
                // custom action is opened.
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        mPushAgent.setPushIntentServiceClass(UmengNotificationService.class);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, which comes before onCreate, so classes in secondary dex
        // files can load by the time onCreate starts the libraries.
        MultiDex.install(this);
    }
}
