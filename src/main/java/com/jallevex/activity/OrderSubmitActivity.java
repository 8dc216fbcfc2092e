/*
 * Shows an order confirmation screen with two OrderItemLayout rows and a submit button that opens
 * PlayResultActivity. It fills the setLayout and initViews hooks of BaseFragmentActivity.
 * initViews needs activity_ordersubmit to be set first, because its findViewById lookups read that
 * layout.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.view.OrderItemLayout;

public class OrderSubmitActivity extends BaseFragmentActivity implements View.OnClickListener {

    private TextView title;
    private TextView tv_order_submit;
    private OrderItemLayout daijin;
    private OrderItemLayout dazhe;//折扣版

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_ordersubmit);
    }

    @Override
    public void initViews() {

        title = (TextView) findViewById(R.id.tv_title_content);
        title.setText("确认订单");
        tv_order_submit = (TextView) findViewById(R.id.tv_order_submit);
        daijin = (OrderItemLayout) findViewById(R.id.daijin);
        dazhe = (OrderItemLayout) findViewById(R.id.dazhe);
        // Both rows get the same leading numeric flags and differ only in their label and the two
        // trailing strings.
        daijin.setItemContentStatus(1, 0, 0, "代金券", 0, "代打", "fd");
        dazhe.setItemContentStatus(1, 0, 0, "打折卡", 0, "打折卡有效期为30天", "");
        tv_order_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button registers this listener, so any other id falls through the switch
        // untouched.
        switch (v.getId()) {
            case R.id.tv_order_submit:
                startActivity(new Intent(this, PlayResultActivity.class));
                break;
        }
    }
}
