/*
 * Lets the user pick a file from external storage by walking folders in a list, starting at the
 * storage root once read permission is held. showDir loads a folder's entries into mFiles and the
 * matching names into the adapter, so list positions map straight to files. Tapping a folder opens
 * it, while tapping a file ends the screen with RESULT_OK and the file's path and name as extras.
 * Both the title back button and the back key go up one folder, and close the screen at the root.
 */
package com.jallevex.cartalents;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Browses the device storage. A folder opens, a file is returned with RESULT_OK as "path"
 * (absolute) and "name".
 */
public class FileSettingActivity extends BaseFragmentActivity {

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE = 1;
    /**
     * Topmost folder; goUp closes the screen here instead of going higher.
     */
    private final File mRoot = Environment.getExternalStorageDirectory();
    /**
     * Folder on screen; null until the first showDir, which goUp treats like the root.
     */
    private File mDir;
    private final List<File> mFiles = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private TextView tv_file_setting_path;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_file_setting);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("选择文件");
        tv_file_setting_path = findViewById(R.id.tv_file_setting_path);
        ListView listView = findViewById(R.id.lv_file_setting);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                File file = mFiles.get(i);
                if (file.isDirectory()) {
                    showDir(file);
                } else {
                    // Example: picking a.pdf in the Download folder under the root returns that
                    // file's full path as path and a.pdf as name.
                    Intent data = new Intent();
                    data.putExtra("path", file.getAbsolutePath());
                    data.putExtra("name", file.getName());
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goUp();
            }
        });
        // With permission already granted the root is listed at once; otherwise listing waits for
        // the permission result.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showDir(mRoot);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, an empty result from a cancelled request, or any other request code closes the
        // screen, since there is nothing it may list.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showDir(mRoot);
        } else {
            finish();
        }
    }

    private void showDir(File dir) {
        mDir = dir;
        tv_file_setting_path.setText(dir.getAbsolutePath());
        mFiles.clear();
        // listFiles gives null when the folder cannot be read, which leaves the list empty.
        File[] files = dir.listFiles();
        if (files != null) {
            // Files sort by path name, so folders and files are mixed, in case-sensitive order.
            Arrays.sort(files);
            mFiles.addAll(Arrays.asList(files));
        }
        mAdapter.clear();
        for (File file : mFiles) {
            // A trailing slash marks folders; the i-th name belongs to mFiles.get(i), which the
            // click handler relies on.
            mAdapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
    }

    /**
     * Back goes up one folder until the storage root, then closes.
     */
    private void goUp() {
        // Example: from the root's Download folder it shows the root, while at the root itself, or
        // before any folder was shown, it finishes.
        if (mDir != null && !mDir.equals(mRoot)) {
            showDir(mDir.getParentFile());
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so from a subfolder it moves up instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goUp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
