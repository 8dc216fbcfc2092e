package com.jallevex.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.CourseTypeBean;
import com.jallevex.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Course types, each a title above a two-column grid of its child series.
 */
public class ChooseCrousAdapter extends RecyclerView.Adapter<ChooseCrousAdapter.ChooseCrousViewHolder> {
    Activity activity;
    List<CourseTypeBean.CouseType> list;
    List<CourseTypeBean.CouseType.ChildType> childList;
    ChooseCrousGridViewAdapter chooseCrousGridViewAdapter;
    int index;

    private int state;

    public ChooseCrousAdapter(Activity activity, List<CourseTypeBean.CouseType> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ChooseCrousViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View item = View.inflate(activity, R.layout.item_choose_crous, null);
        ChooseCrousViewHolder chooseCrousViewHolder = new ChooseCrousViewHolder(item);
        return chooseCrousViewHolder;
    }

    @Override
    public void onBindViewHolder(ChooseCrousViewHolder holder, final int position) {
        holder.tv_type.setText(list.get(position).ctitle);
        holder.crous_gv.setAdapter(new ChooseCrousGridViewAdapter(activity, list.get(position).series));

        // This field is shared with the holder constructor, which reads the last bound position to
        // choose the type for the next holder.
        index = position;
        Log.e("sjl_", "position:" + position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no holder is created and list is never indexed.
        return list == null ? 0 : list.size();
    }

    public class ChooseCrousViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        MaxRecyclerView crous_gv;

        public ChooseCrousViewHolder(View itemView) {
            super(itemView);


            // Work out which course type this holder's grid is built for
            if (state == 0 && index == 0) {
                // The first holder takes type 0, and a second one created while index is still 0
                // takes type 1. Later holders take one past the last bound position.
                state = 1;
                index = 0;
            } else if (state == 1 && index == 0) {
                index = 1;
            } else {
                index++;
            }

            crous_gv = itemView.findViewById(R.id.crous_gv);
            tv_type = itemView.findViewById(R.id.tv_type);


            childList = new ArrayList<>();
            // The lookup is capped at the last position. onBindViewHolder replaces this grid's
            // series with the bound type's series.
            childList = list.get(Math.min(index, list.size() - 1)).series;
            Log.e("sjl_", "index:" + index);
            chooseCrousGridViewAdapter = new ChooseCrousGridViewAdapter(activity, childList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            crous_gv.setNestedScrollingEnabled(false);
            // Two columns, with nested scrolling off so the grid does not scroll on its own inside
            // the outer list.
            crous_gv.setLayoutManager(new GridLayoutManager(activity, 2));
            crous_gv.setAdapter(chooseCrousGridViewAdapter);


        }
    }
}
