/*
 * Loads an image address into an ImageView with Glide; the methods differ only in the drawable
 * shown while loading or on failure and in the transform applied. Glide.with ties each request to
 * the given context's lifecycle. A failed or unreadable address shows the error drawable instead
 * of the image.
 */
package com.jallevex.util;

import android.content.Context;
import android.widget.ImageView;

import com.jallevex.R;
import com.bumptech.glide.Glide;

public class GlideOptions {

    /**
     * The circle transform crops the avatar round, with default_photo as both placeholder and
     * error image.
     */
    public static void initPhoto(Context mContext, String photo, ImageView imgPhoto) {
        Glide.with(mContext)
                .load(photo)
                .placeholder(R.drawable.default_photo)
                .error(R.drawable.default_photo)
                .transform(new GlideCircleTransform( mContext))
                .into(imgPhoto);
    }

    /**
     * This is the only plain variant that uses default_error_iamge, with no transform.
     */
    public static void initImagePhoto(Context mContext, String photo, ImageView imgPhoto) {
        Glide.with(mContext)
                .load(photo)
                .placeholder(R.drawable.default_error_iamge)
                .error(R.drawable.default_error_iamge)
                .into(imgPhoto);
    }

    /**
     * GlideRoundTransform receives 15f, and this is the only method using it.
     */
    public static void initCurrImagePhoto(Context mContext, String photo, ImageView imgPhoto) {
        Glide.with(mContext)
                .load(photo)
                .placeholder(R.drawable.default_error_iamge)
                .error(R.drawable.default_error_iamge)
                .transform(new GlideRoundTransform( mContext,15f))
                .into(imgPhoto);
    }

    /**
     * This matches initPhoto except that its placeholder and error drawable are
     * default_error_iamge.
     */
    public static void initCarImagePhoto(Context mContext, String photo, ImageView imgPhoto) {
        Glide.with(mContext)
                .load(photo)
                .placeholder(R.drawable.default_error_iamge)
                .error(R.drawable.default_error_iamge)
                .transform(new GlideCircleTransform( mContext))
                .into(imgPhoto);
    }

    /**
     * The banner drawable fills the view while loading or after a failed load, and no transform is
     * applied.
     */
    public static void initImageMsxPhoto(Context mContext, String photo, ImageView imgPhoto) {
        Glide.with(mContext)
                .load(photo)
                .placeholder(R.drawable.default_banner)
                .error(R.drawable.default_banner)
                .into(imgPhoto);
    }
}
