/*
 * A popup confirming a purchase that shows the bought number of days on two lines; both the
 * confirm text and the close icon only dismiss it.
 */
package com.lc.drivingtext.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BasePopWindow;

public class BuySuccessPopView extends BasePopWindow {


    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.close)
    ImageView close;


    public BuySuccessPopView(Context context, String day) {
        super(context);
        // The day count is placed on the second line, and the text is built in code rather than
        // taken from resources.
        tvDay.setText("成功购买\n" + day + "天的课程");
    }

    @Override
    public int layoutID() {
        return R.layout.pop_buy_success;
    }

    @OnClick(R.id.tv_sure)
    void sure() {
        this.dismiss();
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        this.dismiss();
    }
}
