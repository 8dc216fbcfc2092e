/*
 * Holds its own list of tags, refilled by clearAndAddAll, and draws each tag from item_flow_tag
 * using String.valueOf, so any element type works.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallevex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen course tags for a FlowTagLayout, one text tag per item.
 */
public class CreateFlagAdapter<T> extends BaseAdapter {
    private Context mContext;
    private List<T> mList = new ArrayList<>();

    public CreateFlagAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show; a null argument throws from addAll.
     */
    public void clearAndAddAll(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, and a fresh tag view is inflated on every call.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_tag, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_flow_tag);
        textView.setText(String.valueOf(mList.get(position)));
        return view;
    }
}
