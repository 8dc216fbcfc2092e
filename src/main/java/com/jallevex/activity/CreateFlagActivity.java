/*
 * Lets the user keep a short list of tags in a FlowTagLayout and return them to the calling
 * screen. The dialog behind the add control appends to the stored text and then reloads
 * list_history from it through initHistory. Tapping a tag removes it from list_history and
 * rebuilds the stored text from the list. Because of this, the stored order and the list order
 * must match for tag positions to line up.
 */
package com.jallevex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.SupportActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallevex.R;
import com.jallevex.adapter.CreateFlagAdapter;
import com.jallevex.flowtag.FlowTagLayout;
import com.jallevex.flowtag.OnTagClickListener;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.SoftKeyboardUtil;
import com.jallevex.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for picking up to six tags. They are kept in shared preferences under "createflag" as
 * text like "[{'key':"a"},{'key':"b"}]", and handed back to the caller as one comma-joined string plus
 * a count.
 */
public class CreateFlagActivity extends SupportActivity implements View.OnClickListener {
    @BindView(R.id.fl_search_history)
    FlowTagLayout flSearchHistory;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.ll_createlive)
    LinearLayout llCreatelive;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * These bindings are optional, so the binder leaves them null when activity_createflag lacks
     * the ids. The add dialog uses its own local views with the same ids instead.
     */
    @Nullable
    @BindView(R.id.rl_ok)
    RelativeLayout rlOk;

    @Nullable
    @BindView(R.id.et_flag)
    EditText etFlag;
    @Nullable
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;

    /**
     * Tags in display order. Each initHistory call replaces this with a new list, so any reference
     * to an older list goes stale.
     */
    private List<String> list_history;
    /**
     * initHistory fills this adapter, so it must exist before the first initHistory call.
     */
    private CreateFlagAdapter history_adapter;
    private int count = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the ids can be found. initView runs
        // after binding because it uses the bound fields.
        setContentView(R.layout.activity_createflag);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //给tag设置适配器
        history_adapter = new CreateFlagAdapter<String>(getApplicationContext());
        flSearchHistory.setAdapter(history_adapter);
        // initHistory assigns list_history before parsing, so the size read below works even when
        // the saved text cannot be parsed.
        initHistory(SharedPreferencesUtils.getInstance().getString("createflag"));
        Log.e("sjl", ":" + SharedPreferencesUtils.getInstance().getString("createflag"));
        tvCount.setText(list_history.size() + "/6");
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拼装标签，返回上个页面
                StringBuilder sb = new StringBuilder();
                // Each tag is followed by a comma: [a, b] yields "a,b," with count 2, and no tags
                // yields "" with count 0.
                for (int i = 0; i < list_history.size(); i++) {
                    sb.append(list_history.get(i) + ",");
                }

                Intent intent = new Intent(CreateFlagActivity.this, CreateLiveActivity.class);
                String flag = sb.toString();
                intent.putExtra("flag", flag);
                intent.putExtra("count", list_history.size());
                // The result goes to whichever screen started this one for a result; the explicit
                // class in the Intent plays no part in routing it.
                setResult(RESULT_OK, intent);
                Log.e("sjl", "标签：" + flag);
                finish();
            }
        });
        //删除已选标签
        flSearchHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // position indexes list_history directly. It matches the tag views because the
                // adapter was last filled from this list in the same order.
                list_history.remove(position);
                // Rebuilds the stored text in the format initHistory parses, with values
                // quoted. [a, b] gives "[{'key':"a"},{'key':"b"}]"; removing the last tag gives
                // "[]", which the add path treats as empty.
                String newStr = "[";
                for (int i = 0; i < list_history.size(); i++) {
                    if (i == 0) {
                        newStr = newStr + "{'key':" + JSONObject.quote(list_history.get(i)) + "}";
                    } else {
                        newStr = newStr + "," + "{'key':" + JSONObject.quote(list_history.get(i)) + "}";
                    }
                }
                newStr = newStr + "]";
                SharedPreferencesUtils.getInstance().putString("createflag", newStr);
                // The adapter is refilled from the shortened list and redrawn before the counter
                // is updated.
                history_adapter.clearAndAddAll(list_history);
                history_adapter.notifyDataSetChanged();
                tvCount.setText(list_history.size() + "/6");
            }
        });
        ivBack.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
    }

    /**
     * Rebuilds list_history from the stored text. Android's org.json parser accepts the
     * single-quoted key names used here. Non-object entries and repeated tags are skipped, so
     * "[{'key':"a"},{'key':"a"}]" gives [a]. If parsing throws, the exception is ignored:
     * list_history keeps whatever was added before the failure, and the adapter is not refreshed.
     */
    private void initHistory(String flag) {
        list_history = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(flag);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                if (obj != null && !list_history.contains(obj.getString("key"))) {
                    list_history.add(obj.getString("key"));
                }
            }
            history_adapter.clearAndAddAll(list_history);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onClick(View v) {
        // Handles the back arrow and the add control, both registered in initView.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                //添加标签
                final Dialog dialog = new Dialog(CreateFlagActivity.this);
                // The dialog inflates its own layout. Its et_flag, rl_cancel and rl_ok are local
                // lookups that shadow the activity fields of the same names.
                View view = LayoutInflater.from(CreateFlagActivity.this).inflate(R.layout.dialog_addflag, null);
                dialog.setContentView(view);
                dialog.show();
                final TextView tvTitle = view.findViewById(R.id.tv_title);
                final EditText etFlag = view.findViewById(R.id.et_flag);
                final RelativeLayout rlCancel = view.findViewById(R.id.rl_cancel);
                final RelativeLayout rlOk = view.findViewById(R.id.rl_ok);
                etFlag.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // This only shows a warning once the text passes five characters; the text
                        // is not shortened.
                        if (s.length() > 5) {
                            ToastUtil.show(getApplicationContext(), "最多输入5个字符");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                rlCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                rlOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The six-tag limit is checked against the in-memory list. When the limit
                        // is reached nothing is stored, but the dialog still closes below.
                        if (list_history.size() >= 6) {
                            ToastUtil.show(CreateFlagActivity.this, "最多添加6个标签");
                        } else {
                            SoftKeyboardUtil softKeyboardUtil = new SoftKeyboardUtil(getApplicationContext());
                            softKeyboardUtil.hideKeyboard(etFlag);

                            String flag = SharedPreferencesUtils.getInstance().getString("createflag");
                            // An absent or "[]" value starts a new one-element array; any other
                            // value is appended to. JSONObject.quote escapes the text, so a tag
                            // containing quotes or backslashes keeps the array parseable.
                            if (TextUtils.isEmpty(flag) || TextUtils.equals("[]", flag)) {
                                StringBuffer sb = new StringBuffer();
                                sb.append("[");
                                sb.append("{'key':" + JSONObject.quote(etFlag.getText().toString()) + "}]");
                                SharedPreferencesUtils.getInstance().putString("createflag", sb.toString());
                                initHistory(sb.toString());
                            } else {
                                if (list_history != null && list_history.size() < 6) {
                                    // Drops the final ']' and appends the new object.
                                    // "[{'key':"a"}]" plus b gives "[{'key':"a"},{'key':"b"}]".
                                    flag = flag.substring(0, flag.lastIndexOf("]"));
                                    String mflag = ",{'key':" + JSONObject.quote(etFlag.getText().toString()) + "}";
                                    flag = flag + mflag + "]";
                                    SharedPreferencesUtils.getInstance().putString("createflag", flag);
                                    // Reloading from the stored text keeps list_history and the
                                    // adapter matched to preferences. A tag that repeats an
                                    // existing one is still stored, but initHistory drops it from
                                    // the list.
                                    initHistory(flag);
                                }
                            }

                            Log.e("sjl", "确定：" + flag);
                            // Clears the dialog's field and sets the counter from the reloaded
                            // list.
                            etFlag.setText("");
                            tvCount.setText(list_history.size() + "/6");
                        }
                        dialog.dismiss();
                    }
                });
            default:
                break;
        }
    }
}
