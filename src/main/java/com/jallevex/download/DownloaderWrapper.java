package com.jallevex.download;

/**
 * One video download: its title, status (100 waiting, 200 downloading, 300 paused, 400 finished)
 * and progress in percent.
 */
public class DownloaderWrapper {

    public static final int WAIT = 100;
    public static final int DOWNLOAD = 200;
    public static final int PAUSE = 300;
    public static final int FINISH = 400;

    private String title;
    private int status = WAIT;
    private int progress;

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }
}
