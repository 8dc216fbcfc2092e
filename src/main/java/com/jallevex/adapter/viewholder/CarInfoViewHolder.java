/*
 * Shows one news item. setData writes the description and the title framed by dashes, loads the
 * image with rounded corners, and shows or hides a video marker by state.
 */
package com.jallevex.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.NewsSelectModel;
import com.jallevex.util.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

//行业资讯
public class CarInfoViewHolder extends BaseViewHolder<NewsSelectModel> {

    private Activity mContext;
    private TextView item_car_desc;
    private TextView item_car_title;
    private ImageView item_car_ima;
    private LinearLayout ll_item_carinfo_video;

    public CarInfoViewHolder(Activity context, ViewGroup parent) {
        super(parent, R.layout.item_carinfo);
        mContext = context;
        item_car_desc = $(R.id.item_car_desc);
        item_car_title = $(R.id.item_car_title);
        item_car_ima = $(R.id.item_car_ima);
        ll_item_carinfo_video = $(R.id.ll_item_carinfo_video);
    }

    @Override
    public void setData(NewsSelectModel data) {
        super.setData(data);
        item_car_desc.setText("-"+data.getpDesc()+"-");
        String title=data.getpTitle();
        // A title longer than ten chars is cut to its first ten, so "ABCDEFGHIJKL" shows as
        // "-ABCDEFGHIJ-".
        if(title.length()>10){
            title=title.substring(0,10);
        }
        item_car_title.setText("-"+title+"-");
        // getLin goes through Integer.valueOf, so Glide gets an Integer model, which it loads as a
        // resource id. default_banner shows while loading and on error.
        Glide.with(mContext).load(Integer.valueOf(data.getLin()))
                .placeholder(R.drawable.default_banner)
                .transform(new GlideRoundTransform(mContext, 3.0F))
                .error(R.drawable.default_banner)
                .into(item_car_ima);
        // Both branches set visibility, so a recycled row does not keep the last item's marker.
        // nState 1 hides it, and any other value shows it.
        if (data.getnState()==1){
            ll_item_carinfo_video.setVisibility(View.GONE);
        }else {
            ll_item_carinfo_video.setVisibility(View.VISIBLE);
        }
    }
}
