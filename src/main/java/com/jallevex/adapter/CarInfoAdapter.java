/*
 * Binds NewsSelectModel items through RecyclerArrayAdapter, creating every row as a
 * CarInfoViewHolder from the activity and parent; viewType is ignored, so all rows use the same
 * holder.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.jallevex.adapter.viewholder.CarInfoViewHolder;
import com.jallevex.model.NewsSelectModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CarInfoAdapter extends RecyclerArrayAdapter<NewsSelectModel> {
	private Activity mContext;

	public CarInfoAdapter(Activity context) {
		super(context);
		this.mContext = context;
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new CarInfoViewHolder(mContext, parent);
	}
}
