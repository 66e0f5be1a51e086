package com.lc.drivingtext.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner图片加载
 */
public class GlideImageLoader extends ImageLoader {

    private boolean isCircle;

    /**
     * @param isCircle true crops each image to a circle, false shows it as it is
     */
    public GlideImageLoader(boolean isCircle) {
        this.isCircle = isCircle;
    }

    @Override
    public void displayImage(Context context, Object path, final ImageView imageView) {
        if (isCircle) {
            Glide.with(context).load(path).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                    circle.setCircular(true);
                    imageView.setImageDrawable(circle);
                }
            });
        } else {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
