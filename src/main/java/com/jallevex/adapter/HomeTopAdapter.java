/*
 * Shows a list of HomePageSixBannerModel tiles in a RecyclerView. Each tile is inflated from
 * item_home_top and filled with a cover image, three title strings, an optional badge and a
 * leading icon chosen by position. Callers build the adapter with a Context, then pass the list
 * through setData, which replaces the descs reference and redraws; getItemCount reports zero until
 * then. Position drives much of the look: the first tile gets a rounded Glide load, the second can
 * show a room-state badge, and each of the first six positions gets its own icon. A tap on a
 * tile's layout sends that tile's position to the listener set through setmOnItemClickListener, if
 * one is set.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.HomePageSixBannerModel;
import com.jallevex.util.DensityUtil;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeTopAdapter extends RecyclerView.Adapter<HomeTopAdapter.MyTextView_ViewHolder> {
    /**
     * Context used to inflate item layouts, load images with Glide and fetch drawables.
     */
    private Context mContext;

    public HomeTopAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * The list is held by reference, not copied, so changes made to it elsewhere only appear after
     * setData or another notify call.
     */
    private List<HomePageSixBannerModel> descs;

    public void setData(List<HomePageSixBannerModel> descs) {
        this.descs = descs;
        notifyDataSetChanged();
    }

    /**
     * May stay null; the click handler checks it before each call.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyTextView_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyTextView_ViewHolder holder = null;
        holder = getViewHolderByViewType();
        return holder;
    }

    private MyTextView_ViewHolder getViewHolderByViewType() {
        MyTextView_ViewHolder holder;
        // View.inflate is given a null parent, so the RecyclerView does not supply layout params
        // for the root of item_home_top.
        View tv_ItemView = View.inflate(mContext, R.layout.item_home_top, null);
        holder = new MyTextView_ViewHolder(tv_ItemView);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position returns its own view type, so RecyclerView pools holders per position. A
        // holder is then only rebound to the position it was created for, and with N items up to N
        // holders can exist.
        return position;
    }

    @Override
    public void onBindViewHolder(final MyTextView_ViewHolder holder, final int position) {
        // Position 0 loads with a 15-unit GlideRoundTransform, a loading placeholder and a
        // cross-fade; every other position goes through GlideOptions.initCurrImagePhoto.
        if (position == 0) {
            Glide.with(mContext).load(descs.get(position).getCOVER()).centerCrop().placeholder(R.drawable.loading).crossFade().transform(new GlideRoundTransform(mContext, 15)).into(holder.iv_item_top_bc);
        } else {
            GlideOptions.initCurrImagePhoto(mContext, descs.get(position).getCOVER(), holder.iv_item_top_bc);
        }
        holder.tv_home_top_title.setText(descs.get(position).getTITLEOne());
        holder.item_home_top_time.setText(descs.get(position).getTITLEThree());
        holder.item_home_top_title.setText(descs.get(position).getTITLETwo());
        // Only position 1 shows the badge: room state 1 gives ic_zhibo and state 0 gives
        // ic_loadding_play. Any other state or position hides it; for example, position 1 with
        // state 2 falls to the last branch and is hidden.
        if (position == 1 && descs.get(position).getRoomState() == 1) {
            holder.iv_item_top_live.setVisibility(View.VISIBLE);
            holder.iv_item_top_live.setImageResource(R.drawable.ic_zhibo);
        } else if (position == 1 && descs.get(position).getRoomState() == 0) {
            holder.iv_item_top_live.setVisibility(View.VISIBLE);
            holder.iv_item_top_live.setImageResource(R.drawable.ic_loadding_play);
        } else {
            holder.iv_item_top_live.setVisibility(View.GONE);
            holder.iv_item_top_live.setImageResource(R.drawable.ic_loadding_play);
        }
        // Positions 0 to 5 each get one icon. Position 6 and beyond keep null, which clears any
        // left drawable on the title.
        Drawable drawableRight = null;
        if (position == 0) {
            drawableRight = mContext.getResources().getDrawable(R.drawable.ic_home_xny);
        } else if (position == 1) {
            drawableRight = mContext.getResources().getDrawable(R.drawable.home_ic_live);
        } else if (position == 2) {
            drawableRight = mContext.getResources().getDrawable(R.drawable.ic_home_ship);
        } else if (position == 3) {
            drawableRight = mContext.getResources().getDrawable(R.drawable.home_ic_car);
        } else if (position == 4) {
            drawableRight = mContext.getResources().getDrawable(R.drawable.home_ic_xilie);
        } else if (position == 5) {
            drawableRight = mContext.getResources().getDrawable(R.drawable.home_ic_shangwu);
        }
        // The icon sits on the left at its intrinsic size, with a 5dp gap that DensityUtil
        // converts to pixels.
        holder.tv_home_top_title.setCompoundDrawablesWithIntrinsicBounds(drawableRight, null, null, null);
        holder.tv_home_top_title.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 5));
        // The listener is recreated on each bind and captures the bound position, which is the
        // value passed to onItemClick.
        holder.item_top_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return descs == null ? 0 : descs.size();
    }


    /**
     * Looks up the item_home_top child views once per holder so that binding does not search the
     * view tree again.
     */
    class MyTextView_ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView iv_item_top_bc;
        public ImageView iv_item_top_live;
        public TextView tv_home_top_title;
        public TextView item_home_top_title;
        public TextView item_home_top_time;
        public LinearLayout item_top_layout;

        public MyTextView_ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            iv_item_top_bc = view.findViewById(R.id.iv_item_top_bc);
            tv_home_top_title = view.findViewById(R.id.tv_home_top_title);
            item_home_top_time = view.findViewById(R.id.item_home_top_time);
            item_home_top_title = view.findViewById(R.id.item_home_top_title);
            iv_item_top_live = view.findViewById(R.id.iv_item_top_live);
            item_top_layout = view.findViewById(R.id.item_top_layout);

        }
    }

    /**
     * Receives the adapter position of the tapped tile.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
