/*
 * Shows which third-party account (WeChat, QQ or Weibo) is linked and lets the user unlink it.
 * onCreate reads the bState extra and fills the title, label, icon and hint for that account. It
 * also wires the back icon and the tv_detailed text, which acts as the unlink button. Tapping that
 * text sends bState to BindingPresenter. The deletion result comes back through
 * bfThirdPartBindDeleteByBState. On status 1 that callback marks the account as unbound in shared
 * preferences, and it closes the screen in every case.
 */
package com.jallevex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallevex.R;
import com.jallevex.contracl.BindingContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.presenter.BindingPresenter;
import com.jallevex.response.BindingResponse;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 绑定删除
 */

public class BindDeleteActivity extends SupportActivity implements View.OnClickListener, BindingContract.View {

    @BindView(R.id.tv_detailed)
    TextView tv_detailed;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.iv_bingdeleter)
    ImageView iv_bingdeleter;
    @BindView(R.id.tv_bingdelete)
    TextView tv_bingdelete;
    @BindView(R.id.tv_bingdelete_hint)
    TextView tv_bingdelete_hint;
    /**
     * Selects the account: 0 shows WeChat, 1 shows QQ, and any other value shows Weibo. The same
     * value is sent with the delete request and picks the preference key on success.
     */
    private int bState;
    private NetLoadDialog netLoadDialog;
    private BindingPresenter bindingPresenter;
    private String QQ_HINT = "已成功绑定，您可以通过QQ账号登录";
    private String WX_HINT = "已成功绑定，您可以通过微信账号登录";
    private String WB_HINT = "已成功绑定，您可以通过微博账号登录";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_bindingdelete);
        ButterKnife.bind(this);
        bindingPresenter = new BindingPresenter(this, this);
        // The dialog appears only through the showLoading and dismissLoading callbacks.
        netLoadDialog = new NetLoadDialog(this, "正在解除绑定");

        tv_detailed.setVisibility(View.VISIBLE);
        tv_detailed.setText("解除");
        // A missing extra gives 0, so the WeChat texts are shown. A value of 5 would fall through
        // to the Weibo branch.
        bState = getIntent().getIntExtra("bState", 0);
        if (bState == 0) {      //微信绑定删除
            tv_title_content.setText("绑定微信");
            tv_bingdelete.setText("微信");
            iv_bingdeleter.setImageResource(R.drawable.iv_bangdelete_wx);
            tv_bingdelete_hint.setText(WX_HINT);
        } else if (bState == 1) {   //QQ绑定删除
            tv_title_content.setText("绑定QQ");
            tv_bingdelete.setText("QQ");
            iv_bingdeleter.setImageResource(R.drawable.iv_bangdelete_qq);
            tv_bingdelete_hint.setText(QQ_HINT);
        } else {                     //微博绑定删除
            tv_title_content.setText("绑定微博");
            tv_bingdelete.setText("微博");
            iv_bingdeleter.setImageResource(R.drawable.iv_bangdelete_wb);
            tv_bingdelete_hint.setText(WB_HINT);
        }

        tv_detailed.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_detailed:
                // The value that chose the display is sent, so the request names the account on
                // screen.
                bindingPresenter.bfThirdPartBindDeleteByBState(bState);
                break;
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
    public void showFail(String message) {
        ToastUtil.show(getApplicationContext(), message);
    }

    /**
     * Empty because this screen only deletes bindings and never queries them.
     */
    @Override
    public void bfThirdPartBindSelectByUIdResult(BindingResponse bindingResponse) {

    }

    @Override
    public void bfThirdPartBindDeleteByBState(BindingResponse bindingResponse) {
        // Only status 1 writes a flag, and only for bState 0, 1 or 2. These wxFlag, qqFlag and
        // wbFlag keys are the ones BindingPhoneActivity fills from the server.
        if (bindingResponse.getStatus() == 1) {
            if (bState == 0) {
                SharedPreferencesUtils.getInstance().putString("wxFlag", "未绑定");
            } else if (bState == 1) {
                SharedPreferencesUtils.getInstance().putString("qqFlag", "未绑定");
            } else if (bState == 2) {
                SharedPreferencesUtils.getInstance().putString("wbFlag", "未绑定");
            }
        }

        // Runs whatever the status, so the screen closes after any delete response.
        finish();
    }

    @Override
    public void isLivebroadcastResule(HomeLiveModel homeLiveModel) {

    }

    @Override
    public void finish() {
        super.finish();

    }
}
