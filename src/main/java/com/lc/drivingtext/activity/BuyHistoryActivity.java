/*
 * Lists the user's purchase records with pull-to-refresh and paging through a SwipeToLoadLayout
 * around a RecyclerView. A single BuyRecordAsy is reused. Refresh resets page to
 * Constants.FIRST_PAGE with isLoadMore false, and load more advances page with isLoadMore true.
 * The reply and failure callbacks read those fields, pass the list with isLoadMore to the adapter,
 * and clear the indicators when each request ends.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.adapter.BuyHistoryAdapter;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.BuyRecordAsy;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;

public class BuyHistoryActivity extends BaseToolbarActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.stll_layout)
    SwipeToLoadLayout stllLayout;
    @BindView(R.id.swipe_target)
    RecyclerView rvHistory;

    private BuyHistoryAdapter adapter;

    private boolean isLoadMore = false;
    /**
     * Starts true, so load more only reports no more data until a reply supplies the real flag.
     */
    private boolean isNoMoreData = true;
    private int page = Constants.FIRST_PAGE;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.buy_record));

        stllLayout.setOnRefreshListener(this);
        stllLayout.setOnLoadMoreListener(this);

        rvHistory.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BuyHistoryAdapter();
        rvHistory.setAdapter(adapter);

        isLoadMore = false;
        page = Constants.FIRST_PAGE;
        // The first load follows the same steps as onRefresh.
        buyRecordAsy.page = page;
        buyRecordAsy.execute(context);

    }

    @Override
    public int layoutID() {
        return R.layout.activity_buy_history;
    }

    BuyRecordAsy buyRecordAsy = new BuyRecordAsy(page, new AsyCallBack<BuyRecordAsy.BuyRecord>() {
        @Override
        public void onSuccess(String toast, int type, BuyRecordAsy.BuyRecord buyRecord) throws Exception {

            // An error-flagged reply leaves isNoMoreData and the adapter unchanged; only a
            // load-more page counter is stepped back, for example from 4 to 3.
            if (buyRecord.isLoadError()) {
                if (isLoadMore) page--;
                T.showShort(context, R.string.load_error);
            } else {

                // Replaced by every good reply, so a refresh can turn paging back on after an
                // earlier reply had ended it.
                isNoMoreData = buyRecord.isNoMoreData();

                adapter.notifyDataChange(buyRecord.getList(), isLoadMore);

            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            if (isLoadMore) page--;
            T.showShort(context, R.string.load_error);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            refreshOrLoadMoreStop();
        }
    });

    @Override
    public void onRefresh() {
        isLoadMore = false;
        page = Constants.FIRST_PAGE;
        buyRecordAsy.page = page;
        buyRecordAsy.execute(context);
    }

    @Override
    public void onLoadMore() {
        if (isNoMoreData) {
            T.showShort(context, getString(R.string.no_more_data));
            refreshOrLoadMoreStop();
        } else {
            isLoadMore = true;
            // A failed request takes the page counter back.
            page++;
            buyRecordAsy.page = page;
            buyRecordAsy.execute(context);
        }
    }

    /**
     * Resets only the indicator that is active, which makes it usable both from onEnd and from the
     * no-more-data branch.
     */
    private void refreshOrLoadMoreStop() {
        if (stllLayout.isRefreshing()) {
            stllLayout.setRefreshing(false);
        }
        if (stllLayout.isLoadingMore()) {
            stllLayout.setLoadingMore(false);
        }
    }
}
