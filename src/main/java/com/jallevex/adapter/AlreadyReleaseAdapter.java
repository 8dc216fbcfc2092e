/*
 * Lists courses the user has already published, each row showing a rounded cover, title, start and
 * end times, and controls that depend on the course state. onBindViewHolder picks a branch from
 * getState(): 1, 2, 3 and 4 each set a status image and show or hide the edit area and action
 * images. States 1 and 4 wire the edit area to open CreateLiveActivity with the course's fields.
 * Every row also wires the start-live image to open SettingActivity with the room and course ids.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.activity.CreateLiveActivity;
import com.jallevex.activity.SettingActivity;
import com.jallevex.model.CrouseDataBean;
import com.jallevex.util.DateTime;
import com.jallevex.util.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.List;

public class AlreadyReleaseAdapter extends RecyclerView.Adapter<AlreadyReleaseAdapter.AlreadyReleaseViewHolder> {

    /**
     * Context for Glide loads, row inflation and the intents started from row clicks.
     */
    private Activity activity;
    /**
     * Course rows, read by position at bind time and again inside click handlers.
     */
    private List<CrouseDataBean> list;

    public AlreadyReleaseAdapter(Activity activity, List<CrouseDataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public AlreadyReleaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the root's layout_* attributes from XML are ignored.
        View item = View.inflate(activity, R.layout.item_alreadyrelease, null);
        AlreadyReleaseViewHolder alreadyReleaseViewHolder = new AlreadyReleaseViewHolder(item);
        return alreadyReleaseViewHolder;
    }

    @Override
    public void onBindViewHolder(AlreadyReleaseViewHolder viewHolder, final int position) {
        // FIT_XY stretches the cover to fill the view before Glide applies the rounded-corner
        // transform.
        viewHolder.img_bg.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(activity).load(list.get(position).getCcover())
                .transform(new BitmapTransformation[]{new GlideRoundTransform(activity,6.0F)})
                .into(viewHolder.img_bg);
        viewHolder.tv_title.setText(list.get(position).getCtitle());
        // Both times are turned into display text by DateTime.toLongTime before being set.
        viewHolder.tv_starttime.setText(DateTime.toLongTime(list.get(position).getCstarttime()));
        viewHolder.tv_endtime.setText(DateTime.toLongTime(list.get(position).getCendtime()));

        // Each branch sets every action image and the edit area explicitly because holders are
        // reused. A row bound in state 1 and later rebound in state 2 must hide the edit and start
        // buttons again. Any state other than 1 to 4 changes no visibility, so a reused row keeps
        // what the previous binding set.
        if (list.get(position).getState() == 1) {//未开始

            viewHolder.img_liveStatu.setImageResource(R.drawable.img_nowstart);
            viewHolder.img_change.setVisibility(View.GONE);
            // The start-live image is made visible only in this branch, so its click listener
            // below can only be tapped for courses that have not started.
            viewHolder.img_startlive.setVisibility(View.VISIBLE);
            viewHolder.img_generateback.setVisibility(View.GONE);
            viewHolder.img_liveing.setVisibility(View.GONE);
            viewHolder.ll_editor.setVisibility(View.VISIBLE);

            //开播前编辑
            list.get(position).getTags();
            // The edit area keeps its last listener on reuse. In states 2 and 3 it is hidden, so
            // an old listener cannot be reached there.
            viewHolder.ll_editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(activity, CreateLiveActivity.class);
                    // Status 1 tells CreateLiveActivity the edit comes from a course that has not
                    // started; the state-4 branch sends 4 instead.
                    intent.putExtra("status", 1);
                    intent.putExtra("startTime", list.get(position).getCstarttime());
                    intent.putExtra("endTime", list.get(position).getCendtime());
                    intent.putExtra("title", list.get(position).getCtitle());
                    intent.putExtra("cid", list.get(position).getCid());
                    // "tags" carries only the number of tags, while "tag" carries the array itself
                    // and "tagstext" a joined string.
                    intent.putExtra("tags", list.get(position).getTags().length);
                    intent.putExtra("photo", list.get(position).getCcover());
                    intent.putExtra("tag", list.get(position).getTags());
                    StringBuilder builder = new StringBuilder();

                    // Each tag is followed by a comma, so {"a","b"} becomes "a,b," with a trailing
                    // comma and no tags gives "".
                    for (int i = 0; i < list.get(position).getTags().length; i++) {
                        builder.append(list.get(position).getTags()[i] + ",");
                    }
                    Log.e("sjl", "标签数组：" + builder.toString());
                    intent.putExtra("tagstext", builder.toString());

                    activity.startActivity(intent);
                }
            });
        } else if (list.get(position).getState() == 2) {//直播中

            viewHolder.img_change.setVisibility(View.GONE);
            viewHolder.img_startlive.setVisibility(View.GONE);
            viewHolder.img_generateback.setVisibility(View.GONE);
            viewHolder.img_liveing.setVisibility(View.VISIBLE);
            // Live courses show only the live indicator and no edit area.
            viewHolder.img_liveStatu.setImageResource(R.drawable.img_living);
            viewHolder.ll_editor.setVisibility(View.GONE);

        } else if (list.get(position).getState() == 3) {//已结束

            viewHolder.img_change.setVisibility(View.GONE);
            viewHolder.img_startlive.setVisibility(View.GONE);
            viewHolder.img_generateback.setVisibility(View.GONE);
            viewHolder.img_liveing.setVisibility(View.GONE);
            // Ended courses get the end image and lose every action, including the edit area.
            viewHolder.img_liveStatu.setImageResource(R.drawable.img_end);
            viewHolder.ll_editor.setVisibility(View.GONE);

        } else if (list.get(position).getState() == 4) {//回看中

            viewHolder.img_change.setVisibility(View.GONE);
            viewHolder.img_startlive.setVisibility(View.GONE);
            viewHolder.img_generateback.setVisibility(View.GONE);
            viewHolder.img_liveing.setVisibility(View.GONE);
            viewHolder.img_liveStatu.setImageResource(R.drawable.img_playback);
            // Courses in replay can be edited again; the intent below has the same extras as state
            // 1 except status 4.
            viewHolder.ll_editor.setVisibility(View.VISIBLE);
            viewHolder.ll_editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(activity, CreateLiveActivity.class);
                    intent.putExtra("status", 4);
                    intent.putExtra("startTime", list.get(position).getCstarttime());

                    intent.putExtra("endTime", list.get(position).getCendtime());
                    intent.putExtra("title", list.get(position).getCtitle());
                    intent.putExtra("cid", list.get(position).getCid());
                    intent.putExtra("tags", list.get(position).getTags().length);
                    intent.putExtra("photo", list.get(position).getCcover());
                    intent.putExtra("tag", list.get(position).getTags());
                    StringBuilder builder = new StringBuilder();
                    Log.e("sjl","(list.get(i).getTags()[i]："+list.get(position).getTags().length);
                    // The same comma-joining as in state 1, so three tags "x","y","z" give
                    // "x,y,z,".
                    for (int i = 0; i < list.get(position).getTags().length; i++) {

                        builder.append(list.get(position).getTags()[i] + ",");
                        Log.e("sjl","(list.get(i).getTags()[i]："+list.get(position).getTags()[i]);
                    }
                    intent.putExtra("tagstext", builder.toString());
                    intent.putExtra("tag", list.get(position).getTags());
                    activity.startActivity(intent);
                }
            });
        }

        // This listener is attached in every state. The image is visible only after the state-1
        // branch, and in states 2 to 4 it is hidden.
        viewHolder.img_startlive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, SettingActivity.class);//开播设置
                Bundle bundle = new Bundle();

                // The room id and course id go in a Bundle as Serializable values, and the course
                // id is also put directly on the intent as "cid".
                bundle.putSerializable("roomId", list.get(position).getRoomid());
                bundle.putSerializable("cId", list.get(position).getCid());
                intent.putExtra("bundle", bundle);
                intent.putExtra("cid", list.get(position).getCid());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views found once at creation, so binding needs no lookups.
     */
    public class AlreadyReleaseViewHolder extends RecyclerView.ViewHolder {
        ImageView img_change, img_startlive, img_generateback, img_liveStatu, img_liveing, img_bg;
        TextView tv_starttime, tv_endtime, tv_title;
        LinearLayout ll_live, ll_editor;

        public AlreadyReleaseViewHolder(View view) {
            super(view);
            img_bg = view.findViewById(R.id.img_bg);
            img_liveStatu = view.findViewById(R.id.img_livestatu);
            img_generateback = view.findViewById(R.id.img_generateback);
            img_liveing = view.findViewById(R.id.img_liveing);
            img_startlive = view.findViewById(R.id.img_startlive);
            img_change = view.findViewById(R.id.img_change);
            tv_starttime = view.findViewById(R.id.tv_starttime);
            tv_endtime = view.findViewById(R.id.tv_endtime);
            tv_title = view.findViewById(R.id.tv_title);
            ll_editor = view.findViewById(R.id.ll_editor);
            ll_live = view.findViewById(R.id.ll_live);
        }
    }
}
