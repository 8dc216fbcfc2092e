/*
 * Lists speed-test RTMP nodes in a RecyclerView inside a SingleChoosePopup, one row per node with
 * its description and a state icon. The adapter asks the popup for the selected position on each
 * bind and sends each row tap to the popup's onItemClick with that row's holder, so the choice
 * itself is kept by the popup.
 */
package com.jallevex.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.popup.SingleChoosePopup;
import com.bokecc.sdk.mobile.push.entity.SpeedRtmpNode;

import java.util.ArrayList;

/**
 * RTMP nodes of the speed test, one row per node with its description; the popup's selected row
 * shows the selected icon.
 */
public class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.SpeedViewHolder> {

    private Context mContext;
    private SingleChoosePopup mPopup;
    /**
     * Starts empty, so the list shows no rows before bindDatas.
     */
    private ArrayList<SpeedRtmpNode> mDatas = new ArrayList<>();

    public SpeedAdapter(Context context, SingleChoosePopup popup) {
        mContext = context;
        mPopup = popup;
    }

    public void bindDatas(ArrayList<SpeedRtmpNode> datas) {
        // Keeps the given list itself rather than a copy, so later changes by the caller show
        // after the next notify.
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public SpeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpeedViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_single_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(final SpeedViewHolder holder, int position) {
        holder.mDesc.setText(mDatas.get(position).getDesc());
        // Chosen at bind time; a row shows a new selection only after it is bound again.
        holder.mIcon.setBackgroundResource(position == mPopup.getSelectedPosition()
                ? R.drawable.simple_icon_selected : R.drawable.simple_icon_normal);
        // The listener is set again on each bind and passes the holder rather than the bound
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.onItemClick(holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class SpeedViewHolder extends SingleViewHolder {
        public TextView mDesc;
        public View mIcon;

        public SpeedViewHolder(View itemView) {
            super(itemView);
            mDesc = (TextView) itemView.findViewById(R.id.single_choose_text);
            mIcon = itemView.findViewById(R.id.single_choose_icon);
        }
    }
}
