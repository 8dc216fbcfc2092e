/*
 * Shows course entries from CourseFirstModel items, each with an icon and a title, and reports
 * taps on an entry's down control to a listener as type 0 plus the position. setData swaps the
 * list and redraws. onCreateViewHolder gives every entry a fixed 122 dp width, and
 * onBindViewHolder fills the views by position.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.CourseFirstModel;
import com.jallevex.util.DensityUtil;

import java.util.List;

public class HomeDataAdapter extends RecyclerView.Adapter<HomeDataAdapter.MyTextView_ViewHolder> {

    private List<CourseFirstModel> descs;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HomeDataAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<CourseFirstModel> list) {
        descs = list;
        notifyDataSetChanged();
    }


    @Override
    public MyTextView_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_data, parent, false);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // Inflating with the parent but not attaching provides layout params to edit. The 122 dp
        // width is converted to pixels for the screen density, so entries keep the same physical
        // width on every device.
        layoutParams.width = DensityUtil.dp2px(mContext, 122);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        inflate.setLayoutParams(layoutParams);
        MyTextView_ViewHolder holder = new MyTextView_ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyTextView_ViewHolder holder, final int position) {

        // The model's cid is passed as a drawable resource id, so it must be a resource reference
        // that the app can resolve.
        holder.item_home_car_icon.setImageResource(descs.get(position).getCid());
        holder.item_home_car_name.setText(descs.get(position).getCtitle());


        // Only the down control gets a click listener from this adapter; the rest of the entry has
        // none.
        holder.item_home_car_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This adapter always sends type 0. The position is the one captured at bind time,
                // and the listener is checked only when the tap happens.
                if (HomeDataAdapter.this.mOnItemClickListener != null)
                    HomeDataAdapter.this.mOnItemClickListener.onItemClick(0, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Zero until setData supplies a non-null list.
        return descs == null ? 0 : descs.size();
    }


    /**
     * Receives a type code and a position. This adapter only ever sends type 0, for a tap on the
     * down control.
     */
    public interface OnItemClickListener {
        void onItemClick(int type, int position);
    }


    class MyTextView_ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView item_home_car_icon;
        public TextView item_home_car_name;
        public TextView item_home_car_down;

        public MyTextView_ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            item_home_car_icon = view.findViewById(R.id.item_home_car_icon);
            item_home_car_name = view.findViewById(R.id.item_home_car_name);
            item_home_car_down = view.findViewById(R.id.item_home_car_down);
        }
    }
}
