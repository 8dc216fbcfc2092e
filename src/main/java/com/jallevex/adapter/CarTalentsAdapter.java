/*
 * Binds JobWorkModel items through RecyclerArrayAdapter, creating every row as a
 * CarTalentsViewHolder. The state value fixed at construction is passed unchanged to each holder,
 * and viewType is ignored.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jallevex.adapter.viewholder.CarTalentsViewHolder;
import com.jallevex.model.JobWorkModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CarTalentsAdapter extends RecyclerArrayAdapter<JobWorkModel> {
	private Context mContext;
	private int mState;

	public CarTalentsAdapter(Context context, int state) {
		super(context);
		this.mContext = context;
		this.mState = state;
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new CarTalentsViewHolder(mContext, parent, mState);
	}
}
