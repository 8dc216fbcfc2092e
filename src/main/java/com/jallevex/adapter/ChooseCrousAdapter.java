/*
 * Lists course types vertically, each row holding a type title and a nested two-column grid of
 * that type's series. onCreateViewHolder inflates a row and its holder sets up the grid layout
 * once. onBindViewHolder sets the title and gives the grid a new ChooseCrousGridViewAdapter over
 * the type's series list.
 */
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

import java.util.List;

public class ChooseCrousAdapter extends RecyclerView.Adapter<ChooseCrousAdapter.ChooseCrousViewHolder> {
    Activity activity;
    List<CourseTypeBean.CouseType> list;

    public ChooseCrousAdapter(Activity activity, List<CourseTypeBean.CouseType> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ChooseCrousViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout_* attributes from XML are ignored.
        View item = View.inflate(activity, R.layout.item_choose_crous, null);
        ChooseCrousViewHolder chooseCrousViewHolder = new ChooseCrousViewHolder(item);
        return chooseCrousViewHolder;
    }

    @Override
    public void onBindViewHolder(ChooseCrousViewHolder holder, final int position) {
        // Reads the type's ctitle directly from the bound entry.
        holder.tv_type.setText(list.get(position).ctitle);
        // The grid shows this type's series; holders are reused across positions.
        holder.crous_gv.setAdapter(new ChooseCrousGridViewAdapter(activity, list.get(position).series));
        Log.e("sjl_", "position:" + position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives and
        // onBindViewHolder never runs in that case.
        return list == null ? 0 : list.size();
    }

    /**
     * Finds the title and grid views once per row and configures the grid's layout for every later
     * bind.
     */
    public class ChooseCrousViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        MaxRecyclerView crous_gv;

        public ChooseCrousViewHolder(View itemView) {
            super(itemView);


            crous_gv = itemView.findViewById(R.id.crous_gv);
            tv_type = itemView.findViewById(R.id.tv_type);


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Nested scrolling is turned off so the outer list handles scrolling for this grid.
            crous_gv.setNestedScrollingEnabled(false);
            // Two columns, so a type with 3 series lays out in 2 rows, the second half filled.
            crous_gv.setLayoutManager(new GridLayoutManager(activity, 2));


        }
    }
}
