/*
 * Feeds an AdapterView from the list given to the constructor, with one TextView per ThirdBean
 * showing its cTitle. Row views are recycled through a ViewHolder kept in the view tag.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.ThirdBean;

import java.util.List;

/**
 * Third catalogue level: the lessons of one section, one title per row.
 */
public class ChildCAdapter extends BaseAdapter {
    private Context mContext;
    private List<ThirdBean> mList;

    public ChildCAdapter(Context context, List<ThirdBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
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
        // A recycled row already carries its holder in the tag, so only a new row is inflated and
        // searched for its TextView.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_c, parent, false);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_child_c_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(mList.get(position).getcTitle());
        return convertView;
    }

    class ViewHolder {
        TextView title;
    }
}
