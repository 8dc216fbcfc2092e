package com.jallevex.util;

import android.content.Context;
import android.widget.ImageView;

import com.jallevex.R;
import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads banner images with Glide, showing the default banner while loading and on error.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.drawable.default_banner)
                .error(R.drawable.default_banner)
                .into(imageView);
    }
}
