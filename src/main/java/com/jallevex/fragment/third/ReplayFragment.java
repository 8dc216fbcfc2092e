package com.jallevex.fragment.third;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.adapter.RoomAdapter;
import com.jallevex.base.BaseFragment;
import com.jallevex.model.RoomModel;

import java.util.List;

/**
 * 直播
 */
public class ReplayFragment extends BaseFragment {
    /**
     * Lists the rooms in DWApplication.roomList. A row click opens FindBackFragment for that
     * room's id.
     */
    private View rootView;
    private List<RoomModel> mList;
    private RoomAdapter roomAdapter;
    private ListView lv_roomlist;
    TextView tv_roomtitle;
    private boolean isInitData = false;

    public static ReplayFragment newInstance() {
        return new ReplayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_findroomlist, container, false);
        }
        initViews();
        return rootView;
    }

    private void initViews() {
        tv_roomtitle = (TextView) rootView.findViewById(R.id.tv_roomtitle);
        tv_roomtitle.setText("请选择要回放的直播间");
        lv_roomlist = (ListView) rootView.findViewById(R.id.lv_roomlist);
        roomAdapter = new RoomAdapter(getContext());
        lv_roomlist.setAdapter(roomAdapter);
        lv_roomlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //通知FindBackFragment显示回放列表
                Bundle bundle = new Bundle();
                // The key must match the "roomId" that FindBackFragment reads in onCreate.
                bundle.putString("roomId", mList.get(i).getRoom_id());
                start(FindBackFragment.newInstance(bundle));
            }
        });
        setData();
    }

    private void setData() {
        // Shares the application's list object rather than copying it, so later changes to
        // DWApplication.roomList appear here.
        mList = DWApplication.roomList;
        // Set on every view creation, so the reload in onHiddenChanged runs only while no view has
        // been built yet.
        isInitData = true;
        roomAdapter.setData(mList);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!isInitData) {
                mList = DWApplication.roomList;
                isInitData = true;
                roomAdapter.setData(mList);
            }
        }
    }
}
