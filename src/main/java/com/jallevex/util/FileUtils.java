package com.jallevex.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The app's "file" folder for downloaded documents, created on first use.
     */
    public static File getFileFileDir(Context context) {
        File dir = context.getExternalFilesDir("file");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "file");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
