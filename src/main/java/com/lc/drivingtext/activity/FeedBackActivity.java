/*
 * Lets the user pick a feedback category, write feedback and an optional contact, and submit it.
 * processingLogic sets up a four-column grid of categories and starts loading them. The list's
 * click listener writes the chosen category into type. commit() checks the form with isCanCommit()
 * before copying it into commitFeedbackAsy and running it. A failed or error-flagged category load
 * shows a load-error message and closes the screen; a submit answered with code 200 also closes
 * it.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.adapter.FeedbackTypeAdapter;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.CommitFeedbackAsy;
import com.lc.drivingtext.conn.FeedbackTypeAsy;
import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.interfaces.OnFeedbackTypeClickListener;
import com.lc.drivingtext.utils.RegularUtils;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;

public class FeedBackActivity extends BaseToolbarActivity {
    @BindView(R.id.rv_feed_back)
    RecyclerView rvFeedBack;
    /**
     * Empty means no category has been chosen yet; only the adapter's click callback changes it.
     */
    private String type = "";
    @BindView(R.id.et_feed_back)
    EditText etFeedBack;
    @BindView(R.id.et_contact_way)
    EditText etContact;

    private FeedbackTypeAdapter adapter;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.feed_back));
        setToolBarRight(getString(R.string.commit));
        rvFeedBack.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new FeedbackTypeAdapter();
        rvFeedBack.setAdapter(adapter);
        adapter.setOnFeedbackTypeClickListener(listener);
        // Both request objects are instance fields built when the activity object is constructed,
        // so feedbackTypeAsy already exists here even though it is declared below.
        feedbackTypeAsy.execute(context);
    }

    FeedbackTypeAsy feedbackTypeAsy = new FeedbackTypeAsy(new AsyCallBack<FeedbackTypeAsy.FeedBack>() {
        @Override
        public void onSuccess(String toast, int type, FeedbackTypeAsy.FeedBack feedBack) throws Exception {
            // A reply that arrives but flags a load error is handled like a failure: with no
            // categories the form cannot pass isCanCommit(), so the screen closes.
            if (feedBack.isLoadError()) {
                T.showShort(context, R.string.load_error);
                finish();
            } else {
                adapter.notifyDataChange(feedBack.getList());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
            finish();
        }
    });

    @Override
    public int layoutID() {
        return R.layout.activity_feed_back;
    }

    @OnClick(R.id.fl_toolbar_right)
    void commit() {
        if (isCanCommit()) {
            // The raw, untrimmed text is sent; trimming is used only for the checks in
            // isCanCommit().
            commitFeedbackAsy.type = type;
            commitFeedbackAsy.content = etFeedBack.getText().toString();
            commitFeedbackAsy.contact = etContact.getText().toString();
            commitFeedbackAsy.execute(context);
        }
    }

    /**
     * Checks run in order and stop at the first problem, showing one message: a category chosen,
     * feedback not blank after trimming, then the contact. A contact such as "abc", neither a
     * mobile number nor an email, is rejected. A blank contact is accepted because the contact is
     * optional.
     */
    private boolean isCanCommit() {
        boolean isCanCommit = false;
        if (type.equals("")) {
            T.showShort(context, getString(R.string.please_choose_feedback_type));
        } else if (etFeedBack.getText().toString().trim().equals("")) {
            T.showShort(context, R.string.please_input_feedback);
        } else {
            String contact = etContact.getText().toString().trim();
            if (contact.equals("") || RegularUtils.isMobileNO(contact) || RegularUtils.isEmail(contact)) {
                isCanCommit = true;
            } else {
                T.showShort(context, getString(R.string.please_input_right_contact));
            }
        }
        return isCanCommit;
    }

    CommitFeedbackAsy commitFeedbackAsy = new CommitFeedbackAsy(new AsyCallBack<UniversallyData>() {
        @Override
        public void onSuccess(String toast, int type, UniversallyData universallyData) throws Exception {
            // Only code 200 counts as success; any other code keeps the screen open so the user
            // can try again.
            if (universallyData.getCode() == 200) {
                T.showShort(context, getString(R.string.commit_success));
                finish();
            } else {
                T.showShort(context, R.string.load_error);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });

    /**
     * Passed to the adapter in processingLogic; each click overwrites type, so the last category
     * clicked is the one submitted.
     */
    OnFeedbackTypeClickListener listener = new OnFeedbackTypeClickListener() {
        @Override
        public void onClickFeedbackType(String type) {
            FeedBackActivity.this.type = type;
        }
    };
}
