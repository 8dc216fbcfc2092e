/*
 * Shows a job list in one of two modes, chosen by the "identity_state" preference. "0" or empty is
 * personal mode: the public job list with the company, requirement and city filter bar. "1" is
 * enterprise mode: the signed-in company's own postings, without the filter bar. The two
 * presenters fetch data and call back into the result methods below, which fill one of the two
 * adapters in the shared recycler view and record the active mode. EventBus events from other
 * screens can switch modes, reload a list or mark a job. The toggle button is debounced by a 500
 * ms timer flag.
 */
package com.jallevex.fragment.five;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.activity.NewLoginActivity;
import com.jallevex.adapter.CarEntTalentsAdapter;
import com.jallevex.adapter.CarTalentsAdapter;
import com.jallevex.adapter.viewholder.CarEntTalentsViewHolder;
import com.jallevex.base.BaseFragment;
import com.jallevex.cartalents.CarEntAuthActivity;
import com.jallevex.cartalents.CarEnterpriseActivity;
import com.jallevex.cartalents.CarPersonalActivity;
import com.jallevex.cartalents.EntCertificationActivity;
import com.jallevex.cartalents.EntCertificationWaitActivity;
import com.jallevex.cartalents.EntInfoActivity;
import com.jallevex.cartalents.JobSeekerActivity;
import com.jallevex.cartalents.PositionDetailsActivity;
import com.jallevex.contracl.CarEntContracl;
import com.jallevex.contracl.CarTalentsContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.CarEntTalentEntitiy;
import com.jallevex.entity.CompanyInfoSelectEntity;
import com.jallevex.entity.JobCompanyCertificationEntity;
import com.jallevex.entity.JobIntentionEntity;
import com.jallevex.entity.JobWorkEntity;
import com.jallevex.entity.PositionEntity;
import com.jallevex.entity.bfJobCompanySelectStateEntity;
import com.jallevex.model.CarEntTalentModel;
import com.jallevex.model.CityModel;
import com.jallevex.model.JobTypeModel;
import com.jallevex.model.JobWorkModel;
import com.jallevex.model.PostLikeModel;
import com.jallevex.model.event.CarEntEvent;
import com.jallevex.model.event.CarLoginEvent;
import com.jallevex.model.event.PositionEvent;
import com.jallevex.popup.SelectCityPopup;
import com.jallevex.popup.SelectEntPopup;
import com.jallevex.popup.SelectRequirePopup;
import com.jallevex.presenter.CarEntPresenter;
import com.jallevex.presenter.CarTalentsPresenter;
import com.jallevex.util.DensityUtil;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人才页面
 */
public class CarTalentsFragment extends BaseFragment implements View.OnClickListener, CarEntContracl.View, CarTalentsContract.View {
    /**
     * Loading dialog with the "switching workbench" text. showLoading shows it, dismissLoading
     * closes it, and the company-state branches that open another screen close it too.
     */
    private NetLoadDialog netLoadDialog;
    /**
     * rootView is inflated once and reused on later onCreateView calls. curriculum_hidden is made
     * visible while a filter popup is open and hidden again when that popup is dismissed.
     */
    private View rootView, curriculum_hidden;
    private ImageView iv_qiehuan, iv_car_personal, iv_no_curr;
    private EasyRecyclerView recy_car_personal;
    /**
     * Both adapters are swapped in and out of the same recycler view. carTalentsAdapter holds
     * public job postings and carEntTalentsAdapter holds the company's own postings.
     */
    private CarTalentsAdapter carTalentsAdapter;
    private CarEntTalentsAdapter carEntTalentsAdapter;
    private LinearLayout ll_car_home_top;
    private TextView tv_carpersonal_ent, tv_carpersonal_require, tv_carpersonal_city;
    private SelectEntPopup selectEntPopup;
    private SelectRequirePopup selectRequirePopup;
    private SelectCityPopup selectCityPopup;

    /**
     * Last public list from bfJobWorkSelectListResult. It is null until the first successful load
     * and is set back to null by CarLoginEvent status 1. The toggle treats null as "load first".
     */
    private List<JobWorkModel> list_jobwork;
    /**
     * Company postings from bfJobWorkSelectListByComResult. The delete dialog and the delete
     * result index into this list, so it must match carEntTalentsAdapter's order. Null means not
     * yet loaded, and toggling into enterprise mode then checks the company's state first.
     */
    private List<CarEntTalentModel> list_ent;
    /**
     * Decides what a successful company-info lookup does. 1 opens the company-info screen; 0
     * switches the fragment into enterprise mode. bfJobCompanySelectStateResult sets it from the
     * company's "perfect" flag.
     */
    private int perfectState = 1;
    /**
     * Filter values passed to bfJobWorkSelectList in this order: region, diploma, years, salary,
     * company size, company type. Each starts at -1. The filter popups receive the current values
     * so they can preselect them, and each popup submit overwrites them.
     */
    private int bRId = -1, jWDiploma = -1, jWYear = -1, jWMoney = -1, jCSize = -1, jMState = -1;
    /**
     * Copy of the mode string, updated alongside the "identity_state" preference. The branches in
     * this class read the preference itself.
     */
    private String userState;
    private CarEntPresenter carEntPresenter;
    /**
     * Region lists built by bfRegionalSelectListResult. They are parallel by province index:
     * options2Items.get(i) holds the city names of province i, and options3Items.get(i) holds
     * their brid values in the same order.
     */
    private ArrayList<CityModel> options1Items = new ArrayList<>();// 省集合
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();// 市集合
    private ArrayList<ArrayList<Integer>> options3Items = new ArrayList<>();
    private CarTalentsPresenter carTalentsPresenter;
    /**
     * Loading dialog with the "getting data" text, shown before each list request. dismissLoading
     * closes it together with netLoadDialog.
     */
    private NetLoadDialog dataDialog;

    public CarTalentsFragment() {
    }

    public static CarTalentsFragment newInstance() {
        return new CarTalentsFragment();
    }

    /**
     * Because rootView survives, initViews runs again on every call and rebuilds the presenters,
     * adapters and listeners. The isRegistered check is needed because EventBus throws if the same
     * subscriber registers twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_carpersonal, container, false);
        }
        initViews();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    /**
     * Views are bound before setData and setListener run, because both use these fields right
     * away.
     */
    private void initViews() {
        curriculum_hidden = rootView.findViewById(R.id.curriculum_hidden);
        iv_qiehuan = (ImageView) rootView.findViewById(R.id.iv_qiehuan);
        recy_car_personal = (EasyRecyclerView) rootView.findViewById(R.id.recy_car_personal);
        iv_car_personal = (ImageView) rootView.findViewById(R.id.iv_car_personal);
        ll_car_home_top = (LinearLayout) rootView.findViewById(R.id.ll_car_home_top);
        tv_carpersonal_ent = (TextView) rootView.findViewById(R.id.tv_carpersonal_ent);
        tv_carpersonal_require = (TextView) rootView.findViewById(R.id.tv_carpersonal_require);
        tv_carpersonal_city = (TextView) rootView.findViewById(R.id.tv_carpersonal_city);
        iv_no_curr = (ImageView) rootView.findViewById(R.id.iv_no_curr);

        setData();
        setListener();
    }


    /**
     * Creates the presenters, dialogs and adapters, picks the initial mode from the preference,
     * and wires the item callbacks. Lookup lists (job types and regions) are requested only when
     * signed in, so the city popup exists only after the region list has arrived.
     */
    private void setData() {
        carTalentsPresenter = new CarTalentsPresenter(getContext(), this);
        carEntPresenter = new CarEntPresenter(getActivity(), this);
        if (DWApplication.getInstance().isLogin()) {
            carTalentsPresenter.bfJobTypeSelectList();
            carEntPresenter.bfRegionalSelectList();
        }
        netLoadDialog = new NetLoadDialog(getActivity(), "正在切换工作台");

        dataDialog = new NetLoadDialog(getContext(), "正在获取数据");
        carTalentsAdapter = new CarTalentsAdapter(getContext(), 0);
        carEntTalentsAdapter = new CarEntTalentsAdapter(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        recy_car_personal.setLayoutManager(gridLayoutManager);
        // Draws a 10 dp divider in the car_order_view_bc colour between rows, but none after the
        // last row.
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.car_order_view_bc), DensityUtil.dp2px(getContext(), 10), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recy_car_personal.addItemDecoration(itemDecoration);
        // Chooses the starting mode. "1" while signed in loads the company's postings into the
        // enterprise adapter. "1" while signed out, "0" or empty loads the public list with the
        // filter bar. Any other stored value sets no adapter and starts no load.
        String state = SharedPreferencesUtils.getInstance().getString("identity_state");
        userState = state;
        if (TextUtils.equals("1", state)) {
            if (DWApplication.getInstance().isLogin()) {
                dataDialog.showDialog();
                carTalentsPresenter.bfJobWorkSelectListByCom(DWApplication.getInstance().getUserInfo().getuId());
                recy_car_personal.setAdapter(carEntTalentsAdapter);
                ll_car_home_top.setVisibility(View.GONE);
                GlideOptions.initPhoto(getActivity(), DWApplication.getInstance().getCompInfo().getjCLogo(), iv_car_personal);
            } else {
                getJobWork();
                recy_car_personal.setAdapter(carTalentsAdapter);
                ll_car_home_top.setVisibility(View.VISIBLE);
                GlideOptions.initPhoto(getActivity(), DWApplication.getInstance().getUserInfo().getiPhoto(), iv_car_personal);
            }
        } else if (TextUtils.equals("0", state) || TextUtils.equals("", state)) {
            getJobWork();
            recy_car_personal.setAdapter(carTalentsAdapter);
            ll_car_home_top.setVisibility(View.VISIBLE);
            GlideOptions.initPhoto(getActivity(), DWApplication.getInstance().getUserInfo().getiPhoto(), iv_car_personal);
        }
        // Static listener shared by all CarEntTalentsViewHolder rows, which report a job id rather
        // than a position. The first callback opens the applicants screen and the second opens the
        // posting details.
        CarEntTalentsViewHolder.setOnClickListener(new CarEntTalentsViewHolder.onClickListener() {
            @Override
            public void onclick(int jwid) {
                Intent intent = new Intent(getActivity(), JobSeekerActivity.class);
                intent.putExtra("jwid", jwid);
                startActivity(intent);
            }

            @Override
            public void onClickDetails(int jwid) {
                Intent intent = new Intent(getActivity(), PositionDetailsActivity.class);
                intent.putExtra("jwid", jwid);
                startActivity(intent);
            }

            // Finds the row index in list_ent whose jWId matches, because the delete dialog works
            // by index. If no row matches, nothing happens.
            @Override
            public void onLongClick(int jwid) {
                for (int i = 0; i < list_ent.size(); i++) {
                    if (jwid == list_ent.get(i).getjWId()) {
                        showNormalDialog(i);
                        break;
                    }
                }

            }
        });
        // The adapter's own long-click reports a position, which goes straight to the delete
        // dialog. Returning false leaves the event unconsumed.
        carEntTalentsAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                showNormalDialog(position);
                return false;
            }
        });
        // Signed-out users are sent to login. The position indexes list_jobwork, which matches the
        // adapter because bfJobWorkSelectListResult fills both from the same data.
        carTalentsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (DWApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), PositionDetailsActivity.class);
                    intent.putExtra("jwid", list_jobwork.get(position).getjWId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));

                }
            }
        });
        // Pull-to-refresh ends when either list result method calls setRefreshing(false).
        recy_car_personal.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reads the preference rather than userState. Only "0" or "" reloads the public list
                // with the current filters; any other value reloads the company's postings.
                String state = SharedPreferencesUtils.getInstance().getString("identity_state");
                if (TextUtils.equals("0", state) || TextUtils.equals("", state)) {
                    getJobWork();
                } else {
                    dataDialog.showDialog();
                    carTalentsPresenter.bfJobWorkSelectListByCom(DWApplication.getInstance().getUserInfo().getuId());
                }
            }
        });
    }


    /**
     * All five clickable views route to onClick, which switches on the view id.
     */
    private void setListener() {
        iv_qiehuan.setOnClickListener(this);
        iv_car_personal.setOnClickListener(this);
        tv_carpersonal_ent.setOnClickListener(this);
        tv_carpersonal_require.setOnClickListener(this);
        tv_carpersonal_city.setOnClickListener(this);
    }

    /**
     * Debounce flag for the mode toggle. startSubmitTask sets it to false, and the timer thread
     * sets it back to true 500 ms later.
     */
    private boolean isSubmit=true;
    /**
     * One timer per fragment instance. onDestroy cancels it, so no pending task can run after the
     * fragment is destroyed.
     */
    private Timer submit_timer=new Timer();
    private TimerTask submitTask;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Mode toggle, active only when signed in and not inside the 500 ms debounce window.
            // Going personal to enterprise: if the company postings were never loaded, a
            // company-state check runs and the switch finishes later in its callbacks. Otherwise
            // the cached list is shown and "1" is saved.
            case R.id.iv_qiehuan:
                if (DWApplication.getInstance().isLogin()) {
                    if (isSubmit) {
                        startSubmitTask();
                        String state = SharedPreferencesUtils.getInstance().getString("identity_state");
                        userState = state;
                        if (TextUtils.equals("0", state) || TextUtils.equals("", state)) {
                            if (list_ent == null) {
                                carEntPresenter.bfJobCompanySelectState(DWApplication.getInstance().getUserInfo().getuId());
                                return;
                            }
                            // An empty cached list shows the iv_no_curr placeholder in place of
                            // rows.
                            if (list_ent == null || list_ent.size() == 0) {
                                iv_no_curr.setVisibility(View.VISIBLE);
                            } else {
                                iv_no_curr.setVisibility(View.GONE);
                            }
                            recy_car_personal.setAdapter(carEntTalentsAdapter);
                            ll_car_home_top.setVisibility(View.GONE);
                            SharedPreferencesUtils.getInstance().putString("identity_state", "1");
                            userState = "1";
                            GlideOptions.initPhoto(getActivity(), DWApplication.getInstance().getCompInfo().getjCLogo(), iv_car_personal);
                        } else if (TextUtils.equals("1", state)) {
                            userState = "0";
                            if (list_jobwork == null) {
                                getJobWork();
                                return;
                            }
                            if (list_jobwork == null || list_jobwork.size() == 0) {
                                iv_no_curr.setVisibility(View.VISIBLE);
                            } else {
                                iv_no_curr.setVisibility(View.GONE);
                            }
                            recy_car_personal.setAdapter(carTalentsAdapter);
                            ll_car_home_top.setVisibility(View.VISIBLE);
                            SharedPreferencesUtils.getInstance().putString("identity_state", "0");
                            GlideOptions.initPhoto(getActivity(), DWApplication.getInstance().getUserInfo().getiPhoto(), iv_car_personal);
                        }
                    }
                } else {
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                }
                break;
            // The avatar opens the personal profile in personal mode or the company profile in
            // enterprise mode. Any other stored value does nothing.
            case R.id.iv_car_personal:
                if (DWApplication.getInstance().isLogin()) {
                    String state = SharedPreferencesUtils.getInstance().getString("identity_state");
                    userState = state;
                    if (TextUtils.equals("0", state) || TextUtils.equals("", state)) {
                        startActivity(new Intent(getActivity(), CarPersonalActivity.class));
                    } else if (TextUtils.equals("1", state)) {
                        startActivity(new Intent(getActivity(), CarEnterpriseActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                }
                break;
            // Company filter: the popup opens with the current size and type values. While it is
            // open the arrow points up and the overlay shows; dismissing it restores both.
            // Submitting stores both indexes and reloads the public list.
            case R.id.tv_carpersonal_ent:
                selectEntPopup = new SelectEntPopup(getActivity(), jCSize, jMState);
                curriculum_hidden.setVisibility(View.VISIBLE);
                setDrawableUpward(tv_carpersonal_ent);
                selectEntPopup.show(tv_carpersonal_ent);
                selectEntPopup.setPopDismissListener(new SelectEntPopup.PopDismissListener() {
                    @Override
                    public void popDismiss() {
                        curriculum_hidden.setVisibility(View.GONE);
                        setDrawableDown(tv_carpersonal_ent);
                    }
                });
                selectEntPopup.setPopItemClickListener(new SelectEntPopup.PopClickListener() {
                    @Override
                    public void submitOnClick(int sizeIndex, int typeIndex) {
                        selectEntPopup.dismiss();
                        jCSize = sizeIndex;
                        jMState = typeIndex;
                        getJobWork();
                    }
                });
                break;
            // Requirement filter: works like the company filter, but with three values (diploma,
            // years, salary) that map onto jWDiploma, jWYear and jWMoney.
            case R.id.tv_carpersonal_require:
                selectRequirePopup = new SelectRequirePopup(getActivity(), jWDiploma, jWYear, jWMoney);
                curriculum_hidden.setVisibility(View.VISIBLE);
                setDrawableUpward(tv_carpersonal_require);
                selectRequirePopup.show(tv_carpersonal_require);
                selectRequirePopup.setPopDismissListener(new SelectRequirePopup.PopDismissListener() {
                    @Override
                    public void popDismiss() {
                        curriculum_hidden.setVisibility(View.GONE);
                        setDrawableDown(tv_carpersonal_require);
                    }
                });
                selectRequirePopup.setPopItemClickListener(new SelectRequirePopup.PopClickListener() {
                    @Override
                    public void submitOnClick(int sizeIndex, int typeIndex, int moneyIndex) {
                        selectRequirePopup.dismiss();
                        jWDiploma = sizeIndex;
                        jWYear = typeIndex;
                        jWMoney = moneyIndex;
                        getJobWork();
                    }
                });
                break;
            // If the app-wide region list is still empty, it is requested again and a toast tells
            // the user; the popup opens on a later tap.
            case R.id.tv_carpersonal_city:
                if (DWApplication.options1Items.size() == 0) {
                    ToastUtil.show(getActivity(), "正在获取城市信息");
                    carEntPresenter.bfRegionalSelectList();
                } else {
                    curriculum_hidden.setVisibility(View.VISIBLE);
                    setDrawableUpward(tv_carpersonal_city);
                    CityModel cityModel = new CityModel();
                    cityModel.setName("全国");
                    // Adds a "全国" entry at the front only when the first entry is not already
                    // "全国", so repeated taps do not stack duplicates. When regions were loaded
                    // here, this list is the same ArrayList this fragment built and passed to the
                    // popup.
                    if (!TextUtils.equals("全国", DWApplication.options1Items.get(0).getName())) {
                        DWApplication.options1Items.add(0, cityModel);
                    }
                    selectCityPopup.show(tv_carpersonal_city);
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        netLoadDialog.showDialog();

    }

    /**
     * Closes both dialogs, because callers do not say which one a request opened.
     */
    @Override
    public void dismissLoading() {
        netLoadDialog.dismissDialog();
        dataDialog.dismissDialog();
    }

    @Override
    public void showFail(String message) {
        ToastUtil.show(getActivity(), message);
    }

    /**
     * Reacts only to status 1. With perfectState 1, the company data is cached and EntInfoActivity
     * opens with type 0 and the data as "bean". With perfectState 0, the fragment switches into
     * enterprise mode, caches the data, saves "1" and loads the company's postings.
     */
    @Override
    public void bfCompanyInfoSelectResult(CompanyInfoSelectEntity model) {
        if (perfectState == 1 && model.getStatus() == 1) {
            SharedPreferencesUtils.getInstance().putEntInfoModel(model.getData());
            Intent intent = new Intent(getActivity(), EntInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putSerializable("bean", model.getData());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } else if (model.getStatus() == 1) {
            recy_car_personal.setAdapter(carEntTalentsAdapter);
            ll_car_home_top.setVisibility(View.GONE);
            dataDialog.showDialog();
            carTalentsPresenter.bfJobWorkSelectListByCom(DWApplication.getInstance().getUserInfo().getuId());
            SharedPreferencesUtils.getInstance().putEntInfoModel(model.getData());
            SharedPreferencesUtils.getInstance().putString("identity_state", "1");
            userState = "1";
            GlideOptions.initPhoto(getActivity(), model.getData().getjCLogo(), iv_car_personal);
        }
    }

    @Override
    public void bfCompanyCertificationResult(int status) {
    }

    @Override
    public void bfJobCompanyInfoUpdateResult(PostLikeModel postLikeModel) {
    }

    @Override
    public void bfJobCompanyCertificationSelectResult(JobCompanyCertificationEntity entity) {
    }

    /**
     * Expects an array of provinces, each with "brname" and a "citys" array of objects with "brid"
     * and "brname". Example: [{"brname":"P","citys":[{"brid":7,"brname":"C"}]}] gives province P,
     * options2Items[0] = [C] and options3Items[0] = [7]. The lists are cleared first so repeated
     * calls do not append.
     */
    @Override
    public void bfRegionalSelectListResult(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            options1Items.clear();
            options2Items.clear();
            options3Items.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                CityModel cityModel = new CityModel();
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                cityModel.setName(jsonObject.getString("brname"));
                JSONArray area = jsonObject.getJSONArray("citys");
                List<CityModel.AreaBean> list_area = new ArrayList<>();
                for (int j = 0; j < area.length(); j++) {
                    JSONObject area_json = area.optJSONObject(j);
                    CityModel.AreaBean areaBean = new CityModel.AreaBean();
                    areaBean.setBrid(area_json.getInt("brid"));
                    areaBean.setName(area_json.getString("brname"));
                    list_area.add(areaBean);
                }
                cityModel.setArea_list(list_area);
                options1Items.add(cityModel);
            }
            // Second pass flattens each province's city beans into the parallel name and id lists.
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<String> AreaList = new ArrayList<>();
                ArrayList<Integer> AreaList_id = new ArrayList<>();
                for (int j = 0; j < options1Items.get(i).getArea_list().size(); j++) {
                    String name = options1Items.get(i).getArea_list().get(j).getName();
                    AreaList.add(name);
                    AreaList_id.add(options1Items.get(i).getArea_list().get(j).getBrid());
                }
                options3Items.add(AreaList_id);
                options2Items.add(AreaList);
            }
            // Publishes the lists app-wide by reference, so later changes made through
            // DWApplication (such as the "全国" insert) are the same objects.
            DWApplication.options1Items = options1Items;
            DWApplication.options2Items = options2Items;
            DWApplication.options3Items = options3Items;
            // The city popup is created here, so it exists only after a successful parse. Its
            // dismiss listener restores the overlay and arrow.
            selectCityPopup = new SelectCityPopup(getActivity(), options1Items);
            selectCityPopup.setPopDismissListener(new SelectCityPopup.PopDismissListener() {
                @Override
                public void popDismiss() {
                    curriculum_hidden.setVisibility(View.GONE);
                    setDrawableDown(tv_carpersonal_city);
                    selectCityPopup.dismiss();
                }
            });
            selectCityPopup.setPopItemClickListener(new SelectCityPopup.PopClickListener() {
                @Override
                public void submitOnClick(int cityIndex, String name) {
                    bRId = cityIndex;
                    setDrawableDown(tv_carpersonal_city);
                    tv_carpersonal_city.setText(name);
                    selectCityPopup.dismiss();
                    getJobWork();
                }
            });
        } catch (JSONException e) {
        }
    }

    /**
     * Status 1 drops the company list and shows personal mode with the cached public list, without
     * reloading it. Status 2 switches to enterprise mode and reloads the postings. Statuses 3 and
     * 4 reload the postings with the data dialog. Status 5 reloads them without a dialog. Other
     * statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CarEntEvent event) {
        if (event.getStatus() == 1) {
            list_ent=null;
            if (list_jobwork == null || list_jobwork.size() == 0) {
                iv_no_curr.setVisibility(View.VISIBLE);
            } else {
                iv_no_curr.setVisibility(View.GONE);
            }
            recy_car_personal.setAdapter(carTalentsAdapter);
            ll_car_home_top.setVisibility(View.VISIBLE);
            SharedPreferencesUtils.getInstance().putString("identity_state", "0");
            GlideOptions.initPhoto(getActivity(), DWApplication.getInstance().getUserInfo().getiPhoto(), iv_car_personal);
        } else if (event.getStatus() == 2) {
            dataDialog.showDialog();
            recy_car_personal.setAdapter(carEntTalentsAdapter);
            ll_car_home_top.setVisibility(View.GONE);
            SharedPreferencesUtils.getInstance().putString("identity_state", "1");
            GlideOptions.initPhoto(getActivity(), DWApplication.getInstance().getCompInfo().getjCLogo(), iv_car_personal);
            carTalentsPresenter.bfJobWorkSelectListByCom(DWApplication.getInstance().getUserInfo().getuId());
        } else if (event.getStatus() == 3 || event.getStatus() == 4) {
            dataDialog.showDialog();
            carTalentsPresenter.bfJobWorkSelectListByCom(DWApplication.getInstance().getUserInfo().getuId());
        } else if (event.getStatus() == 5) {
            carTalentsPresenter.bfJobWorkSelectListByCom(DWApplication.getInstance().getUserInfo().getuId());
        }
    }

    /**
     * Status 0 sets inFlag to 1 on each public job whose jWId equals the event id, then redraws.
     * list_jobwork must already be loaded when such an event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PositionEvent event) {
        if (event.getStatus() == 0) {
            for (int i = 0; i < list_jobwork.size(); i++) {
                int id = list_jobwork.get(i).getjWId();
                if (id == event.getId()) {
                    list_jobwork.get(i).setInFlag(1);
                }
            }
            carTalentsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Forces personal mode and reloads the public list with user id 0 and the current filters.
     * Status 1 clears the avatar and both cached lists, so the next toggle fetches fresh data.
     * Other statuses show the user's photo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CarLoginEvent event) {
        SharedPreferencesUtils.getInstance().putString("identity_state", "0");
        carTalentsPresenter.bfJobWorkSelectList(0, 1, bRId, jWDiploma, jWYear, jWMoney, jCSize, jMState);
        recy_car_personal.setAdapter(carTalentsAdapter);
        ll_car_home_top.setVisibility(View.VISIBLE);
        if (event.getStatus() == 1) {
            GlideOptions.initPhoto(getActivity(), "", iv_car_personal);
            list_ent = null;
            list_jobwork = null;
        } else {
            GlideOptions.initPhoto(getActivity(), DWApplication.getInstance().getUserInfo().getiPhoto(), iv_car_personal);
        }

    }

    @Override
    public void bfJobWorkInsertResult(PostLikeModel postLikeModel) {
    }

    @Override
    public void bfJobWorkInfoSelectResult(PositionEntity positionEntity) {
    }

    /**
     * Handles status 1 by auState. 0 opens the waiting screen. 1 records perfectState from
     * "perfect" and requests company info. 2 opens CarEntAuthActivity with type 3. 3 opens it for
     * a result with request code 1. Status 4 opens certification. In the auState 1 path, the
     * switch dialog is left to dismissLoading.
     */
    @Override
    public void bfJobCompanySelectStateResult(bfJobCompanySelectStateEntity entity) {
        if (entity.getStatus() == 1) {
            if (entity.getAuState() == 0) {
                netLoadDialog.dismissDialog();
                startActivity(new Intent(getActivity(), EntCertificationWaitActivity.class));
            } else if (entity.getAuState() == 1) {
                if (entity.getPerfect() == 0) {
                    perfectState = 0;
                    carEntPresenter.bfCompanyInfoSelect(DWApplication.getInstance().getUserInfo().getuId());
                } else if (entity.getPerfect() == 1) {
                    perfectState = 1;
                    carEntPresenter.bfCompanyInfoSelect(DWApplication.getInstance().getUserInfo().getuId());
                }
            } else if (entity.getAuState() == 2) {
                netLoadDialog.dismissDialog();
                Intent intent3 = new Intent(getActivity(), CarEntAuthActivity.class);
                intent3.putExtra("type", 3);
                startActivity(intent3);
            } else if (entity.getAuState() == 3) {
                netLoadDialog.dismissDialog();
                startActivityForResult(new Intent(getActivity(), CarEntAuthActivity.class), 1);
            }

        } else if (entity.getStatus() == 4) {
            netLoadDialog.dismissDialog();
            startActivity(new Intent(getActivity(), EntCertificationActivity.class));
        }

    }

    /**
     * Fills the company adapter only on status 1 and shows the placeholder for an empty result. It
     * does not attach the adapter itself; callers that switch into enterprise mode have already
     * set it. A failed status leaves the old rows and hides the placeholder.
     */
    @Override
    public void bfJobWorkSelectListByComResult(CarEntTalentEntitiy carEntTalentEntitiy) {
        recy_car_personal.setRefreshing(false);
        iv_no_curr.setVisibility(View.GONE);
        if (carEntTalentEntitiy.getStatus() == 1) {
            list_ent = carEntTalentEntitiy.getData();
            carEntTalentsAdapter.clear();
            carEntTalentsAdapter.addAll(carEntTalentEntitiy.getData());

            if (list_ent == null || list_ent.size() == 0) {
                iv_no_curr.setVisibility(View.VISIBLE);
            } else {
                iv_no_curr.setVisibility(View.GONE);
                recy_car_personal.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * A successful load also switches to personal mode and saves "0", which is how a toggle that
     * had to fetch first completes. Any other status shows a "switch failed" toast.
     */
    @Override
    public void bfJobWorkSelectListResult(JobWorkEntity jobWorkEntity) {
        recy_car_personal.setRefreshing(false);
        iv_no_curr.setVisibility(View.GONE);
        if (jobWorkEntity.getStatus() == 1) {
            list_jobwork = jobWorkEntity.getData();
            if (list_jobwork == null || list_jobwork.size() == 0) {
                iv_no_curr.setVisibility(View.VISIBLE);
            } else {
                iv_no_curr.setVisibility(View.GONE);
                recy_car_personal.setVisibility(View.VISIBLE);
            }
            recy_car_personal.setAdapter(carTalentsAdapter);
            carTalentsAdapter.clear();
            carTalentsAdapter.addAll(jobWorkEntity.getData());
            ll_car_home_top.setVisibility(View.VISIBLE);
            SharedPreferencesUtils.getInstance().putString("identity_state", "0");
            GlideOptions.initPhoto(getActivity(), DWApplication.getInstance().getUserInfo().getiPhoto(), iv_car_personal);
        } else {
            ToastUtil.show(getContext(), "切换失败");
        }
    }

    @Override
    public void bfJobIntentionInsertResult(PostLikeModel postLikeModel) {
    }

    /**
     * Unregisters from EventBus to balance the registration in onCreateView, and stops the
     * debounce timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        submit_timer.cancel();
    }

    /**
     * position is the index the delete dialog sent. On success that entry is removed from
     * list_ent, and the adapter is rebuilt from the list so both stay in the same order.
     */
    @Override
    public void bfJobWorkJWKeyUpdateResult(int status, int position) {
        if (status == 1) {
            ToastUtil.show(getContext(), "删除成功");
            list_ent.remove(position);
            carEntTalentsAdapter.removeAll();
            carEntTalentsAdapter.addAll(list_ent);
        } else {
            ToastUtil.show(getContext(), "删除失败");
        }

    }

    /**
     * Confirmation dialog. Confirming sends a delete request with the row's jWId and its index,
     * and the index comes back in bfJobWorkJWKeyUpdateResult. Cancelling does nothing beyond the
     * button's default dismiss.
     */
    private void showNormalDialog(final int position) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getActivity());
        normalDialog.setMessage("是否删除?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        carTalentsPresenter.bfJobWorkJWKeyUpdate(list_ent.get(position).getjWId(), position);
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                    }
                });
        normalDialog.show();
    }

    /**
     * Sets the downward arrow on the right of a filter label with 5 dp padding, marking its popup
     * as closed.
     */
    private void setDrawableDown(TextView textView) {
        Drawable drawableRight = getResources().getDrawable(R.drawable.iv_down);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        textView.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 5));
    }

    /**
     * Sets the upward arrow on the right of a filter label, marking its popup as open.
     */
    private void setDrawableUpward(TextView textView) {
        Drawable drawableRight = getResources().getDrawable(R.drawable.iv_upward);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        textView.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 5));
    }


    /**
     * Caches the job-type list app-wide for other screens.
     */
    @Override
    public void bfJobTypeSelectListResult(List<JobTypeModel> list) {
        DWApplication.list_job = list;
    }

    @Override
    public void bfJobIntentionSelectListResult(JobIntentionEntity jobIntentionEntity) {
    }


    /**
     * Requests the public list with the current filters, passing the signed-in user's id, or 0
     * when signed out. The result arrives in bfJobWorkSelectListResult.
     */
    private void getJobWork() {
        dataDialog.showDialog();
        if (DWApplication.getInstance().isLogin()) {
            carTalentsPresenter.bfJobWorkSelectList(DWApplication.getInstance().getUserInfo().getuId(), 1, bRId, jWDiploma, jWYear, jWMoney, jCSize,jMState);
        } else {
            carTalentsPresenter.bfJobWorkSelectList(0, 1, bRId, jWDiploma, jWYear, jWMoney, jCSize,jMState);
        }
    }

    /**
     * Example: a toggle tap at 0 ms runs and clears the flag, a tap at 300 ms is ignored, and a
     * tap at 600 ms runs again. The task cancels itself after its single run.
     */
    private void startSubmitTask() {
        isSubmit = false;
        submitTask = new TimerTask() {
            @Override
            public void run() {
                isSubmit = true;
                cancel();
                submitTask = null;
            }
        };
        submit_timer.schedule(submitTask, 500);
    }

}
