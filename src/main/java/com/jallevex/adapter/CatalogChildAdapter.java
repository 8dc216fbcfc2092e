/*
 * Shows catalog sections as a list, each with a title, an arrow image and a nested list of its
 * children. Whether a section is expanded comes only from the model's isopen flag, which this
 * adapter reads but never changes. Taps are forwarded through onClickListener: a title tap reports
 * the section, and a child tap reports the section and child index. The caller can then change
 * isopen and refresh through setData.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.CatalogFirstModel;
import com.jallevex.view.ListViewForScrollView;

import java.util.List;

public class CatalogChildAdapter extends BaseAdapter{
    private Context mContext;
    private List<CatalogFirstModel> modelList;
    public CatalogChildAdapter(Context context, List<CatalogFirstModel> modelList) {
        this.mContext = context;
        this.modelList = modelList;
    }
    /**
     * Replaces the held list by reference and redraws, so new open/closed flags show up.
     */
    public void setData(List<CatalogFirstModel> modelList){
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        {
            // Reads the list size directly, so the list must not be null.
            return modelList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the model; the model has to be read from
        // modelList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.child_adapter, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.score);
            viewHolder.listview = (ListViewForScrollView) convertView.findViewById(R.id.child_listview);
            viewHolder.kpi_back_img = (ImageView) convertView.findViewById(R.id.kpi_back_img);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CatalogFirstModel chilModel = modelList.get(position);
        // A new ChildCAdapter is built on every bind, so a recycled row always shows the current
        // section's children.
        final ChildCAdapter childAdapter = new ChildCAdapter(mContext, chilModel.getChild());
        viewHolder.listview.setAdapter(childAdapter);

        // position is the outer section captured at bind time, and position2 is the index inside
        // that section's child list.
        viewHolder.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                if (monClickListener != null) {
                    monClickListener.onChildClick(position, position2);
                }
            }
        });
        viewHolder.textView.setText(chilModel.getcTTitle());


        // Expanded sections show the child list with the bottom arrow image, and collapsed ones
        // hide it with the top arrow image.
        boolean isopen = modelList.get(position).isIsopen();
        if (isopen) {
            viewHolder.listview.setVisibility(View.VISIBLE);
            viewHolder.kpi_back_img.setImageResource(R.drawable.ic_itemcurr_child_bottom);
        } else {
            viewHolder.listview.setVisibility(View.GONE);
            viewHolder.kpi_back_img.setImageResource(R.drawable.ic_itemcurr_child_top);
        }

        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (monClickListener != null) {
                    monClickListener.onclick(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView kpi_back_img;
        TextView textView;
        ListViewForScrollView listview;
    }

    /**
     * Public and nullable; while it is null, title and child taps do nothing.
     */
    public onClickListener monClickListener;

    public void setonClickListener(onClickListener myonClickListener) {
        this.monClickListener = myonClickListener;
    }

    /**
     * onclick receives a section index, and onChildClick receives a section index plus a child
     * index within it.
     */
    public interface onClickListener {
        public void onChildClick(int position, int childposition);

        public void onclick(int position);
    }
}
