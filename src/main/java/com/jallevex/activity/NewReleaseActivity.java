/*
 * Lets the user write a forum post from a title, a rich-text body with up to nine inline images
 * and an optional video, then submits it through PostPresenter. setLayout builds the presenter and
 * loading dialogs, and initViews binds the views, adds the embedded UploadFragment and wires the
 * listeners. The fragment's callbacks set isVideo, uploadState, imagePath and videoId, and the
 * release click reads them to choose the post type and file list. Camera and album images come
 * back through onActivityResult and are compressed off the main thread before insertion. isRelease
 * blocks repeat submissions until the presenter reports back, and finish always posts a
 * DataSynEvent.
 */
package com.jallevex.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.PostSelectContract;
import com.jallevex.dialog.ActionSheetDialog;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.CommentEntity;
import com.jallevex.model.CommentModel;
import com.jallevex.model.PostModel;
import com.jallevex.model.UploadInfo;
import com.jallevex.presenter.PostPresenter;
import com.jallevex.response.DeletePostResponse;
import com.jallevex.upload.UploadFragment;
import com.jallevex.util.DataSynEvent;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;
import com.jallevex.util.xrichtext.ImageUtils;
import com.jallevex.util.xrichtext.ScreenUtils;
import com.jallevex.util.xrichtext.StringUtils;
import com.jallevex.view.DeletableEditText;
import com.sendtion.xrichtext.RichTextEditor;
import com.sendtion.xrichtext.SDCardUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新建帖子
 */
public class NewReleaseActivity extends BaseFragmentActivity implements View.OnClickListener, PostSelectContract.PostView {

    //相册选图的请求码
    private static final int REQUEST_IMAGE = 1001;
    private InputMethodManager imm;
    private RelativeLayout rl_layout_editor;
    /**
     * Set by the global layout listener: true while the editor container is short enough that the
     * soft keyboard is judged to be open.
     */
    private boolean isVisible = false;
    private RichTextEditor mEditor;
    /**
     * Camera state written by takePhoto; onActivityResult rebuilds the saved photo's path from
     * photoName, so photoName must still hold the value from the capture that is returning.
     */
    private File photoFile;
    private Uri photoUri;
    private String photoName;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    private UploadFragment uploadFragment;
    private ImageButton ib_select_photo;
    /**
     * Image paths currently in the editor, rebuilt by refreshSelectedPaths before each camera or
     * album launch to enforce the nine-image limit.
     */
    private ArrayList<String> selectedPaths;
    private DeletableEditText et_release_title;
    private RelativeLayout item_comm_playlayout;
    private ImageView iv_release_bitmp;
    private TextView tv_release;
    /**
     * Kept so onDestroy can unsubscribe an image insertion that is still running.
     */
    private Subscription subsInsert;
    // 权限请求标识码
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    /**
     * Request code for the album's storage permission; code 6 covers the camera's three
     * permissions.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private TextView tv_cancel;
    private ActionSheetDialog dialog;
    private UploadInfo mUploadInfo;
    /**
     * One dialog covers posting and the other covers the video upload, so each can be shown and
     * dismissed on its own.
     */
    private NetLoadDialog netLoadDialog, netLoadDialogVideo;
    private PostPresenter postPresenter;
    /**
     * True while the title field has focus, which keeps the formatting bar hidden even when the
     * keyboard is open.
     */
    private boolean isTitleFocus = false;
    private final int OPEN_CAMERA = 1005;
    private final int OPEN_SDVIDEOPLAY = 1004;
    /**
     * True while a video is uploading or has uploaded, false after an upload error or a delete
     * result; with list_file it chooses the release type.
     */
    private boolean isVideo = false;
    /**
     * Post type sent to the server, recomputed on every release click: 0 text, 1 images, 2 video,
     * 3 video plus images.
     */
    private int release = 0;
    private String videoId = "";
    /**
     * Path handed to uploadOk; it becomes files[0] whenever a video is part of the post.
     */
    private String imagePath = "";
    //视频上传状态,0是否有视频，1是正在上传视频，2是视频上传成功，3是视频上传失败
    private int uploadState = 0;
    /**
     * Static, so any object that calls setRecordVideoListener receives results for request code 60
     * and paths from result code 1007.
     */
    public static RecordVideoListener mRecordVideoListener;

    public interface RecordVideoListener{
        void onRequestPermissionsResult(int[] grantResults);
        void videoPath(String path);
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_newrelease);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The presenter calls back into this activity through the PostSelectContract.PostView
        // methods below, most of which do nothing here.
        postPresenter = new PostPresenter(NewReleaseActivity.this, this);
        netLoadDialog = new NetLoadDialog(this, "正在发布帖子");
        netLoadDialogVideo = new NetLoadDialog(this, "视频上传中");
    }

    @Override
    public void initViews() {
        mEditor = findViewById(R.id.et_new_content);
        rl_layout_editor = findViewById(R.id.rl_layout_editor);
        et_release_title = findViewById(R.id.et_release_title);
        ib_select_photo = findViewById(R.id.ib_select_photo);
        iv_release_bitmp = findViewById(R.id.iv_video_bitmp);
        item_comm_playlayout = findViewById(R.id.item_comm_playlayout);
        tv_release = findViewById(R.id.tv_release);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setVisibility(View.VISIBLE);
        tv_release.setVisibility(View.VISIBLE);
        initFragment();
        initEvents();
    }

    /**
     * The title field and the layout listener both set the formatting bar's visibility: it shows
     * only when the keyboard is open and the title does not have focus.
     */
    private void initEvents() {
        // 默认隐藏编辑栏
        rl_layout_editor.setVisibility(View.INVISIBLE);
        et_release_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isTitleFocus = true;
                    rl_layout_editor.setVisibility(View.INVISIBLE);
                } else {
                    isTitleFocus = false;
                    // Losing title focus restores the bar only if the layout listener last judged
                    // the keyboard open.
                    if (isVisible) {
                        rl_layout_editor.setVisibility(View.VISIBLE);
                    } else {
                        rl_layout_editor.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        rl_layout_editor.getViewTreeObserver().addOnGlobalLayoutListener(onGroupCollapseListener);
        tv_cancel.setOnClickListener(this);
        tv_release.setOnClickListener(this);
        ib_select_photo.setOnClickListener(this);
        iv_release_bitmp.setOnClickListener(this);
    }

    /**
     * The fragment's three callbacks drive the upload state machine: uploadLoadding sets state 1,
     * uploadOk sets 2 and shows the thumbnail, uploadError sets 3. The release button refuses to
     * post only while the state is 1.
     */
    public void initFragment(){
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        uploadFragment = new UploadFragment();
        uploadFragment.setUploadOkListener(new UploadFragment.UploadOkListener() {
            @Override
            public void uploadOk(final UploadInfo uploadInfo,String path) {
                //视频上传成功
                release = 0;
                isVideo = true;
                mUploadInfo = uploadInfo;
                imagePath = path;
                // videoId is sent with every post from now on; the delete path in onActivityResult
                // does not clear it.
                videoId = mUploadInfo.getVideoInfo().getVideoId();
                item_comm_playlayout.setVisibility(View.VISIBLE);
                iv_release_bitmp.setImageBitmap(uploadInfo.getBitmap(getApplicationContext()));
                //表示是上传成功状态
                uploadState = 2;
                //隐藏网络加载框
                netLoadDialogVideo.dismissDialog();
            }
            @Override
            public void uploadLoadding() {
                //视频上传中，上传中的时候发布按钮不能操作，得等等上传
                uploadState = 1;
                netLoadDialogVideo.showDialog();
                isVideo = true;
            }
            @Override
            public void uploadError() {
                //上传失败
                uploadState = 3;
                netLoadDialogVideo.dismissDialog();
                isVideo = false;
            }
        });
        // The fragment is placed in the ll_video container and committed at once, so its callbacks
        // can fire as soon as the user starts an upload.
        transaction.add(R.id.ll_video,uploadFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_select_photo:
                // Photo runs on every API level; the runtime permission checks happen inside the
                // dialog's callbacks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //点击拍照或者选择图片
                    Photo();
                } else {
                    Photo();
                }
                break;
            case R.id.iv_video_bitmp:
                //查看视频
                Intent intent2 = new Intent(NewReleaseActivity.this, SDVideoPlayActivity.class);
                // mUploadInfo is set only by uploadOk, and the thumbnail is made visible only
                // there. The player is started for a result, and a result code of 12 hides the
                // video.
                intent2.putExtra("path", mUploadInfo.getVideoInfo().getFilePath());
                intent2.putExtra("uploadId", mUploadInfo.getUploadId());
                startActivityForResult(intent2, OPEN_SDVIDEOPLAY);
                break;
            case R.id.tv_cancel:
                //取消
                NewReleaseActivity.this.finish();
                break;
            case R.id.tv_release:
                //点击发布
                if(!isRelease){
                    // The title must be 6 to 30 characters: length 5 is rejected and length 30 is
                    // accepted.
                    String title = et_release_title.getText().toString();
                    if (TextUtils.isEmpty(title)) {
                        ToastUtil.show(getApplicationContext(), "标题不能为空");
                    } else if (title.length() > 5 && title.length() <= 30) {
                        //视频上传中不能发布
                        if (isVideo && uploadState == 1) {
                            ToastUtil.show(getApplicationContext(), "视频上传中,请稍后操作");
                        } else {
                            //将编辑器内容转化为数据列表
                            List<RichTextEditor.EditData> editList = mEditor.buildEditData();
                            //传给服务器的list集合
                            ArrayList<File> list_file = new ArrayList<>();
                            //转成String,储存图片路径
                            StringBuffer content = new StringBuffer();
                            //含有图片代码的字符串，用来判断字数并作为帖子内容发布
                            StringBuffer content2 = new StringBuffer();
                            // Image placeholders are numbered from 1 in the order they appear in
                            // the editor. A body of "hello" then two images gives "hello<img
                            // src=\"1\" width=\"100%\"/><img src=\"2\" width=\"100%\"/>".
                            int index = 0;
                            //将编辑内容获取出来
                            for (int i = 0; i < editList.size(); i++) {
                                RichTextEditor.EditData itemData = editList.get(i);
                                if (itemData.inputStr != null) {
                                    content2.append(itemData.inputStr);
                                } else if (itemData.imagePath != null) {
                                    //实际传入的img路径
                                    index++;
                                    // Replacing the whole path with itself leaves just the index,
                                    // so the posted tag carries a number instead of a local path;
                                    // content keeps the real path but is not sent.
                                    String srcPath = itemData.imagePath;
                                    content.append("<img src=\"" + itemData.imagePath + "\"/>");
                                    //将当前最新添加的图片转成File类型添加到list集合中
                                    File file = new File(srcPath);
                                    // list_file keeps the same order as the numbered placeholders.
                                    list_file.add(file);
                                    //本地图片路径替换为序号，与上传的文件顺序对应
                                    content2.append("<img src=\"" + srcPath.replace(itemData.imagePath, index + "")
                                            + "\" width=\"100%\"/>");
                                }
                            }
                            //内容不超过16个字,无论如何都发布不了
                            if (TextUtils.isEmpty(content2)) {
                                ToastUtil.show(getApplicationContext(), "内容不能为空");
                            } else if (content2.length() <= 16) {
                                ToastUtil.show(getApplicationContext(), "内容不能小于16字");
                            } else if (content2.length() >= 30001) {
                                ToastUtil.show(getApplicationContext(), "内容不能大于3万字");
                            } else {
                                // Lengths are counted on content2 including tag markup, so only 17
                                // to 30000 characters pass. A single image with no text already
                                // gives 27 characters, from <img src="1" width="100%"/>. When
                                // StringUtils.noContainsEmoji returns true the post is refused.
                                if(StringUtils.noContainsEmoji(content2.toString())){
                                    ToastUtil.show(getApplicationContext(),"内容中不能含有表情符号");
                                }else{
                                    netLoadDialog.showDialog();
                                    //当前总共的图片和视频数量
                                    File[] files = null;
                                    // The files array puts the video's imagePath first when
                                    // isVideo is true, then the images in placeholder order. Video
                                    // plus two images gives [imagePath, img1, img2] with release
                                    // 3; two images alone give [img1, img2] with release 1.
                                    if (!isVideo && list_file.size() == 0) {
                                        files = new File[0];
                                        //纯文字
                                        release = 0;
                                    } else if (isVideo && list_file.size() == 0) {
                                        files = new File[1];
                                        File file = new File(imagePath);
                                        files[0] = file;
                                        //0文字1文字+多图2文字+视频3文字+视频+多图
                                        release = 2;
                                    } else if (isVideo && list_file.size() > 0) {
                                        files = new File[list_file.size() + 1];
                                        File file = new File(imagePath);
                                        files[0] = file;
                                        for (int i = 0; i < list_file.size(); i++) {
                                            files[i + 1] = list_file.get(i);
                                        }
                                        release = 3;
                                    } else if (!isVideo && list_file.size() > 0) {
                                        files = new File[list_file.size()];
                                        for (int i = 0; i < list_file.size(); i++) {
                                            files[i] = list_file.get(i);
                                        }
                                        release = 1;
                                    }
                                    // The loading dialog is already showing; isRelease stays true
                                    // until one of the presenter's result callbacks clears it.
                                    isRelease = true;
                                    postPresenter.bfBbsPostInsertThree(DWApplication.getInstance().getUserInfo().getuId(),
                                            release, title, content2.toString(), files, videoId);
                                }
                            }
                        }
                    } else {
                        ToastUtil.show(getApplicationContext(), "请输入6~30位的标题");
                    }
                }else{
                    ToastUtil.show(getApplicationContext(),"正在发帖,请不要重复操作");
                }
                break;
        }
    }


    /**
     * 选择拍照或相册的弹出框
     */
    private void Photo() {
        // Both options dismiss the sheet after either starting the action or requesting
        // permissions. The action is then retried from onRequestPermissionsResult, and the sheet
        // cannot be closed by touching outside it.
        dialog = new ActionSheetDialog(this) {
            @Override
            public void tableTopClick() {
                //先判断是否获取了权限
                if (ContextCompat.checkSelfPermission(NewReleaseActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(NewReleaseActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(NewReleaseActivity.this,
                                Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    // The camera needs camera, write and read storage all granted. If any one is
                    // missing, all three are requested under code 6.
                    ActivityCompat.requestPermissions(NewReleaseActivity.this,
                            new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            }, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                }
                dialog.dismiss();
            }

            @Override
            public void tableBottomClick() {
                //先判断是否获取了权限
                if (ContextCompat.checkSelfPermission(NewReleaseActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The album needs only write storage; the answer comes back under code 7.
                    ActivityCompat.requestPermissions(NewReleaseActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                } else {
                    selectPhoto();
                }
                dialog.dismiss();
            }
        }.builder().setCancelable(false).setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 使用照相机拍照
     */
    public void takePhoto() {
        //保存图片的路径
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        photoName = formatter.format(curDate);
        // The file name is the formatted current time plus .jpg in the external storage root. An
        // existing file of the same name is deleted; otherwise an empty file is created for the
        // camera to write into.
        photoFile = new File(Environment.getExternalStorageDirectory(), photoName + ".jpg");
        if (photoFile.exists()) {
            photoFile.delete();
        } else {
            try {
                photoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(getApplicationContext(),
                    "com.jallevex.fileProvider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        //已经选择了9张图片,不能再选了
        refreshSelectedPaths();
        if (selectedPaths != null && selectedPaths.size() >= 9) {
            ToastUtil.show(getApplicationContext(), "图片最多选择9张");
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    photoUri);
            startActivityForResult(intent, OPEN_CAMERA);
        }
    }

    /**
     * 从相册选择图片
     */
    private void selectPhoto() {
        //已经选择了9张图片,不能再选了
        refreshSelectedPaths();
        if (selectedPaths != null && selectedPaths.size() >= 9) {
            ToastUtil.show(getApplicationContext(), "图片最多选择9张");
        } else {
            Intent intent_album = new Intent(NewReleaseActivity.this,
                    MultiImageSelectorActivity.class);
            intent_album.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA,
                    false);
            //剩余可选的图片数量
            int count = selectedPaths == null ? 9 : 9 - selectedPaths.size();
            intent_album.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT,
                    count);
            intent_album.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE,
                    1);
            startActivityForResult(intent_album, REQUEST_IMAGE);
        }
    }

    /**
     * Reads the images straight from the editor's current content, so images the user has removed
     * no longer count toward the nine.
     */
    private void refreshSelectedPaths() {
        selectedPaths = new ArrayList<>();
        for (RichTextEditor.EditData itemData : mEditor.buildEditData()) {
            if (itemData.imagePath != null) {
                selectedPaths.add(itemData.imagePath);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1007 is checked before any request code and its path is forwarded to the
        // static listener, so it is handled whichever request it answers.
        if (resultCode == 1007){
            //录像回调
            String path = data.getStringExtra("path");
            mRecordVideoListener.videoPath(path);
        }else{
            // The album result is ignored when data is null, for example when the picker returns
            // without an intent.
            if (requestCode == REQUEST_IMAGE && data != null) {
                //相册回调，添加图片路径
                ArrayList<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                insertImagesSync(path);
            } else if (requestCode == OPEN_CAMERA) {
                //拍照回调
                if (resultCode == RESULT_OK) {
                    // The path is rebuilt from photoName in the same form takePhoto used for
                    // photoFile, and it is inserted only when the camera reports RESULT_OK.
                    ArrayList<String> path = new ArrayList<>();
                    //添加图片路径
                    String file_path = Environment.getExternalStorageDirectory() + "/" + photoName + ".jpg";
                    path.add(file_path);
                    insertImagesSync(path);
                }
            } else if(resultCode == 12) {
                //删除视频
                isVideo = false;
                // Only isVideo and the thumbnail change here. videoId, imagePath and uploadState
                // keep their values, and a later post takes the text-only or images-only branch.
                item_comm_playlayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 权限申请结果回调
     *
     * @param requestCode  之前传过去的CODE
     * @param permissions  申请的权限集合
     * @param grantResults 各权限的授予结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For the camera request every entry of grantResults must be granted. The album request
        // checks its single entry.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // Utils.allGranted is applied to every result for code 6; the camera starts only if
            // that returns true.
            if (Utils.allGranted(grantResults)) {
                takePhoto();
            } else {
                ToastUtil.show(getApplicationContext(), "请先授予权限");
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            // An empty result array counts as a refusal for the album request.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                ToastUtil.show(getApplicationContext(), "请先授予权限");
            }
        }
        if (requestCode == 60){
            // Results for code 60 are passed whole to the static record-video listener.
            mRecordVideoListener.onRequestPermissionsResult(grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 异步方式插入图片
     *
     * @param photos 待插入的图片路径
     */
    private void insertImagesSync(final ArrayList<String> photos) {
        // Each image is compressed to fit the screen size and saved again through SDCardUtil on an
        // IO thread, and the new path is emitted. The editor inserts each one on the main thread
        // at its measured width, in input order.
        subsInsert = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    mEditor.measure(0, 0);
                    int width = ScreenUtils.getScreenWidth(NewReleaseActivity.this);
                    int height = ScreenUtils.getScreenHeight(NewReleaseActivity.this);
                    for (String imagePath : photos) {
                        Bitmap bitmap = ImageUtils.getSmallBitmap(imagePath, width, height);//压缩图片
                        imagePath = SDCardUtil.saveToSdCard(bitmap);
                        subscriber.onNext(imagePath);
                    }
                    // An exception stops the loop, so images emitted before the failure stay in
                    // the editor and onError shows one toast.
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        // A text field holding a space is appended after the last inserted image
                        // so the user can keep typing below it.
                        mEditor.addEditTextAtIndex(mEditor.getLastIndex(), " ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(getApplicationContext(), "图片插入失败");
                    }

                    @Override
                    public void onNext(String imagePath) {
                        mEditor.insertImage(imagePath, mEditor.getMeasuredWidth());
                    }
                });
    }

    /**
     * 生成编辑框的内容
     */
    private String getEditData() {
        // content keeps the real local paths and is returned. content2 replaces each path with a
        // fixed placeholder and is only logged.
        List<RichTextEditor.EditData> editList = mEditor.buildEditData();
        StringBuffer content = new StringBuffer();
        StringBuffer content2 = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
                content2.append(itemData.inputStr);
            } else if (itemData.imagePath != null) {
                content.append("<img src=\"" + itemData.imagePath + "\"/>");
                String srcPath = itemData.imagePath;
                content2.append("<img src=\"" + srcPath.replace(itemData.imagePath, "hhaha") + "\"/>");
            }
        }
        Log.v("**", content2.toString());
        return content.toString();
    }
    @Override
    public void finish() {
        // Every close sends a DataSynEvent with state -1 before the activity finishes, whether
        // from cancel or after a successful post.
        DataSynEvent dataSynEvent = new DataSynEvent();
        dataSynEvent.setState(-1);
        EventBus.getDefault().post(dataSynEvent);
        super.finish();
    }

    @Override
    public void showLoading() {
        // These are the presenter's hooks for the same dialog the release click shows before
        // calling bfBbsPostInsertThree.
        netLoadDialog.showDialog();
    }

    @Override
    public void dismissLoading() {
        netLoadDialog.dismissDialog();
    }

    @Override
    public void PostSelect(List<PostModel> list) {}

    @Override
    public void bfBbsPostSelectByTitleResult(List<PostModel> list) {}

    @Override
    public void deletePostResult(DeletePostResponse response) {}

    @Override
    public void CommentSelectResult(List<CommentModel> list) {}

    @Override
    public void WCommentSelectResult(List<CommentModel> list) {}

    @Override
    public void PostLikeUpdateResult(String result) {}

    @Override
    public void PostCollectUpdateResult(int result) {}

    @Override
    public void PostCommentLickUpdateResult(int result) {}

    @Override
    public void PostContCommentOrReplyResult(CommentEntity commentEntity) {}

    @Override
    public void PostReleaseInsertResult(int result) {}

    @Override
    public void bfUserPostUpdateByPIdANDResult(int result) {}

    @Override
    public void bfBbsPostSelectByPIdsResult(PostModel postModel) {}

    @Override
    public void bfBbsPostInsertThreeResult(int result) {
        // Cleared on every result so the user can try again; only result 1 counts as success,
        // which sets result code 0 and closes the page.
        isRelease = false;
        if (result == 1){
            ToastUtil.show(getApplicationContext(),"发布成功");
            setResult(0);
            finish();
        }else{
            ToastUtil.show(getApplicationContext(),"发布失败");
        }
    }

    @Override
    public void showFail(String message) {
        // A failure message also clears the in-flight flag, so another release attempt is allowed.
        isRelease = false;
        ToastUtil.show(getApplicationContext(),message);
    }

    public static void setRecordVideoListener(RecordVideoListener recordVideoListener){
        mRecordVideoListener = recordVideoListener;
    }

    /**
     * Guard flag against duplicate submission; see the release branch of onClick.
     */
    private boolean isRelease = false;

    /**
     * Runs on every layout pass of the editor container and treats a height at or below 75% of the
     * display height as the keyboard being open. On a 1920-pixel display the threshold is 1440: a
     * height of 1000 shows the bar unless the title has focus, and 1500 hides it.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGroupCollapseListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int height = wm.getDefaultDisplay().getHeight();
            // 虚拟键盘已经弹出
            if (rl_layout_editor.getHeight() <= height * 0.75) {
                isVisible = true;
                if (isTitleFocus) {
                    rl_layout_editor.setVisibility(View.INVISIBLE);
                } else {
                    rl_layout_editor.setVisibility(View.VISIBLE);
                }
            } else if (rl_layout_editor.getHeight() > height * 0.75) {
                rl_layout_editor.setVisibility(View.INVISIBLE);
                isVisible = false;
            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking is started on resume and ended on pause, so each visible period
        // is recorded under the same page name.
        MobclickAgent.onPageStart("帖子发布页");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("帖子发布页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops insertion callbacks from reaching the editor after the activity is
        // destroyed.
        if (subsInsert != null && !subsInsert.isUnsubscribed()) {
            subsInsert.unsubscribe();
        }
        super.onDestroy();
    }

}
