/*
 * Screen where a company user enters a company name and attaches a business licence image and a
 * work proof image, then submits them for certification through CarEntPresenter, which answers
 * through the CarEntContracl.View callbacks here. The launch extra type picks the mode: 0 is a
 * blank form, 1 shows the existing record read-only with an edit link, and 3 shows the ll_rz
 * section and loads the existing record while keeping submit visible; modes 1 and 3 fetch that
 * record first. Images come from the camera or a one-item gallery picker, chosen in an action
 * sheet that requests missing permissions first. photoState records which slot the next image
 * fills and, with photoTime, survives activity recreation. A successful submission posts a
 * CarEntEvent carrying state and moves on to the waiting screen.
 */
package com.jallevex.cartalents;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.activity.ImagePagerActivity;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.CarEntContracl;
import com.jallevex.dialog.ActionSheetDialog;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.CompanyInfoSelectEntity;
import com.jallevex.entity.JobCompanyCertificationEntity;
import com.jallevex.entity.bfJobCompanySelectStateEntity;
import com.jallevex.model.PostLikeModel;
import com.jallevex.model.event.CarEntEvent;
import com.jallevex.presenter.CarEntPresenter;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;
import com.jallevex.view.DeletableEditText;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;

public class CarEntAuthActivity extends BaseFragmentActivity implements View.OnClickListener, CarEntContracl.View {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_content)
    TextView title_content;
    @BindView(R.id.btn_carentauth_submit)
    Button btn_carentauth_submit;
    @BindView(R.id.et_company_name)
    DeletableEditText et_company_name;
    @BindView(R.id.iv_upload_license)
    ImageView iv_upload_license;
    @BindView(R.id.iv_work_proof)
    ImageView iv_work_proof;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.ll_rz)
    LinearLayout ll_rz;
    @BindView(R.id.tv_see_example)
    TextView tv_see_example;
    /**
     * dataDialog is shown while type is 1 and netLoadDialog otherwise, including for the record
     * fetch made in mode 3; see showLoading.
     */
    private NetLoadDialog netLoadDialog, dataDialog;
    private CarEntPresenter carEntPresenter;
    /**
     * Launch mode from the intent extra; the edit link rewrites 1 to 0, which also re-enables the
     * image slots and switches loading to netLoadDialog.
     */
    private int type;
    /**
     * Empty means not chosen; the fetched record never fills these, so submitting always needs
     * both images picked on this screen.
     */
    private String licensePath = "", proofPath = "";//照片路径
    private ActionSheetDialog dialog;
    private Uri photoUri;
    private File photoFile;
    /**
     * Set just before the action sheet opens and read back in onActivityResult, after possibly
     * surviving recreation through the saved instance state.
     */
    private int photoState = 0;//0=营业执照，1=工作证明
    /**
     * Sent with the submission and in the success event: 0 in mode 0, 1 in modes 1 and 3; the edit
     * link changes type but leaves state at 1.
     */
    private int state = 0;
    /**
     * Starts true only in mode 0; modes 1 and 3 set it when the fetch returns status 1, and until
     * then the submit button and the edit link do nothing.
     */
    private boolean isData = false;//认证信息可用时才允许编辑和提交

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_carentauth);
    }


    @Override
    public void initViews() {
        title_content.setText("身份认证");
        type = getIntent().getIntExtra("type", 0);
        carEntPresenter = new CarEntPresenter(this, this);
        netLoadDialog = new NetLoadDialog(this, "正在上传");
        dataDialog = new NetLoadDialog(this, "正在获取数据");
        // A type value other than 0, 1 or 3 matches no branch, leaving isData false and the
        // layout's default visibilities, so submit never sends.
        if (type == 1) {//编辑
            state = 1;
            et_company_name.setEnabled(false);
            ll_rz.setVisibility(View.GONE);
            tv_release.setVisibility(View.VISIBLE);
            tv_release.setText("编辑");
            btn_carentauth_submit.setVisibility(View.GONE);
            // The record arrives in bfJobCompanyCertificationSelectResult, which fills the form
            // and sets isData.
            carEntPresenter.bfJobCompanyCertificationSelect(DWApplication.getInstance().getUserInfo().getuId());
            tv_see_example.setVisibility(View.GONE);
        } else if (type == 0) {
            isData = true;
            state = 0;
            et_company_name.setEnabled(true);
            ll_rz.setVisibility(View.GONE);
            tv_release.setVisibility(View.GONE);
            btn_carentauth_submit.setVisibility(View.VISIBLE);
            tv_see_example.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            // Mode 3 does not touch the name field's enabled state, so the layout's default
            // applies.
            state = 1;
            ll_rz.setVisibility(View.VISIBLE);
            tv_release.setVisibility(View.GONE);
            btn_carentauth_submit.setVisibility(View.VISIBLE);
            tv_see_example.setVisibility(View.VISIBLE);
            carEntPresenter.bfJobCompanyCertificationSelect(DWApplication.getInstance().getUserInfo().getuId());
        }
        iv_back.setOnClickListener(this);
        btn_carentauth_submit.setOnClickListener(this);
        iv_upload_license.setOnClickListener(this);
        iv_work_proof.setOnClickListener(this);
        tv_release.setOnClickListener(this);
        tv_see_example.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_carentauth_submit:
                // Checks run in order and stop at the first failure: empty name, length outside 2
                // to 30, missing licence, missing proof. For example, a one-character name shows
                // the range message even when no image has been chosen.
                if (isData) {
                    String company_name = et_company_name.getText().toString();
                    if (TextUtils.isEmpty(company_name)) {
                        ToastUtil.show(getApplicationContext(), "请输入公司名称");
                    } else if (company_name.length() < 2 || et_company_name.length() > 30) {
                        ToastUtil.show(getApplicationContext(), "请输入2~30之间的公司名称");
                    } else if (TextUtils.equals("", licensePath)) {
                        ToastUtil.show(getApplicationContext(), "请上传营业执照");
                    } else if (TextUtils.equals("", proofPath)) {
                        ToastUtil.show(getApplicationContext(), "请上传工作证明");
                    } else {
                        // The presenter receives the licence first and the proof second in this
                        // two-element array.
                        File[] files = new File[2];
                        File licenseFile = new File(licensePath);
                        File proofFile = new File(proofPath);
                        files[0] = licenseFile;
                        files[1] = proofFile;
                        carEntPresenter.bfCompanyCertification(company_name,
                                DWApplication.getInstance().getUserInfo().getuId(), files, state);
                    }
                }
                break;
            case R.id.iv_upload_license://营业执照
                // Image slots respond in modes 0 and 3, and in mode 1 after the edit link.
                if (type != 1) {
                    photoState = 0;
                    Photo();
                }
                break;
            case R.id.iv_work_proof://工作证明
                if (type != 1) {
                    photoState = 1;
                    Photo();
                }
                break;
            case R.id.tv_release://编辑
                // Setting type to 0 makes the image slots respond and routes later loading dialogs
                // to netLoadDialog.
                if (isData) {
                    type = 0;
                    et_company_name.setEnabled(true);
                    tv_release.setVisibility(View.GONE);
                    btn_carentauth_submit.setVisibility(View.VISIBLE);
                    tv_see_example.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_see_example://查看示例
                Intent intent_example = new Intent(this, ImagePagerActivity.class);
                intent_example.putExtra("imagePath", "");
                // The example viewer gets an empty imagePath; a negative request code means no
                // result is delivered back, as with startActivity.
                startActivityForResult(intent_example, -1);
                break;
        }
    }


    /**
     * The dialog follows the current type, so the same presenter call shows the fetching dialog in
     * mode 1 and the uploading dialog in modes 0 and 3.
     */
    @Override
    public void showLoading() {
        if (type == 1) {
            dataDialog.showDialog();
        } else {
            netLoadDialog.showDialog();
        }
    }

    @Override
    public void dismissLoading() {
        if (type == 1) {
            dataDialog.dismissDialog();
        } else {
            netLoadDialog.dismissDialog();
        }
    }

    @Override
    public void showFail(String string) {
        ToastUtil.show(getApplicationContext(), string);
    }

    @Override
    public void bfCompanyInfoSelectResult(CompanyInfoSelectEntity companyInfoSelectEntity) {

    }


    @Override
    public void bfCompanyCertificationResult(int model) {
        // Code 1 is success: stored company info is cleared, subscribers receive a CarEntEvent
        // with state, and this screen is replaced by the waiting screen. Code 4 ends with no
        // message; every other code shows the failure toast.
        if (model == 1) {
            SharedPreferencesUtils.getInstance().clearEntInfoModel();
            CarEntEvent carEntEvent = new CarEntEvent();
            carEntEvent.setStatus(state);
            EventBus.getDefault().post(carEntEvent);
            ToastUtil.show(getApplicationContext(), "上传成功");
            Intent intent = new Intent(this, EntCertificationWaitActivity.class);
            startActivity(intent);
            finish();
        } else if (model != 4) {
            ToastUtil.show(getApplicationContext(), "上传失败");
        }
    }

    @Override
    public void bfJobCompanySelectStateResult(bfJobCompanySelectStateEntity bfJobCompanySelectStateEntity) {

    }

    @Override
    public void bfJobCompanyInfoUpdateResult(PostLikeModel postLikeModel) {

    }

    @Override
    public void bfJobCompanyCertificationSelectResult(JobCompanyCertificationEntity jobCompanyCertificationEntity) {
        // Only status 1 fills the form, setting the name text and loading both images from the
        // returned addresses; any other status leaves isData false, so submit and the edit link
        // stay inert.
        if (jobCompanyCertificationEntity.getStatus() == 1) {
            isData = true;
            et_company_name.setText(jobCompanyCertificationEntity.getData().getJcname());
            Glide.with(getApplicationContext()).load(jobCompanyCertificationEntity.getData().getJccard()).into(iv_upload_license);
            Glide.with(getApplicationContext()).load(jobCompanyCertificationEntity.getData().getJcworkcard()).into(iv_work_proof);
        }
    }

    @Override
    public void bfRegionalSelectListResult(String string) {

    }

    @Override
    public void bfJobWorkInsertResult(PostLikeModel postLikeModel) {

    }

    /**
     * 照相
     */
    private static final int REQUEST_IMAGE = 1001;//从相册获取图片的Code
    /**
     * Permission request codes: 6 for the camera choice, which asks for camera plus both storage
     * permissions, and 7 for the gallery choice, which asks for write storage only;
     * onRequestPermissionsResult dispatches on them.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;

    /**
     * Builds a fresh non-cancelable action sheet on each call; the top entry leads to the camera
     * and the bottom entry to the gallery. The sheet closes after either choice, whether or not
     * permissions were already granted.
     */
    private void Photo() {
        dialog = new ActionSheetDialog(this) {
            @Override
            public void tableTopClick() {
                if (ContextCompat.checkSelfPermission(CarEntAuthActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(CarEntAuthActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(CarEntAuthActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    // When a permission is missing, capture resumes from
                    // onRequestPermissionsResult once the user grants it, so no second tap is
                    // needed.
                    ActivityCompat.requestPermissions(CarEntAuthActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                }
                dialog.dismiss();
            }

            @Override
            public void tableBottomClick() {
                if (ContextCompat.checkSelfPermission(CarEntAuthActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CarEntAuthActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                } else {
                    selectPhoto();
                }
                dialog.dismiss();
            }
        }.builder().setCancelable(false).setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private String photoTime;

    /**
     * Creates the capture file in the external storage root, named from the current time to the
     * second, and asks a camera app to write into it; the result returns to onActivityResult under
     * OPEN_CAMERA.
     */
    public void takePhoto() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        // Kept in a field and saved in onSaveInstanceState because onActivityResult rebuilds the
        // file path from photoTime rather than from photoFile.
        photoTime = formatter.format(curDate);
        photoFile = new File(Environment.getExternalStorageDirectory(), photoTime + ".jpg");
        // Two captures in the same second share a name; an existing file is deleted so the camera
        // writes a fresh one.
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
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, OPEN_CAMERA);
    }

    //选择相册
    private void selectPhoto() {
        // Opens the picker limited to a single image with no camera entry; the chosen path comes
        // back under select_result.
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示相机
        intent.putExtra("show_camera", false);
        // 最大图片选择数量
        intent.putExtra("max_select_count", 1);
        // 设置模式
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    private final int OPEN_SDVIDEOPLAY = 1004;
    private final int OPEN_CAMERA = 1005;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If the system destroys this activity while the camera or picker is in front, these two
        // values let the result land in the right slot with the right path.
        outState.putString("photoTime", photoTime);
        outState.putInt("photoState", photoState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The current value serves as the default, so a bundle without the key leaves the field
        // unchanged.
        photoTime = savedInstanceState.getString("photoTime", photoTime);
        photoState = savedInstanceState.getInt("photoState", photoState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery branch checks only that data came back, not the result code; the path at
        // index 0 replaces whatever the slot held.
        if (requestCode == REQUEST_IMAGE && data != null) {
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            if (photoState == 0) {
                licensePath = path.get(0);
                Glide.with(getApplicationContext()).load(licensePath).into(iv_upload_license);
            } else if (photoState == 1) {
                proofPath = path.get(0);
                Glide.with(getApplicationContext()).load(proofPath).into(iv_work_proof);
            }
        } else if (requestCode == OPEN_CAMERA && resultCode == -1) {
            String file_path = Environment.getExternalStorageDirectory() + "/" + photoTime + ".jpg";
            if (photoState == 0) {
                licensePath = file_path;
                Glide.with(getApplicationContext()).load(licensePath).into(iv_upload_license);
            } else if (photoState == 1) {
                proofPath = file_path;
                Glide.with(getApplicationContext()).load(proofPath).into(iv_work_proof);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // Every requested permission must be granted before the camera opens.
            if (Utils.allGranted(grantResults)) {
                takePhoto();
            } else {
                ToastUtil.show(getApplicationContext(), "请先授予权限");
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            // Only one permission was requested here, so only the first result is checked; an
            // empty array, as when the request is interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                ToastUtil.show(getApplicationContext(), "请先授予权限");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
