/*
 * A search screen with fixed suggestion tags and a history of past queries. Pressing Enter,
 * tapping a suggestion tag or tapping a history tag each sends a query to SearchPresenter, which
 * answers through showLoading, dismissLoading, searchCurrResult or showFail. The history is stored
 * as a JSON array string under the preference key "history". initHistory parses it again into
 * list_history and the history tags after each change. A result opens SearchCurrResultActivity
 * with the result list, and the last result list is posted on EventBus when this screen finishes.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.R;
import com.jallevex.adapter.SearchCurrAdapter;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.SearchContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.flowtag.FlowTagLayout;
import com.jallevex.flowtag.OnTagClickListener;
import com.jallevex.model.SearchCourseModel;
import com.jallevex.model.event.SearchEvent;
import com.jallevex.presenter.SearchPresenter;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.SoftKeyboardUtil;
import com.jallevex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseFragmentActivity implements SearchContract.SearchView {
    @BindView(R.id.search_curr_flow_tag_layout)
    FlowTagLayout search_curr_flow_tag_layout;
    @BindView(R.id.fl_search_history)
    FlowTagLayout fl_search_history;
    @BindView(R.id.tv_search_clear)
    TextView tv_search_clear;
    @BindView(R.id.tv_search_cancel)
    TextView tv_cancel;
    @BindView(R.id.ed_search)
    EditText ed_search;
    private SearchCurrAdapter adapter;
    private SearchCurrAdapter history_adapter;
    /**
     * Suggestion tags; clicks on a suggestion tag index into this list, so its order must match
     * what was given to the adapter.
     */
    private List<String> list_host = new ArrayList<>();
    /**
     * Last result list from the presenter; when it is non-null, finish posts it as a SearchEvent.
     */
    private List<SearchCourseModel> list;
    /**
     * Parsed history entries in stored order; history tag clicks index into this list by position.
     */
    private List<String> list_history;
    private SearchPresenter searchPresenter;
    private NetLoadDialog netLoadDialog;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initViews() {
        searchPresenter = new SearchPresenter(this, this);
        netLoadDialog = new NetLoadDialog(this, "正在搜索");
        adapter = new SearchCurrAdapter<>(getApplicationContext());
        history_adapter = new SearchCurrAdapter<>(getApplicationContext());
        search_curr_flow_tag_layout.setAdapter(adapter);
        fl_search_history.setAdapter(history_adapter);
        list_host = new ArrayList<>();
        list_host.add("宝马");
        list_host.add("奥迪");
        list_host.add("桑塔纳");
        list_host.add("长安");
        list_host.add("奔驰");
        list_host.add("别克");
        list_host.add("法拉利");
        list_host.add("特斯拉");
        list_host.add("马自达");
        // Fills the suggestion flow layout in the same order as list_host.
        adapter.clearAndAddAll(list_host);
        // Loads the stored history before the listeners are attached; a stored value that does not
        // parse as a JSON array leaves the history tags empty.
        initHistory(SharedPreferencesUtils.getInstance().getString("history"));
        setListener();
    }

    private void setListener() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_search_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After clearing, the next Enter press sees empty history and starts a new
                // one-element array.
                SharedPreferencesUtils.getInstance().putString("history", "");
                history_adapter.clearList();
            }
        });
        ed_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so the matching key-up does not start a
                // second search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchPresenter.searchCurr(ed_search.getText().toString());
                    SoftKeyboardUtil softKeyboardUtil = new SoftKeyboardUtil(getApplicationContext());
                    softKeyboardUtil.hideKeyboard(ed_search);
                    String json = SharedPreferencesUtils.getInstance().getString("history");
                    if (TextUtils.isEmpty(json) || TextUtils.equals("", json)) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("[");
                        // JSONObject.quote escapes the typed text and wraps it in quotes, so quote
                        // characters in a query cannot break the stored array.
                        sb.append("{'key':" + JSONObject.quote(ed_search.getText().toString()) + "}]");
                        SharedPreferencesUtils.getInstance().putString("history", sb.toString());
                        initHistory(sb.toString());
                    } else {
                        // New queries are stored only while there are fewer than 9 entries; once 9
                        // are stored, further queries are still searched but not added.
                        if (list_history != null && list_history.size() < 9) {
                            // Cuts off the closing bracket, appends a new object and closes it
                            // again: [{'key':"a"}] plus b becomes [{'key':"a"},{'key':"b"}].
                            json = json.substring(0, json.lastIndexOf("]"));
                            String text = ",{'key':" + JSONObject.quote(ed_search.getText().toString()) + "}";
                            json = json + text + "]";
                            SharedPreferencesUtils.getInstance().putString("history", json);
                            initHistory(json);
                        }
                    }
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });
        search_curr_flow_tag_layout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                searchPresenter.searchCurr(list_host.get(position));
            }
        });
        fl_search_history.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Reads from list_history, which initHistory rebuilt together with the history
                // adapter.
                searchPresenter.searchCurr(list_history.get(position));
            }
        });
    }

    /**
     * list_history is replaced before parsing; on a JSONException the adapter is not updated,
     * while list_history keeps whatever entries were read before the error.
     */
    private void initHistory(String json) {
        list_history = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                list_history.add(o.getString("key"));
            }
            history_adapter.clearAndAddAll(list_history);
        } catch (JSONException e) {

        }
    }

    @Override
    public void showLoading() {
        netLoadDialog.showDialog();
    }

    @Override
    public void dismissLoading() {
        netLoadDialog.dismissDialog();
    }

    @Override
    public void searchCurrResult(List<SearchCourseModel> json) {
        // Kept so that finish can pass the latest results back over EventBus.
        list = json;
        Intent intent = new Intent(this, SearchCurrResultActivity.class);
        Bundle bundle = new Bundle();
        // Sent as a Serializable under "list"; SearchCurrResultActivity.setData reads it back with
        // getSerializableExtra.
        bundle.putSerializable("list", (Serializable) list);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showFail(String message) {
        ToastUtil.show(getApplicationContext(), message);
    }

    @Override
    public void finish() {
        // Posts only if a search succeeded during this visit; the cancel button also ends up here.
        if (list != null) {
            SearchEvent searchEvent = new SearchEvent();
            searchEvent.setList(list);
            EventBus.getDefault().post(searchEvent);
        }
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This page name is paired with the onPageEnd call in onPause so that page time is
        // counted.
        MobclickAgent.onPageStart("课程搜索页");
        MobclickAgent.onResume(this);//统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("课程搜索页");
        MobclickAgent.onPause(this);
    }
}
