package com.jallevex.activity;

/**
 * 录制视频 of the video tools: records like CustomRecordActivity; the video stays in the gallery.
 */
public class MainActivity extends CustomRecordActivity {
}
