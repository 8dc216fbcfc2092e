/*
 * Shows FindBackModel rows, each with its start and end text, in an AdapterView. The list arrives
 * later through setData, and row views are recycled through a ViewHolder in the tag.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.FindBackModel;

import java.util.List;

/**
 * Replays of one live room, each row with its start and end time.
 */
public class FindBackAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setData is called, so the list starts out empty.
     */
    private List<FindBackModel> mList;

    public FindBackAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole list rather than appending to it and redraws at once; passing null
     * empties the view.
     */
    public void setData(List<FindBackModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        // A recycled row already holds both TextViews in its tag, so only a new row is inflated
        // and searched.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_findback, parent, false);
            viewHolder.start = (TextView) convertView.findViewById(R.id.tv_findback_start);
            viewHolder.end = (TextView) convertView.findViewById(R.id.tv_findback_end);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.start.setText(mList.get(position).getStart());
        viewHolder.end.setText(mList.get(position).getEnd());
        return convertView;
    }

    class ViewHolder {
        TextView start;
        TextView end;
    }
}
