/*
 * Feeds a grid of images from a list of strings handed to GlideOptions.initPhoto, padding short
 * lists so the real images shift to the end of four slots. getCount pads the list with empty
 * strings at the front, and getView turns each empty string into an invisible cell that still
 * takes up space.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jallevex.R;
import com.jallevex.util.GlideOptions;

import java.util.List;

public class CarEntGridViewAdapter extends BaseAdapter {

	private Context mContext;
	private List<String> mList;

	public CarEntGridViewAdapter(Context context, List<String> list) {
		this.mContext = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		// The padding inserts into the caller's own list. [a,b] becomes ["","",a,b] and returns 4,
		// and later calls see size 4 and add nothing. Sizes 0 and 4 or more are left as they are.
		if (mList != null) {
			//***********补位处理*****
			if (mList.size() == 3) { //[1][2][3][] => [][1][2][3]
				mList.add(0, "");
			} else if (mList.size() == 2) { //[1][2][][] => [][][1][2]
				mList.add(0, "");
				mList.add(1, "");
			} else if (mList.size() == 1) { //[1][][][] => [][][][1]
				mList.add(0, "");
				mList.add(1, "");
				mList.add(2, "");
			}//****************************************
			return mList.size();
		} else {
			return 0;
		}

	}

	@Override
	public Object getItem(int position) {
		// Returns the padded entry, so positions line up with the count getCount reported.
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_carentgridview, null);

			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_carentgridview);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Placeholders are made INVISIBLE rather than GONE so they keep their cell. VISIBLE is set
		// again in the other branch because a recycled view may have been a placeholder.
		if (TextUtils.equals("", mList.get(position))) { //*****占位的******
			viewHolder.imageView.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.imageView.setVisibility(View.VISIBLE);
			GlideOptions.initPhoto(mContext, mList.get(position), viewHolder.imageView);
		}

		return convertView;
	}

	class ViewHolder {
		ImageView imageView;
	}

}
