/*
 * Backs an EasyRecyclerView list of CarEntTalentModel items, leaving storage to
 * RecyclerArrayAdapter and layout and binding to CarEntTalentsViewHolder.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jallevex.adapter.viewholder.CarEntTalentsViewHolder;
import com.jallevex.model.CarEntTalentModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The company's own job postings; each row is a CarEntTalentsViewHolder.
 */
public class CarEntTalentsAdapter extends RecyclerArrayAdapter<CarEntTalentModel> {
	private Context mContext;

	public CarEntTalentsAdapter(Context context) {
		super(context);
		this.mContext = context;
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType is ignored, so every row uses the same holder type.
		return new CarEntTalentsViewHolder(mContext, parent);
	}
}
