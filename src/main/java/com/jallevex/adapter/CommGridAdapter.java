/*
 * Feeds a post's photo list to a grid that shows at most three thumbnails. The third cell carries
 * an overlay with the total photo count. getCount caps the cells, and getView reuses recycled
 * views through a holder kept in the view tag, then loads each photo with Glide.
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
import com.jallevex.model.PostPhotoModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class CommGridAdapter extends BaseAdapter {

    Context mContext;
    List<PostPhotoModel> mlist;


    public CommGridAdapter(Context context, List<PostPhotoModel> list) {
        this.mContext = context;
        this.mlist = list;
    }

    @Override
    public int getCount() {
        int num = 0;

        // A null list gives 0 cells. Otherwise the count is the size capped at 3, so 5 photos give
        // 3 cells and 2 photos give 2.
        num = mlist == null ? 0 : mlist.size();

        // at most three photos are shown
        if (mlist != null)
            if (mlist.size() < 3) num = mlist.size();
            else num = 3;

        return num;
    }

    @Override
    public Object getItem(int i) {
        // The grid asks only for indexes below getCount, so the index is always within the list.
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        CommGridViewHolder commGridViewHolder = null;


        if (view == null) {
            commGridViewHolder = new CommGridViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_commgrid, null);
            commGridViewHolder.item_commgrid_count = view.findViewById(R.id.item_commgrid_count);
            commGridViewHolder.item_commgrid_photo = view.findViewById(R.id.item_commgrid_photo);
            view.setTag(commGridViewHolder);
        } else {
            commGridViewHolder = (CommGridViewHolder) view.getTag();
        }

        // Only index 2, the last visible cell, shows the counter. Both branches are needed because
        // a recycled view may come from another position.
        if (i < 2) {
            commGridViewHolder.item_commgrid_count.setVisibility(View.GONE);
        } else {
            commGridViewHolder.item_commgrid_count.setVisibility(View.VISIBLE);
        }

        // The total is the full list size, not the cells shown. With 5 photos the third cell reads
        // 共5张 even though only 3 are visible.
        commGridViewHolder.item_commgrid_count.setText("共" + mlist.size() + "张");

        commGridViewHolder.item_commgrid_photo.setScaleType(ImageView.ScaleType.FIT_XY);


        // The same default banner serves as placeholder while loading and as the image on failure.
        // centerCrop crops the bitmap itself before the FIT_XY scale type draws it.
        Glide.with(mContext).load(mlist.get(i).getpPUrl()).placeholder(R.drawable.default_banner)
                .error(R.drawable.default_banner)
                .centerCrop().into(commGridViewHolder.item_commgrid_photo);

        return view;
    }

    class CommGridViewHolder {
        TextView item_commgrid_count;
        ImageView item_commgrid_photo;
    }
}
