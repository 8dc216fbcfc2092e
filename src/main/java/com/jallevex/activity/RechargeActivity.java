/*
 * Shows a recharge screen whose grid of currency cells highlights the tapped cell. The layout is
 * set in onCreate, but views and the adapter are wired on the first onResume. A null adapter field
 * marks that this wiring has not yet happened.
 */
package com.jallevex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.adapter.CurrencyGridViewAdapter;
import com.jallevex.util.Utils;
import com.jallevex.view.NoScrollGridView;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 充值
 */

public class RechargeActivity extends SupportActivity {
    private TextView tv_title_content;
    private NoScrollGridView gridView;
    private CurrencyGridViewAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_recharge);
    }

    @Override
    protected void onResume() {
        // Views are looked up and the adapter is built only on the first resume, so the selected
        // cell is kept when the screen returns to the foreground.
        super.onResume();
        if (adapter == null) {
            initViews();
        }
    }

    /**
     * Relies on setContentView having already run in onCreate; otherwise the findViewById lookups
     * find nothing.
     */
    public void initViews() {
        tv_title_content = (TextView) findViewById(R.id.tv_title_content);
        tv_title_content.setText("充值");

        gridView = (NoScrollGridView) findViewById(R.id.currency_gridview);
        setData();
    }

    private void setData() {
        // The adapter gets the application context and a null data argument. Assigning it here
        // also makes later onResume calls skip initViews.
        adapter = new CurrencyGridViewAdapter(getApplicationContext(), null);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position is stored in the adapter, and notifyDataSetChanged redraws
                // the grid, so tapping position 2 moves the highlight to that cell.
                adapter.setSelectIndex(i);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
