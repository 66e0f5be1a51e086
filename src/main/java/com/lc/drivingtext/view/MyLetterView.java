/*
 * Draws a list of strings as a vertical index strip and turns touches on it into selections.
 * onDraw gives each entry an equal slot of the view height. onTouchEvent maps the touch height
 * back to a slot, reports a newly entered entry to the listener and mirrors it in the optional
 * TextView, then hides that TextView when the finger lifts.
 */
package com.lc.drivingtext.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lc.drivingtext.R;

import java.util.ArrayList;
import java.util.List;

public class MyLetterView extends View {

    private OnSlidingListener mOnSlidingListener;
    private Paint mPaint;
    private boolean isShowBg = false;
    /**
     * Index last reported to the listener, or -1; a move inside the same slot does not report
     * again.
     */
    private int choose = -1;
    private TextView mTvDialog;

    private List<String> source = new ArrayList<>();

    public MyLetterView(Context context) {
        super(context);
        initPaint();
    }

    public MyLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyLetterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(25);
        mPaint.setColor(getContext().getResources().getColor(R.color.colorAccent));
    }

    public void setDatas(List<String> list) {
        source.clear();
        source.addAll(list);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source.size() > 0) {
            // The integer division happens before the result becomes a float: 530 px with 26
            // entries gives 20 px slots, leaving 10 px unused at the bottom.
            float singleHeight = getHeight() / source.size();
            int width = getWidth();
            for (int i = 0; i < source.size(); i++) {
                String s = source.get(i);
                float xPosition = width / 2 - mPaint.measureText(s) / 2;
                // Places the baseline at the bottom of slot i, so entry 0 sits at 20 and entry 1
                // at 40.
                float yPosition = singleHeight * i + singleHeight;
                canvas.drawText(s, xPosition, yPosition, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // For y = 105 in a 520 px view with 26 entries, 105 / 520 * 26 = 5.25, which truncates to
        // 5. A drag past either end can give an index below 0 or equal to the size, which the
        // bounds checks skip.
        final int position = (int) (((event.getY()) / getHeight()) * source.size());
        final int oldChoose = choose;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isShowBg = true;
                // With no listener set, nothing is reported, shown or stored.
                if (oldChoose != position && mOnSlidingListener != null) {
                    if (position >= 0 && position < source.size()) {
                        mOnSlidingListener.sliding(source.get(position));
                        choose = position;
                        if (mTvDialog != null) {
                            mTvDialog.setVisibility(VISIBLE);
                            mTvDialog.setText(source.get(position));
                        }
                    }
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                isShowBg = true;
                if (oldChoose != position && mOnSlidingListener != null) {
                    if (position >= 0 && position < source.size()) {
                        mOnSlidingListener.sliding(source.get(position));
                        choose = position;
                        if (mTvDialog != null) {
                            mTvDialog.setVisibility(VISIBLE);
                            mTvDialog.setText(source.get(position));
                        }
                    }
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                isShowBg = false;
                // Resetting to -1 lets the next press report its entry even if it is the same one.
                choose = -1;
                if (mTvDialog != null) {
                    mTvDialog.setVisibility(GONE);
                }
                invalidate();
                break;
        }

        return true;
    }

    public void setOnSlidingListener(OnSlidingListener onSlidingListener) {
        mOnSlidingListener = onSlidingListener;
    }

    public void setTextView(TextView textView) {
        mTvDialog = textView;
    }

    public interface OnSlidingListener {
        void sliding(String letter);
    }
}
