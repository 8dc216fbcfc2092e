/*
 * Shows the replays of one live room and logs into the replay the user picks. onCreate takes
 * roomId from the arguments. initViews builds the list, asks ReplayPresenter.getFindBack for that
 * room's replays and prepares a loading popup. FindBackList turns the JSON it is given into mList
 * and the adapter rows. A row click sends that row's back_id to getPlayBack and shows the popup;
 * playBack then sets the replay login parameters and starts the login, whose callbacks set
 * isSuccessed and dismiss the popup, and the popup's dismiss listener opens ReplayActivity only
 * when isSuccessed is true.
 */
package com.jallevex.fragment.third;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.activity.VideoPlayBackActivity;
import com.jallevex.adapter.FindBackAdapter;
import com.jallevex.contracl.ReplayContract;
import com.jallevex.dwlive.activity.ReplayActivity;
import com.jallevex.dwlive.base.BasePopupWindow;
import com.jallevex.dwlive.popup.TxtLoadingPopup;
import com.jallevex.dwlive.util.LoginUtil;
import com.jallevex.model.FindBackModel;
import com.jallevex.model.PlayModel;
import com.jallevex.presenter.ReplayPresenter;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回放列表
 */

public class FindBackFragment extends SupportFragment implements ReplayContract.ReplayView {
    private LinearLayout ll_findback_layout;
    private ListView lv_findbacklist;
    private Button btn_back;
    private String roomId;
    private View rootView;
    /**
     * Holds the rows in the order FindBackList handed them to the adapter, so a click position
     * indexes it directly; it stays null until FindBackList first runs and is replaced by a new
     * list on every call.
     */
    private List<FindBackModel> mList;
    private FindBackAdapter findBackAdapter;
    /**
     * The row clicked last; each click overwrites it.
     */
    private FindBackModel findBackModel;
    private ReplayPresenter replayPresenter;
    private TxtLoadingPopup mLoadingPopup;
    /**
     * Result of the latest replay login: reset to false before each login and read by the popup's
     * dismiss listener. Both login callbacks set it before they post dismiss, so the listener
     * reads this login's result.
     */
    boolean isSuccessed = false;

    /**
     * With null args no arguments are set, so onCreate finds no bundle and roomId stays null.
     */
    public static FindBackFragment newInstance(Bundle args) {
        FindBackFragment findBackFragment = new FindBackFragment();
        if (args != null) {
            findBackFragment.setArguments(args);
        }
        return findBackFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the same "roomId" key that ReplayFragment writes when a room row is clicked.
            roomId = bundle.getString("roomId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first inflated view is kept and returned on later calls, but initViews still runs
        // each time, so views, adapter, presenter and listeners are bound again and the replay
        // list is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_findback, container, false);
        }
        initViews();
        return rootView;
    }

    private void initViews() {
        btn_back = rootView.findViewById(R.id.btn_back);
        lv_findbacklist = rootView.findViewById(R.id.lv_findbacklist);
        ll_findback_layout = rootView.findViewById(R.id.ll_findback_layout);
        findBackAdapter = new FindBackAdapter(getContext());
        lv_findbacklist.setAdapter(findBackAdapter);
        replayPresenter = new ReplayPresenter(this);
        replayPresenter.getFindBack(roomId);
        lv_findbacklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the clicked row's position, used as an index into mList, which is the list
                // FindBackList passed to the adapter.
                findBackModel = mList.get(i);
                replayPresenter.getPlayBack(findBackModel.getBack_id());
                // mLoadingPopup is assigned further down in initViews; a click can only arrive
                // after initViews has returned, so the popup exists by then.
                mLoadingPopup.show(ll_findback_layout);
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _mActivity.onBackPressed();
            }
        });
        mLoadingPopup = new TxtLoadingPopup(getContext());
        // Back key and outside touches do not close the popup, so in this code it closes through
        // dismiss() in a login callback.
        mLoadingPopup.setKeyBackCancel(false);
        mLoadingPopup.setOutsideCancel(false);
        mLoadingPopup.setTipValue("正在获取数据...");
        mLoadingPopup.setOnPopupDismissListener(new BasePopupWindow.OnPopupDismissListener() {
            @Override
            public void onDismiss() {
                // Worked case: onLogin sets isSuccessed to true and then dismisses, so this opens
                // ReplayActivity; onException sets it to false first, so the dismiss only closes
                // the popup after the error toast.
                if (isSuccessed) {
                    writeSharePreference();
                    Intent intent = new Intent(getActivity(), ReplayActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Clears any result from an earlier login before the popup can be dismissed again.
        isSuccessed = false;
        // No login starts here, so these parameters and their listener are never used: a row click
        // reaches playBack, which sets its own before it logs in.
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onException(final DWLiveException exception) {
                isSuccessed = false;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoginUtil.toast(getContext(), exception.getLocalizedMessage());
                        mLoadingPopup.dismiss();
                    }
                });
            }

            @Override
            public void onLogin(TemplateInfo templateInfo) {
                isSuccessed = true;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingPopup.dismiss();
                        writeSharePreference();
                        Intent intent = new Intent(getActivity(), VideoPlayBackActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }, false, "YOUR_CC_USER_ID", "YOUR_CC_ROOM_ID", "YOUR_CC_LIVE_ID", "YOUR_CC_RECORD_ID", "dfdf", "YOUR_RECORD_PASSWORD");
    }

    /**
     * Empty: the replay login shows its progress through mLoadingPopup instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading(com.jallevex.base.BasePopupWindow.OnDismissStatusListener listener) {
    }

    //登录回放
    @Override
    public void playBack(PlayModel playModel) {
        // Cleared before the new login so the dismiss listener reacts only to this login's
        // outcome.
        isSuccessed = false;
        // The account key and viewer name come from DWApplication's teacher model, roomId from the
        // fragment arguments, and the live id, replay id and password from playModel.
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onException(final DWLiveException exception) {
                isSuccessed = false;
                // A fragment that the user has left has no activity to show the result in.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoginUtil.toast(getContext(), exception.getLocalizedMessage());
                        mLoadingPopup.dismiss();
                    }
                });
            }

            @Override
            public void onLogin(TemplateInfo templateInfo) {
                // Only dismisses the popup; the move to ReplayActivity happens in the dismiss
                // listener, which finds isSuccessed already true.
                isSuccessed = true;
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingPopup.dismiss();
                    }
                });
            }
        }, false, DWApplication.getInstance().getTeacModel().getTeac_key(), roomId, playModel.getLive_id(), playModel.getBack_id(), DWApplication.getInstance().getTeacModel().getTeac_name(), playModel.getBack_password());
        // Comes after setLoginParams so the login starts with this replay's parameters and
        // listener.
        DWLiveReplay.getInstance().startLogin();
    }

    @Override
    public void dismissDialogLoading() {
    }

    @Override
    public void error() {
    }

    @Override
    public void showDialogLoading() {
    }

    @Override
    public void go(Class cls) {

    }

    @Override
    public void go(Class cls, Bundle bundle) {

    }

    @Override
    public void goForResult(Class cls, int requestCode) {

    }

    @Override
    public void goForResult(Class cls, int requestCode, Bundle bundle) {

    }

    @Override
    public void exit() {

    }

    @Override
    public void showToast(String msg) {

    }

    //获取回放列表
    @Override
    public void FindBackList(String playList) {
        mList = new ArrayList<>();
        // Turns every double quote into a single quote, which org.json also accepts around
        // strings: [{"back_id":"7"}] becomes [{'back_id':'7'}] and parses to the same array. A
        // double quote inside a value is changed as well.
        String json = playList.replaceAll("\"", "'");
        try {
            JSONArray jasonarray = new JSONArray(json);
            for (int i = 0; i < jasonarray.length(); i++) {
                JSONObject o = jasonarray.optJSONObject(i);
                FindBackModel model = new FindBackModel();
                // getString throws JSONException for a missing key; the silent catch below then
                // ends parsing, setData is skipped, and mList keeps only the rows read before the
                // failure.
                model.setBack_id(o.getString("back_id"));
                model.setLive_id(o.getString("live_id"));
                model.setStart(o.getString("start"));
                model.setEnd(o.getString("end"));
                mList.add(model);
            }
            // Runs once, after every row has parsed, so the adapter gets either the full list or
            // nothing new.
            findBackAdapter.setData(mList);
        } catch (JSONException e) {
        }
    }

    private void writeSharePreference() {
    }
}
