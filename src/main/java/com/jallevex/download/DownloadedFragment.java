/*
 * Lists the titles of DownloadController.downloadedList in a plain ListView. The back button calls
 * the host activity's onBackPressed. The rows are copied once, when the view is created, so
 * downloads that finish later appear only after the view is rebuilt.
 */
package com.jallevex.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jallevex.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 已下载视频: the finished downloads.
 */
public class DownloadedFragment extends SupportFragment {

    public static DownloadedFragment newInstance() {
        return new DownloadedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen_list, container, false);
        TextView title = view.findViewById(R.id.tv_screen_title);
        title.setText("已下载视频");
        view.findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _mActivity.onBackPressed();
            }
        });
        // Each row is one title string, shown in the platform's simple one-line list item.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        // Locks the same monitor as DownloadController's synchronized init() and DownloadService,
        // so the list cannot be changed by them while it is being copied.
        synchronized (DownloadController.class) {
            for (DownloaderWrapper wrapper : DownloadController.downloadedList) {
                adapter.add(wrapper.getTitle());
            }
        }
        ListView listView = view.findViewById(R.id.lv_screen_list);
        listView.setAdapter(adapter);
        return view;
    }
}
