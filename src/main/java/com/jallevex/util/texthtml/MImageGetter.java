/*
 * Supplies drawables to Html.fromHtml for a given TextView. Each image tag gets an empty
 * placeholder at once, and Glide fills it in asynchronously. The text is then reset so the view
 * lays out again with the real size.
 */
package com.jallevex.util.texthtml;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Loads the images of Html.fromHtml with Glide and shows each one, scaled to the text's width,
 * once it has arrived.
 */
public class MImageGetter implements Html.ImageGetter {
    private final TextView mTextView;
    private final Context mContext;

    public MImageGetter(TextView textView, Context context) {
        mTextView = textView;
        mContext = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        // Zero bounds keep the placeholder from taking any space until the bitmap arrives.
        drawable.setBounds(0, 0, 0, 0);
        Glide.with(mContext).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int maxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                // Scaling keeps the aspect ratio: a 1200x800 bitmap in 600 px of content width
                // becomes 600x400. Before layout the width is not positive, and the natural size
                // is used.
                if (maxWidth > 0 && width > maxWidth) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                drawable.addLevel(1, 1, new BitmapDrawable(mContext.getResources(), bitmap));
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                // Setting the same text again makes the TextView re-measure its image spans with
                // the new bounds.
                mTextView.setText(mTextView.getText());
            }
        });
        return drawable;
    }
}
