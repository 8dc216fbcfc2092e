package com.jallevex.activity;

import com.jallevex.dwlive.activity.ReplayActivity;

/**
 * The replay opened straight after the replay login; the same screen as ReplayActivity.
 */
public class VideoPlayBackActivity extends ReplayActivity {
}
