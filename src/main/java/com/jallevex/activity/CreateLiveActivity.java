/*
 * Screen for creating a live course or editing an existing course, with the mode chosen by the
 * intent's "status" extra. onCreate inflates the layout and binds views. It then lets initViews
 * prefill fields for the edit modes, build the presenter and register click listeners, after which
 * onClick drives the time pickers, the photo chooser, the tag picker and submission. Picked
 * results come back through onActivityResult under request codes 1 (camera), 2 (album) and 3
 * (tags), which update the shared fields photoFile, photo and liveFlag. Submission checks those
 * fields and hands them to CreateLiveCoursePresenter, whose JSON replies arrive in
 * CreateLiveCourseResult or editorLiveCrouseResult.
 */
package com.jallevex.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.SupportActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.contracl.CreateLiveCourseContract;
import com.jallevex.model.event.CreateCrouseEvent;
import com.jallevex.presenter.CreateLiveCoursePresenter;
import com.jallevex.receiver.SendRecvHelper;
import com.jallevex.util.BitmapOption;
import com.jallevex.util.DateTime;
import com.jallevex.util.DensityUtil;
import com.jallevex.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the click listener for every registered view and as the presenter's view contract,
 * so the presenter reports results straight to this activity.
 */
public class CreateLiveActivity extends SupportActivity implements View.OnClickListener, CreateLiveCourseContract.CreateLiveCourseView {

    /**
     * Fields annotated with BindView are filled by the generated ViewBinder when ButterKnife.bind
     * runs in onCreate, so they are null before that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_detailed)
    TextView tvDetailed;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.et_livename)
    EditText etLivename;
    @BindView(R.id.et_liveflag)
    TextView etLiveflag;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_choosestarttime)
    TextView tvChoosestarttime;
    @BindView(R.id.img_start)
    ImageView imgStart;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_chooseendtime)
    TextView tvChooseendtime;
    @BindView(R.id.img_end)
    ImageView imgEnd;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.ll_starttime)
    LinearLayout llStarttime;
    @BindView(R.id.ll_endtime)
    LinearLayout llEndtime;
    @BindView(R.id.btn_changeok)
    Button btnChangeOk;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_chooseflag)
    TextView tvChooseflag;
    @BindView(R.id.img_flag)
    ImageView imgFlag;
    @BindView(R.id.ll_chooseflag)
    LinearLayout llChooseflag;
    @BindView(R.id.ll_playback)
    LinearLayout llPlayback;
    /**
     * Cover image as a string: first the "photo" intent extra that Glide loads in the edit modes,
     * then a Base64 JPEG once the user picks a new image.
     */
    private String photo;
    /**
     * liveFlag is the tag string given to the presenter; it starts from the "tagstext" extra and
     * is overwritten by the tag picker's result.
     */
    private String liveName, liveFlag;
    /**
     * Passed to the presenter unchanged; set from the intent's long extras in initViews and
     * replaced by whatever string the time selector returns.
     */
    private String startTime, endTime;
    private int uId;
    /**
     * Screen mode from the intent: 0 when the extra is absent (create), 1 to edit a live course, 4
     * to edit a recorded course; 2 gets no special setup.
     */
    private int status;
    private View view;
    private LinearLayout llCancel, llAlbum, photograph;
    private CreateLiveCoursePresenter createLiveCoursePresenter;
    /**
     * The file handed to the presenter. It stays null until an image is loaded or picked, and
     * submission is refused while it is null.
     */
    private File photoFile;
    /**
     * Course id sent with edits; it is read from the "cid" extra only in modes 1 and 4.
     */
    private int cid;
    private String[] tag;
    /**
     * Tag count shown in the tag row's text, taken from the "tags" extra.
     */
    private int tags;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind can find the views, and bind must
        // run before initViews touches them.
        setContentView(R.layout.activity_createlive);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitleContent.setText("创建直播课");
        tvTitleContent.setTextColor(Color.parseColor("#ffffff"));
        // Missing extras fall back to 0, so launching with no extras gives create mode and zero
        // start and end timestamps.
        status = getIntent().getIntExtra("status", 0);

        long stime = getIntent().getLongExtra("startTime",0);
        long etime = getIntent().getLongExtra("endTime",0);
        tags = getIntent().getIntExtra("tags",0);
        liveFlag=getIntent().getStringExtra("tagstext");
        // Converted in every mode, so before any time is picked startTime and endTime hold
        // DateTime.toDateTime's result for the intent values, 0 when absent.
        startTime = DateTime.toDateTime(stime);
        endTime = DateTime.toDateTime(etime);
        photo = getIntent().getStringExtra("photo");
        tag = getIntent().getStringArrayExtra("tag");
        Log.e("sjl", "标签数组：" + tag);
        Log.e("sjl", "status:" + status);
        // Mode 1 swaps the submit button for the change button and prefills the title, times and
        // tag count from the extras.
        if (status == 1) {
            tvTitleContent.setText("编辑直播课");
            cid = getIntent().getIntExtra("cid", 0);
            btnOk.setVisibility(View.GONE);
            btnChangeOk.setVisibility(View.VISIBLE);
            etLivename.setText(getIntent().getStringExtra("title"));
            tvStarttime.setText(startTime);
            tvEndtime.setText(endTime);
            tvChooseflag.setText(tags+"个标签");
            // The cover loads asynchronously. Until onResourceReady runs, photoFile stays null and
            // a save attempt is met with the upload-image prompt.
            Glide.with(this).load(photo).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imgPhoto.setImageBitmap(resource);
                    // The downloaded bitmap is written to /sdcard/0001.jpg and that path becomes
                    // photoFile, so an edit without a new image sends the existing cover again.
                    saveBitmap2file(resource, "0001.jpg");
                    File file = new File("/sdcard/0001.jpg");
                    photoFile = file;
                }
            });
            Log.e("sjl", "开始结束时间：" + startTime + "--" + endTime);
        }else if(status == 2){

        }else if (status == 4) {//编辑录播课 4
            tvTitleContent.setText("编辑直播课");
            llPlayback.setVisibility(View.VISIBLE);
            cid = getIntent().getIntExtra("cid", 0);
            // Mode 4 shows the times from string extras, while the startTime and endTime fields
            // keep the values converted from the long extras; those fields are what editorData
            // receives.
            tvStarttime.setText(getIntent().getStringExtra("startTime"));
            tvEndtime.setText(getIntent().getStringExtra("endTime"));
            tvChooseflag.setText(tags+"个标签");
            etLivename.setText(getIntent().getStringExtra("title"));
            // Hiding the time rows and their divider views keeps the time pickers from opening in
            // this mode, which is why the mode 4 save check skips the time fields.
            llStarttime.setVisibility(View.GONE);
            llEndtime.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
            btnChangeOk.setVisibility(View.VISIBLE);
            Glide.with(this).load(photo).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imgPhoto.setImageBitmap(resource);
                    saveBitmap2file(resource, "0001.jpg");
                    File file = new File("/sdcard/0001.jpg");
                    photoFile = file;
                }
            });
            Log.e("sjl", "开始结束时间：" + startTime + "--" + endTime);
        }
        // The presenter is created after the mode setup and before the listeners, so any click
        // that needs it finds it already built.
        createLiveCoursePresenter = new CreateLiveCoursePresenter(this,this);
        setListener();//注册事件
    }

    /**
     * Only these views get this activity as their listener, and onClick acts only on ids that have
     * a case in its switch.
     */
    private void setListener() {
        ivBack.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        llStarttime.setOnClickListener(this);
        llEndtime.setOnClickListener(this);
        imgPhoto.setOnClickListener(this);
        btnChangeOk.setOnClickListener(this);
        llChooseflag.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_starttime:
                // The current time, formatted with this pattern, is passed as the selector's
                // earliest allowed time. The latest is fixed at 2035-12-31 23:59:59, and the daily
                // range is 0:00 to 23:59.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String nowTime = formatter.format(curDate);

                TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The chosen string is kept as-is for submission, and the placeholder hint
                        // and arrow are hidden once a value exists.
                        startTime = time;
                        tvStarttime.setText(time);
                        tvChoosestarttime.setVisibility(View.GONE);
                        imgStart.setVisibility(View.GONE);
                    }
                }, nowTime, "2035-12-31 23:59:59", "0:00", "23:59");

                timeSelector.show();

                break;
            case R.id.ll_chooseflag:
                // Request code 3 routes the tag picker's result to the tag branch of
                // onActivityResult.
                startActivityForResult(new Intent(CreateLiveActivity.this, CreateFlagActivity.class), 3);
                break;

            case R.id.ll_endtime:
                SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:");
                Date curDate2 = new Date(System.currentTimeMillis());//获取当前时间
                String nowTime2 = formatter2.format(curDate2);

                TimeSelector timeSelector2 = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // Mirrors the start picker for the end time, storing the string in endTime
                        // and hiding the end row's hint and arrow.
                        endTime = time;
                        tvEndtime.setText(time);
                        tvChooseendtime.setVisibility(View.GONE);
                        imgEnd.setVisibility(View.GONE);
                    }
                }, nowTime2, "2035-12-31 23:59:59", "0:00", "23:59");

                timeSelector2.show();

                break;


            case R.id.img_photo:
                upPhoto();
                break;
            //确定修改直播
            case R.id.btn_changeok:
                //首先判断是编辑录播课还是直播课
                if (status == 1) {
                    // Each branch checks fields in a fixed order and toasts only the first
                    // problem. editorData runs once the title, tags, photoFile and, in mode 1,
                    // both times are set; its last argument is 1 for mode 1 and 0 for mode 4. Any
                    // other status reaches the outer break and does nothing.
                    liveName = etLivename.getText().toString();
                    uId = DWApplication.getInstance().getUserInfo().getuId();
                    // Text from an EditText is not null, so equals("") catches an empty title, but
                    // a title of only spaces such as "  " passes.
                    if (liveName.equals("")) {
                        ToastUtil.show(this, "标题不能为空");
                    } else if (TextUtils.isEmpty(liveFlag)) {
                        ToastUtil.show(this, "标签不能为空");
                    } else if (TextUtils.isEmpty(startTime)) {
                        ToastUtil.show(this, "请选择开始时间");
                    } else if (TextUtils.isEmpty(endTime)) {
                        ToastUtil.show(this, "请选择结束时间");
                    } else if (photoFile == null) {
                        ToastUtil.show(this, "请上传图片");
                    } else {
                        createLiveCoursePresenter.editorData(uId, liveName, liveFlag, startTime, endTime, photoFile, cid, 1);
                    }
                    // The log runs whether or not the checks passed, and the break ends the whole
                    // switch.
                    Log.e("sjl", "图片：" + photoFile + ":" + uId + ":" + liveName + ":" + liveFlag + ":" + startTime + ":" + endTime);
                    break;

                } else if (status == 4) {
                    liveName = etLivename.getText().toString();
                    uId = DWApplication.getInstance().getUserInfo().getuId();
                    if (liveName.equals("")) {
                        ToastUtil.show(this, "标题不能为空");
                    } else if (TextUtils.isEmpty(liveFlag)) {
                        ToastUtil.show(this, "标签不能为空");
                    } else if (photoFile == null) {
                        ToastUtil.show(this, "请上传图片");
                    } else {
                        createLiveCoursePresenter.editorData(uId, liveName, liveFlag, startTime, endTime, photoFile, cid, 0);
                    }
                    Log.e("sjl", "图片：" + photoFile + ":" + uId + ":" + liveName + ":" + liveFlag + ":" + startTime + ":" + endTime);
                    break;

                }
                break;
            //提交
            case R.id.btn_ok:
                // Create path: the same ordered checks as mode 1 editing, but it calls sendDate,
                // which takes no course id.
                liveName = etLivename.getText().toString();
                uId = DWApplication.getInstance().getUserInfo().getuId();
                if (liveName.equals("")) {
                    ToastUtil.show(this, "标题不能为空");
                } else if (TextUtils.isEmpty(liveFlag)) {
                    ToastUtil.show(this, "标签不能为空");
                } else if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.show(this, "请选择开始时间");
                } else if (TextUtils.isEmpty(endTime)) {
                    ToastUtil.show(this, "请选择结束时间");
                } else if (photoFile == null) {
                    ToastUtil.show(this, "请上传图片");
                } else {
                    createLiveCoursePresenter.sendDate(uId, liveName, liveFlag, startTime, endTime, photoFile);
                }
                Log.e("sjl", "图片：" + photoFile + ":");
                break;

            case R.id.btn_cancel:
                finish();
                break;


        }
    }

    private void upPhoto() {
        // Builds a sheet anchored to the bottom that offers camera, album and cancel; each option
        // dismisses the sheet once it starts its action.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_choicephoto, null);
        dialog.setContentView(view);
        // Inflated with a null parent, the view gets its layout params from setContentView above,
        // which is why this read comes after it. The width is then set to the screen width in
        // pixels minus DensityUtil.dp2px(this, 0f).
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 0f);
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 0f);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog);
        dialog.show();

        photograph = (LinearLayout) view.findViewById(R.id.photograph);
        photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission, this tap only requests it under code 1 and the sheet
                // stays open; the capture starts on a tap made once the permission is held.
                if (ContextCompat.checkSelfPermission(CreateLiveActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CreateLiveActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    // No output file is supplied, so the camera returns only a small bitmap in the
                    // result's "data" extra, which onActivityResult reads under code 1.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    startActivityForResult(intent, 1);
                    dialog.dismiss();
                }
            }
        });

        llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        llAlbum = (LinearLayout) view.findViewById(R.id.ll_album);
        //取消
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //相册
        llAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 picks from the external images collection; onActivityResult resolves the
                // returned content URI.
                Intent i = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 2);
                dialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("sjl", "resultCode == " + resultCode);
        // -1 is Activity.RESULT_OK, so a cancelled or failed result leaves every field unchanged.
        if (resultCode == -1) {
            if (requestCode == 1) {
                // Camera path: the thumbnail is scaled by BitmapOption and shown. It is then saved
                // to /sdcard/0001.jpg at quality 100, that path becomes photoFile, and photo keeps
                // a Base64 copy at quality 30.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                Bitmap bmp = BitmapOption.bitmapOption(bitmap, 200);
                imgPhoto.setImageBitmap(bmp);
                //获得图片
                imgAdd.setVisibility(View.GONE);
                tvAdd.setVisibility(View.GONE);
                saveBitmap2file(bmp, "0001.jpg");
                File file = new File("/sdcard/0001.jpg");
                photoFile = file;
                photo = BitmapToString(bmp);
                Log.e("TAG", "file333333333333333   " + file.getName());
            } else if (requestCode == 2) {
                try {
                    Uri uri = data.getData();
                    // The DATA column gives the picked image's file path; if the query returns
                    // null, this branch does nothing and no message is shown.
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor actualimagecursor = managedQuery(uri, proj, null,
                            null, null);
                    if (actualimagecursor != null) {
                        ContentResolver cr = this.getContentResolver();
                        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualimagecursor.moveToFirst();
                        String filePath = actualimagecursor.getString(actual_image_column_index);
                        // photoFile points at the original gallery file, not the preview bitmap.
                        // It is replaced only after decoding succeeds, so a failed pick keeps the
                        // previous file and preview and shows a message.
                        File pickedFile = new File(filePath);
                        // The finally block closes the stream even when decoding throws. Any
                        // exception here, including the null-bitmap case below, lands in the
                        // catch, which shows the upload-image prompt.
                        InputStream in = cr.openInputStream(uri);
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                        if (bitmap == null) {
                            throw new IOException("decode failed");
                        }
                        Bitmap bmp = BitmapOption.bitmapOption(bitmap, 200);
                        photo = BitmapToString(bmp);
                        imgPhoto.setImageBitmap(bmp);
                        photoFile = pickedFile;
                        imgAdd.setVisibility(View.GONE);
                        tvAdd.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(this, "请上传图片");
                }

            } else if (requestCode == 3) {
                // Tag picker result: "count" becomes the displayed tag count (0 if absent) and
                // "flag" replaces liveFlag. A missing "flag" leaves liveFlag null, so the next
                // submit stops at the tag prompt.
                tvChooseflag.setText(data.getIntExtra("count", 0) + "个标签");
                liveFlag = data.getStringExtra("flag");
                Log.e("sjl", "带回来的标签：" + data.getStringExtra("flag") + "--" + data.getIntExtra("count", 0));
            }

        }
    }

    /**
     * 将bitmap转换为string
     *
     * @param bitmap
     */
    public static String BitmapToString(Bitmap bitmap) {
        // Compresses to JPEG at quality 30, then Base64-encodes with DEFAULT flags, which wrap
        // lines every 76 characters, so the result contains newlines. A null bitmap throws here.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bao);
        // 图片进行压缩
        byte[] datas = bao.toByteArray();
        String photoStr = Base64.encodeToString(datas, Base64.DEFAULT);
        return photoStr;

    }

    /**
     * The contract's loading and failure callbacks have empty bodies, so nothing appears on this
     * screen when the presenter calls them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showFail(String message) {

    }

    @Override
    public void CreateLiveCourseResult(String Json) {

        try {
            // The reply must be a JSON object with an int "status". 1 broadcasts "createlive"
            // through SendRecvHelper, finishes and toasts success, 5 reports a time conflict, and
            // any other value shows the network prompt.
            JSONObject jsonObject = new JSONObject(Json);
            // This local status hides the screen-mode field inside this method; the mode itself is
            // unchanged.
            int status = jsonObject.getInt("status");
            if (status == 1) {
                CreateCrouseEvent createCrouseEvent = new CreateCrouseEvent();
                createCrouseEvent.setStatus(1);
                SendRecvHelper.send(CreateLiveActivity.this,"createlive");
                finish();
                ToastUtil.show(CreateLiveActivity.this, "创建成功");
            }else if (status == 5) {
                ToastUtil.show(CreateLiveActivity.this, "时间冲突");
            }else {
                ToastUtil.show(CreateLiveActivity.this, "请检查网络连接");
            }
            Log.e("sjl", "status:" + status);
        } catch (JSONException e) {
            // A parse error is only printed, so the screen stays open with no message.
            e.printStackTrace();
        }
    }

    //修改直播课的回调
    @Override
    public void editorLiveCrouseResult(String Json) {

        try {
            // Same status handling as creation, but a success broadcasts "editorlive" instead.
            JSONObject jsonObject = new JSONObject(Json);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                SendRecvHelper.send(CreateLiveActivity.this,"editorlive");
                finish();
                ToastUtil.show(CreateLiveActivity.this, "修改成功");
            }else if (status == 5) {
                ToastUtil.show(CreateLiveActivity.this, "时间冲突");
            }else {
                ToastUtil.show(CreateLiveActivity.this, "请检查网络连接");
            }
            Log.e("sjl", "status:" + status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes bmp as a JPEG at quality 100 to "/sdcard/" plus filename, overwriting any existing
     * file. For example, "0001.jpg" writes /sdcard/0001.jpg, the fixed path that callers then wrap
     * in photoFile.
     */
    static boolean saveBitmap2file(Bitmap bmp, String filename) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 100;
        OutputStream stream = null;
        try {
            stream = new FileOutputStream("/sdcard/" + filename);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // the file could not be opened
        if (stream == null) {
            return false;
        }
        // The result of compress decides the return value. An error while closing is printed below
        // but does not change it.
        boolean result = bmp.compress(format, quality, stream);
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
