/*
 * Feeds a ListView with one row per RoomModel, showing its name and state text. The whole list is
 * swapped in by setData, which redraws the rows, and getView reuses recycled row views by keeping
 * their two TextViews in a ViewHolder stored as the view's tag.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.RoomModel;

import java.util.List;

/**
 * Live rooms, each row with the room name and its state text.
 */
public class RoomAdapter extends BaseAdapter {
    private Context mContext;
    private List<RoomModel> mList;

    public RoomAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<RoomModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setData, or after setData(null), the list is null and the count is 0, so no rows
        // are drawn.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids do not stay stable across setData calls.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view; the tag carries its holder,
        // so findViewById runs once per row view.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_roomlist, viewGroup, false);
            viewHolder.name = (TextView) view.findViewById(R.id.item_room_name);
            viewHolder.state = (TextView) view.findViewById(R.id.item_room_state);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.name.setText(mList.get(i).getRoom_name());
        viewHolder.state.setText(mList.get(i).getRoom_zt());
        return view;
    }

    class ViewHolder {
        TextView name;
        TextView state;
    }
}
