/*
 * Shows the purchasable course options for the subject type passed in the intent extras, with
 * pull-to-refresh and paging through a SwipeToLoadLayout around a RecyclerView. One
 * CoursePricesAsy instance serves the first load, refreshes and further pages; page and isLoadMore
 * are set before each call and read in the callbacks. The first item of a successful non-empty
 * reply, or the item the user taps, becomes the selection whose money value is shown. The pay
 * button hands that selection and the subject type to SurePayActivity.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.adapter.BuyCourseAdapter;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.CoursePricesAsy;
import com.lc.drivingtext.data.BuyCourseData;
import com.lc.drivingtext.interfaces.OnBuyCourseClickItemListener;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.List;

public class BuyCourseActivity extends BaseToolbarActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.stll_layout)
    SwipeToLoadLayout stllLayout;
    @BindView(R.id.swipe_target)
    RecyclerView rvBuyCourse;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private BuyCourseAdapter adapter;

    private BuyCourseData buyCourseData;

    private int page = Constants.FIRST_PAGE;
    /**
     * Starts true, so a load-more gesture before the first reply only shows the no-more-data
     * message and stops the indicator.
     */
    private boolean isNoMoreData = true;
    private boolean isLoadMore = false;
    private int type;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.buy_course));

        Bundle bundle = getIntent().getExtras();
        // The subject type read here is not used for loading; it is only forwarded when paying.
        type = bundle.getInt(Constants.SUBJECT_TYPE);

        stllLayout.setOnRefreshListener(this);
        stllLayout.setOnLoadMoreListener(this);

        rvBuyCourse.setLayoutManager(new LinearLayoutManager(context));

        adapter = new BuyCourseAdapter();
        adapter.setOnBuyCourseClickItemListener(listener);
        rvBuyCourse.setAdapter(adapter);

        isLoadMore = false;
        page = Constants.FIRST_PAGE;
        coursePricesAsy.page = page;
        coursePricesAsy.execute(context);
    }

    @Override
    public int layoutID() {
        return R.layout.activity_buy_course;
    }

    @OnClick(R.id.btn_pay)
    void pay() {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.SUBJECT_TYPE, type);
        bundle.putSerializable(Constants.BUY_COURSE_DATA,buyCourseData);
        startActivity(SurePayActivity.class, bundle);
    }

    /**
     * Built in a field initializer; page is declared earlier, so it already holds
     * Constants.FIRST_PAGE when passed here.
     */
    CoursePricesAsy coursePricesAsy = new CoursePricesAsy(page, new AsyCallBack<CoursePricesAsy.CoursePrices>() {
        @Override
        public void onSuccess(String toast, int type, CoursePricesAsy.CoursePrices coursePrice) throws Exception {
            // A reply flagged as a load error is handled like a failed request: a page counter
            // advanced for load-more is stepped back, so page 3 returns to 2 and the next attempt
            // asks for 3 again.
            if (coursePrice.isLoadError()) {
                if (isLoadMore) page--;
                T.showShort(context, R.string.load_error);
            } else {
                isNoMoreData = coursePrice.isNoMoreData();

                List<BuyCourseData> list = coursePrice.getList();

                // An empty list keeps the previous selection and price; a non-empty one, including
                // a later page, resets the selection to its first item.
                if (list.size()>0){
                    buyCourseData = list.get(0);
                    tvMoney.setText(buyCourseData.getMoney());
                }

                adapter.notifyDataChange(list, isLoadMore);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            if (isLoadMore) page--;
            T.showShort(context, R.string.load_error);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Clears whichever indicator is active once the request has ended, after either the
            // success or the failure handler.
            refreshOrLoadMoreStop();
        }
    });

    OnBuyCourseClickItemListener listener = new OnBuyCourseClickItemListener() {
        @Override
        public void onClickItem(BuyCourseData data) {
            buyCourseData = data;
            tvMoney.setText(data.getMoney());
        }
    };

    @Override
    public void onRefresh() {
        isLoadMore = false;
        page = Constants.FIRST_PAGE;
        coursePricesAsy.page = page;
        coursePricesAsy.execute(context);
    }

    @Override
    public void onLoadMore() {
        if (isNoMoreData) {
            T.showShort(context, R.string.no_more_data);
            refreshOrLoadMoreStop();
        } else {
            isLoadMore = true;
            // page is incremented before the request; a failed load takes it back.
            page++;
            coursePricesAsy.page = page;
            coursePricesAsy.execute(context);
        }
    }

    /**
     * Checks each indicator before resetting it, so it can be called from any path, including the
     * no-more-data branch where no request was sent.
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
