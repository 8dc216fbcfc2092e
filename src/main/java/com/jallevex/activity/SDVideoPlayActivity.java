/*
 * Plays a local video fullscreen and lets the user keep or delete it. The path and uploadId come
 * from the launching intent. Delete stops playback, removes the upload record by uploadId through
 * DataSet, and closes with result code 12, which ReleaseActivity reads as a deleted video. Cancel
 * only stops playback and closes.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.jallevex.R;
import com.jallevex.util.DataSet;

import me.yokeyword.fragmentation.SupportActivity;

public class SDVideoPlayActivity extends SupportActivity {
    /**
     * 播放sd卡上的视频
     */
    private VideoView videoView;
    private MediaController mediaController;
    private TextView tv_cancel_video, tv_delete_video;
    private String videoPath = "";
    /**
     * Set only by the delete button, and read in finish so result 12 is returned after a delete.
     */
    private boolean isDelete = false;
    private String muploadId = "";
    private int type = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //加载布局文件
        setContentView(R.layout.activity_videoplay);
        tv_delete_video = (TextView)findViewById(R.id.tv_delete_video) ;
        tv_cancel_video = (TextView)findViewById(R.id.tv_cancel_video) ;
        //接收传过来的路径
        Intent intent = getIntent();
        // ReleaseActivity passes the uploaded video's file path and its upload id.
        videoPath = intent.getStringExtra("path");
        muploadId = intent.getStringExtra("uploadId");
        //得到VideoView
        videoView = (VideoView) findViewById(R.id.videoView);
        //设置播放控制器
        mediaController = new MediaController(this);
        // The controller is attached but hidden, so playback shows no control bar.
        mediaController.setMediaPlayer(videoView);
        //隐藏播放控制条
        mediaController.setVisibility(View.INVISIBLE);
        videoView.setMediaController(mediaController);
        //设置视频路径
        videoView.setVideoPath(videoPath);
        //播放
        videoView.start();
        tv_delete_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDelete = true;
                videoView.stopPlayback();
                // Removes the upload record under the id received from the caller.
                DataSet.removeUploadInfo(muploadId);
                finish();
            }
        });
        tv_cancel_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.stopPlayback();
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // The result must be set before super.finish to reach the caller. Without a delete, the
        // default result, RESULT_CANCELED (0), is returned.
        if (isDelete)
            setResult(12);
        super.finish();
    }
}
