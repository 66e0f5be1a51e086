/*
 * Shows the user's test records in a vertical list. processingLogic sets up the RecyclerView,
 * builds a TextListsPost for the stored user id with a callback, sets it to the first page and
 * executes it. On success the callback stores the response and builds a TestRecordAdapter over the
 * list nested in its data. Only that first page is requested here.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.adapter.TestRecordAdapter;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.TextListsPost;
import com.lc.drivingtext.data.TestRecordBean;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.view.MyItemDecoration;
import com.fenrilio.helper.http.AsyCallBack;

public class TestRecordActivity extends BaseToolbarActivity {
    @BindView(R.id.rec_list)
    RecyclerView recList;
    TestRecordAdapter testRecordAdapter;
    TestRecordBean bean;
    TextListsPost textListsPost;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle("考试记录");
        recList.setLayoutManager(new LinearLayoutManager(this));
        recList.addItemDecoration(new MyItemDecoration(0, 20, 0, 0));
        // The layout manager is set before the request goes out, so the adapter attached in the
        // callback can lay out at once.
        textListsPost = new TextListsPost(SPUtils.getUid(), new AsyCallBack<TestRecordBean>() {
            @Override
            public void onSuccess(String toast, int type, TestRecordBean testRecordBean) throws Exception {
                super.onSuccess(toast, type, testRecordBean);
                bean = testRecordBean;
                // The list passed in is the data nested inside the response's data object. Each
                // success replaces the adapter with a new one.
                testRecordAdapter = new TestRecordAdapter(activity, bean.getData().getData());
                recList.setAdapter(testRecordAdapter);

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
            }
        });
        // Set before execute so that the request asks for the first page.
        textListsPost.page = Constants.FIRST_PAGE;
        textListsPost.execute(this);
    }


    @Override
    public int layoutID() {
        return R.layout.activity_test_rec;
    }

}
