/*
 * Launches the system video-capture activity, asking for camera permission first if needed, and
 * turns the returned content Uri into a file path for the caller. It finishes after the capture
 * result, after a denied permission, or when no camera app can be started.
 */
package com.jallevex.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.jallevex.upload.PictureUtils;
import com.jallevex.util.ToastUtil;

/**
 * Records a video with the device camera and returns it with result code 1007 and the file path
 * as "path". Cancelling returns nothing.
 */
public class CustomRecordActivity extends Activity {

    private static final int REQUEST_RECORD = 1;
    private static final int REQUEST_CAMERA = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the capture started before is still pending, so it is not launched a
        // second time.
        if (savedInstanceState != null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            record();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    private void record() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_RECORD);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(getApplicationContext(), "没有可用的相机");
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            record();
        } else {
            ToastUtil.show(getApplicationContext(), "请先授予权限");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = PictureUtils.getPath_above19(this, data.getData());
            // When no path can be resolved, no result is set, so the caller gets RESULT_CANCELED
            // with no "path".
            if (path != null) {
                Intent result = new Intent();
                result.putExtra("path", path);
                setResult(1007, result);
            }
        }
        finish();
    }
}
