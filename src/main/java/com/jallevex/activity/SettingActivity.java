/*
 * Drives a push-settings screen. It shows frame rate, bitrate, orientation, camera, resolution and
 * RTMP node, lets the user change each one, and on a push request logs in and then opens
 * PushActivity with a DWPushConfig built from those choices. The outer activity owns the chosen
 * values and the login flow. The inner HomeViewHolder owns the labels and the three choice popups
 * and writes back into the outer fields. Frame rate and bitrate are edited in SeekBarActivity and
 * come back through onActivityResult. The other four settings come from SingleChoosePopup lists
 * and are applied only after the popup finishes dismissing.
 */
package com.jallevex.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.base.BaseOnTitleClickListener;
import com.jallevex.base.BasePopupWindow;
import com.jallevex.base.activity.TitleActivity;
import com.jallevex.base.adapter.SingleViewHolder;
import com.jallevex.base.adapter.SpeedAdapter;
import com.jallevex.base.adapter.SpeedAdapter.SpeedViewHolder;
import com.jallevex.base.adapter.StringAdapter;
import com.jallevex.base.adapter.StringAdapter.StringViewHolder;
import com.jallevex.contracl.HomeContract;
import com.jallevex.contracl.LoginContract;
import com.jallevex.model.RoomModel;
import com.jallevex.model.StudentModel;
import com.jallevex.model.TeacherTModel;
import com.jallevex.popup.SingleChoosePopup;
import com.jallevex.presenter.HomePresenter;
import com.jallevex.presenter.LoginPresenter;
import com.jallevex.view.ItemLayout;
import com.bokecc.sdk.mobile.push.core.DWPushConfig;
import com.bokecc.sdk.mobile.push.core.DWPushSession;
import com.bokecc.sdk.mobile.push.core.Observer;
import com.bokecc.sdk.mobile.push.entity.SpeedRtmpNode;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves two view contracts. HomePresenter (mPresenter) handles exit and the speed test, while a
 * separate LoginPresenter handles the login that the push button starts.
 */
public class SettingActivity extends TitleActivity<HomePresenter, SettingActivity.HomeViewHolder> implements HomeContract.View, Observer, LoginContract.View {

    private final static String TAG = SettingActivity.class.getSimpleName();
    private SingleChoosePopup mSpeedPopup;
    private SpeedAdapter mSpeedAdapter;
    // 类型为 int ，范围：10-30，默认值： 16
    private int mFpsCurrentValue = 16;
    // 类型为int , 默认值：550
    private int mBitrateCurrentValue = 550;
    // 横竖屏，特征值为 0 为竖屏，为 1 为横屏，默认值：0
    private int mOrientationIndex = 0;
    // 前后摄像头，特征值： 0 为前置，为 1 为后置，默认值： 0
    private int mCameraTypeIndex = 0;
    // 分辨率 ，特征值为 0 为360P，为 1 为480P，为 2 为720P，默认值：0
    private int mResolutionIndex = 0;
    // 节点，推荐节点，默认值：0
    private int mRecommendIndex = 0;
    /**
     * These result codes, not the request codes, tell onActivityResult which setting came back.
     * They travel to SeekBarActivity inside the bundle, and both differ from Activity.RESULT_OK
     * (-1), which onActivityResult skips.
     */
    private static final int RESULT_CODE_FPS = 0;
    private static final int RESULT_CODE_BITRATE = 1;
    /**
     * Passed to goForResult. onActivityResult never reads them.
     */
    private static final int REQUEST_CODE_FPS = 100;
    private static final int REQUEST_CODE_BITRATE = 101;


    private LoginPresenter loginPresenter;
    private RoomModel roomModel;
    /**
     * Set from the room_password key in initRoom.
     */
    private String roomPwd = "";
    /**
     * roomId and cId both come from the launching intent's "bundle" extra in setUpView and are
     * passed on to PushActivity in goActivity. roomId also answers getRoomId.
     */
    private String roomId = "";
    private int cId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // The back arrow on the left calls mPresenter.exit() instead of finishing directly. No
        // right-side image is shown.
        setTitleStatus(TitleImageStatus.SHOW, R.drawable.title_back, "设置",
                TitleImageStatus.DISMISS, new BaseOnTitleClickListener() {
                    @Override
                    public void onLeftClick() {
                        mPresenter.exit();
                    }

                });
        // 初始化节点选择值
        mRecommendIndex = DWPushSession.getInstance().getRecommendIndex();
        // 初始化测速窗口
        initSpeedWindow();
        // Must exist before the push button or initRoom can call login.
        loginPresenter = new LoginPresenter(this);
        // The launching intent must carry a Bundle extra named "bundle". Without it,
        // getBundleExtra returns null and this line throws.
        roomId = getIntent().getBundleExtra("bundle").getString("roomId");
        cId = getIntent().getBundleExtra("bundle").getInt("cId");

        doPermissionCheck();
    }

    @Override
    protected HomePresenter getPresenter() {
        // Gives the presenter this activity as its HomeContract.View.
        return new HomePresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected HomeViewHolder getViewHolder() {
        // Built from the content view. HomeViewHolder's constructor reads the outer setting
        // fields, which already hold their initial values at this point.
        return new HomeViewHolder(getContentView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and removed on every stop, so Observer callbacks reach this
        // activity only between onResume and onStop.
        DWPushSession.getInstance().register(this);
        // Recreates the presenter if it is null, so later exit or speed-test clicks have one to
        // call.
        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        DWPushSession.getInstance().unregister(null, this);
    }

    private void doPermissionCheck() {
        // Asks only when either permission is missing, and then requests both together under code
        // 100. onRequestPermissionsResult checks for that same code.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(SettingActivity.this, "申请权限", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                    100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 100) {
            // Only the first result (CAMERA) decides the message. A granted camera with denied
            // audio still shows "Permission Allow".
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(SettingActivity.this, "Permission Allow", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SettingActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private int getMaxBitrate() {
        // Upper bound for the bitrate slider. chooseBitrate reads it fresh on each click.
        return DWPushSession.getInstance().getMaxBitrate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The reply is identified by resultCode. For example, picking 25 for frame rate returns
        // resultCode 0 with cc_demo_current_value 25, so mFpsCurrentValue becomes 25 and the item
        // shows "25". RESULT_OK replies and null data change nothing, and a missing extra reads as
        // 0.
        if (resultCode != Activity.RESULT_OK && data != null) {
            int currentValue = data.getIntExtra("cc_demo_current_value", 0);
            String currentValueStr = Integer.toString(currentValue);
            switch (resultCode) {
                case RESULT_CODE_FPS:
                    mFpsCurrentValue = currentValue;
                    mViewHolder.mFpsItem.setValue(currentValueStr);
                    break;
                case RESULT_CODE_BITRATE:
                    mBitrateCurrentValue = currentValue;
                    mViewHolder.mBitrateItem.setValue(currentValueStr);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initSpeedWindow() {
        // One speed popup lasts for the whole activity. showTestSpeedResult fills its adapter
        // later, and onDestroy releases it.
        mSpeedPopup = new SingleChoosePopup(this, 300);
        mSpeedPopup.setOutsideCancel(true);
        mSpeedPopup.setBackPressedCancel(true);
        mSpeedAdapter = new SpeedAdapter(this, mSpeedPopup);
    }

    @Override
    public void showTestSpeedResult(ArrayList<SpeedRtmpNode> rtmpNodes) {
        // 更新RTMP测速UI
        mSpeedAdapter.bindDatas(rtmpNodes);
        mSpeedPopup.setAdapter(mSpeedAdapter);
        // The first node flagged as recommended wins. If none is flagged, mRecommendIndex keeps
        // its earlier value from the session or from a previous choice.
        for (SpeedRtmpNode rtmp : rtmpNodes) {
            if (rtmp.isRecommend()) {
                mRecommendIndex = rtmp.getIndex();
                break;
            }
        }
        // The node's getIndex value is used as a list position here and for the preselected row,
        // which assumes each node's index matches its position in rtmpNodes.
        mViewHolder.mSpeedTestItem.setValue(rtmpNodes.get(mRecommendIndex).getDesc());
        mSpeedPopup.setSelectedPosition(mRecommendIndex);
        mSpeedPopup.setOnItemClickListener(new SingleChoosePopup.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int prePosition, int curPosition,
                                    SingleViewHolder preHolder, SingleViewHolder curHolder) {
                // Stored before handleItemClick runs, because its dismiss step reads the chosen
                // node through mRecommendIndex.
                mRecommendIndex = curPosition;
                mViewHolder.handleItemClick(mSpeedPopup, prePosition, curPosition, preHolder, curHolder, HomeViewHolder.UpdateDemandType.UPDATE_DEMAND_SPEED);
            }
        });
        mSpeedPopup.show(getContentView());
    }

    @Override
    public void update() {
        // Finishes this screen before opening the login screen, so back does not return here.
        finish();
        go(LoginActivity.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks let a repeated pass skip work and cover a holder that was never built.
        if (mSpeedPopup != null) {
            mSpeedPopup.release();
            mSpeedPopup = null;
        }
        if (mViewHolder != null) {
            mViewHolder.onDestory();
            mViewHolder = null;
        }
    }


    /**
     * A non-static inner class, so it reads and writes the outer activity's setting fields and
     * presenters directly. The outer field initializers have already run by the time it is
     * constructed.
     */
    class HomeViewHolder extends TitleActivity.ViewHolder {
        @BindView(R.id.id_push_btn)
        Button mPushBtn;
        @BindView(R.id.id_push_fps_item)
        ItemLayout mFpsItem;
        @BindView(R.id.id_push_bitrate_item)
        ItemLayout mBitrateItem;
        @BindView(R.id.id_push_orientation_item)
        ItemLayout mOrientationItem;
        @BindView(R.id.id_push_speed_test_item)
        ItemLayout mSpeedTestItem;
        @BindView(R.id.id_push_resolution_item)
        ItemLayout mResolutionItem;
        @BindView(R.id.id_push_camera_type_item)
        ItemLayout mCameraTypeItem;
        private SingleChoosePopup mCameraPopup;
        private SingleChoosePopup mOrientationPopup;
        private SingleChoosePopup mResolutionPopup;


        public HomeViewHolder(View view) {
            super(view);
            // The bound item fields must be non-null here. Labels start from the outer values, for
            // example "16" for frame rate and "550" for bitrate, and the three text labels match
            // row 0 of each popup.
            mFpsItem.setDivideLineMode(0);
            mOrientationItem.setDivideLineMode(0);
            mCameraTypeItem.setDivideLineMode(0);
            mFpsItem.setItemContentStatus(1, 0, 0, "帧率", 0,
                    String.valueOf(mFpsCurrentValue));
            mBitrateItem.setItemContentStatus(1, 0, 0, "码率", 0,
                    String.valueOf(mBitrateCurrentValue));
            mOrientationItem.setItemContentStatus(1, 0, 0, "方向", 0, "竖屏");
            mCameraTypeItem.setItemContentStatus(1, 0, 0, "摄像头", 0, "前置");
            mResolutionItem.setItemContentStatus(1, 0, 0, "分辨率", 0, "360P");

            // Each popup is built once here, with its preselected row taken from the current
            // index. Later clicks only replace its listener and show it.
            initCmaeraWindow();
            initOrientationWindow();
            initResolutionWindow();
        }

        private void initOrientationWindow() {
            mOrientationPopup = new SingleChoosePopup(SettingActivity.this);
            mOrientationPopup.setOutsideCancel(true);
            mOrientationPopup.setBackPressedCancel(true);
            // List order defines the index: position 0 is portrait and 1 is landscape, matching
            // mOrientationIndex, updateOrientation and goActivity.
            ArrayList<String> orientations = new ArrayList<String>();
            orientations.add("竖屏");
            orientations.add("横屏");
            StringAdapter adapter = new StringAdapter(SettingActivity.this,
                    mOrientationPopup);
            adapter.bindDatas(orientations);
            mOrientationPopup.setAdapter(adapter);
            mOrientationPopup.setSelectedPosition(mOrientationIndex);
        }

        private void initCmaeraWindow() {
            mCameraPopup = new SingleChoosePopup(SettingActivity.this);
            mCameraPopup.setOutsideCancel(true);
            mCameraPopup.setBackPressedCancel(true);
            // Position 0 is front and 1 is rear, matching mCameraTypeIndex and updateCameraType.
            ArrayList<String> cameras = new ArrayList<String>();
            cameras.add("前置");
            cameras.add("后置");
            StringAdapter adapter = new StringAdapter(SettingActivity.this, mCameraPopup);
            adapter.bindDatas(cameras);
            mCameraPopup.setAdapter(adapter);
            mCameraPopup.setSelectedPosition(mCameraTypeIndex);
        }

        private void initResolutionWindow() {
            mResolutionPopup = new SingleChoosePopup(SettingActivity.this);
            mResolutionPopup.setOutsideCancel(true);
            mResolutionPopup.setBackPressedCancel(true);
            // Positions 0, 1 and 2 stand for 360P, 480P and 720P, the same order updateResolution
            // and goActivity use.
            ArrayList<String> resolutions = new ArrayList<String>();
            resolutions.add("360P");
            resolutions.add("480P");
            resolutions.add("720P");
            StringAdapter adapter = new StringAdapter(SettingActivity.this, mResolutionPopup);
            adapter.bindDatas(resolutions);
            mResolutionPopup.setAdapter(adapter);
            mResolutionPopup.setSelectedPosition(mResolutionIndex);
        }

        @OnClick(R.id.id_push_fps_item)
        void chooseFps() {
            Bundle bundle = new Bundle();
            // SeekBarActivity receives these keys: a range of 10 to 30, the current value as the
            // start, and the result code to answer with, so that onActivityResult updates the
            // frame rate.
            bundle.putInt("cc_demo_seek_bar_min", 10);
            bundle.putInt("cc_demo_seek_bar_max", 30);
            bundle.putInt("cc_demo_seek_bar_value", mFpsCurrentValue);
            bundle.putInt("cc_demo_seek_bar_result_code", RESULT_CODE_FPS);
            bundle.putString("cc_demo_seek_bar_title", "帧率");
            goForResult(SeekBarActivity.class, REQUEST_CODE_FPS, bundle);
        }

        @OnClick(R.id.id_push_bitrate_item)
        void chooseBitrate() {
            Bundle bundle = new Bundle();
            // The floor of 400 is fixed, while the ceiling comes from the push session at the
            // moment of the click.
            bundle.putInt("cc_demo_seek_bar_min", 400);
            bundle.putInt("cc_demo_seek_bar_max", getMaxBitrate());
            bundle.putInt("cc_demo_seek_bar_value", mBitrateCurrentValue);
            bundle.putInt("cc_demo_seek_bar_result_code", RESULT_CODE_BITRATE);
            bundle.putString("cc_demo_seek_bar_title", "码率");
            goForResult(SeekBarActivity.class, REQUEST_CODE_BITRATE, bundle);

        }

        private void handleItemClick(final SingleChoosePopup popup, int prePosition,
                                     final int curPosition, SingleViewHolder preHolder,
                                     SingleViewHolder curHolder, final int type) {
            // Icons swap only when the row actually changed and a previous row holder exists. The
            // cast of curHolder assumes it has the same holder type as preHolder.
            if (prePosition != curPosition && preHolder != null) {
                if (preHolder instanceof StringViewHolder) {
                    ((StringViewHolder) preHolder).mIcon
                            .setBackgroundResource(R.drawable.simple_icon_normal);
                    ((StringViewHolder) curHolder).mIcon
                            .setBackgroundResource(R.drawable.simple_icon_selected);
                }
                if (preHolder instanceof SpeedViewHolder) {
                    ((SpeedViewHolder) preHolder).mIcon
                            .setBackgroundResource(R.drawable.simple_icon_normal);
                    ((SpeedViewHolder) curHolder).mIcon
                            .setBackgroundResource(R.drawable.simple_icon_selected);
                }
            }
            // Settings are applied in onDismissEnd, after the popup has finished dismissing, not
            // at the moment of the tap.
            popup.dismiss(new BasePopupWindow.OnDismissStatusListener() {
                @Override
                public void onDismissStart() {
                }

                @Override
                public void onDismissEnd() {
                    // For orientation, camera and resolution, the label is rewritten only when the
                    // index changed, and then the index is stored. For example, choosing 720P
                    // while 360P is set calls updateResolution(2) and sets mResolutionIndex to 2.
                    if (type == UpdateDemandType.UPDATE_DEMAND_ORIENTATION) {
                        if (mOrientationIndex != curPosition) {
                            updateOrientation(curPosition);
                        }
                        mOrientationIndex = curPosition;
                    } else if (type == UpdateDemandType.UPDATE_DEMAND_CAMERA) {
                        if (mCameraTypeIndex != curPosition) {
                            updateCameraType(curPosition);
                        }
                        mCameraTypeIndex = curPosition;
                    } else if (type == UpdateDemandType.UPDATE_DEMAND_SPEED) {
                        // The speed case ignores curPosition and reads mRecommendIndex, which the
                        // speed popup's listener has already set. The item is labelled with that
                        // session node's description.
                        updatePushRtmpNode(DWPushSession.getInstance().getRtmpNodes()
                                .get(mRecommendIndex).getDesc());
                    } else if (type == UpdateDemandType.UPDATE_DEMAND_RESOLUTION) {
                        if (mResolutionIndex != curPosition) {
                            updateResolution(curPosition);
                        }
                        mResolutionIndex = curPosition;
                    }
                }
            });
        }

        @OnClick(R.id.id_push_orientation_item)
        void chooseOrientation() {
            // The listener is replaced on every click before showing. The popup and its selected
            // row persist between clicks.
            mOrientationPopup.setOnItemClickListener(new SingleChoosePopup.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int prePosition, int curPosition,
                                        SingleViewHolder preHolder, SingleViewHolder curHolder) {
                    handleItemClick(mOrientationPopup, prePosition, curPosition, preHolder,
                            curHolder, UpdateDemandType.UPDATE_DEMAND_ORIENTATION);
                }
            });
            mOrientationPopup.show(getContentView());
        }

        private void updateOrientation(int position) {
            // Positions other than 0 and 1 leave the label as it is.
            if (position == 0) {
                mOrientationItem.setValue("竖屏");
            } else if (position == 1) {
                mOrientationItem.setValue("横屏");
            }
        }

        @OnClick(R.id.id_push_camera_type_item)
        void chooseCameraType() {
            mCameraPopup.setOnItemClickListener(new SingleChoosePopup.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int prePosition, int curPosition,
                                        SingleViewHolder preHolder, SingleViewHolder curHolder) {
                    handleItemClick(mCameraPopup, prePosition, curPosition, preHolder, curHolder,
                            UpdateDemandType.UPDATE_DEMAND_CAMERA);
                }
            });
            mCameraPopup.show(getContentView());
        }

        private void updateCameraType(int position) {
            if (position == 0) {
                mCameraTypeItem.setValue("前置");
            } else if (position == 1) {
                mCameraTypeItem.setValue("后置");
            }
        }

        @OnClick(R.id.id_push_resolution_item)
        void chooseResolution() {
            mResolutionPopup.setOnItemClickListener(new SingleChoosePopup.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int prePosition, int curPosition,
                                        SingleViewHolder preHolder, SingleViewHolder curHolder) {
                    handleItemClick(mResolutionPopup, prePosition, curPosition, preHolder,
                            curHolder, UpdateDemandType.UPDATE_DEMAND_RESOLUTION);
                }
            });
            mResolutionPopup.show(getContentView());
        }

        private void updateResolution(int position) {
            // Unlike the other two update methods, any position other than 0 or 1 falls through to
            // "720P".
            if (position == 0) {
                mResolutionItem.setValue("360P");
            } else if (position == 1) {
                mResolutionItem.setValue("480P");
            } else {
                mResolutionItem.setValue("720P");
            }
        }

        private void updatePushRtmpNode(String desc) {
            mSpeedTestItem.setValue(desc);
        }

        @OnClick(R.id.id_push_speed_test_item)
        void testSpeed() {
            // Only starts the test. showTestSpeedResult is the view callback that displays node
            // results.
            mPresenter.testSpeed();
        }

        @OnClick(R.id.id_push_btn)
        void startPush() {
            // A push begins with login. initRoom also calls the same login.
            loginPresenter.login();
        }

        /**
         * Releases the orientation, camera and resolution popups.
         */
        public void onDestory() {
            // The constructor creates all three popups, so none of them is null here.
            mOrientationPopup.release();
            mCameraPopup.release();
            mResolutionPopup.release();
        }

        /**
         * Tags passed to handleItemClick that choose which setting its dismiss step updates.
         */
        class UpdateDemandType {
            public final static int UPDATE_DEMAND_ORIENTATION = 1;
            public final static int UPDATE_DEMAND_CAMERA = 2;
            public final static int UPDATE_DEMAND_SPEED = 3;
            public final static int UPDATE_DEMAND_RESOLUTION = 4;
        }

    }

    @Override
    public void updateDisplayByScanResult(Map<String, String> datas) {

    }

    @Override
    public void updateEditHintStyle() {

    }

    @Override
    public void initEditData() {

    }

    @Override
    public void initRoom(String json) {
        // Every double quote becomes a single quote before parsing. The org.json parser accepts
        // single-quoted strings.
        String result_json = json.replaceAll("\"", "'");
        try {
            JSONObject jsonObject = new JSONObject(result_json);
            // On a parse failure or a missing key, the exception is ignored and roomPwd keeps its
            // previous value. Login runs either way.
            roomPwd = jsonObject.getString("room_password");
        } catch (JSONException e) {
        }
        loginPresenter.login();
    }

    @Override
    public void goActivity() {
        Bundle bundle = new Bundle();
        // Indexes are translated for the config. Orientation index 0 (portrait) is sent as 1 and 1
        // as 0, and camera index 0 (front) as 1 and 1 as 0. The resolution index passes through as
        // 0 or 1, and any other value becomes 2. For example, landscape, rear and 480P give
        // orientation 0, cameraType 0 and videoResolution 1.
        DWPushConfig pushConfig = new DWPushConfig.DWPushConfigBuilder()
                .fps(mFpsCurrentValue)
                .bitrate(mBitrateCurrentValue)
                .orientation(mOrientationIndex == 0 ? 1 : 0)
                .cameraType(mCameraTypeIndex == 0 ? 1 : 0)
                .videoResolution(mResolutionIndex == 0 ? 0 :
                        mResolutionIndex == 1 ? 1 : 2)
                .rtmpNodeIndex(mRecommendIndex).build();
        // PushActivity receives the config under cc_demo_push_config, along with roomId and cId.
        bundle.putSerializable("cc_demo_push_config", pushConfig);
        bundle.putString("roomId", roomId);
        bundle.putInt("cId", cId);
        go(PushActivity.class, bundle);
    }

    @Override
    public void error() {

    }

    @Override
    public String getUserId_2() {
        return "YOUR_USER_ID";
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public String getUsername() {
        // Read from the application's stored user info each time it is called.
        return DWApplication.getInstance().getUserInfo().getiNickName();
    }

    @Override
    public String getPassword() {
        return "1";
    }

    @Override
    public void teacherLoginResult(TeacherTModel model) {

    }

    @Override
    public void onFaild(String message) {

    }

    @Override
    public void studentLoginResult(StudentModel studentModel) {

    }
}
