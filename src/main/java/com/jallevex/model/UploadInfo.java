/*
 * Mutable state of one upload row. uploadId, teac_id and videoInfo are fixed by the constructor,
 * while status, progress and progressText change through setters as the upload advances.
 * getStatusInfo maps the status code to its display label, and getBitmap extracts a thumbnail from
 * the VideoInfo file path and caches it on the instance.
 */
package com.jallevex.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.bokecc.sdk.mobile.upload.VideoInfo;

import java.io.File;

/**
 * One video upload of the upload list: status 100 waiting, 200 uploading, 300 paused, 400 done.
 */
public class UploadInfo {

    /**
     * The codes are spaced by 100; any other status value makes getStatusInfo return an empty
     * string.
     */
    public static final int WAIT = 100;
    public static final int UPLOAD = 200;
    public static final int PAUSE = 300;
    public static final int FINISH = 400;

    private String uploadId;
    private String teac_id;
    private VideoInfo videoInfo;
    private int status;
    private int progress;
    private String progressText;
    /**
     * Cache for getBitmap. null means not loaded yet or the last attempt failed, so a failed
     * extraction is tried again on the next call.
     */
    private Bitmap bitmap;

    public UploadInfo(String uploadId, String teac_id, VideoInfo videoInfo, int status, int progress, String progressText) {
        this.uploadId = uploadId;
        this.teac_id = teac_id;
        this.videoInfo = videoInfo;
        this.status = status;
        this.progress = progress;
        this.progressText = progressText;
    }

    public String getUploadId() {
        return uploadId;
    }

    public String getTeac_id() {
        return teac_id;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusInfo() {
        switch (status) {
            case WAIT:
                return "等待中";
            case UPLOAD:
                return "上传中";
            case PAUSE:
                return "暂停中";
            case FINISH:
                return "已上传";
            default:
                return "";
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getProgressText() {
        return progressText;
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    /**
     * First frame of the local video file, read once; null when the file can't be read.
     */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && videoInfo != null && videoInfo.getFilePath() != null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // setDataSource throws IllegalArgumentException, a RuntimeException, for a path it
                // cannot open, which is caught below.
                retriever.setDataSource(context, Uri.fromFile(new File(videoInfo.getFilePath())));
                bitmap = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                bitmap = null;
            } finally {
                // release is guarded on its own, so an error while releasing neither escapes nor
                // changes the bitmap already stored.
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return bitmap;
    }
}
