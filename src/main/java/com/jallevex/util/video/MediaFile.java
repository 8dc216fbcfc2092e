/*
 * Decides whether a path names a video by matching its extension against a fixed set of lowercase
 * video extensions.
 */
package com.jallevex.util.video;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class MediaFile {
    private static final Set<String> VIDEO_TYPES = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "avi", "mkv", "mov", "wmv", "asf", "flv",
            "mpg", "mpeg", "ts", "webm", "rm", "rmvb"));

    /**
     * Judges by the file extension; false for null.
     */
    public static boolean isVideoFileType(String path) {
        if (path == null || path.lastIndexOf('.') < 0) {
            return false;
        }
        // Lowercasing with Locale.US makes Clip.MP4 match mp4 regardless of the device locale.
        return VIDEO_TYPES.contains(path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US));
    }
}
