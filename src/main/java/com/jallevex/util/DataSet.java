/*
 * Holds upload records in a LinkedHashMap keyed by uploadId, mirrored as one JSON array string in
 * private preferences. init must run first: it loads the array and sets preferences, and until
 * then saveDownloadData does nothing. Every entry point is synchronized on the class.
 * getUploadInfos hands out a copy of the list, but the UploadInfo objects themselves are shared,
 * so changes made to them reach storage only when saveDownloadData next runs.
 */
package com.jallevex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallevex.model.UploadInfo;
import com.bokecc.sdk.mobile.upload.VideoInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the video upload records in memory, in the order added, and in the "dataset" preferences.
 * Adding or removing a record saves at once; saveDownloadData saves the progress and status that
 * running transfers have changed in the meantime.
 */
public class DataSet {
    private static final String KEY_UPLOAD = "upload_infos";
    /**
     * Adding an existing uploadId replaces its record but keeps its original position in the
     * order.
     */
    private static final Map<String, UploadInfo> uploadInfoMap = new LinkedHashMap<>();
    private static SharedPreferences preferences;

    public static synchronized void init(Context context) {
        preferences = context.getSharedPreferences("dataset", Context.MODE_PRIVATE);
        // The map is cleared first so that a second init reloads instead of merging.
        uploadInfoMap.clear();
        try {
            // When nothing is stored, the "[]" default gives an empty list.
            JSONArray array = new JSONArray(preferences.getString(KEY_UPLOAD, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setTitle(object.optString("title"));
                videoInfo.setTags(object.optString("tags"));
                videoInfo.setDescription(object.optString("description"));
                videoInfo.setFilePath(object.optString("filePath"));
                videoInfo.setCategoryId(object.optString("categoryId"));
                // The null fallback keeps a missing videoId null rather than "". Saving a null
                // value through put removes the key, so null round-trips as an absent key.
                videoInfo.setVideoId(object.optString("videoId", null));
                // A record without "uploadId" throws here. The loop then stops, so the records
                // read before it are kept and the later ones are dropped.
                UploadInfo info = new UploadInfo(object.getString("uploadId"), object.optString("teacId"), videoInfo,
                        object.optInt("status"), object.optInt("progress"), object.optString("progressText", null));
                uploadInfoMap.put(info.getUploadId(), info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static synchronized List<UploadInfo> getUploadInfos() {
        // The copy lets callers such as UploadService loop over the list without holding the lock
        // while records are added or removed.
        return new ArrayList<>(uploadInfoMap.values());
    }

    public static synchronized void addUploadInfo(UploadInfo uploadInfo) {
        uploadInfoMap.put(uploadInfo.getUploadId(), uploadInfo);
        saveDownloadData();
    }

    public static synchronized void removeUploadInfo(String uploadId) {
        uploadInfoMap.remove(uploadId);
        saveDownloadData();
    }

    public static synchronized void saveDownloadData() {
        if (preferences == null) {
            return;
        }
        JSONArray array = new JSONArray();
        try {
            for (UploadInfo info : uploadInfoMap.values()) {
                VideoInfo videoInfo = info.getVideoInfo();
                JSONObject object = new JSONObject();
                object.put("uploadId", info.getUploadId());
                object.put("teacId", info.getTeac_id());
                object.put("status", info.getStatus());
                object.put("progress", info.getProgress());
                object.put("progressText", info.getProgressText());
                object.put("title", videoInfo.getTitle());
                object.put("tags", videoInfo.getTags());
                object.put("description", videoInfo.getDescription());
                object.put("filePath", videoInfo.getFilePath());
                object.put("categoryId", videoInfo.getCategoryId());
                object.put("videoId", videoInfo.getVideoId());
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply writes asynchronously, so the stored string may lag briefly behind the in-memory
        // state.
        preferences.edit().putString(KEY_UPLOAD, array.toString()).apply();
    }
}
