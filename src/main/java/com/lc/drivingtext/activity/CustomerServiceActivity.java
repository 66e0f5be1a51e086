/*
 * A customer-service screen that fetches the hotline number when it opens and shows it in a text
 * view. The feedback button opens FeedBackActivity. Tapping the hotline dials the shown number. If
 * none is shown yet, the tap fetches the number again and dials it when it arrives, with the
 * isCall flag linking the tap to the later callback.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.HotLineAsy;
import com.lc.drivingtext.utils.CallUtils;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;

public class CustomerServiceActivity extends BaseToolbarActivity
{
    @BindView(R.id.tv_hot_line)
    TextView tvHotLine;

    /**
     * Set by a tap that happens before any number is shown. It stays true once set, so every later
     * successful fetch also dials.
     */
    private boolean isCall = false;

    @Override
    public void processingLogic(Bundle savedInstanceState)
    {
        setToolBarTitle(getString(R.string.customer_service));
        hotLineAsy.execute(context);
    }

    @Override
    public int layoutID()
    {
        return R.layout.activity_customer_service;
    }

    @OnClick(R.id.btn_feed_back)
    void feedBack()
    {
        startActivity(FeedBackActivity.class);
    }

    @OnClick(R.id.fl_hot_line)
    void hotLine()
    {
        String phoneNumber = tvHotLine.getText().toString();
        // Empty text means the number has not loaded yet, because the first fetch is still pending
        // or failed. A new fetch is started, and the callback does the dialing.
        if (phoneNumber.equals(""))
        {
            hotLineAsy.execute(context);
            isCall = true;
        } else
        {
            CallUtils.callPhone(context, phoneNumber);
        }
    }

    HotLineAsy hotLineAsy = new HotLineAsy(new AsyCallBack<HotLineAsy.HotLineData>()
    {
        @Override
        public void onSuccess(String toast, int type, HotLineAsy.HotLineData hotLineData) throws Exception
        {
            // The fetched number is shown in every case and dialed only if a tap asked for it.
            tvHotLine.setText(hotLineData.getData());
            if (isCall)
            {
                CallUtils.callPhone(context, hotLineData.getData());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception
        {
            T.showShort(context, getString(R.string.load_error));
        }
    });
}
