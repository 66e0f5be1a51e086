/*
 * Makes an ImageView zoomable by drawing it through drawMatrix, which is baseMatrix (a centred,
 * aspect-preserving fit inside the padding) followed by suppMatrix (the user's zoom and pan).
 * Touches go to a scale detector and a gesture detector, which only change suppMatrix. Each change
 * passes through apply, which corrects the position and installs the matrix. update resets both
 * matrices when the drawable or the view size changes. Single taps are converted into fractions of
 * the photo as it is currently shown.
 */
package com.fenrilio.helper.photo;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * package: com.fenrilio.helper.photo
 * description:
 * 让ImageView可缩放：双击放大/还原，双指缩放，放大后拖动，单击回调
 **/
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public interface OnPhotoTapListener {

        /**
         * x and y are the tap's position within the photo, from 0 to 1.
         */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    /**
     * Pinch zoom is clamped to between 1 and this value relative to the fitted size; double tap
     * does not use this limit.
     */
    private static final float MAX_SCALE = 3F;
    private static final float DOUBLE_TAP_SCALE = 2F;

    private final ImageView imageView;
    // fits the drawable into the view; the user's zoom and drag go on top of it
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds only uniform scaling and translation, so its scale value is the zoom relative to the
     * fit, where 1 means fitted.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * A reused buffer, rebuilt in apply from the other two matrices.
     */
    private final Matrix drawMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging moves the photo, and apply then corrects it; along any axis where the
                // photo is no wider than the view it is re-centred, so dragging at the fitted size
                // has no visible effect.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // For example, at zoom 1.5 the factor is 2 / 1.5 ≈ 1.33 around the tap point,
                // bringing the zoom to 2; at 2 or more, the zoom resets to the fit.
                if (getScale() < DOUBLE_TAP_SCALE) {
                    float factor = DOUBLE_TAP_SCALE / getScale();
                    suppMatrix.postScale(factor, factor, e.getX(), e.getY());
                } else {
                    suppMatrix.reset();
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, at zoom 2.5 a pinch factor of 1.5 gives 3.75, which is clamped to
                // 3, so the applied factor is 1.2; pinching below the fit stops at 1.
                float scale = Math.max(1F, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                float factor = scale / getScale();
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        // At construction the view usually has no size yet, so the fit is skipped; it happens
        // later, when the layout listener sees the size change.
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /**
     * Fits a new drawable or view size again and drops the user's zoom.
     */
    public void update() {
        baseMatrix.reset();
        suppMatrix.reset();
        Drawable drawable = imageView.getDrawable();
        // The available area excludes padding.
        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        // With no drawable, a drawable without intrinsic size, or an unmeasured view, baseMatrix
        // stays the identity.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && width > 0 && height > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true for every event gives the detectors complete gestures, so the view's own
        // click handling never receives them.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of size triggers a refit; moving the view keeps the user's zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Valid as the zoom only because suppMatrix is never rotated or skewed.
        return values[Matrix.MSCALE_X];
    }

    private void tap(float x, float y) {
        if (photoTapListener == null) {
            return;
        }
        RectF rect = displayRect();
        if (rect != null && rect.contains(x, y)) {
            // For example, a displayed rect whose left edge is at 100 and whose width is 400,
            // tapped at x = 300, reports x = 0.5.
            photoTapListener.onPhotoTap(imageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        } else {
            photoTapListener.onOutsidePhotoTap();
        }
    }

    private RectF displayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Mapping the drawable's intrinsic bounds through drawMatrix gives the photo's current
        // displayed bounds.
        drawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the photo centred while smaller than the view and its edges inside the view while
     * larger, then shows it.
     */
    private void apply() {
        // The matrix is composed once to measure the bounds, suppMatrix is shifted by the
        // correction, and the matrix is then composed again so the installed matrix includes that
        // shift.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = displayRect();
        if (rect != null) {
            float width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            float height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            suppMatrix.postTranslate(offset(rect.left, rect.right, width), offset(rect.top, rect.bottom, height));
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        imageView.setImageMatrix(drawMatrix);
    }

    /**
     * For a view 1000 wide: a photo from 100 to 700 (600 wide) gets (1000 − 600) / 2 − 100 = 100,
     * moving it to 200–800; a photo from 50 to 1550 gets −50; one from −600 to 900 gets 100; one
     * covering the whole view gets 0.
     */
    private static float offset(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
