/*
 * Shows course cards through the easyrecyclerview RecyclerArrayAdapter. The adapter only creates
 * holders, and the base class holds the items and hands each one to the holder's setData. Each
 * card gets its title, hot count and a cover image rounded with radius 15. Tapping a card opens
 * the media player for the course's room when logged in, and the login screen otherwise.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.activity.NewLoginActivity;
import com.jallevex.model.ChooseCrouseTypeBean;
import com.jallevex.play.MediaPlayActivity;
import com.jallevex.util.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ChooseCrouseAdapter extends RecyclerArrayAdapter<ChooseCrouseTypeBean.ChooseCrous> {

    Context context;

    public ChooseCrouseAdapter(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * This capital-O OnCreateViewHolder is the library's hook, called by RecyclerArrayAdapter. It
     * is not RecyclerView's own onCreateViewHolder.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        ChooseCrouseViewHolder chooseCrouseViewHolder = new ChooseCrouseViewHolder(context, parent);
        return chooseCrouseViewHolder;
    }





    public class ChooseCrouseViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<ChooseCrouseTypeBean.ChooseCrous> {

        Context context;
        ImageView img_course;
        TextView tv_title,tv_num;
        LinearLayout ll_crouse;


        /**
         * The base constructor inflates item_crous_list into the parent, and $ finds child views
         * inside it. CrousListAdapter uses the same layout, so these ids serve both adapters.
         */
        public ChooseCrouseViewHolder(Context context, ViewGroup parent) {
            super(parent, R.layout.item_crous_list);
            this.context = context;
            img_course = $(R.id.img_crouse);
            tv_title = $(R.id.tv_title);
            tv_num = $(R.id.tv_num);
            ll_crouse = $(R.id.ll_crous);
        }

        @Override
        public void setData(final ChooseCrouseTypeBean.ChooseCrous data) {
            super.setData(data);
            tv_title.setText(data.ctitle);
            // Appending "" turns the count into a String. setText given a bare int would treat it
            // as a string resource id.
            tv_num.setText(data.hotnum + "");
            // Radius 15 is passed to the rounding transform. CrousListAdapter rounds the same
            // layout's image with 4.
            Glide.with(context).load(data.ccover).transform(new GlideRoundTransform(context, 15.0F)).into(img_course);
            // The listener captures the final data argument, so a click always opens the item
            // bound at that time, even after the list changes.
            ll_crouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DWApplication.getInstance().isLogin()) {
                        Intent intent = new Intent(context, MediaPlayActivity.class);
                        intent.putExtra("videoId", data.roomid);
                        intent.putExtra("title", data.ctitle);
                        intent.putExtra("cid", data.cid);
                        // videoType is fixed at 1 for every card, the same value CrousListAdapter
                        // sends.
                        intent.putExtra("videoType", 1);
                        context.startActivity(intent);
                    } else {
                        context.startActivity(new Intent(context, NewLoginActivity.class));
                    }
                }
            });
        }
    }
}
