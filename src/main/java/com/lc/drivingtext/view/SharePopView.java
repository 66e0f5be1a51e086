/*
 * Share pop-up. Each share option closes the pop-up, calls T.showShort with a message and then
 * calls the matching OnShareListener method; cancel only closes it.
 */
package com.lc.drivingtext.view;

import android.app.Activity;

import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BasePopWindow;
import com.lc.drivingtext.interfaces.OnShareListener;
import com.lc.drivingtext.utils.T;

public class SharePopView extends BasePopWindow {

    private OnShareListener listener;

    public SharePopView(Activity context) {
        super(context);
    }

    /**
     * The empty handler makes the bottom area clickable, so taps there do nothing.
     */
    @OnClick(R.id.ll_bottom)
    void other() {
    }

    @OnClick(R.id.tv_cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.ll_wx)
    void wx() {
        dismiss();
        T.showShort(context, "正在拉起微信分享");
        // There is no null check, so setOnShareListener must be called before any share option is
        // tapped.
        listener.onWxShare();
    }

    @OnClick(R.id.ll_qq)
    void qq() {
        dismiss();
        T.showShort(context, "正在拉起QQ分享");
        listener.onQqShare();
    }

    @OnClick(R.id.ll_circle)
    void circle() {
        dismiss();
        T.showShort(context, "正在拉起微信分享");
        listener.onCircleShare();
    }

    @Override
    public int layoutID() {
        return R.layout.pop_share;
    }

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }
}
