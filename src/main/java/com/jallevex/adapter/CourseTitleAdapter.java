/*
 * Supplies course title labels to a PageGridView and highlights the one at position SelectIndex.
 * Callers move the highlight with setSelectIndex, which redraws every cell. getData and getEmpty
 * answer the PagingAdapter contract with the title list and an empty string.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.util.ToastUtil;
import com.jallevex.view.PageGridView;

import java.util.List;

public class CourseTitleAdapter extends PageGridView.PagingAdapter<CourseTitleAdapter.MyVH> implements PageGridView.OnItemClickListener {
    /**
     * SelectIndex starts on the first title. Writing the field directly does not redraw the cells;
     * setSelectIndex does.
     */
    public int SelectIndex=0;
    private Context mContext;
    private int mWidth;
    private List<String> mData;

    public CourseTitleAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public MyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the view layout params, so getLayoutParams
        // below returns an object to edit.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_course_title, parent, false);
        // 获得LayoutParams对象
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. It overrides whatever size the layout file
        // declares, in both directions.
        params.height = -2;
        params.width = -2;
        // 设置新的宽度到ViewGroup的LayoutParams对象中
        view.setLayoutParams(params);

        return new MyVH(view);

    }


    @Override
    public void onBindViewHolder(MyVH holder, final int position) {

        holder.item_home_course_title.setText(mData.get(position));
        // Both branches set the background and the text color because holders are recycled.
        // Otherwise a cell could keep an old highlight.
        if(SelectIndex==position) {
            holder.item_home_course_title.setBackgroundResource(R.drawable.home_car_bced);
            holder.item_home_course_title.setTextColor(mContext.getResources().getColor(R.color.course_title_check));
        }else{
            holder.item_home_course_title.setBackgroundResource(R.drawable.home_car_bc);
            holder.item_home_course_title.setTextColor(mContext.getResources().getColor(R.color.colorTopTip));
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A click shows a fixed toast; it does not change the selection.
     */
    @Override
    public void onItemClick(PageGridView pageGridView, int position) {
        ToastUtil.show(mContext, "点击了");
    }

    @Override
    public List getData() {
        return mData;
    }

    @Override
    public Object getEmpty() {
        return "";
    }

    public static class MyVH extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView tv_title;
        public View view;
        TextView item_home_course_title;

        public MyVH(View itemView) {
            super(itemView);
            view = (View) itemView;
            item_home_course_title = view.findViewById(R.id.item_home_course_title);

        }
    }

    /**
     * There is no range check. An index outside 0 to size minus 1 simply leaves every cell
     * unhighlighted.
     */
    public void setSelectIndex(int selectindex){
        this.SelectIndex=selectindex;
        notifyDataSetChanged();
    }
}
