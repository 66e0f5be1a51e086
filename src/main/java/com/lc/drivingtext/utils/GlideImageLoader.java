package com.lc.drivingtext.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrilio.helper.glide.transformations.CropCircleTransformation;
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

    /**
     * Banner calls this once per page. path goes to Glide unchanged, so any source type Glide
     * accepts works.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (isCircle) {
            // A new circle transformation is built on each call.
            Glide.with(context).load(path).bitmapTransform(new CropCircleTransformation(context)).into(imageView);
        } else {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
