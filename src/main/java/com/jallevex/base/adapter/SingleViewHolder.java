package com.jallevex.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of the single-choice lists shown in SingleChoosePopup.
 */
public class SingleViewHolder extends RecyclerView.ViewHolder {

    public SingleViewHolder(View itemView) {
        super(itemView);
    }
}
