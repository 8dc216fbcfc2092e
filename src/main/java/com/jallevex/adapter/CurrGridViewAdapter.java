/*
 * Shows each class name string from the list given to the constructor in a grid cell, reusing cell
 * views through a ViewHolder stored in the view tag.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallevex.R;

import java.util.List;

/**
 * Grid of class names in the class-choosing popup.
 */
public class CurrGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public CurrGridViewAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving a grid with no cells.
        return mList == null ? 0 : mList.size();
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
        ViewHolder viewHolder;
        // Only a new cell is inflated and searched for its TextView. A recycled cell gets its
        // holder back from the tag, and in both cases only the text is replaced.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_curr_gridview, parent, false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_curr_gridview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(mList.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView name;
    }
}
