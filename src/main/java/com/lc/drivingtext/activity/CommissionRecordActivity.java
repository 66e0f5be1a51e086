/*
 * A commission-record list. Pull-to-refresh and load-more are both turned off, so the single
 * request made on open is the only source of rows. A response flagged as a load error shows the
 * server's message. A failed request shows the generic load error.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lc.drivingtext.R;
import com.lc.drivingtext.adapter.CommissionRecordAdapter;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.CommissionRecordAsy;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;

public class CommissionRecordActivity extends BaseToolbarActivity
{
    @BindView(R.id.stll_layout)
    SwipeToLoadLayout stllLayout;
    @BindView(R.id.swipe_target)
    RecyclerView rvRecord;

    private CommissionRecordAdapter adapter;

    @Override
    public void processingLogic(Bundle savedInstanceState)
    {
        setToolBarTitle(getString(R.string.record));
        // With both gestures disabled, the list holds exactly what the one request in
        // processingLogic returned.
        stllLayout.setRefreshEnabled(false);
        stllLayout.setLoadMoreEnabled(false);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommissionRecordAdapter();
        rvRecord.setAdapter(adapter);
        recordAsy.execute(context);
    }

    @Override
    public int layoutID()
    {
        return R.layout.activity_commission_record;
    }

    CommissionRecordAsy recordAsy = new CommissionRecordAsy(new AsyCallBack<CommissionRecordAsy.CommissionRecord>()
    {
        @Override
        public void onSuccess(String toast, int type, CommissionRecordAsy.CommissionRecord commissionRecord) throws Exception
        {
            // A response marked as a load error shows its own message, unlike onFail, which falls
            // back to the generic string.
            if (commissionRecord.isLoadError())
            {
                T.showShort(context, commissionRecord.getMessage());
            } else
            {
                adapter.notifyDataChange(commissionRecord.getList(), false);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception
        {
            T.showShort(context, R.string.load_error);
        }
    });
}
