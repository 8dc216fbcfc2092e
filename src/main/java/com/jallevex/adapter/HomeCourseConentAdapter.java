/*
 * Feeds course cards to a PageGridView, each card showing a rounded cover image, a title and a
 * play count from a HomePageSeriesCoursesModel. The list comes in through the constructor or
 * through setData, which also redraws. getData hands that same list to the paging grid. Cards get
 * a fixed width when created and are filled by position when bound.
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
import com.jallevex.model.HomePageSeriesCoursesModel;
import com.jallevex.util.DensityUtil;
import com.jallevex.util.GlideRoundTransform;
import com.jallevex.view.PageGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.List;

public class HomeCourseConentAdapter extends PageGridView.PagingAdapter<HomeCourseConentAdapter.MyVH>
        implements PageGridView.OnItemClickListener {

    public List<HomePageSeriesCoursesModel> mData;
    private Context mContext;

    public HomeCourseConentAdapter(Context context, List<HomePageSeriesCoursesModel> list) {
        this.mContext = context;
        this.mData = list;
    }

    public void setData(List<HomePageSeriesCoursesModel> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public MyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the view the parent's layout
        // params, so getLayoutParams is not null here. The width is then fixed at 135 dp converted
        // to pixels for the device density, and the height wraps its content.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_course_content, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = DensityUtil.dp2px(mContext, 135);
        view.setLayoutParams(layoutParams);
        return new MyVH(view);
    }

    @Override
    public void onBindViewHolder(MyVH holder, int position) {
        // The cover is loaded and rounded with GlideRoundTransform at 15 on every bind, so a
        // recycled card gets its new cover.
        Glide.with(mContext).load(mData.get(position).getCcover())
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 15f)})
                .into(holder.ic_item_home_course);
        holder.tv_item_home_course_title.setText(mData.get(position).getCtitle());
        // The play count is the model's live number followed by a fixed suffix.
        holder.tv_item_home_course_count.setText(mData.get(position).getLivenum() + "次播放");
    }


    @Override
    public void onItemClick(PageGridView pageGridView, int position) {
    }

    @Override
    public int getItemCount() {
        // Zero while the list is null, so the paging grid asks for no cards until data arrives.
        return mData == null ? 0 : mData.size();
    }

    public static class MyVH extends RecyclerView.ViewHolder {
        public View mView;
        public ImageView ic_item_home_course;
        public TextView tv_item_home_course_title;
        public TextView tv_item_home_course_count;

        public MyVH(View itemView) {
            super(itemView);
            mView = itemView;
            ic_item_home_course = itemView.findViewById(R.id.ic_item_home_course);
            tv_item_home_course_title = itemView.findViewById(R.id.tv_item_home_course_title);
            tv_item_home_course_count = itemView.findViewById(R.id.tv_item_home_course_count);
        }
    }

    /**
     * Returns the same list reference the adapter binds from, so the paging grid and
     * onBindViewHolder work on the same items.
     */
    @Override
    public List getData() {
        return mData;
    }

    @Override
    public Object getEmpty() {
        return "";
    }
}
