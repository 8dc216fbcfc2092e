/*
 * Shows a list of strings in a SingleChoosePopup, one row of text plus an icon per item, using the
 * same row layout as the speed adapter. The selected row is the popup's getSelectedPosition() at
 * bind time, and a tap hands the row's holder to the popup's onItemClick.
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

import java.util.ArrayList;

/**
 * Plain text rows of a SingleChoosePopup; the popup's selected row shows the selected icon.
 */
public class StringAdapter extends RecyclerView.Adapter<StringAdapter.StringViewHolder> {

    private Context mContext;
    private SingleChoosePopup mPopup;
    /**
     * Empty until bindDatas, giving an item count of 0.
     */
    private ArrayList<String> mDatas = new ArrayList<>();

    public StringAdapter(Context context, SingleChoosePopup popup) {
        mContext = context;
        mPopup = popup;
    }

    public void bindDatas(ArrayList<String> datas) {
        // The caller's list is kept by reference, not copied; notifyDataSetChanged rebinds every
        // row, which also refreshes the icons.
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StringViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_single_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(final StringViewHolder holder, int position) {
        holder.mText.setText(mDatas.get(position));
        // Compared with the popup's selected position, so a change of selection is seen only once
        // the row is rebound.
        holder.mIcon.setBackgroundResource(position == mPopup.getSelectedPosition()
                ? R.drawable.simple_icon_selected : R.drawable.simple_icon_normal);
        // The final holder is captured instead of the position, so the popup gets the holder of
        // the tapped row.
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

    public static class StringViewHolder extends SingleViewHolder {
        public TextView mText;
        public View mIcon;

        public StringViewHolder(View itemView) {
            super(itemView);
            mText = (TextView) itemView.findViewById(R.id.single_choose_text);
            mIcon = itemView.findViewById(R.id.single_choose_icon);
        }
    }
}
