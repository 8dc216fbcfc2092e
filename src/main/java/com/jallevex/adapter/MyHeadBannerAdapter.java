/*
 * Feeds a ViewPager with banner pages, each an image loaded by Glide from the item's abcover
 * through a GlideRoundTransform of 8. Each page view is also its own key: instantiateItem adds and
 * returns it, isViewFromObject matches it by identity, and destroyItem removes it. A tap on any
 * page goes to one listener with no position.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallevex.R;
import com.jallevex.model.HomeBannerModel;
import com.jallevex.util.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Endless image banner of the home page: a nonempty list reports Integer.MAX_VALUE pages and page
 * i shows item i % size.
 */
public class MyHeadBannerAdapter extends PagerAdapter {
    private List<HomeBannerModel> list;
    private Context context;
    public OnItemClickListener mOnItemClickListener;

    public MyHeadBannerAdapter(List<HomeBannerModel> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // With no items the pager has no pages; otherwise the huge count lets it be swiped on and
        // on, cycling through the items.
        if (list == null || list.size() == 0) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_head_banner, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_head_banner);
        // Example: with 3 banners, page 7 shows item 7 % 3 = 1, the second banner.
        Glide.with(context)
                .load(list.get(position % list.size()).getAbcover()).transform(new GlideRoundTransform(context, 8)).into(imageView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after pages are built; with
                // none set, a tap does nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onclick();
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onclick();
    }
}
