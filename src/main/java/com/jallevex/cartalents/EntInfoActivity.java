/*
 * Lets a user fill in or edit a company profile (size, type, city, street address, email and logo)
 * and sends it through CarEntPresenter. setLayout reads an optional saved model and a mode from
 * the launching intent, and initViews uses them to pre-fill the form and to load region data.
 * Picker callbacks and image results store the chosen values in shared fields (compSize, compType,
 * brid, logo_file), which the submit click checks before calling the presenter. A successful
 * update makes the screen re-query the company info; that result is saved locally, an EventBus
 * event is posted and the screen closes. A Timer-driven flag blocks a second submit for five
 * seconds.
 */
package com.jallevex.cartalents;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.CarEntContracl;
import com.jallevex.dialog.ActionSheetDialog;
import com.jallevex.dialog.CarSelectListDialog;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.CompanyInfoSelectEntity;
import com.jallevex.entity.JobCompanyCertificationEntity;
import com.jallevex.entity.bfJobCompanySelectStateEntity;
import com.jallevex.model.CityModel;
import com.jallevex.model.CompanyInfoSelectModel;
import com.jallevex.model.PostLikeModel;
import com.jallevex.model.event.CarEntEvent;
import com.jallevex.presenter.CarEntPresenter;
import com.jallevex.util.CheckUtils;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.InitData;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.SoftKeyboardUtil;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 企业信息完善
 */
public class EntInfoActivity extends BaseFragmentActivity implements View.OnClickListener, CarEntContracl.View {

    /**
     * Request code for the gallery picker, matched in onActivityResult.
     */
    private final static int REQUEST_IMAGE = 1001;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_content)
    TextView title_content;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.rl_company_size)
    RelativeLayout rl_company_size;
    @BindView(R.id.rl_company_type)
    RelativeLayout rl_company_type;
    @BindView(R.id.ent_address)
    EditText ent_address;
    @BindView(R.id.ent_email)
    EditText ent_email;
    @BindView(R.id.ll_rz)
    LinearLayout ll_rz;
    @BindView(R.id.iv_comp_logo)
    ImageView iv_comp_logo;//公司logo
    @BindView(R.id.tv_company_type)
    TextView tv_company_type;//公司类型
    @BindView(R.id.tv_company_size)
    TextView tv_company_size;//公司规模
    @BindView(R.id.tv_city_select)
    TextView tv_city_select;//选择城市

    /**
     * Starts from the bundle; a tap on tv_release in mode 1 switches it to 0, which unlocks every
     * picker and field.
     */
    private int type;//修改or查看 0:修改 1：查看

    /**
     * Also decides whether a failed update is reported as a failure to complete or a failure to
     * modify.
     */
    private CompanyInfoSelectModel companyInfoSelectModel;//用于判断是否完善过信息,有返回数据说明完善过
    private CarSelectListDialog carSelectListDialog;
    private OptionsPickerView pvNoLinkOptions;

    private CarEntPresenter carEntPresenter;
    private NetLoadDialog netLoadDialog;
    /**
     * Copy of the launch mode that the edit toggle never changes, so bfCompanyInfoSelectResult can
     * tell which event status to post.
     */
    private int entState;

    //选择照片
    private final int OPEN_CAMERA = 1005;//打开相机
    private final int OPEN_SDVIDEOPLAY = 1004;//打开相册
    /**
     * Permission request codes, compared in onRequestPermissionsResult to choose between camera
     * and gallery.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;//拍照权限
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;//相册权限
    private ActionSheetDialog dialog;
    private Uri photoUri;//照片的uri
    /**
     * Kept so onActivityResult can rebuild the same file path after the camera returns.
     */
    private String photoName;//拍摄照片的名字
    private File photoFile;

    /***
     * 提交数据
     */
    private int jCId;//公司ID
    /**
     * -1 means nothing chosen yet, and submit refuses it; otherwise it is the index into list_size
     * or list_type.
     */
    private int compSize = -1;//公司规模
    private int compType = -1;//公司类型
    private File logo_file;//公司logo
    /**
     * Set from options3Items by the city picker or from the saved model.
     */
    private int brid = 0;//公司所在城市（0：未填写）
    /**
     * Tells the shared single-column picker callback which field to update: 0 for size, 1 for
     * type.
     */
    private int listType = -1; //公司类型or公司规模

    //城市选择
    ArrayList<CityModel> options1Items = new ArrayList<>();
    /**
     * Parallel to options3Items by index: options2Items[i][j] is the display name and
     * options3Items[i][j] is the brid of the same city.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<Integer>> options3Items = new ArrayList<>();

    /**
     * Cleared by startLikeTask and set back to true five seconds later on the timer thread.
     */
    private boolean isClickSubmit = true;//防重复提交

    /*
     * 定义Timer对象
     */
    private Timer submit_timer = new Timer(); // timer类的作用是定时执行某个任务 如：延迟执行，循环执行

    private TimerTask submitTask;
    /**
     * Position in these lists is the code stored in compSize or compType and sent to the server.
     */
    ArrayList<String> list_size;
    ArrayList<String> list_type;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_entinfo);
        // Without a bundle the model stays null and type stays 0, so the form opens empty and
        // editable.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            companyInfoSelectModel = (CompanyInfoSelectModel) bundle.getSerializable("bean");
            type = bundle.getInt("type", 0);
            entState = type;
        }
    }

    @Override
    public void initViews() {
        list_size = InitData.getJCSize();
        list_type = InitData.getJCType();
        carEntPresenter = new CarEntPresenter(this, this);
        netLoadDialog = new NetLoadDialog(this, "正在提交");
        title_content.setText("公司信息");
        // Asynchronous; the data arrives in bfRegionalSelectListResult, and until it is parsed the
        // city click only shows a wait toast.
        carEntPresenter.bfRegionalSelectList();//拿到城市数据
        tv_release.setVisibility(View.VISIBLE);
        /*
         * ----------回显已有的公司信息
         */
        if (companyInfoSelectModel != null) {
            jCId = companyInfoSelectModel.getjCId();
            // The saved size and type codes are used directly as list indices, matching how the
            // picker stores them.
            tv_company_size.setText(list_size.get(companyInfoSelectModel.getjCSize()));
            tv_company_type.setText(list_type.get(companyInfoSelectModel.getjCType()));

            compSize = companyInfoSelectModel.getjCSize();
            compType = companyInfoSelectModel.getjCType();

            brid = companyInfoSelectModel.getbRId();
            if (!TextUtils.isEmpty(companyInfoSelectModel.getjCAddress())) {
                String jcaddress = companyInfoSelectModel.getjCAddress();
                // The saved address is stored as "city;street": for "Metro-North;No. 5 Road" the
                // city label gets "Metro-North" and the street field "No. 5 Road". With no
                // semicolon the whole string goes to the city label and the street stays empty.
                int splitIndex = jcaddress.indexOf(";");
                String cityname = splitIndex != -1 ? jcaddress.substring(0, splitIndex) : jcaddress;
                String address = "";
                if (jcaddress.indexOf(";") != -1)
                    address = jcaddress.substring(jcaddress.indexOf(";") + 1);
                tv_city_select.setText(cityname);
                ent_address.setText(address);
            }
            ent_email.setText(companyInfoSelectModel.getjCEmail());
            GlideOptions.initPhoto(getApplicationContext(), companyInfoSelectModel.getjCLogo(), iv_comp_logo);
        } else {
            // An empty path is passed when there is no saved model, so the logo view still goes
            // through GlideOptions.
            GlideOptions.initPhoto(getApplicationContext(), "", iv_comp_logo);
        }
        // Mode 1 is read-only: it hides ll_rz, labels the button for editing and locks both text
        // fields.
        if (type == 1) {
            ll_rz.setVisibility(View.GONE);
            tv_release.setText("编辑");
            ent_address.setEnabled(false);
            ent_email.setEnabled(false);
        } else {
            ll_rz.setVisibility(View.VISIBLE);
            tv_release.setText("提交");
            ent_address.setEnabled(true);
            ent_email.setEnabled(true);
        }
        iv_back.setOnClickListener(this);
        tv_release.setOnClickListener(this);
        rl_company_size.setOnClickListener(this);
        rl_company_type.setOnClickListener(this);
        iv_comp_logo.setOnClickListener(this);
        tv_city_select.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Runs for every click, so the keyboard closes before any picker or dialog opens.
        hideKey();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_company_size://公司规模
                // Pickers and the logo chooser react only while type is 0.
                if (type == 0) {//只有修改才能修改
                    listType = 0;
                    initNoLinkOptionsPicker(list_size);
                }
                break;
            case R.id.rl_company_type:
                if (type == 0) {//公司类型
                    listType = 1;
                    initNoLinkOptionsPicker(list_type);
                }
                break;
            case R.id.tv_city_select:
                if (type == 0) {
                    // Both lists are empty until region parsing has finished, and the picker needs
                    // them filled.
                    if (options1Items.size() == 0 || options2Items.size() == 0) {
                        ToastUtil.show(getApplicationContext(), "请稍后，正在解析城市数据");
                        return;
                    }
                    ShowPickerView();
                }
                break;
            case R.id.iv_comp_logo:
                if (type == 0)
                    Photo();//选择logo
                break;
            case R.id.tv_release://发布
                // The first tap in read-only mode only switches to editing and does not submit;
                // ll_rz keeps its hidden state.
                if (type == 1) {
                    tv_release.setText("提交");
                    ent_address.setEnabled(true);
                    ent_email.setEnabled(true);
                    type = 0;
                } else {
                    // Checks run in a fixed order, and the first failure shows a toast and returns
                    // without submitting.
                    if (compSize == -1) {
                        ToastUtil.show(getApplicationContext(), "请选择公司规模");
                        return;
                    }
                    if (compType == -1) {
                        ToastUtil.show(getApplicationContext(), "请选择公司类型");
                        return;
                    }
                    if (brid == 0) {
                        ToastUtil.show(getApplicationContext(), "请选择公司地址");
                        return;
                    }
                    String comp_address = ent_address.getText().toString();
                    String comp_email = ent_email.getText().toString();
                    if (TextUtils.isEmpty(comp_address)) {
                        ToastUtil.show(getApplicationContext(), "请输入详细地址");
                        return;
                    }
                    // Exactly 30 characters still passes; 31 is rejected.
                    if (comp_address.length() > 30) {
                        ToastUtil.show(getApplicationContext(), "请输入小于30个字符的详细地址");
                        return;
                    }
                    if (TextUtils.isEmpty(comp_email)) {
                        ToastUtil.show(getApplicationContext(), "请输入常用邮箱");
                        return;
                    } else {
                        // Format is checked before length, so an over-long invalid email gets the
                        // format message.
                        if (!CheckUtils.isEmail(comp_email)) {
                            ToastUtil.show(getApplicationContext(), "请输入正确的邮箱地址");
                            return;
                        }
                    }
                    if (comp_email.length() > 30) {
                        ToastUtil.show(getApplicationContext(), "请输入小于30个字符的邮箱");
                        return;
                    }
                    // Within five seconds of the last submit the request is not sent.
                    if (isClickSubmit) {
                        startLikeTask();
                        // logo_file stays null unless a new image was picked or taken on this
                        // screen.
                        carEntPresenter.bfJobCompanyInfoUpdate(jCId, compSize, compType, brid, comp_address, comp_email, logo_file);
                    } else {
                        ToastUtil.show(getApplicationContext(), "请不要频繁操作");
                    }

                }

                break;
        }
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
    public void showFail(String message) {
        ToastUtil.show(getApplicationContext(), message);
    }

    @Override
    public void bfCompanyInfoSelectResult(CompanyInfoSelectEntity entity) {
        // Any status other than 1 does nothing here, and the screen stays open.
        if (entity.getStatus() == 1) {
            SharedPreferencesUtils.getInstance().putEntInfoModel(entity.getData());//本地保存一份

            String state = SharedPreferencesUtils.getInstance().getString("identity_state");//当前的状态
            // Launched in edit mode: the status-2 event is posted only when the stored
            // identity_state is "0" or empty. Launched in view mode, status 5 is always posted.
            if (entState == 0) {//如果从未审核完结话修改的直接退出,已审核完成话再次申请
                ToastUtil.show(getApplicationContext(), "完善企业信息成功");
                if (TextUtils.equals("0", state) || TextUtils.equals("", state)) {//刷新页面
                    CarEntEvent carEntEvent = new CarEntEvent();
                    carEntEvent.setStatus(2);//公司
                    EventBus.getDefault().post(carEntEvent);
                }
            } else {//修改公司信息
                ToastUtil.show(getApplicationContext(), "修改企业信息成功");
                CarEntEvent carEntEvent = new CarEntEvent();
                carEntEvent.setStatus(5);//修改信息
                EventBus.getDefault().post(carEntEvent);
            }
            // Closes the screen only after the local copy is saved and any event is posted.
            finish();
        }
    }

    @Override
    public void bfCompanyCertificationResult(int status) {

    }

    @Override
    public void bfJobCompanySelectStateResult(bfJobCompanySelectStateEntity entity) {

    }

    @Override
    public void bfJobCompanyInfoUpdateResult(PostLikeModel postLikeModel) {
        if (postLikeModel.getStatus() == 1) {
            // Success triggers a fresh lookup by the current user's id; the screen closes in
            // bfCompanyInfoSelectResult once that returns.
            carEntPresenter.bfCompanyInfoSelect(DWApplication.getInstance().getUserInfo().getuId());
        } else {
            if (companyInfoSelectModel == null)
                ToastUtil.show(getApplicationContext(), "完善企业信息失败");
            else
                ToastUtil.show(getApplicationContext(), "修改企业信息失败");
        }
    }

    @Override
    public void bfJobCompanyCertificationSelectResult(JobCompanyCertificationEntity entity) {

    }

    @Override
    public void bfJobWorkInsertResult(PostLikeModel postLikeModel) {

    }

    @Override
    public void bfRegionalSelectListResult(String json) {
        /*
         * 城市数据的解析
         */
        try {
            // Expects an array of objects with "brname" and a "citys" array of {"brid", "brname"};
            // each outer entry becomes one CityModel.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                CityModel cityModel = new CityModel();
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                cityModel.setName(jsonObject.getString("brname"));
                JSONArray area = jsonObject.getJSONArray("citys");
                List<CityModel.AreaBean> list_area = new ArrayList<>();
                for (int j = 0; j < area.length(); j++) {
                    JSONObject area_json = area.optJSONObject(j);
                    CityModel.AreaBean areaBean = new CityModel.AreaBean();
                    areaBean.setBrid(area_json.getInt("brid"));
                    areaBean.setName(area_json.getString("brname"));
                    list_area.add(areaBean);
                }
                cityModel.setArea_list(list_area);
                options1Items.add(cityModel);
            }
            // Flattens each CityModel's areas into a name list and an id list at the same indices,
            // one pair per outer entry.
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<String> AreaList = new ArrayList<>();
                ArrayList<Integer> AreaList_id = new ArrayList<>();
                for (int j = 0; j < options1Items.get(i).getArea_list().size(); j++) {
                    String name = options1Items.get(i).getArea_list().get(j).getName();
                    AreaList.add(name);
                    AreaList_id.add(options1Items.get(i).getArea_list().get(j).getBrid());
                }
                options3Items.add(AreaList_id);
                options2Items.add(AreaList);
            }
        } catch (JSONException e) {
        }
    }


    /**
     * 城市显示
     */
    private void ShowPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picker indices map straight to the parallel lists: choosing (2, 3) sets brid to
                // options3Items[2][3] and shows "province-city".
                brid = options3Items.get(options1).get(options2);
                tv_city_select.setText(options1Items.get(options1).getPickerViewText() + "-" + options2Items.get(options1).get(options2));
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Only names go to the picker, so it has two columns; ids are looked up only in the
        // selection callback.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /*
     * ----------选择logo
     */
    private void Photo() {
        dialog = new ActionSheetDialog(this) {
            @Override
            public void tableTopClick() {//拍照
                // The camera needs camera, read and write storage permissions. If any is missing,
                // all three are requested under code 6, and the photo is taken from
                // onRequestPermissionsResult.
                if ((ContextCompat.checkSelfPermission(EntInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                        (ContextCompat.checkSelfPermission(EntInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                        (ContextCompat.checkSelfPermission(EntInfoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                        ) {
                    EntInfoActivity.this.takePhoto();//调用相机拍照
                } else {
                    ActivityCompat.requestPermissions(EntInfoActivity.this, new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE);
                }
                // Dismissed in both branches, so the sheet closes even while the permission prompt
                // is showing.
                EntInfoActivity.this.dialog.dismiss();
            }

            @Override
            public void tableBottomClick() {//打开相册
                // The gallery path checks and requests only the write storage permission.
                if (!(ContextCompat.checkSelfPermission(EntInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(EntInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                } else {//同意了，就进入到这里
                    EntInfoActivity.this.selectPhoto();
                }
                EntInfoActivity.this.dialog.dismiss();
            }
        }.builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /*
     * ----------拍照
     */
    public void takePhoto() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // A name based on the current time to the second gives each capture its own file in the
        // external storage root.
        photoName = formatter.format(curDate);
        photoFile = new File(Environment.getExternalStorageDirectory(), photoName + ".jpg");
        // An existing file is deleted and a new one created empty; the camera app writes into it
        // through EXTRA_OUTPUT.
        if (photoFile.exists()) {
            photoFile.delete();
        } else {
            try {
                photoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(getApplicationContext(), "com.jallevex.fileProvider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//启动拍照
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);//将输出文件定位
        // The image goes to photoUri; onActivityResult handles OPEN_CAMERA.
        startActivityForResult(intent, OPEN_CAMERA);
    }

    /*
     * ----------开启相册选择照片
     */
    private void selectPhoto() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
//是否显示拍摄图片
        intent.putExtra("show_camera", false);
//最大可选择图片数量
        intent.putExtra("max_select_count", 1);
//选择模式
        intent.putExtra("select_count_mode", 1);
        // The selector returns paths under "select_result", handled in onActivityResult with
        // REQUEST_IMAGE.
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery branch checks only that data exists. The camera branch checks RESULT_OK and
        // rebuilds the path from photoName, because the image was written to the EXTRA_OUTPUT
        // file.
        if (requestCode == REQUEST_IMAGE && data != null) {
            // Get the result list of select image paths
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            // Only the first path is used, matching the one-image limit set in selectPhoto.
            logo_file = new File(path.get(0));
            GlideOptions.initPhoto(getApplicationContext(), path.get(0), iv_comp_logo);
        } else if (requestCode == OPEN_CAMERA && resultCode == RESULT_OK) {
            String file_path = Environment.getExternalStorageDirectory() + "/" + photoName + ".jpg";
            logo_file = new File(file_path);
            GlideOptions.initPhoto(getApplicationContext(), file_path, iv_comp_logo);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 6 and 7 map to the camera and gallery requests. The camera needs every permission
        // it asked for; for the gallery the first grant result decides.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (Utils.allGranted(grantResults)) {
                takePhoto();//调用相机拍照
            } else {
                ToastUtil.show(getApplicationContext(), "请先授予权限");
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意读取存储卡权限
                selectPhoto();
            } else {
                ToastUtil.show(getApplicationContext(), "请先授予权限");
            }
        }
        // The superclass is called after this screen's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /*
     * ----------不联动的选项
     */
    private void initNoLinkOptionsPicker(ArrayList<String> list) {
        // One picker serves both lists; the callback reads listType when the user picks, and the
        // chosen row index is the stored code.
        pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listType == 0) {
                    compSize = options1;
                    tv_company_size.setText(list_size.get(compSize));
                } else if (listType == 1) {
                    compType = options1;
                    tv_company_type.setText(list_type.get(compType));
                }
            }
        })
                .build();
        // Only the first column is filled, giving a single unlinked list.
        pvNoLinkOptions.setNPicker(list, null, null);
        pvNoLinkOptions.show();
    }

    /**** 友盟 ***/
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking: onPageStart and onResume here pair with onPageEnd and onPause in
        // onPause.
        MobclickAgent.onPageStart("企业信息页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("企业信息页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer discards any pending re-enable task and ends its thread when the
        // screen is destroyed.
        submit_timer.cancel();
        super.onDestroy();
    }

    /*
     * ----------发起请求限制
     */
    private void startLikeTask() {
        // Cleared before scheduling, so a second tap in the same instant already sees false.
        isClickSubmit = false;
        /*
         * newTimerTask对象
         */
        submitTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread: it reopens submitting and cancels this one-shot task.
                isClickSubmit = true;
                cancel();
                submitTask = null;
            }
        };
        // A submit at 0 s blocks taps until 5 s: a tap at 3 s shows the toast, and a tap at 6 s
        // submits again.
        submit_timer.schedule(submitTask, 5000L);
    }

    private void hideKey() {
        SoftKeyboardUtil softKeyboardUtil = new SoftKeyboardUtil(getApplicationContext());
        // ent_address serves as the anchor view for hiding the keyboard, whichever field had
        // focus.
        softKeyboardUtil.hideKeyboard(ent_address);
    }
}
