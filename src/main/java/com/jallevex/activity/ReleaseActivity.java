/*
 * Builds and submits a forum post made of a title, body text, up to nine photos and optionally one
 * uploaded video. Photos come from the camera or a multi-image picker through onActivityResult,
 * which appends their file paths to path. The video goes through an embedded UploadFragment, whose
 * callbacks set isVideo, uploadState, videoId and the cover image path. On the release click the
 * title and content are checked, the images are compressed and encoded into the file array, a
 * release type from 0 to 3 is chosen, and PostPresenter is called. Its result callback clears
 * isRelease and closes the screen on success.
 */
package com.jallevex.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jallevex.util.BitmapUtils;
import com.jallevex.util.DataSynEvent;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;

public class ReleaseActivity extends BaseFragmentActivity implements View.OnClickListener, PostSelectContract.PostView {
    private GridView dragGridView;
    /**
     * onActivityResult ignores results for this request code, and for RC_CHOOSE_PHOTO when it
     * returns RESULT_OK (-1).
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int RC_CHOOSE_PHOTO = 1;
    private LinearLayout ll_video, ll_photo;
    private ImageView iv_release_bitmp, iv_back;
    private RelativeLayout item_comm_playlayout;
    /**
     * path holds the local file paths of the chosen photos, in the order they were added. It stays
     * null until the first photo arrives, and it caps at nine entries.
     */
    private ArrayList<String> path, path_new;
    private ActionSheetDialog dialog, photo_dialog, video_dialog;
    private File photoFile;
    private NetLoadDialog netLoadDialog;
    /**
     * Request code for the camera capture; its result appends the photoFile path to path.
     */
    private final int OPEN_CAMERA = 1005;
    private final int OPEN_SDVIDEOPLAY = 1004;
    private EditText et_release_title, et_release_content;
    /**
     * Permission request codes: 6 guards the camera (camera plus both storage permissions) and 7
     * guards the gallery (write storage only).
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private String photoName;
    private boolean isDeleteClick = false;
    private boolean isVideo = false;
    /**
     * Permission results with this code are forwarded to the static mRecordVideoListener.
     */
    private static final int CHANGE_HEAD_REQUEST_CAMERA = 60;
    private static final int CHANGE_HEAD_REQUEST_STORAGE = 61;
    /**
     * Static, so it is shared by every instance and outlives any one of them. It must be set
     * through setRecordVideoListener before code 60 or result 1007 arrives, or the call on it
     * throws a NullPointerException.
     */
    public static RecordVideoListener mRecordVideoListener;
    private Uri photoUri;
    private UploadInfo mUploadInfo;
    private static final int REQUEST_IMAGE = 1001;
    //用来管理事务的
    private FragmentTransaction transaction;
    private FragmentManager manager;
    private UploadFragment uploadFragment;
    private static final int PRC_PHOTO_PICKER = 21;
    private PostPresenter postPresenter;
    private TextView tv_release, tv_cancel;
    /**
     * Post type sent to the presenter: 0 text only, 1 photos, 2 video cover only, 3 video cover
     * followed by photos.
     */
    private int release = 0;
    private String videoId = "";
    private String imagePath = "";
    /**
     * 0 nothing, 1 uploading, 2 uploaded, 3 failed, as set by the UploadFragment callbacks. Only 1
     * blocks a release.
     */
    private int uploadState = 0;
    /**
     * Guards against a double submit: set just before the presenter call, and cleared by showFail
     * and PostReleaseInsertResult.
     */
    private boolean isRelease = false;
    /**
     * Image payloads encoded by FiletoString and initFile; they keep their values between
     * attempts.
     */
    String[] file = null;
    String[] pPCont = null;
    /**
     * Parallel to path: one entry per photo, at the same index.
     */
    private List<String> list_name = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_release);
        // The activity is passed both as the context and as the view that receives the presenter's
        // callbacks.
        postPresenter = new PostPresenter(this, this);
        netLoadDialog = new NetLoadDialog(ReleaseActivity.this, "正在发布帖子");
    }

    @Override
    public void initViews() {
        dragGridView = (GridView) findViewById(R.id.dragGridView);
        ll_video = (LinearLayout) findViewById(R.id.ll_video);
        ll_photo = (LinearLayout) findViewById(R.id.ll_photo);
        iv_release_bitmp = (ImageView) findViewById(R.id.iv_video_bitmp);
        item_comm_playlayout = (RelativeLayout) findViewById(R.id.item_comm_playlayout);
        et_release_title = (EditText) findViewById(R.id.et_release_title);
        et_release_content = (EditText) findViewById(R.id.et_release_content);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_release = (TextView) findViewById(R.id.tv_release);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        // The header shows cancel and release in place of the back arrow.
        iv_back.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.VISIBLE);
        tv_release.setVisibility(View.VISIBLE);
        tv_cancel.setOnClickListener(this);
        ll_video.setOnClickListener(this);
        ll_photo.setOnClickListener(this);
        tv_release.setOnClickListener(this);
        iv_release_bitmp.setOnClickListener(this);
        initFragment();
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A tap on a grid cell opens a two-option sheet. The top option shows the photo at
                // that position full size, using position as an index into path. The bottom option
                // does nothing.
                photo_dialog = new ActionSheetDialog(
                        ReleaseActivity.this) {
                    @Override
                    public void tableTopClick() {
                        Intent intent = new Intent(ReleaseActivity.this, ImagePagerActivity.class);
                        intent.putExtra("imagePath", path.get(position));
                        startActivity(intent);
                        photo_dialog.dismiss();
                    }

                    @Override
                    public void tableBottomClick() {

                    }
                }.builder().setCancelable(false)
                        .setCanceledOnTouchOutside(false);
                photo_dialog.setPick("查看大图")
                        .setAlubm("编辑图片").show();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            // Relies on mUploadInfo, which uploadOk sets. The player returns result code 12 when
            // the user deletes the video.
            case R.id.iv_video_bitmp:
                Intent intent_sd_video = new Intent(this, SDVideoPlayActivity.class);
                intent_sd_video.putExtra("path", mUploadInfo.getVideoInfo().getFilePath());
                intent_sd_video.putExtra("uploadId", mUploadInfo.getUploadId());
                startActivityForResult(intent_sd_video, OPEN_SDVIDEOPLAY);
                break;
            case R.id.tv_release:
                // A second tap while a post is in flight only shows a toast.
                if (!isRelease) {
                    String title = et_release_title.getText().toString();
                    String content = et_release_content.getText().toString();
                    if (TextUtils.isEmpty(title)) {
                        ToastUtil.show(getApplicationContext(), "标题不能为空");
                    } else if (title.length() > 5 && title.length() <= 30) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(getApplicationContext(), "内容不能为空");
                        } else {
                            // The dialog opens before the upload check. The check dismisses it at
                            // once if the video is still uploading; otherwise dismissLoading
                            // closes it when the presenter finishes.
                            netLoadDialog.showDialog();
                            if (isVideo && uploadState == 1) {
                                ToastUtil.show(getApplicationContext(), "视频上传中,请稍后操作");
                                netLoadDialog.dismissDialog();
                            } else {
                                // The type comes from isVideo and the photo count. For example, an
                                // uploaded video plus 2 photos goes through initFile(true), giving
                                // file a length of 3 and release the value 3.
                                if (!isVideo && (path == null || path.size() == 0)) {
                                    release = 0;
                                } else if (isVideo && (path == null || path.size() == 0)) {
                                    try {
                                        // Only the video cover is sent. If encoding throws, the
                                        // exception is printed and file keeps its previous value,
                                        // which is null on a first attempt.
                                        file = new String[]{FiletoString()};
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    release = 2;
                                } else if (isVideo && path != null && path.size() > 0) {
                                    initFile(true);
                                    release = 3;
                                } else if (!isVideo && (path != null || path.size() > 0)) {
                                    initFile(false);
                                    release = 1;
                                }
                                // Set before the request goes out, so any tap during the network
                                // call is refused.
                                isRelease = true;
                                // For type 0 no image is encoded here, so file and pPCont are
                                // passed with whatever values they already hold.
                                postPresenter.PostReleaseInsertResult(DWApplication.getInstance().getUserInfo().getuId(), release, title, content, file, pPCont, videoId);
                            }
                        }
                    } else {
                        ToastUtil.show(getApplicationContext(), "请输入6~30位的标题");
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), "正在发帖,请不要重复操作");
                }
                break;
            case R.id.ll_photo:
                // Both branches open the same sheet; the runtime permission checks happen inside
                // Photo's options.
                if (Build.VERSION.SDK_INT >= 23) {
                    Photo();
                } else {
                    Photo();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a grant the camera opens at once; otherwise a toast asks for permission and nothing
        // else happens.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {

            if (Utils.allGranted(grantResults)) {

                takePhoto();

            } else {
                ToastUtil.show(getApplicationContext(), "请先授予权限");

            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {

            // Only the first result is checked, because code 7 requests a single permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                selectPhoto();
            } else {
                ToastUtil.show(getApplicationContext(), "请先授予权限");

            }

        }
        if (requestCode == CHANGE_HEAD_REQUEST_CAMERA) {
            mRecordVideoListener.onRequestPermissionsResult(grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //bitmap转string
    private String FiletoString() {
        // Decodes the cover image saved by uploadOk at imagePath, shrinks it with
        // BitmapUtils.ratio to 200 by 200, and returns its string encoding.
        Bitmap bitmap2 = BitmapFactory.decodeFile(imagePath);
        //进行按比例压缩
        Bitmap bitmap = BitmapUtils.ratio(bitmap2, 200, 200);
        String bitmapToString2 = BitmapUtils.BitmapToString(bitmap);
        return bitmapToString2;
    }

    /**
     * Puts a new UploadFragment into the ll_video container and wires its three callbacks to this
     * screen's video state. The commit is scheduled, not run immediately.
     */
    public void initFragment() {
        //实例化fragment管理器
        manager = getSupportFragmentManager();
        //开启事务
        transaction = manager.beginTransaction();
        //实例化上传fragment
        uploadFragment = new UploadFragment();
        //回调接口
        uploadFragment.setUploadOkListener(new UploadFragment.UploadOkListener() {
            @Override
            public void uploadOk(UploadInfo uploadInfo, String path) {
                // A finished upload makes this a video post. It keeps the upload record and
                // videoId for the request, swaps the picker for the cover view, and sets
                // uploadState to 2 so release is allowed.
                release = 0;
                isVideo = true;
                mUploadInfo = uploadInfo;
                imagePath = path;
                videoId = mUploadInfo.getVideoInfo().getVideoId();
                item_comm_playlayout.setVisibility(View.VISIBLE);
                ll_video.setVisibility(View.GONE);
                iv_release_bitmp.setImageBitmap(uploadInfo.getBitmap(getApplicationContext()));
                uploadState = 2;
            }

            @Override
            public void uploadLoadding() {
                // While the state is 1, the release click shows the "uploading" toast and sends
                // nothing.
                uploadState = 1;
                isVideo = true;
            }

            @Override
            public void uploadError() {
                // After a failure the post is treated as photo-only or text-only again.
                uploadState = 3;
                isVideo = false;
            }
        });
        //添加fragment
        transaction.add(R.id.ll_video, uploadFragment);
        transaction.commit();
    }


    /**
     * Encodes each photo in path, scaled by BitmapUtils.ratio to 1280 by 1024. With a video, slot
     * 0 holds the 200 by 200 cover and the photos shift up by one; for example, 3 photos give a
     * length of 4 with the photos in file[1] to file[3]. A photo that throws while encoding leaves
     * its slot null. Non-empty list_name entries are then collected into pPCont; when every entry
     * is empty the copy loop never runs and pPCont is left unchanged.
     */
    private void initFile(boolean isVideo) {
        if (path != null && path.size() > 0) {
            if (!isVideo) {
                file = new String[path.size()];
            } else {
                file = new String[path.size() + 1];
                file[0] = FiletoString();
            }
            for (int i = 0; i < path.size(); i++) {
                try {
                    Bitmap bitmap_src = BitmapFactory.decodeFile(path.get(i));
                    //进行按比例压缩
                    Bitmap bitmap = BitmapUtils.ratio(bitmap_src, 1280, 1024);
                    String bitmapToString2 = BitmapUtils.BitmapToString(bitmap);
                    if (isVideo) {
                        file[i + 1] = bitmapToString2;
                    } else {
                        file[i] = bitmapToString2;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < list_name.size(); i++) {
                if (!TextUtils.equals("", list_name.get(i))) {
                    list.add(list_name.get(i));
                }
            }
            for (int i = 0; i < list.size(); i++) {
                pPCont = new String[list.size()];
                pPCont[i] = list.get(i);
            }
        }

    }

    private void Photo() {
        // Two-option sheet: the top option takes a photo with the camera, the bottom one picks
        // from the gallery. Each option checks its permissions first and, if any are missing,
        // requests them under a code that onRequestPermissionsResult routes back to the same
        // action.
        dialog = new ActionSheetDialog(
                ReleaseActivity.this) {
            @Override
            public void tableTopClick() {//拍照
                if (ContextCompat.checkSelfPermission(ReleaseActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(ReleaseActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(ReleaseActivity.this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    ActivityCompat.requestPermissions(ReleaseActivity.this,
                            new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE);
                }
                // The sheet closes whether the action started or a permission prompt appeared.
                dialog.dismiss();
            }

            @Override
            public void tableBottomClick() {
                if ((ContextCompat.checkSelfPermission(
                        ReleaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(
                            ReleaseActivity.this,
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
     * Builds a camera target in the external storage root, named from the current time. The name
     * is kept in photoName because onActivityResult rebuilds the same path from it. An existing
     * file of that name is deleted so the camera can write it fresh; otherwise an empty file is
     * created.
     */
    public void takePhoto() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        photoName = formatter.format(curDate);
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
        //更改图片找不到路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(getApplicationContext(), "com.jallevex.fileProvider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        // The nine-photo limit is checked only after the target file is prepared, so a full list
        // still leaves that file on storage.
        if (path != null && path.size() == 9) {
            ToastUtil.show(getApplicationContext(), "图片最多选择9张");
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, OPEN_CAMERA);
        }
    }

    /**
     * Returns a file Uri for a timestamped JPEG in a subfolder of the public Pictures directory,
     * but only when type is 1. Other types, or a folder that can be neither found nor created,
     * give null.
     */
    public Uri getMediaFileUri(int type) {
        Uri uri = null;
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "相册名字");
        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timeStamp = dateFormat.format(new Date());
            if (type == 1) {
                File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                        + "IMG_" + timeStamp + ".jpg");
                uri = Uri.fromFile(mediaFile);
            }
            return uri;
        }
        return null;
    }

    /**
     * Opens the multi-image picker limited to the remaining capacity. For example, with 4 photos
     * already chosen, max_select_count is 9 - 4 = 5.
     */
    private void selectPhoto() {
        if (path != null && path.size() == 9) {
            ToastUtil.show(getApplicationContext(), "图片最多选择9张");
        } else {
            Intent intent = new Intent(ReleaseActivity.this, MultiImageSelectorActivity.class);
            // 是否显示调用相机拍照
            intent.putExtra("show_camera", false);
            // 最大可选的个数
            int count = path == null ? 9 : 9 - path.size();
            intent.putExtra("max_select_count", count);
            // 选择模式
            intent.putExtra("select_count_mode", 1);
            startActivityForResult(intent, REQUEST_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the request code, so any screen returning 1007 has its path extra passed
        // to the static listener.
        if (resultCode == 1007) {
            String path = data.getStringExtra("path");
            mRecordVideoListener.videoPath(path);
        } else if ((resultCode == -1 && requestCode == RC_CHOOSE_PHOTO) || requestCode == RC_PHOTO_PREVIEW) {
            // 不做处理
        } else if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                ContentResolver cr = this.getContentResolver();
                Cursor cursor = cr.query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        int imageId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                        MediaStore.Video.Thumbnails.getThumbnail(cr, imageId, MediaStore.Video.Thumbnails.MICRO_KIND, null);
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(path);
                        Bitmap bitmap1 = media.getFrameAtTime();
                        item_comm_playlayout.setVisibility(View.VISIBLE);
                        ll_video.setVisibility(View.GONE);
                        iv_release_bitmp.setImageBitmap(bitmap1);
                    }
                    cursor.close();
                }
            }
        }
        //图片
        else if (requestCode == REQUEST_IMAGE && data != null) {
            //第一次添加
            if (path == null) {
                path = data.getStringArrayListExtra("select_result");
                list_name = new ArrayList<>();
                for (int i = 0; i < path.size(); i++) {
                    list_name.add("");
                }
            } else {//第二次添加
                List<String> get_second = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < get_second.size(); i++) {
                    path.add(get_second.get(i));
                    list_name.add("");
                }
            }
        } else if (requestCode == OPEN_CAMERA) {/*处理照片*/
            if (resultCode == RESULT_OK) {
                if (path == null) {
                    path = new ArrayList<>();
                    list_name = new ArrayList<>();
                }
                String file_path = Environment.getExternalStorageDirectory() + "/" + photoName + ".jpg";
                path.add(file_path);
                list_name.add("");
            }
        } else if (resultCode == 12) {//删除视频
            isVideo = false;
            item_comm_playlayout.setVisibility(View.GONE);
            ll_video.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Closes the dialog opened by the release click; the presenter calls this when a request ends.
     */
    @Override
    public void dismissLoading() {
        netLoadDialog.dismissDialog();
    }

    /**
     * Clears the guard so the user can retry after an error.
     */
    @Override
    public void showFail(String error) {
        isRelease = false;
        ToastUtil.show(getApplicationContext(), error);
    }

    /**
     * The remaining PostView callbacks are required by the contract; this screen reacts only to
     * the release result.
     */
    @Override
    public void PostSelect(List<PostModel> PostList) {

    }

    @Override
    public void CommentSelectResult(List<CommentModel> mPostCommentList) {

    }

    @Override
    public void WCommentSelectResult(List<CommentModel> mPostCommentList) {

    }

    @Override
    public void PostLikeUpdateResult(String result) {

    }

    @Override
    public void PostCollectUpdateResult(int result) {

    }

    @Override
    public void PostCommentLickUpdateResult(int result) {

    }

    @Override
    public void PostContCommentOrReplyResult(CommentEntity commentEntity) {

    }

    @Override
    public void deletePostResult(DeletePostResponse response) {

    }

    @Override
    public void bfUserPostUpdateByPIdANDResult(int result) {

    }

    @Override
    public void bfBbsPostSelectByPIdsResult(PostModel bp) {

    }

    @Override
    public void PostReleaseInsertResult(int result) {
        // Cleared first, so a failed post can be sent again.
        isRelease = false;
        if (result == 1) {
            ToastUtil.show(getApplicationContext(), "发布成功");
            // On success the screen returns result code 0 and closes; any other result keeps the
            // form for editing.
            setResult(0);
            finish();
        } else {
            ToastUtil.show(getApplicationContext(), "发布失败");
        }
    }

    @Override
    public void bfBbsPostSelectByTitleResult(List<PostModel> PostList) {

    }

    @Override
    public void bfBbsPostInsertThreeResult(int result) {

    }

    @Override
    public void finish() {
        // Every close, including cancel and a successful post, publishes a DataSynEvent with state
        // -1 to EventBus subscribers before the activity finishes.
        DataSynEvent timeClock = new DataSynEvent();
        timeClock.setState(-1);
        EventBus.getDefault().post(timeClock);
        super.finish();
    }

    /**
     * 录像监听
     */
    public static void setRecordVideoListener(RecordVideoListener l) {
        // Replaces the single shared listener. A later call overwrites the earlier one for every
        // instance.
        mRecordVideoListener = l;
    }

    /**
     * Callbacks for video recording: permission results for code 60 and the recorded file path
     * from result 1007.
     */
    public interface RecordVideoListener {
        void onRequestPermissionsResult(int[] grantResults);

        void videoPath(String videoPath);
    }
}
