/*
 * Draws two concentric round-capped arcs on one oval, a fixed grey track and a coloured arc over
 * it. The setters only store a value and call invalidate. Each onDraw rebuilds the oval from the
 * current size and padding, and for several colours also builds a rotated sweep gradient. It then
 * draws the track and the clamped share of it.
 */
package com.lc.drivingtext.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 成绩圆弧：a grey 270 degree track and the share current/max of it drawn in the bar's colours; the
 * screen puts its own number in the middle.
 */
public class ColorArcProgressBar extends View {

    /**
     * Canvas angles start at 3 o'clock and run clockwise, so 135 starts at the lower left and a
     * 270 sweep ends at the lower right, leaving a gap at the bottom.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int[] colors = {Color.parseColor("#1cadf9"), Color.parseColor("#2fd37f")};
    private float maxValues = 100;
    private float currentValues;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10 dp converted to pixels; for example, density 3 gives 30 px.
        float stroke = 10 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{trackPaint, arcPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        trackPaint.setColor(Color.parseColor("#e5e5e5"));
    }

    public void setMaxValues(float maxValues) {
        this.maxValues = maxValues;
        invalidate();
    }

    public void setCurrentValues(float currentValues) {
        this.currentValues = currentValues;
        invalidate();
    }

    /**
     * One colour paints the arc plainly; more run along it as a gradient.
     */
    public void setColors(int... colors) {
        // An empty array is ignored, so onDraw always has at least one colour.
        if (colors.length > 0) {
            this.colors = colors;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = arcPaint.getStrokeWidth();
        // The stroke is subtracted because half of it spills outside the oval. For example, a 300
        // px content square with a 30 px stroke gives a 270 px oval.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        // A view too small for the stroke draws nothing at all.
        if (size <= 0) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);

        if (colors.length == 1) {
            arcPaint.setShader(null);
            arcPaint.setColor(colors[0]);
        } else {
            // Null positions spread the colours evenly around a full turn, starting at 3 o'clock.
            SweepGradient gradient = new SweepGradient(cx, cy, colors, null);
            Matrix rotate = new Matrix();
            // Rotating to 125 degrees, 10 short of START_ANGLE, starts the colour run just ahead
            // of the arc's start.
            rotate.setRotate(START_ANGLE - 10, cx, cy);
            gradient.setLocalMatrix(rotate);
            arcPaint.setShader(gradient);
        }
        // Clamped to the range 0..1, and 0 when maxValues is not positive. For example, 45 of 100
        // gives 0.45, a 121.5 degree sweep, while 120 of 100 fills the whole track.
        float share = maxValues > 0 ? Math.max(0, Math.min(currentValues / maxValues, 1)) : 0;
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        if (share > 0) {
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * share, false, arcPaint);
        }
    }
}
