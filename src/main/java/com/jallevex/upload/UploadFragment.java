/*
 * Lets the user record or pick a video, checks it, stores it as an UploadInfo in DataSet and
 * passes it to UploadService for upload. onCreateView registers a receiver for "video.upload"
 * broadcasts, binds the service and restarts the first stored record whose status is 200 when no
 * upload is running. A click on ll_upload checks camera, audio and storage permissions, then shows
 * a sheet for recording or picking. Both paths save a thumbnail and call uploadVideo, which starts
 * the service only when the binder is absent or stopped. The receiver reports status 400 to
 * uploadOk, maps error codes to toasts and uploadError, and starts the next waiting record;
 * onDestroy unbinds and unregisters.
 */
package com.jallevex.upload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallevex.R;
import com.jallevex.activity.CustomRecordActivity;
import com.jallevex.activity.NewReleaseActivity;
import com.jallevex.dialog.ActionSheetDialog;
import com.jallevex.model.UploadInfo;
import com.jallevex.util.DataSet;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.video.MediaFile;
import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.bokecc.sdk.mobile.upload.VideoInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 上传视频Fragment
 */
public class UploadFragment extends Fragment{

	private Button uploadButton;
	private LinearLayout ll_upload;
    private LinearLayout ll_upload2;

	private FragmentActivity activity;
	/**
	 * Registered once in onCreateView, guarded by the null check, and set back to null in
	 * onDestroy so that a recreated view registers again.
	 */
	private UploadReceiver UploadReceiver;
    private TextView tv_upload_resume;

    /**
     * Assigned only in onServiceConnected, which runs after bindService returns. Until then it is
     * null, and initUploadList and uploadVideo treat null the same as a stopped service.
     */
    private UploadService.UploadBinder binder;
    private ServiceConnection serviceConnection;
    /**
     * Set to true as soon as bindService is called, not when the connection completes.
     */
    private boolean isBind;
    /**
     * The list from DataSet.getUploadInfos(); the receiver passes its last element to uploadOk.
     */
    private List<UploadInfo> uploadInfos;
    private String currentUploadId;
    private Intent service;
    private Context context;
    /**
     * The click listener acts only while this is 0.
     */
    private int uploadState = 0; //为0时点击可选择视频
    private ActionSheetDialog video_dialog;//录制或者选择视频
    private String imagePath;
    public UploadOkListener mUploadOkListener;

    public static UploadFragment newInstance(){
        return new UploadFragment();
    }

	/**
	 * Wires the receiver, the service binding, the recording callback and the resume button before
	 * returning the inflated layout.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // The application context is used for the service intents and for toasts, so neither
        // depends on the activity's lifetime.
        context = activity.getApplicationContext();
		if (UploadReceiver == null) {
			UploadReceiver = new UploadReceiver();
			activity.registerReceiver(UploadReceiver, new IntentFilter("video.upload"));
		}
        service = new Intent(context, UploadService.class);
        if (!isBind) {
            binderService();
        }
        // Runs before onServiceConnected can have fired, so on first creation the binder is null
        // and any status-200 record is started directly.
        initUploadList();
        View view = inflater.inflate(R.layout.fragment_upload, container, false);
		ll_upload = (LinearLayout) view.findViewById(R.id.ll_upload);
        ll_upload2 = (LinearLayout) view.findViewById(R.id.ll_upload2);
        tv_upload_resume = (TextView) view.findViewById(R.id.tv_upload_resume);
		ll_upload.setOnClickListener(uploadOnClickListener);
		// The listener is set statically on NewReleaseActivity and delivers the path of a recorded
		// video together with permission results.
		NewReleaseActivity.setRecordVideoListener(new NewReleaseActivity.RecordVideoListener() {
			@Override
			public void videoPath(String videoPath) {
			   // Kept in the field so the resume text can retry the same file later.
			   filePath = videoPath;
               uploadVideo(filePath);
                File file = new File(videoPath);
                Log.v("**", "uploadFragment  开始录制" +  videoPath);
                // Takes the micro-kind frame and scales it to 200x200; OPTIONS_RECYCLE_INPUT frees
                // the source bitmap after scaling.
                Bitmap bitmap = ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND),
                        200, 200, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
				UploadFragment.this.videoPath = saveBitmapFile(bitmap);
			}

			@Override
			public void onRequestPermissionsResult(int[] grantResults) {
				// Only the first grant result is checked.
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					recoVideo();
				} else {
					ToastUtil.show(getContext(), "请先授予权限");
				}
			}

		});

        tv_upload_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries with the last chosen or recorded path and creates a new upload record
                // each time.
                uploadVideo(filePath);

            }
        });

		return view;
	}

    /**
     * A new ServiceConnection is created on each call. The binder arrives asynchronously, so
     * isBind being true does not mean the binder is usable yet.
     */
    private void binderService() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.i("service disconnected", "" + name);
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (UploadService.UploadBinder) service;
            }
        };
        activity.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
        isBind = true;
    }
    /**
     * Scans the stored records in order and starts only the first with status 200, and only when
     * no service is running. With statuses [100, 200, 200], only the second record is started, and
     * the break stops the scan.
     */
    private void initUploadList() {
        uploadInfos = DataSet.getUploadInfos();
        for (UploadInfo uploadInfo : uploadInfos) {
            if (uploadInfo.getStatus() == 200 && (binder == null || binder.isStop())) {
                startUploadService(uploadInfo);
                currentUploadId = uploadInfo.getUploadId();
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 60 matches the request made by the click listener below. Only the first entry,
        // CAMERA in that request, decides between showing the sheet and a toast.
        switch (requestCode) {
            case 60:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    recoVideo();
                } else {
                    ToastUtil.show(getContext(), "请先授予权限");
                }
                break;

            default:
                break;
        }
    }

    View.OnClickListener uploadOnClickListener = new View.OnClickListener() {
        @SuppressLint("InlinedApi")
        @Override
        public void onClick(View v) {
            if (uploadState == 0) {
                // Runtime checks apply only above API 22. If any of the four permissions is
                // missing, all four are requested together under code 60; older versions go
                // straight to the sheet.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (ContextCompat.checkSelfPermission(UploadFragment.this.getActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat
                            .checkSelfPermission(UploadFragment.this.getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(UploadFragment.this.getActivity(), android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(UploadFragment.this.getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        recoVideo();
                    } else {
                        ActivityCompat.requestPermissions(UploadFragment.this.getActivity(),
                                new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                60);
                    }
                } else
                    recoVideo();
            }
        }
    };

    /***
     * 选择视频 方式
     */
    private void recoVideo(){
        // The top action opens the custom recorder with request 1005. The bottom action opens a
        // system chooser for external videos with request 100, which onActivityResult handles.
        // Each action dismisses the sheet after launching, and the sheet cannot be cancelled by
        // touching outside it.
        video_dialog = new ActionSheetDialog(getActivity()){
            @Override
            public void tableTopClick() {
                UploadFragment.this.startActivityForResult(new Intent(UploadFragment.this.getActivity(),
                        CustomRecordActivity.class), 1005);
                video_dialog.dismiss();

            }

            @Override
            public void tableBottomClick() {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                try {
                    UploadFragment.this.startActivityForResult(Intent.createChooser(intent, "请选择一个视频文件"), 100);
                } catch (ActivityNotFoundException ex) {
                    // Shown when no app can handle the pick intent.
                    Toast.makeText(UploadFragment.this.context, "请安装文件管理器",Toast.LENGTH_SHORT).show();
                }
                video_dialog.dismiss();
            }
        }.builder()
                .setCancelable(false)
                .setGone()
                .setCanceledOnTouchOutside(false);
        video_dialog.show();
    }
    /**
     * Forwards to the listener only when one is set.
     */
    public void uploadError() {
        if (mUploadOkListener != null) {
            mUploadOkListener.uploadError();
        }
    }

    /**
     * Reacts to every "video.upload" broadcast. The broadcast sent by uploadVideo carries no
     * extras, so status and errorCode both read -1 and only the rebind check and initUploadList
     * take effect.
     */
    private class UploadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isBind)
                binderService();
            String uploadId = intent.getStringExtra("uploadId");
            if (uploadId != null)
                currentUploadId = uploadId;
            int status = intent.getIntExtra("status",-1);
            // Status 200 and status 400 both clear the current upload id.
            if (status == 200){
                currentUploadId = null;
            }
            if (status == 400){
                // Reports the list's last record and the latest thumbnail path, then shows
                // ll_upload again and hides the second panel and the resume text.
                mUploadOkListener.uploadOk(uploadInfos.get(uploadInfos.size()-1),videoPath);
                currentUploadId = null;

                ll_upload.setVisibility(View.VISIBLE);
                ll_upload2.setVisibility(View.GONE);
                tv_upload_resume.setVisibility(View.GONE);

            }
            // After any status, looks for the next waiting record to start.
            initUploadList();
            // -1 is the default when no errorCode is sent, so no toast appears; each of the three
            // known codes shows its own message and calls uploadError.
            int errorCode = intent.getIntExtra("errorCode", -1);
            if (errorCode == ErrorCode.NETWORK_ERROR.Value()) {
                Toast.makeText(context, "网络异常，请检查", Toast.LENGTH_SHORT).show();
                uploadError();
            } else if (errorCode == ErrorCode.PROCESS_FAIL.Value()) {
                Toast.makeText(context, "上传失败，请重试", Toast.LENGTH_SHORT).show();
                uploadError();
            } else if (errorCode == ErrorCode.INVALID_REQUEST.Value()) {
                Toast.makeText(context, "上传失败，请检查账户信息", Toast.LENGTH_SHORT).show();
                uploadError();
            }
        }
    }

    /**
     *开启服务上传
     * @param uploadInfo 待上传的信息
     */
    private void startUploadService(UploadInfo uploadInfo) {
        // Copies the stored record's title, tags, description, path and id into the service
        // intent. videoId is added only when it is non-null and non-empty; categoryId is not sent
        // here.
        Intent service = new Intent(context, UploadService.class);
        VideoInfo videoInfo = uploadInfo.getVideoInfo();
        service.putExtra("title", videoInfo.getTitle());
        service.putExtra("tag", videoInfo.getTags());
        service.putExtra("desc", videoInfo.getDescription());
        service.putExtra("filePath", videoInfo.getFilePath());
        service.putExtra("uploadId", uploadInfo.getUploadId());
        String videoId = videoInfo.getVideoId();
        if (videoId != null && !"".equals(videoId)) {
            service.putExtra("videoId", videoId);
        }
        activity.startService(service);
    }

	/**
	 * Path of the latest chosen or recorded video, reused by the resume text.
	 */
	String filePath;
	/**
	 * Path of the saved thumbnail, or "" when no thumbnail was produced.
	 */
	String videoPath = "";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result other than RESULT_OK returns here.
		if (resultCode != Activity.RESULT_OK || resultCode == 1007) {
			return;
		}
		if (requestCode == 100) {
			int sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
			Uri mSelectedImageUri;
			mSelectedImageUri = data.getData();
			ContentResolver cr = this.getActivity().getContentResolver();
			Cursor cursor = cr.query(mSelectedImageUri, null, null, null, null);
			if (null != cursor && cursor.moveToFirst()) {
				// MediaStore.Audio.Media._ID is the shared "_id" column, so this reads the picked
				// video's row id for the thumbnail lookup.
				int ringtoneID = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
				Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(cr, ringtoneID, MediaStore.Images.Thumbnails.MICRO_KIND, null);
				videoPath = saveBitmapFile(bitmap);
			}
			if (cursor != null) {
				cursor.close();
			}
			// From API 19 on, a different PictureUtils method resolves the picked URI to a file
			// path.
			if(sdkVersion >= 19){
				filePath = PictureUtils.getPath_above19(getActivity(), mSelectedImageUri);
			}else{
				filePath = PictureUtils.getFilePath_below19(getActivity(), mSelectedImageUri);
			}
			//判断是不是视频文件
			boolean isVideo = MediaFile.isVideoFileType(filePath);
			if (!isVideo) {
				ToastUtil.show(getContext(),"请选择视频文件!");
				return;
			}
			File files = new File(filePath);
			if (filePath != null) {
				try {
					// A missing file or one whose size fails the check shows a toast and stops;
					// only a file that passes the check is uploaded.
					if(!FormetFileSize(getFileSize(files))){
						ToastUtil.show(getActivity(), "视频大小不能为0或者不能大于200M,请重新上传");
						return ;
					} else {
						uploadVideo(filePath);
					}
				}catch (Exception e){
					e.printStackTrace();
					Toast.makeText(context,"文件有误，请重新选择",Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(context,"文件有误，请重新选择",Toast.LENGTH_SHORT).show();
				return;
			}
		}

	}

	/**
	 * 把视频缩略图保存为图片文件
	 */

	public String saveBitmapFile(Bitmap bitmap){
		if (bitmap == null) {
			return "";
		}
		File file=new File(Environment.getExternalStorageDirectory(),"video.jpg");//将要保存图片的路径
		try {
			if (file.exists()) {
				file.delete();
			}else {
				file.createNewFile();
			}
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			try {
				// JPEG at quality 100; the finally block closes the stream even if compress
				// throws.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				bos.flush();
			} finally {
				bos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file.getAbsolutePath();
	}

	/**
	 * 视频上传
	 */
	public void uploadVideo(String videoPath){
		if (mUploadOkListener != null) {
			mUploadOkListener.uploadLoadding();
		}
        String id = "U_".concat(System.currentTimeMillis() + "");
        String uid = "YOUR_CC_USER_ID";
        String title = "";
        String catagoryId = "";
        String tag = "";
        String desc = "";
        String filePath = videoPath;
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setTitle(title);
        videoInfo.setTags(tag);
        videoInfo.setDescription(desc);
        videoInfo.setFilePath(filePath);
        videoInfo.setCategoryId(catagoryId);
        UploadInfo uploadInfo = new UploadInfo(id, uid, videoInfo, 100, 0, null);
        // initUploadList starts only status-200 records, so the broadcast does not start this new
        // status-100 record. The service start below does that.
        DataSet.addUploadInfo(uploadInfo);
        getActivity().sendBroadcast(new Intent("video.upload"));
        // If an upload is already running, the record only waits in DataSet; otherwise the service
        // starts with the same fields plus categoryId.
        if (binder == null || binder.isStop()) {
            Intent service = new Intent(getContext(), UploadService.class);
            service.putExtra("title", title);
            service.putExtra("tag", tag);
            service.putExtra("desc", desc);
            service.putExtra("filePath", filePath);
            service.putExtra("uploadId", id);
            service.putExtra("categoryId", catagoryId);
            getActivity().startService(service);
        }
    }

	/**
	 *
	 *取得文件大小
	 */
	public static long getFileSize(File f) throws Exception
	{
		long size = 0;
		if (f.exists()){
			FileInputStream fis = new FileInputStream(f);
			try {
				size = fis.available();
			} finally {
				fis.close();
			}
		}
		else{
			f.createNewFile();
			Log.e("获取文件大小","文件不存在!");
		}
		return size;
	}

	/**
	 * 判断文件大小是否不为0且不超过200M
	 * @param fileS 文件字节数
	 */
	public static boolean FormetFileSize(long fileS) {
		boolean meet = false;
		// US symbols keep "." as the decimal separator, so Double.parseDouble can read the
		// formatted text in any device locale.
		DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
		if(fileS!=0){
		if (fileS < 1024) {
			meet=true;
		}
		else if (fileS < 1048576) {
			meet=true;
		}
		else if (fileS < 1073741824) {
			double df2 =Double.parseDouble(df.format((double) fileS / 1048576)) ;
			if(df2>200){
			}else{
				meet=true;
			}
		}
	}
		return meet;
	}

	/**
	 * Unbinds and unregisters what onCreateView set up, and resets isBind so a later view binds
	 * again.
	 */
	@Override
	public void onDestroy() {
        activity.unbindService(serviceConnection);
        isBind = false;
        activity.unregisterReceiver(UploadReceiver);
        UploadReceiver = null;
		super.onDestroy();
	}

	public void setUploadOkListener(UploadOkListener uploadOkListener) {
		mUploadOkListener = uploadOkListener;
	}

	/**
	 * uploadLoadding fires at the start of uploadVideo, uploadOk on a status-400 broadcast with
	 * the record and thumbnail path, and uploadError on the three mapped error codes.
	 */
	public interface UploadOkListener {
		void uploadOk(UploadInfo uploadInfo, String videoPath);

		void uploadLoadding();

		void uploadError();
	}
}
