// Stand-in for the CC on-demand SDK's upload description, which no registry serves.
package com.bokecc.sdk.mobile.upload;

import java.io.File;
import java.io.Serializable;

public class VideoInfo implements Serializable {

    private String title;
    private String tags;
    private String description;
    private String filePath;
    private String categoryId;
    private String videoId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileByteSize() {
        return filePath == null ? 0 : new File(filePath).length();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /** Given by the service once an upload has been accepted. */
    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
