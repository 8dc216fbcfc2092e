/*
 * Draws a grid whose only per-cell work is its background: the cell at the selected index gets the
 * checked drawable and every other cell gets the unchecked one. The string list from the
 * constructor sets the cell count, but no cell content is bound from it.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.jallevex.R;

import java.util.List;

public class CurrencyGridViewAdapter extends BaseAdapter {
    private List<String> mList;
    private Context mContext;
    /**
     * Index of the highlighted cell, starting at the first cell. Any value outside the cell range
     * leaves every cell unchecked.
     */
    private int mSelectIndex = 0;

    public CurrencyGridViewAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // Without a list the grid still shows four cells, and getItem then returns the position
        // instead of a string.
        return mList == null ? 4 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList == null ? i : mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CurrencyViewHolder holder = null;
        if (view == null) {
            holder = new CurrencyViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_currency_gridview, null);
            holder.relativeLayout = view.findViewById(R.id.relativeLayout);
            view.setTag(holder);
        } else {
            holder = (CurrencyViewHolder) view.getTag();
        }
        if (mSelectIndex == i) {
            holder.relativeLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_gridview_checked));
        } else {
            holder.relativeLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_gridview_check));
        }

        return view;
    }

    /**
     * This only stores the index. The highlight moves once getView runs again for the cells, for
     * example after notifyDataSetChanged.
     */
    public void setSelectIndex(int i) {
        mSelectIndex = i;
    }

    class CurrencyViewHolder {
        RelativeLayout relativeLayout;
    }
}
