/*
 * Keeps mList as the very object DWApplication.roomList, so the room list is shared, not copied.
 * initViews shows whatever that list already holds through setData, then asks MainPresenter for
 * the room list. initFindRoomList refills the shared list in place and hands it to the adapter
 * again. onHiddenChanged loads the adapter only if setData has not run yet.
 */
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
import com.jallevex.base.BasePopupWindow;
import com.jallevex.contracl.MainContracl;
import com.jallevex.model.LookRoomModel;
import com.jallevex.model.RoomModel;
import com.jallevex.presenter.MainPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播
 */
public class ReplayFragment extends BaseFragment implements MainContracl.View {
    /**
     * Lists the rooms in DWApplication.roomList, which the room list of the server refreshes. A row
     * click opens FindBackFragment for that room's id.
     */
    private View rootView;
    /**
     * Alias of DWApplication.roomList, not a copy; changes made to that list show here.
     */
    private List<RoomModel> mList;
    private RoomAdapter roomAdapter;
    private ListView lv_roomlist;
    TextView tv_roomtitle;
    /**
     * Set by setData, so once initViews has run, onHiddenChanged does not load the list again.
     */
    private boolean isInitData = false;

    public static ReplayFragment newInstance() {
        return new ReplayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates once and reuses the view, but initViews runs on every call, so the adapter is
        // recreated and the room list requested again.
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
                // Position i indexes mList, the list last handed to the adapter; the key must
                // match the one FindBackFragment.onCreate reads.
                bundle.putString("roomId", mList.get(i).getRoom_id());
                start(FindBackFragment.newInstance(bundle));
            }
        });
        // setData runs before the request so rooms already in the shared list show at once, and
        // mList is set before initFindRoomList passes it to the adapter.
        setData();
        new MainPresenter(this).getRoomList();
    }

    /** The rooms of the live account replace DWApplication.roomList. */
    @Override
    public void initFindRoomList(String json) {
        try {
            JSONArray array = new JSONArray(json);
            // Parsing into a local list first means a JSONException leaves DWApplication.roomList
            // as it was rather than half cleared.
            List<RoomModel> rooms = new ArrayList<RoomModel>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                RoomModel bean = new RoomModel();
                bean.setRoom_id(o.getString("room_id"));
                bean.setRoom_name(o.getString("room_name"));
                // room_zt may be absent, but a missing room_id or room_name throws and aborts the
                // whole refresh.
                bean.setRoom_zt(o.optString("room_zt"));
                rooms.add(bean);
            }
            // Cleared and refilled in place rather than reassigned, because mList holds this same
            // object; a new list would leave mList and the adapter on the old rooms.
            DWApplication.roomList.clear();
            DWApplication.roomList.addAll(rooms);
            roomAdapter.setData(mList);
        } catch (JSONException e) {
            error();
        }
    }

    @Override
    public void initFindRoomLookList(String json) {
    }

    @Override
    public void initLookRoom(LookRoomModel lookRoom) {
    }

    @Override
    public void error() {
    }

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
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void go(Class<?> clz, Bundle bundle) {
    }

    @Override
    public void go(Class<?> clz) {
    }

    @Override
    public void goForResult(Class<?> clz, int result) {
    }

    @Override
    public void goForResult(Class<?> clz, int result, Bundle bundle) {
    }

    private void setData() {
        mList = DWApplication.roomList;
        isInitData = true;
        roomAdapter.setData(mList);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // True only while setData has not run; after initViews the flag skips this.
            if (!isInitData) {
                mList = DWApplication.roomList;
                isInitData = true;
                roomAdapter.setData(mList);
            }
        }
    }
}
