/*
 * A popup that shows an image. Glide loads it from the given string and scales it to fit inside a
 * zoomable photo view, and a tap on the image or outside it closes the popup.
 */
package com.lc.drivingtext.view;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BasePopWindow;
import com.fenrilio.helper.photo.PhotoView;
import com.fenrilio.helper.photo.PhotoViewAttacher;

public class ImagePopView extends BasePopWindow {

    @BindView(R.id.pv_img)
    PhotoView pvImg;

    public ImagePopView(Context context, String img) {
        super(context);
        // Glide loads asynchronously, so the view can show empty until the image arrives.
        Glide.with(context).load(img).fitCenter().into(pvImg);
        // Both tap callbacks dismiss, so a tap on the photo or outside it closes the popup.
        pvImg.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dismiss();
            }

            @Override
            public void onOutsidePhotoTap() {
                dismiss();
            }
        });
    }

    @Override
    public int layoutID() {
        return R.layout.pop_image;
    }

}
