/*
 * Shows a course's teachers in a RecyclerView, one row per teacher with name, introduction and
 * photo. The list starts null and arrives through setData, which redraws every row. Until then
 * getItemCount reports zero rows.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.TeacherDataModel;
import com.jallevex.util.GlideOptions;

import java.util.List;

/**
 * 课程老师列表
 ***/
public class CurrTeacAdapter extends RecyclerView.Adapter<CurrTeacAdapter.ViewHolder> {

    /**
     * This is null until setData is called.
     */
    private List<TeacherDataModel> mList;

    private Context mContext;

    public CurrTeacAdapter(Context context) {
        super();
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        ViewHolder holder = null;
        // Every row uses the same item_currteac layout regardless of viewType.
        holder = getViewHolderByViewType();


        return holder;
    }

    /**
     * The given list is stored as a reference without a copy. notifyDataSetChanged rebinds all
     * visible rows.
     */
    public void setData(List<TeacherDataModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    private ViewHolder getViewHolderByViewType() {
        // Inflating with a null parent means this call does not apply the root layout params of
        // item_currteac.
        View view = View.inflate(mContext, R.layout.item_currteac, null);
        ViewHolder holderText = new ViewHolder(view);
        return holderText;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Binding happens only for positions below getItemCount, so mList is non-null here.
        holder.item_currteac_name.setText(mList.get(position).getRname());
        holder.item_currteac_desc.setText(mList.get(position).getIintr());
        GlideOptions.initPhoto(mContext,mList.get(position).getIphoto(),holder.item_currteac_photo);
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // A null list gives 0, so the adapter can be attached to its RecyclerView before any
        // teacher data arrives.
        count = mList == null ? 0 : mList.size();

        return count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView item_currteac_name,item_currteac_desc;
        public ImageView item_currteac_photo;

        /**
         * The views are looked up once per holder. Recycled holders keep these references, so each
         * bind only sets their contents.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            view = (View) itemView;
            item_currteac_name = (TextView) view.findViewById(R.id.item_currteac_name);
            item_currteac_desc = (TextView) view.findViewById(R.id.item_currteac_desc);
            item_currteac_photo = (ImageView) view.findViewById(R.id.item_currteac_photo);

        }
    }

}
