/*
 * Shows one image full screen with zoom. onCreate reads the imagePath extra and attaches a
 * PhotoViewAttacher to the PhotoView. Glide then loads that path, or the bundled iv_see_example
 * drawable when the path is null or empty, and update then refreshes the attacher.
 */
package com.jallevex.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.jallevex.R;
import com.bumptech.glide.Glide;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePagerActivity extends FragmentActivity {
    PhotoView mPhotoView;
    PhotoViewAttacher mAttacher;
    private String  imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        imagePath = getIntent().getStringExtra("imagePath");
        mPhotoView = (PhotoView) findViewById(R.id.photoView);
        mAttacher = new PhotoViewAttacher(mPhotoView);
        if(!TextUtils.isEmpty(imagePath) && !TextUtils.equals("",imagePath)){
            // 从上一个页面传进来的url
            Glide.with(getApplicationContext()).load(imagePath).into(mPhotoView);
        }else{
            Glide.with(getApplicationContext()).load(R.drawable.iv_see_example).into(mPhotoView);
        }
        mAttacher.update();
    }

}
