/*
 * Lists courses as cards in a RecyclerView, using a list fixed at construction. Each card gets a
 * title, a hot count and a cover rounded with radius 4. Tapping a card opens the media player with
 * the room id, title, course id and video type 1 when logged in, and the login screen otherwise.
 * The layout and the intent extras match ChooseCrouseAdapter, but this class extends
 * RecyclerView.Adapter directly.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.activity.NewLoginActivity;
import com.jallevex.model.AllCourseBean;
import com.jallevex.play.MediaPlayActivity;
import com.jallevex.util.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.List;

public class CrousListAdapter extends RecyclerView.Adapter<CrousListAdapter.CrousListViewHolder> {

    Activity activity;

    List<AllCourseBean.AllCourse.Course> list;

    public CrousListAdapter(Activity activity, List<AllCourseBean.AllCourse.Course> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public CrousListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means this call does not apply the root layout params of
        // item_crous_list.
        View view = View.inflate(activity, R.layout.item_crous_list, null);
        CrousListViewHolder crousListViewHolder = new CrousListViewHolder(view);
        return crousListViewHolder;
    }

    @Override
    public void onBindViewHolder(CrousListViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).ctitle);
        // Appending "" makes the count a String, so setText does not read it as a resource id.
        holder.tv_num.setText(list.get(position).hotnum + "");
        Glide.with(activity).load(list.get(position).ccover).transform(new GlideRoundTransform(activity, 4.0F)).into(holder.img_course);
        // The cover URL is logged at error level on every bind, including while scrolling.
        Log.e("sjl_", "图片路径：" + list.get(position).ccover);
        // The position captured at bind time is used to read the list again at click time. A list
        // changed without a rebind would open a different course.
        holder.ll_crous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DWApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, MediaPlayActivity.class);
                    // These extra keys are the same ones ChooseCrouseAdapter sends to
                    // MediaPlayActivity.
                    intent.putExtra("videoId", list.get(position).roomid);
                    intent.putExtra("title", list.get(position).ctitle);
                    intent.putExtra("cid", list.get(position).cid);
                    intent.putExtra("videoType", 1);
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(new Intent(activity, NewLoginActivity.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is the item count.
        return list.size();
    }

    public class CrousListViewHolder extends RecyclerView.ViewHolder {

        ImageView img_course;
        TextView tv_title, tv_num;

        LinearLayout ll_crous;

        public CrousListViewHolder(View itemView) {
            super(itemView);
            // These ids are the same ones ChooseCrouseViewHolder looks up in item_crous_list.
            img_course = itemView.findViewById(R.id.img_crouse);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
            ll_crous = itemView.findViewById(R.id.ll_crous);
        }
    }
}
