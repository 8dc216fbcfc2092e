/*
 * Backs a ListView of catalog sections: each row shows a CatalogModel title above a nested list of
 * its children, which a new CatalogChildAdapter fills on every bind. The child adapter's callbacks
 * are passed on through onClickListener with this row's position added in front, so the host gets
 * one, two or three indices depending on where the tap landed. Whether a row is expanded comes
 * only from the model's isopen flag, read on each getView. Changing that flag and then calling
 * setData or notifyDataSetChanged redraws the row opened or closed.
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
import com.jallevex.model.CatalogFirstModel;
import com.jallevex.model.CatalogModel;
import com.jallevex.view.ListViewForScrollView;

import java.util.List;

public class MyCatalogAdapter extends BaseAdapter {
    public Context mContext;
    /**
     * Must be non-null, because getCount calls size() on it directly.
     */
    private List<CatalogModel> mList;
    public onClickListener monClickListener;

    public MyCatalogAdapter(Context mContext, List<CatalogModel> list) {
        this.mContext = mContext;
        mList = list;
    }

    /**
     * Swaps in the new list reference and redraws every row from it.
     */
    public void setData(List<CatalogModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position itself, not the CatalogModel at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // View-holder pattern: the row is inflated and its views are looked up only when there is
        // no recycled view; after that they come from the tag.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.parent_group_item, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.kpi_score);
            viewHolder.listview = (ListViewForScrollView) convertView.findViewById(R.id.child_listview);
            viewHolder.upImg = (ImageView) convertView.findViewById(R.id.kpi_back_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CatalogModel currModel = mList.get(position);
        final List<CatalogFirstModel> list_chil = currModel.getChild();
        viewHolder.textView.setText(currModel.getcTTitle());
        // A fresh child adapter is built on every bind because a recycled row may now show a
        // different model's children.
        final CatalogChildAdapter catalogChildAdapter = new CatalogChildAdapter(mContext, list_chil);

        viewHolder.listview.setAdapter(catalogChildAdapter);
        // The anonymous listener captures the final position, so a child event at index 2 in row 5
        // reaches the host as onChildClick(5, 2).
        catalogChildAdapter.setonClickListener(new CatalogChildAdapter.onClickListener() {
            @Override
            public void onclick(int index) {
                monClickListener.onChildClick(position, index);
            }

            @Override
            public void onChildClick(int childPosition, int index) {
                monClickListener.onChildChildClick(position, childPosition, index);
            }
        });
        // Both branches set visibility and the arrow image, because a recycled view keeps whatever
        // state its previous row left on it.
        boolean isopen = currModel.isIsopen();
        if (isopen) {
            viewHolder.listview.setVisibility(View.VISIBLE);
            viewHolder.upImg.setImageResource(R.drawable.ic_itemcurr_bottom);
        } else {
            viewHolder.listview.setVisibility(View.GONE);
            viewHolder.upImg.setImageResource(R.drawable.ic_itemcurr_top);
        }
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps made before setonClickListener has been called are ignored here.
                if (monClickListener != null) {
                    monClickListener.onclick(position);
                }

            }
        });

        return convertView;
    }


    /**
     * Host callbacks for a title tap, a child tap and a tap inside a child's own nested list.
     */
    public interface onClickListener {
        void onclick(int position);

        void onChildClick(int position, int childPosition);

        void onChildChildClick(int firstPosition, int secondPosition, int grandFather);

    }

    public void setonClickListener(onClickListener myonClickListener) {
        monClickListener = myonClickListener;
    }

    /**
     * Caches the title, the nested list and the arrow image for one row.
     */
    class ViewHolder {
        TextView textView;
        ListViewForScrollView listview;
        ImageView upImg;
    }
}
