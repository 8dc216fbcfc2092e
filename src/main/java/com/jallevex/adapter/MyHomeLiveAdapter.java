/*
 * Pager adapter for a banner carousel that wraps around without end. Whenever there is data,
 * getCount reports Integer.MAX_VALUE pages, and every page position is reduced modulo the list
 * size to choose a HomeliveDataModel. instantiateItem inflates a new page, adds it to the
 * container and returns the view as the page key. destroyItem removes that view again, and
 * isViewFromObject compares by identity. Click events report the wrapped list index, not the raw
 * page position.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.HomeliveDataModel;
import com.jallevex.util.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyHomeLiveAdapter extends PagerAdapter {
    private List<HomeliveDataModel> list;
    private Context context;
    public OnItemClickListener mOnItemClickListener;

    public MyHomeLiveAdapter(List<HomeliveDataModel> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so position % list.size() below is never
        // evaluated with a zero divisor.
        if (list == null || list.size() == 0) {
            return 0;
        }
        // With 3 items, page 7 maps to 7 % 3 = 1, the second item, so swiping keeps cycling
        // through the list.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_banner, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_course_banner_bc);
        ImageView iv_course_banner_live = (ImageView) view.findViewById(R.id.iv_course_banner_live);
        TextView item_home_banner_title = (TextView) view.findViewById(R.id.tv_course_banner_title);
        TextView tv_course_banner_date = (TextView) view.findViewById(R.id.tv_course_banner_date);

        Glide.with(context)
                .load(list.get(position%list.size()).getCcover()).transform(new GlideRoundTransform(context, 8)).into(imageView);

        item_home_banner_title.setText(list.get(position % list.size()).getCtitle());
        tv_course_banner_date.setText(list.get(position % list.size()).getCstarttime());
        // A live state of 1 shows one icon and any other value shows the other; in both cases the
        // icon stays visible.
        if(list.get(position%list.size()).getLiveState()==1){
            iv_course_banner_live.setVisibility(View.VISIBLE);
            iv_course_banner_live.setImageResource(R.drawable.ic_zhibo);
        }else{
            iv_course_banner_live.setVisibility(View.VISIBLE);
            iv_course_banner_live.setImageResource(R.drawable.ic_loadding_play);
        }

        // The wrapped index is reported, so the host can use it directly on its own list; taps
        // before a listener is set are ignored.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onclick(position % list.size());
                }
            }
        });
        // The page must be in the container before it is returned, because isViewFromObject treats
        // the returned view as the key for this page.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key passed in is the view that instantiateItem returned, so a cast and a remove are
        // enough.
        container.removeView((View) object);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onclick(int position);
    }
}
