/*
 * Shows the server's video list as plain text rows under a title bar with a back button.
 * onCreateView creates the list and its empty adapter, then asks a new VideoPresenter for the
 * videos. The presenter calls back getfindVideoList with the reply text, which becomes one row per
 * video, or calls showFail on errors. The adapter field links these two steps, and onCreateView
 * sets it before the request is sent. The contract's navigation hooks go to the activity, and its
 * loading hooks do nothing.
 */
package com.jallevex.play;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.base.BasePopupWindow;
import com.jallevex.contracl.VideoContract;
import com.jallevex.presenter.VideoPresenter;
import com.jallevex.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 视频列表: the videos registered on the server (findVideo), shown with the title and date that
 * addVideo stores for them ("videoTitle", "videoData").
 */
public class PlayFragment extends SupportFragment implements VideoContract.VideoContractView {

    /**
     * Assigned in onCreateView before the request is sent, and refilled by every getfindVideoList
     * call.
     */
    private ArrayAdapter<String> mAdapter;

    public static PlayFragment newInstance() {
        return new PlayFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen_list, container, false);
        TextView title = view.findViewById(R.id.tv_screen_title);
        title.setText("视频列表");
        view.findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _mActivity.onBackPressed();
            }
        });
        // Created before findVideo is called, so a reply always finds an adapter to fill. Each row
        // is one string in the platform's single-line item layout.
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        ListView listView = view.findViewById(R.id.lv_screen_list);
        listView.setAdapter(mAdapter);
        // The presenter is not kept in a field. When offline, it reports network_error through
        // showFail straight away and never calls getfindVideoList.
        new VideoPresenter(_mActivity, this).findVideo();
        return view;
    }

    /**
     * The reply is a JSON array of videos, or an object holding it as "data".
     */
    @Override
    public void getfindVideoList(String response) {
        try {
            String json = response.trim();
            // A leading '[' picks the bare-array form. Anything else must be an object with a
            // "data" array, or a JSONException leads to a json_error toast. For example,
            // {"data":[{"videoTitle":"A","videoData":"B"}]} gives one row "A  B".
            JSONArray videos = json.startsWith("[") ? new JSONArray(json) : new JSONObject(json).getJSONArray("data");
            // Cleared first, so a repeated reply replaces the rows instead of appending to them.
            mAdapter.clear();
            for (int i = 0; i < videos.length(); i++) {
                JSONObject video = videos.getJSONObject(i);
                // optString returns an empty string for a missing key, so a video without a title
                // or date still gets a row.
                mAdapter.add(video.optString("videoTitle") + "  " + video.optString("videoData"));
            }
        } catch (JSONException e) {
            showFail(getString(R.string.json_error));
        }
    }

    /**
     * This screen never calls addVideo, so it has no reply to handle.
     */
    @Override
    public void addVideoResult(String response) {
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.show(_mActivity, msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(_mActivity, msg);
    }

    /**
     * The loading hooks are empty; the list simply fills in when the reply arrives.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showDialogLoading() {
    }

    @Override
    public void dismissDialogLoading() {
    }

    @Override
    public void dismissLoading(BasePopupWindow.OnDismissStatusListener dismissStatusListener) {
    }

    @Override
    public void exit() {
        _mActivity.onBackPressed();
    }

    @Override
    public void go(Class<?> clz, Bundle bundle) {
        // putExtras copies the bundle's entries into the intent's extras.
        startActivity(new Intent(_mActivity, clz).putExtras(bundle));
    }

    @Override
    public void go(Class<?> clz) {
        startActivity(new Intent(_mActivity, clz));
    }

    @Override
    public void goForResult(Class<?> clz, int result) {
        startActivityForResult(new Intent(_mActivity, clz), result);
    }

    @Override
    public void goForResult(Class<?> clz, int result, Bundle bundle) {
        startActivityForResult(new Intent(_mActivity, clz).putExtras(bundle), result);
    }
}
