/*
 * Shows one card per HomeExpertModel, each card 60% of the screen width wide and as tall as its
 * content. A card shows the model's icon, name and an online-count text, plus the image and name
 * of the first three entries in its series list. setData replaces the list and rebinds every card.
 * A click on the submit image reports the card's position to an optional listener. An Activity is
 * required because the screen width is read from its WindowManager.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.HomeExpertListModel;
import com.jallevex.model.HomeExpertModel;
import com.jallevex.util.GlideOptions;
import com.bumptech.glide.Glide;

import java.util.List;

public class RefitAdapter extends RecyclerView.Adapter<RefitAdapter.MyTextView_ViewHolder> {

    private Activity mContext;
    private List<HomeExpertModel> mData;

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;
    public RefitAdapter(Activity context) {
        // mData stays null until setData is called, and getItemCount reports 0 in the meantime.
        mContext = context;
    }

    /**
     * 设置Item数据源
     */
    public void setData(List<HomeExpertModel> list) {
        // The list is stored by reference, not copied, and notifyDataSetChanged redraws every card
        // against it.
        mData = list;
        this.notifyDataSetChanged();
    }

    @Override
    public RefitAdapter.MyTextView_ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
           // 获取屏幕的宽高
        WindowManager wm = mContext.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills the object with the default display's size in pixels, and only the
        // width is used.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        //设置你想要的宽度
        int lineWidth = (int) (width*0.60);        //宽度为屏幕宽度的60%
        // 绑定布局
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_seacrcar, parent, false);
        // 设置宽度
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // lp is non-null only because inflate received the parent with attachToRoot false, which
        // builds RecyclerView layout params from the XML. For example, a 1080-pixel-wide screen
        // gives (int)(1080*0.60) = 648 pixels.
        lp.width = lineWidth;
        // The height is forced to wrap content, overriding whatever height the XML sets.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(lp);
        MyTextView_ViewHolder holder = new MyTextView_ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyTextView_ViewHolder myTextView_ViewHolder, final int position) {
        // The icon goes through Glide directly, while the three series images below go through the
        // GlideOptions helper.
        Glide.with(mContext).load(mData.get(position).getsUrl()).into(myTextView_ViewHolder.item_home_car_icon);
        myTextView_ViewHolder.item_home_car_name.setText(mData.get(position).getsName());
        // Each model's series list must hold at least three entries, and each must cast to
        // HomeExpertListModel. A shorter list throws IndexOutOfBoundsException here during
        // binding.
        GlideOptions.initPhoto(mContext,((HomeExpertListModel)mData.get(position).getSeriesList().get(0)).getmUrl(),myTextView_ViewHolder.iv_car1);
        GlideOptions.initPhoto(mContext,((HomeExpertListModel)mData.get(position).getSeriesList().get(1)).getmUrl(),myTextView_ViewHolder.iv_car2);
        GlideOptions.initPhoto(mContext,((HomeExpertListModel)mData.get(position).getSeriesList().get(2)).getmUrl(),myTextView_ViewHolder.iv_car3);
        myTextView_ViewHolder.tv_car1.setText(((HomeExpertListModel)mData.get(position).getSeriesList().get(0)).getmName());
        myTextView_ViewHolder.tv_car2.setText(((HomeExpertListModel)mData.get(position).getSeriesList().get(1)).getmName());
        myTextView_ViewHolder.tv_car3.setText(((HomeExpertListModel)mData.get(position).getSeriesList().get(2)).getmName());
        // The series count is turned into a string and the fixed suffix is appended, so a count of
        // 5 shows as "5" followed by that text.
        myTextView_ViewHolder.item_home_car_count.setText(mData.get(position).getSeriesNum()+"位专家在线");
        myTextView_ViewHolder.iv_item_home_car_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so clicks are dropped when none is set. The position
                // reported is the one captured at bind time.
                if(null!=mOnItemClickListener)mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setData supplies data.
        return mData == null ? 0 : mData.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class MyTextView_ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        /**
         * Each holder finds its views once, so binding only reads and writes these fields.
         */
        public ImageView item_home_car_icon,iv_car1,iv_car2,iv_car3;
        public TextView item_home_car_name,item_home_car_count,tv_car1,tv_car2,tv_car3;
        public ImageView iv_item_home_car_submit;

        public MyTextView_ViewHolder(View itemView) {
            super(itemView);
            view=itemView;
            item_home_car_icon=view.findViewById(R.id.item_home_car_icon);
            item_home_car_name=view.findViewById(R.id.item_home_car_name);
            iv_car1=view.findViewById(R.id.iv_car1);
            iv_car2=view.findViewById(R.id.iv_car2);
            iv_car3=view.findViewById(R.id.iv_car3);
            tv_car1=view.findViewById(R.id.tv_car1);
            tv_car2=view.findViewById(R.id.tv_car2);
            tv_car3=view.findViewById(R.id.tv_car3);
            item_home_car_count=view.findViewById(R.id.item_home_car_count);
            iv_item_home_car_submit=view.findViewById(R.id.iv_item_home_car_submit);

        }
    }
}
