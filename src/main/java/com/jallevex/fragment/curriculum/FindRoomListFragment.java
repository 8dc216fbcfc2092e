/*
 * Lists the student's live rooms and logs into one through the DWLive SDK when a room that is
 * broadcasting is tapped. On view creation it asks MainPresenter for the student's rooms, and
 * initFindRoomLookList parses the JSON reply into RoomModel entries and binds them to the inner
 * RoomAdapter. Tapping a live room stores it in mRoomModel and asks the presenter for its viewing
 * data. That data arrives in initLookRoom, which shows a loading popup and starts the SDK login.
 * The popup's dismiss listener then saves the login values and opens PcLivePlayActivity with the
 * room, but only if login succeeded.
 */
package com.jallevex.fragment.curriculum;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.base.BaseMainFragment;
import com.jallevex.contracl.MainContracl;
import com.jallevex.dwlive.activity.PcLivePlayActivity;
import com.jallevex.dwlive.base.BasePopupWindow;
import com.jallevex.dwlive.popup.TxtLoadingPopup;
import com.jallevex.dwlive.util.LoginUtil;
import com.jallevex.model.LookRoomModel;
import com.jallevex.model.RoomModel;
import com.jallevex.presenter.MainPresenter;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindRoomListFragment extends BaseMainFragment implements MainContracl.View {

    private View rootView;
    private MainPresenter mainPresenter;
    private ListView lv_roomlist;
    private List<RoomModel> mList;
    private RoomAdapter roomAdapter;
    private RoomModel mRoomModel;
    LinearLayout mRoot;
    private TxtLoadingPopup mLoadingPopup;
    private SharedPreferences preferences;
    private LookRoomModel roomModel;
    /**
     * Set by the SDK login callbacks before they post the popup dismissal, and read by the dismiss
     * listener to decide whether to open the player.
     */
    private boolean isSuccessed = false;
    PublishInfo info;

    public static FindRoomListFragment newInstance(){
        FindRoomListFragment fragment = new FindRoomListFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept, so it is inflated only once, but initViews and initPop run on
        // every call, creating a new presenter and popup and requesting the list again.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_findroomlist,container,false);
        }
        initViews();
        initPop();
        return rootView;
    }


    private void initPop() {
        mLoadingPopup = new TxtLoadingPopup(getContext());
        // Whatever closes the popup, the listener below opens the player only when isSuccessed is
        // true, so a dismissal before a successful login opens nothing.
        mLoadingPopup.setKeyBackCancel(true);
        mLoadingPopup.setOutsideCancel(true);
        mLoadingPopup.setTipValue("正在登录...");
        mLoadingPopup.setOnPopupDismissListener(new BasePopupWindow.OnPopupDismissListener(){
            @Override
            public void onDismiss() {
                if(isSuccessed){
                    // Login values are saved before the player starts; the tapped room goes into a
                    // Bundle under "bean", stored in the intent under "bundle".
                    writeSharePreference(roomModel);
                    Intent intent = new Intent(getActivity(), PcLivePlayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", mRoomModel);
                    intent.putExtra("bundle",bundle);
                    startActivity(intent);
                }
            }
        });
    }

    private void initViews() {
        // Mode 0 is MODE_PRIVATE, so the file is readable only by this app.
        preferences = getActivity().getSharedPreferences("live_login_info", 0);

        mainPresenter = new MainPresenter(this);
        lv_roomlist = (ListView) rootView.findViewById(R.id.lv_roomlist);
        mRoot = (LinearLayout) rootView.findViewById(R.id.ll_login_live_root);
        // The reply comes back through initFindRoomLookList, which builds mList and binds the
        // adapter.
        mainPresenter.getRoomLookList(DWApplication.getInstance().getStuModel().getStu_id());

        lv_roomlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only a room whose state string equals the live marker continues to the presenter
                // call; any other state shows a toast. The tapped position indexes mList directly.
                if (mList.get(i).getRoom_zt().equals("直播中")){
                    mRoomModel = mList.get(i);
                    mainPresenter.getLookRoom(mRoomModel.getRoom_id());

                }else {
                    Toast.makeText(getActivity(),"直播间未直播,无法观看!",Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    /**
     * These BaseView callbacks, like error below, are empty, so presenter calls to them have no
     * visible effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading(com.jallevex.base.BasePopupWindow.OnDismissStatusListener dismissStatusListener) {

    }

    @Override
    public void error() {

    }

    @Override
    public void showDialogLoading() {

    }

    @Override
    public void dismissDialogLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void go(Class clazz) {

    }

    @Override
    public void go(Class clazz, Bundle bundle) {

    }

    @Override
    public void goForResult(Class clazz, int requestCode) {

    }

    @Override
    public void goForResult(Class clazz, int requestCode, Bundle bundle) {

    }

    @Override
    public void exit() {

    }


    @Override
    public void initFindRoomList(String json) {

    }

    @Override
    public void initFindRoomLookList(String json) {
        // mList is replaced rather than cleared, and a new adapter is bound after parsing, so each
        // reply fully replaces the rows shown.
        mList = new ArrayList<>();
        // Every double quote becomes a single quote before parsing. org.json accepts single-quoted
        // strings, so the structure still parses, but a double quote inside a value also turns
        // into a single quote.
        String result_json = json.replaceAll("\"","'");

        try {
            // A JSONException, such as from a missing key, is swallowed; the new adapter is then
            // not bound and the list shows no new rows.
            JSONArray array = new JSONArray(result_json);
            for (int i = 0; i< array.length(); i++){
                JSONObject o = array.optJSONObject(i);
                RoomModel bean = new RoomModel();
                bean.setRoom_id(o.getString("room_id"));
                bean.setRoom_name(o.getString("room_name"));
                bean.setRoom_mb(o.getString("room_mb"));
                bean.setRoom_zt(o.getString("room_zt"));
                // The order key is read only when the login is not a teacher login, so a teacher's
                // reply need not carry it.
                if (!DWApplication.getInstance().getLoginTeac()){
                    bean.setOrder(o.getString("order"));
                }
                mList.add(bean);

            }
            roomAdapter = new RoomAdapter();
            lv_roomlist.setAdapter(roomAdapter);
        } catch (JSONException e) {

        }
    }

    /**
     * Stores the student key as uid, the tapped room's id, the student name and the room's back
     * password; commit writes synchronously.
     */
    private void writeSharePreference(LookRoomModel roomModel){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("uid", DWApplication.getInstance().getStuModel().getStu_key());
        editor.putString("roomid", mRoomModel.getRoom_id());
        editor.putString("username", DWApplication.getInstance().getStuModel().getStu_name());
        editor.putString("password", roomModel.getBack_password());
        editor.commit();
    }

    @Override
    public void initLookRoom(LookRoomModel lookRoomModel) {
        // mRoomModel was set by the item tap before the presenter call; the login uses its room id
        // with the student's key and name and the password from this model.
        roomModel = lookRoomModel;
        mLoadingPopup.show(mRoot);
        // Reset before each attempt so that an earlier success cannot open the player when this
        // login fails.
        isSuccessed =false;
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                isSuccessed = true;
                info = publishInfo;
                // The dismissal is posted to the UI thread; the dismiss listener then sees
                // isSuccessed already true and launches the player.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingPopup.dismiss();
                    }
                });
            }

            @Override
            public void onException(final DWLiveException e) {
                isSuccessed = false;
                getActivity().runOnUiThread(new Runnable() {
                    @Override public void run() {
                        // Shows the SDK's message and closes the popup; with isSuccessed false,
                        // the dismiss listener opens nothing.
                        LoginUtil.toast(getContext(), e.getLocalizedMessage());                      mLoadingPopup.dismiss();
                    }
                });
            }
        }, DWApplication.getInstance().getStuModel().getStu_key(),mRoomModel.getRoom_id(), DWApplication.getInstance().getStuModel().getStu_name(),roomModel.getBack_password());
        // Starts the login with the parameters set just above; the result arrives in onLogin or
        // onException.
        DWLive.getInstance().startLogin();
    }

    /**
     * Reads the fragment's mList field directly instead of keeping its own copy, so it renders
     * whatever list the field holds; getItem returns the RoomModel itself.
     */
    class RoomAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // The holder is built only when a row is first inflated; recycled rows take it back
            // from the tag.
            if (view == null){
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_roomlist,null);
                viewHolder.name = (TextView) view.findViewById(R.id.item_room_name);
                viewHolder.state = (TextView) view.findViewById(R.id.item_room_state);
                view.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.name.setText(mList.get(i).getRoom_name());
            viewHolder.state.setText(mList.get(i).getRoom_zt());

            return view;
        }

        class ViewHolder{
            TextView name;
            TextView state;
        }
    }


}
