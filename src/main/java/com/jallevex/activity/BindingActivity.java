/*
 * Shows whether each of three third-party accounts is bound, first from values cached in
 * SharedPreferences and then from the server. onResume paints the cached flags and asks
 * BindingPresenter for fresh ones, and a status-1 reply overwrites the cache and repaints. Tapping
 * a row whose flag reads as bound opens the unbinding screen for that account.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.BindingContract;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.presenter.BindingPresenter;
import com.jallevex.response.BindingResponse;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;

/**
 * The WeChat, QQ and Weibo binding flags ("wxFlag", "qqFlag", "wbFlag"; "未绑定" when unbound). A
 * bound row opens BindDeleteActivity with its "bState" (0 WeChat, 1 QQ, 2 Weibo).
 */
public class BindingActivity extends BaseFragmentActivity implements BindingContract.View, View.OnClickListener {

    private static final String UNBOUND = "未绑定";
    /**
     * The index in FLAG_KEYS, the index in mFlagViews and the bState passed on are the same
     * number, so these must stay in this order.
     */
    private static final String[] FLAG_KEYS = {"wxFlag", "qqFlag", "wbFlag"};
    private final TextView[] mFlagViews = new TextView[3];
    private BindingPresenter bindingPresenter;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_binding);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("账号绑定");
        mFlagViews[0] = findViewById(R.id.tv_binding_wx);
        mFlagViews[1] = findViewById(R.id.tv_binding_qq);
        mFlagViews[2] = findViewById(R.id.tv_binding_wb);
        findViewById(R.id.tv_screen_back).setOnClickListener(this);
        findViewById(R.id.ll_binding_wx).setOnClickListener(this);
        findViewById(R.id.ll_binding_qq).setOnClickListener(this);
        findViewById(R.id.ll_binding_wb).setOnClickListener(this);
        bindingPresenter = new BindingPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cached values appear at once, and the request below replaces them when its reply
        // arrives.
        showFlags();
        bindingPresenter.bfThirdPartBindSelectByUId();
    }

    /**
     * bState must be 0 to 2. An empty or absent preference reads as UNBOUND, so it is shown and
     * handled exactly like the stored text "未绑定".
     */
    private String getFlag(int bState) {
        String flag = SharedPreferencesUtils.getInstance().getString(FLAG_KEYS[bState]);
        return TextUtils.isEmpty(flag) ? UNBOUND : flag;
    }

    private void showFlags() {
        for (int i = 0; i < FLAG_KEYS.length; i++) {
            mFlagViews[i].setText(getFlag(i));
        }
    }

    @Override
    public void onClick(View view) {
        int bState;
        switch (view.getId()) {
            case R.id.ll_binding_wx:
                bState = 0;
                break;
            case R.id.ll_binding_qq:
                bState = 1;
                break;
            case R.id.ll_binding_wb:
                bState = 2;
                break;
            // Besides the three rows, only the back view is registered with this listener, so any
            // other id closes the screen.
            default:
                finish();
                return;
        }
        // Tapping a row that reads as unbound does nothing.
        if (!UNBOUND.equals(getFlag(bState))) {
            Intent intent = new Intent(this, BindDeleteActivity.class);
            intent.putExtra("bState", bState);
            startActivity(intent);
        }
    }

    @Override
    public void bfThirdPartBindSelectByUIdResult(BindingResponse response) {
        // A reply with any other status leaves the cache and the views untouched and shows
        // nothing.
        if (response.getStatus() == 1) {
            SharedPreferencesUtils.getInstance().putString("qqFlag", response.getData().getQqFlag());
            SharedPreferencesUtils.getInstance().putString("wxFlag", response.getData().getWxFlag());
            SharedPreferencesUtils.getInstance().putString("wbFlag", response.getData().getWbFlag());
            showFlags();
        }
    }

    @Override
    public void bfThirdPartBindDeleteByBState(BindingResponse response) {
    }

    @Override
    public void isLivebroadcastResule(HomeLiveModel model) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    /**
     * A failure shows the presenter's message as a toast, and the cached flags stay on screen.
     */
    @Override
    public void showFail(String message) {
        ToastUtil.show(getApplicationContext(), message);
    }
}
