/*
 * Shows a user-center menu of five titled ItemLayout rows and a logout button, and sends taps to
 * download, playback and recording screens. onCreateView inflates the layout once; initViews then
 * looks up the views, sets each row's title and attaches the listeners. Row taps all go through
 * the shared onClick switch, while logout has its own listener. Logout only navigates to
 * LoginActivity, and finishes the host activity, when clearing the stored login succeeds.
 */
package com.jallevex.fragment.fourth;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jallevex.R;
import com.jallevex.activity.LoginActivity;
import com.jallevex.activity.MainActivity;
import com.jallevex.base.BaseMainFragment;
import com.jallevex.download.DownloadedFragment;
import com.jallevex.download.DownloadingFragment;
import com.jallevex.play.PlayFragment;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;
import com.jallevex.view.ItemLayout;

/**
 * 然后处理相关页面的点击事件
 */
public class UserCenterFragment extends BaseMainFragment implements View.OnClickListener {
    /**
     * Cached across onCreateView calls so the layout is inflated only once per fragment instance;
     * initViews still runs on every call and re-binds the fields and listeners.
     */
    private View rootView;
    private ItemLayout id_user_videolist, id_user_downloadvideo, id_user_uploadvideo, id_user_downloadok, id_user_luzhi;
    private Button btn_logout;

    public static UserCenterFragment newInstance() {
        UserCenterFragment fragment = new UserCenterFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user, container, false);
        }
        initViews();
        return rootView;
    }

    private void initViews() {
        btn_logout = rootView.findViewById(R.id.btn_logout);
        id_user_videolist = rootView.findViewById(R.id.id_user_videolist);
        id_user_uploadvideo = rootView.findViewById(R.id.id_user_uploadvideo);
        id_user_downloadvideo = rootView.findViewById(R.id.id_user_downloadvideo);
        id_user_downloadok = rootView.findViewById(R.id.id_user_downloadok);
        id_user_luzhi = rootView.findViewById(R.id.id_user_luzhi);
        // Only the title string differs between the five rows; the other arguments are the same
        // for all of them.
        id_user_videolist.setItemContentStatus(1, 0, 0, "视频列表", 0, "");
        id_user_uploadvideo.setItemContentStatus(1, 0, 0, "上传视频", 0, "");
        id_user_downloadvideo.setItemContentStatus(1, 0, 0, "已下载视频", 0, "");
        id_user_downloadok.setItemContentStatus(1, 0, 0, "正在下载视频", 0, "");
        id_user_luzhi.setItemContentStatus(1, 0, 0, "录制视频", 0, "");
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // If clearLogout returns false, nothing happens and the user stays on this
                    // screen.
                    if (SharedPreferencesUtils.getInstance().clearLogout()){
                        ToastUtil.show(getContext(),"退出登陆!");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        // Finishing the host activity takes it off the back stack, so pressing
                        // Back in LoginActivity does not return to this screen.
                        getActivity().finish();
                    }
            }
        });
        setListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    private void setListener() {
        id_user_videolist.setOnClickListener(this);
        id_user_downloadok.setOnClickListener(this);
        id_user_uploadvideo.setOnClickListener(this);
        id_user_downloadvideo.setOnClickListener(this);
        id_user_luzhi.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the five rows registered in setListener reach this switch; an unknown ID falls
        // through with no action.
        switch (view.getId()) {
            case R.id.id_user_downloadok://正在下载视频
                start(DownloadingFragment.newInstance());
                break;
            case R.id.id_user_downloadvideo://已下载完成列表
                start(DownloadedFragment.newInstance());
                break;
            case R.id.id_user_uploadvideo://上传视频
                break;
            case R.id.id_user_videolist://视频列表
                start(PlayFragment.newInstance());
                break;
            case R.id.id_user_luzhi://录制视频
                Intent intent=new Intent(getActivity(), MainActivity.class);
                // A negative request code makes this behave like startActivity, so no result is
                // delivered back to this fragment.
                startActivityForResult(intent,-1);
                break;
        }
    }
}
