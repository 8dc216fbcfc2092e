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

import java.util.ArrayList;
import java.util.List;

/**
 * Outer list of course groups. Each row shows the group title, a "more" button and a two-column
 * grid of that group's courses.
 */
public class AllCrousAdapter extends RecyclerView.Adapter<AllCrousAdapter.AllCrousViewHolder> {
    Activity activity;
    List<AllCourseBean.AllCourse> list;
    List<AllCourseBean.AllCourse.Course> lists;
    CrousListAdapter crousListAdapter;
    int index;
    private int state;

    public AllCrousAdapter(Activity activity, List<AllCourseBean.AllCourse> list) {
        this.activity = activity;
    
        this.list = list;

    }

    @Override
    public AllCrousViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View item = View.inflate(activity, R.layout.item_new_crous_type, null);
        AllCrousViewHolder crousViewHolder = new AllCrousViewHolder(item);
        return crousViewHolder;
    }

    @Override
    public void onBindViewHolder(AllCrousViewHolder holder, final int position) {

        holder.tv_title.setText(list.get(position).ctitle);
        Log.e("sjl_", "cid:" + list.get(position).cid);
        holder.img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MoreCrouseActivity.class);
                // position is captured when the row is bound, so the click opens the group that
                // sat at that position at bind time.
                intent.putExtra("id", list.get(position).cid);
                intent.putExtra("title", list.get(position).ctitle);
                activity.startActivity(intent);
            }
        });
        // Point the grid at this position's group, since holders are reused across positions.
        holder.item_crous_rv.setAdapter(new CrousListAdapter(activity, list.get(position).course));
        // This field is shared with the holder constructor, which reads the last bound position to
        // choose the group for the next holder it creates.
        index = position;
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

            // Work out which course group this holder's inner list is built for
            if (state == 0 && index == 0) {
                // The first holder ever created takes group 0, and state flips to 1. A second
                // holder created while index is still 0 takes group 1. Later holders take one past
                // the last bound position, e.g. bind position 3, then create, gives group 4.
                state = 1;
                index = 0;
            } else if (state == 1 && index == 0) {
                index = 1;
            } else {
                index++;
            }


            img_more = itemView.findViewById(R.id.img_more);


            item_crous_rv = itemView.findViewById(R.id.item_crous_rv);
            tv_title = itemView.findViewById(R.id.tv_title);
            lists = new ArrayList<>();
            // If index is past the last group, the grid starts empty. onBindViewHolder replaces
            // the grid's adapter with the bound group's courses.
            lists = index < list.size() ? list.get(index).course : lists;
            crousListAdapter = new CrousListAdapter(activity, lists);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            item_crous_rv.setNestedScrollingEnabled(false);
            // Two columns, with nested scrolling off so the grid does not scroll on its own inside
            // the outer list.
            item_crous_rv.setLayoutManager(new GridLayoutManager(activity, 2));
            item_crous_rv.setAdapter(crousListAdapter);
            Log.e("sjl_", "index:" + index);
        }
    }
}
