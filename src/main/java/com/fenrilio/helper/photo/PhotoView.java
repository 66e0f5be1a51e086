/*
 * An ImageView that builds a PhotoViewAttacher in its constructor, fits the photo again whenever a
 * drawable is set, and forwards the tap listener to the attacher. The attacher switches the scale
 * type to MATRIX and takes over touch handling.
 */
package com.fenrilio.helper.photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * package: com.fenrilio.helper.photo
 * description:
 * 可缩放的图片，手势由PhotoViewAttacher处理
 **/
public class PhotoView extends ImageView {

    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attacher registers itself as the view's touch and layout-change listener and
        // performs the first fit.
        attacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // called by ImageView's constructor too, before the attacher exists
        if (attacher != null) {
            attacher.update();
        }
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }
}
