/*
 * Lists the downloads in DownloadController.downloadingList, each with its state, in a plain
 * ListView. The back button calls the host activity's onBackPressed. The rows are a snapshot taken
 * when the view is created, so progress does not update until the view is rebuilt.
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
 * 正在下载视频: the unfinished downloads with their progress.
 */
public class DownloadingFragment extends SupportFragment {

    public static DownloadingFragment newInstance() {
        return new DownloadingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen_list, container, false);
        TextView title = view.findViewById(R.id.tv_screen_title);
        title.setText("正在下载视频");
        view.findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _mActivity.onBackPressed();
            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        // Holds the DownloadController.class monitor while copying, the same lock used by its
        // init() and by DownloadService, which changes these entries' status.
        synchronized (DownloadController.class) {
            for (DownloaderWrapper wrapper : DownloadController.downloadingList) {
                // Paused entries show "暂停中"; every other status, waiting included, shows the
                // progress percent. For example, a title "A" at status 200 with progress 40
                // becomes "A  40%".
                adapter.add(wrapper.getTitle() + "  " + (wrapper.getStatus() == DownloaderWrapper.PAUSE ? "暂停中" : wrapper.getProgress() + "%"));
            }
        }
        ListView listView = view.findViewById(R.id.lv_screen_list);
        listView.setAdapter(adapter);
        return view;
    }
}
