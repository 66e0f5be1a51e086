/*
 * Tip pop-up that takes its content from the OnTipsOnAgainClickListener each time it is shown.
 * show asks the listener for a title, text and image, and closing or tapping again calls back into
 * it.
 */
package com.lc.drivingtext.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BasePopWindow;
import com.lc.drivingtext.interfaces.OnTipsOnAgainClickListener;

public class TipsOnPopView extends BasePopWindow {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_content)
    ImageView imgContent;
    private OnTipsOnAgainClickListener listener;

    public TipsOnPopView(Context context) {
        super(context);
        // Every dismiss, from the close button or otherwise, reports onClose, so the listener must
        // be set before the pop-up can be dismissed.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onClose();
            }
        });
    }

    @OnClick(R.id.ll_center)
    void center() {
    }

    @OnClick(R.id.fl_layout)
    void layout() {
    }

    @OnClick(R.id.tv_close)
    void close() {
        dismiss();
    }

    @OnClick(R.id.tv_again)
    void again() {
        // Does not dismiss; the pop-up stays open.
        listener.onAgainClick();
    }

    @Override
    public int layoutID() {
        return R.layout.pop_tips_on;
    }

    @Override
    public void show(View viewByPosition) {
        super.show(viewByPosition);
        // Only the bracketed title is coloured: for title "A" the span covers "(A)", characters 0
        // to 3, and the onPlay text follows uncoloured.
        String title = "(" + listener.onTitle() + ")";
        SpannableString sp = new SpannableString(title + listener.onPlay());
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3e9ffe")), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(sp);
        // Glide shows the placeholder in imgContent until the listener's image loads.
        Glide.with(context).load(listener.onImage()).placeholder(R.mipmap.holderrr).into(imgContent);
    }

    public void setOnTipsOnAgainClickListener(OnTipsOnAgainClickListener listener) {
        this.listener = listener;
    }
}
