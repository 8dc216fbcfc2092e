/*
 * Feeds a grid of up to five cells from teacher models given through setData, which replaces the
 * list and triggers a redraw. Each cell shows a teacher's name and photo. When at least five
 * teachers are given, the fifth cell switches to the load-more layout instead.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.TeacherDataModel;
import com.jallevex.util.GlideOptions;

import java.util.List;

public class CurrTeacGridViewAdapter extends BaseAdapter {
    private List<TeacherDataModel> mList;
    private Context mContext;
    public CurrTeacGridViewAdapter(Context context) {
        mContext = context;
    }
    public void setData(List<TeacherDataModel> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count is capped at five and is zero while no list has been set. For example, 3
        // teachers give 3 cells and 7 give 5. With five or more teachers only the first four are
        // drawn, because index 4 becomes the load-more cell.
        int ints = 0;
        if (mList == null) {
            ints = 0;
        } else {
            if (mList.size() <= 5) {
                ints = mList.size();
            } else {
                ints = 5;
            }
        }

        return ints;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled cell brings its holder in the view tag, so findViewById runs only once per
        // inflated cell.
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_currteac_gridview, null);
            holder = new ViewHolder();
            holder.item_currteac_name = view.findViewById(R.id.item_currteac_name);
            holder.item_currteac_load = view.findViewById(R.id.item_currteac_load);
            holder.item_currteac_photo = view.findViewById(R.id.item_currteac_photo);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The fifth cell shows the "load more" entry instead of a teacher
        if(i == 4){
            // Both branches set all three visibilities because a recycled cell may come from the
            // other branch with these views hidden.
            holder.item_currteac_load.setVisibility(View.VISIBLE);
            holder.item_currteac_name.setVisibility(View.GONE);
            holder.item_currteac_photo.setVisibility(View.GONE);
        }else {
            holder.item_currteac_load.setVisibility(View.GONE);
            holder.item_currteac_name.setVisibility(View.VISIBLE);
            holder.item_currteac_photo.setVisibility(View.VISIBLE);
            holder.item_currteac_name.setText(mList.get(i).getRname());
            // The grid index is used directly as the list index. This stays in range because this
            // branch runs only for indexes 0 to 3 when the list holds five or more, and only below
            // the list size otherwise.
            GlideOptions.initPhoto(mContext,mList.get(i).getIphoto(),holder.item_currteac_photo);
        }
        return view;
    }

    class ViewHolder {
        TextView item_currteac_name;
        TextView item_currteac_load;
        ImageView item_currteac_photo;
    }
}
