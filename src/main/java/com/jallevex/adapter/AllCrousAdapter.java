/*
 * Shows a vertical list of course groups, each row holding a title, a "more" image and a nested
 * two-column grid of that group's courses. onCreateViewHolder inflates a row and its holder sets
 * up the grid's layout manager once. onBindViewHolder then fills the title, wires the "more" tap
 * to open MoreCrouseActivity for the group, and gives the grid a new CrousListAdapter over the
 * group's course list.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.activity.MoreCrouseActivity;
import com.jallevex.model.AllCourseBean;
import com.jallevex.view.MaxRecyclerView;

import java.util.List;

public class AllCrousAdapter extends RecyclerView.Adapter<AllCrousAdapter.AllCrousViewHolder> {
    /**
     * Used as the context for inflating rows, building intents and creating each nested grid
     * adapter.
     */
    Activity activity;
    /**
     * Held by reference, so getItemCount reads the caller's current size on each call.
     */
    List<AllCourseBean.AllCourse> list;

    public AllCrousAdapter(Activity activity, List<AllCourseBean.AllCourse> list) {
        this.activity = activity;
    
        this.list = list;

    }

    @Override
    public AllCrousViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // A null parent means the row's own layout_* attributes from XML are not applied.
        View item = View.inflate(activity, R.layout.item_new_crous_type, null);
        AllCrousViewHolder crousViewHolder = new AllCrousViewHolder(item);
        return crousViewHolder;
    }

    @Override
    public void onBindViewHolder(AllCrousViewHolder holder, final int position) {

        holder.tv_title.setText(list.get(position).ctitle);
        Log.e("sjl_", "cid:" + list.get(position).cid);
        // The listener captures the bound position and reads list at that index only when tapped,
        // so it uses whatever entry sits there at click time.
        holder.img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MoreCrouseActivity.class);
                // MoreCrouseActivity receives the group's cid under "id" and its ctitle under
                // "title".
                intent.putExtra("id", list.get(position).cid);
                intent.putExtra("title", list.get(position).ctitle);
                activity.startActivity(intent);
            }
        });
        // The grid shows this position's group; holders are reused across positions.
        holder.item_crous_rv.setAdapter(new CrousListAdapter(activity, list.get(position).course));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AllCrousViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView img_more;
        MaxRecyclerView item_crous_rv;

        public AllCrousViewHolder(View itemView) {
            super(itemView);

            img_more = itemView.findViewById(R.id.img_more);


            item_crous_rv = itemView.findViewById(R.id.item_crous_rv);
            tv_title = itemView.findViewById(R.id.tv_title);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Nested scrolling is turned off so the outer list handles scroll gestures for this
            // inner grid.
            item_crous_rv.setNestedScrollingEnabled(false);
            // Two columns, so a group with 5 courses lays out in 3 rows.
            item_crous_rv.setLayoutManager(new GridLayoutManager(activity, 2));
        }
    }
}
