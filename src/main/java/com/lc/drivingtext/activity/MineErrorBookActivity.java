/*
 * Shows a horizontally paged list of questions the user previously got wrong and lets them answer
 * or review them, jump via an answer-card popup, and remove the current one. initData picks one of
 * three requests from the intent's type extra. Each success callback hides the error view, gives
 * the same list to the adapter and to a freshly built AnswerCardPopView, and sets the total count.
 * Scroll, option and card listeners keep the current-number label and the popup's highlight in
 * step with the RecyclerView. A server-confirmed removal posts NotifyMineErrorRefreshData, and
 * initData runs again on reload and onRestart.
 */
package com.lc.drivingtext.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.adapter.AnswerAdapter;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.AllErrorAsy;
import com.lc.drivingtext.conn.ErrorTypeAsy;
import com.lc.drivingtext.conn.NewErrorAsy;
import com.lc.drivingtext.conn.RemoveErrorAsy;
import com.lc.drivingtext.data.AnswerData;
import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.event.NotifyMineErrorRefreshData;
import com.lc.drivingtext.interfaces.OnAnswerCardClickListener;
import com.lc.drivingtext.interfaces.OnLoadErrorListener;
import com.lc.drivingtext.interfaces.OnOptionClickListener;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.lc.drivingtext.view.AnswerCardPopView;
import com.lc.drivingtext.view.ImagePopView;
import com.lc.drivingtext.view.LoadErrorView;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnLoadErrorListener so the retry action of the load-error view calls back into
 * onReloadData.
 */
public class MineErrorBookActivity extends BaseToolbarActivity implements OnLoadErrorListener {
    @BindView(R.id.error)
    LoadErrorView errorView;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_memory)
    TextView tvMemory;
    @BindView(R.id.tv_total_subject)
    TextView tvTotalSubject;
    @BindView(R.id.tv_current_subject)
    TextView tvCurrentSubject;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.rl_remove)
    RelativeLayout rlRemove;
    @BindView(R.id.rl_subject_card)
    RelativeLayout rlSubjectCard;

    /**
     * Mode read from the MOCK_EXAM_TYPE extra, -1 when absent; it picks the request in initData
     * and the subject type sent by remove().
     */
    private int type;

    private AnswerAdapter adapter;

    /**
     * Rebuilt on every successful load and null until then, which is why the scroll listener
     * null-checks it.
     */
    private AnswerCardPopView answerCardPopView;

    /**
     * Its visible positions act as the index of the current question; with the snap helper one
     * page fills the view, so first and last visible normally coincide.
     */
    private LinearLayoutManager layoutManager;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        // Screen starts in answer mode, matching the adapter before any tab click.
        setBackEnable(false);
        tvAnswer.setSelected(true);
        tvMemory.setSelected(false);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvAnswer.setLayoutManager(layoutManager);

        // Lets the current-number label and card highlight follow swipes, not only button taps.
        rvAnswer.setOnScrollListener(onScrollListener);

        // Makes every fling settle on exactly one item, so each question behaves as a page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvAnswer);
        adapter = new AnswerAdapter();
        adapter.setOnOptionClickListener(optionClickListener);
        rvAnswer.setAdapter(adapter);
        errorView.setOnLoadErrorListener(this);

        initData();
    }

    private void initData() {
        // The default -1 matches no case below, so without the extra nothing is requested and the
        // list stays empty.
        type = getIntent().getExtras().getInt(Constants.MOCK_EXAM_TYPE, -1);
        String udid;
        // Logged-in users send an empty udid; guests send the TelephonyManager device id instead,
        // the same rule remove() applies.
        if (SPUtils.isLogin()) {
            udid = "";
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            udid = telephonyManager.getDeviceId();
        }
        // SUBJECT_ONE/FOUR fetch the whole error list with type 1 or 4 and status 2; the
        // *_ERROR_TYPE cases fetch one category by ERROR_TYPE_ID; both new-error cases fetch by
        // the ERROR_BOOK id.
        switch (type) {
            case Constants.SUBJECT_ONE:
                allErrorAsy.type = 1;
                allErrorAsy.status = 2;
                allErrorAsy.udid = udid;
                allErrorAsy.execute(context);
                break;
            case Constants.SUBJECT_FOUR:
                allErrorAsy.type = 4;
                allErrorAsy.status = 2;
                allErrorAsy.udid = udid;
                allErrorAsy.execute(context);
                break;
            case Constants.SUBJECT_ONE_ERROR_TYPE:
                errorTypeAsy.type = 1;
                errorTypeAsy.udid = udid;
                errorTypeAsy.id = getIntent().getExtras().getString(Constants.ERROR_TYPE_ID);
                errorTypeAsy.execute(context);
                break;
            case Constants.SUBJECT_FOUR_ERROR_TYPE:
                errorTypeAsy.type = 4;
                errorTypeAsy.udid = udid;
                errorTypeAsy.id = getIntent().getExtras().getString(Constants.ERROR_TYPE_ID);
                errorTypeAsy.execute(context);
                break;
            case Constants.SUBJECT_FOUR_NEW_ERROR:
            case Constants.SUBJECT_ONE_NEW_ERROR:
                // The removal bar is hidden for new-error lists.
                rlRemove.setVisibility(View.GONE);
                newErrorAsy.tid = getIntent().getExtras().getString(Constants.ERROR_BOOK);
                newErrorAsy.execute(context);
                break;
        }
    }

    @Override
    public int layoutID() {
        return R.layout.activity_mine_error_book;
    }

    NewErrorAsy newErrorAsy = new NewErrorAsy(new AsyCallBack<NewErrorAsy.NewError>() {
        @Override
        public void onSuccess(String toast, int type, NewErrorAsy.NewError newError) throws Exception {
            // A success response flagged isLoadError is treated like a network failure and shows
            // the error view.
            if (newError.isLoadError()) {
                errorView.showErrorView();
            } else {
                errorView.hideErrorView();
                List<AnswerData> answerDatas = newError.getList();
                // A new popup per load keeps the card's items aligned with the adapter's list.
                answerCardPopView = new AnswerCardPopView(context, answerDatas, cardClickListener);
                adapter.notifyDataChange(answerDatas);
                tvTotalSubject.setText(String.valueOf(answerDatas.size()));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            errorView.showErrorView();
        }
    });
    AllErrorAsy allErrorAsy = new AllErrorAsy(new AsyCallBack<AllErrorAsy.AllError>() {
        @Override
        public void onSuccess(String toast, int type, AllErrorAsy.AllError allError) throws Exception {
            if (allError.isLoadError()) {
                errorView.showErrorView();
            } else {
                errorView.hideErrorView();
                List<AnswerData> answerDatas = allError.getList();
                answerCardPopView = new AnswerCardPopView(context, answerDatas, cardClickListener);
                adapter.notifyDataChange(answerDatas);
                // The current-number label is otherwise set only by scroll or card events, so an
                // empty list needs it forced to "0" here.
                if (answerDatas.size() == 0) tvCurrentSubject.setText("0");
                tvTotalSubject.setText(String.valueOf(answerDatas.size()));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            errorView.showErrorView();
        }
    });
    ErrorTypeAsy errorTypeAsy = new ErrorTypeAsy(new AsyCallBack<ErrorTypeAsy.ErrorType>() {
        @Override
        public void onSuccess(String toast, int type, Object o, ErrorTypeAsy.ErrorType errorType) throws Exception {
            if (errorType.isLoadError()) {
                errorView.showErrorView();
            } else {
                errorView.hideErrorView();
                List<AnswerData> answerDatas = errorType.getList();
                answerCardPopView = new AnswerCardPopView(context, answerDatas, cardClickListener);
                adapter.notifyDataChange(answerDatas);
                tvTotalSubject.setText(String.valueOf(answerDatas.size()));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            errorView.showErrorView();
        }
    });

    @OnClick(R.id.tv_answer)
    void answer() {
        // setPattern(true) switches the adapter to answer mode; the check skips the call when this
        // mode is already active.
        if (!tvAnswer.isSelected()) {
            adapter.setPattern(true);
        }
        tvAnswer.setSelected(true);
        tvMemory.setSelected(false);
    }

    @OnClick(R.id.tv_memory)
    void memory() {
        if (!tvMemory.isSelected()) {
            // setPattern(false) switches to memory mode, again only on an actual change.
            adapter.setPattern(false);
        }
        tvAnswer.setSelected(false);
        tvMemory.setSelected(true);
    }

    @OnClick(R.id.ll_pre)
    void preSubject() {
        // Nothing happens on an empty list, which also guards answerCardPopView being null before
        // a load.
        if (adapter.getList().size() != 0) {
            // Current index comes from the last visible position; at index 0 a toast replaces the
            // scroll. From index 3 it scrolls to 2 and highlights 2 on the card.
            if (layoutManager.findLastVisibleItemPosition() == 0) {
                T.showShort(context, getString(R.string.already_first_subject));
            } else {
                layoutManager.smoothScrollToPosition(rvAnswer, null, layoutManager.findLastVisibleItemPosition() - 1);
                answerCardPopView.notifyAnswerCard(layoutManager.findLastVisibleItemPosition() - 1);
            }
        }
    }

    @OnClick(R.id.ll_next)
    void nextSubject() {
        if (adapter.getList().size() != 0) {
            // With 10 questions, index 9 is the last and only shows a toast; index 5 scrolls to 6.
            if (layoutManager.findLastVisibleItemPosition() == adapter.getList().size() - 1) {
                T.showShort(context, getString(R.string.already_last_subject));
            } else {
                layoutManager.smoothScrollToPosition(rvAnswer, null, layoutManager.findLastVisibleItemPosition() + 1);
                answerCardPopView.notifyAnswerCard(layoutManager.findLastVisibleItemPosition() + 1);
            }
        }
    }

    @OnClick(R.id.rl_subject_card)
    void subjectCard() {
        if (adapter.getList().size() != 0) {
            // Syncs the card highlight to the current question before showing the popup anchored
            // on the list.
            answerCardPopView.notifyAnswerCard(layoutManager.findLastVisibleItemPosition());
            answerCardPopView.show(rvAnswer);
        }
    }

    /**
     * Only code 200 counts as removed; any other code or a failure just shows load_error and
     * leaves the list unchanged.
     */
    RemoveErrorAsy removeErrorAsy = new RemoveErrorAsy(new AsyCallBack<UniversallyData>() {
        @Override
        public void onSuccess(String toast, int type, UniversallyData universallyData) throws Exception {
            if (universallyData.getCode() == 200) {
                // Adapter and popup both drop the item at the same first-visible index so their
                // positions stay aligned.
                adapter.removeSubject(layoutManager.findFirstVisibleItemPosition());
                answerCardPopView.removeSubject(layoutManager.findFirstVisibleItemPosition());
                int itemCount = adapter.getItemCount();
                tvTotalSubject.setText(String.valueOf(itemCount));
                // With the last question gone no scroll event follows, so the label is set to "0"
                // directly.
                if (itemCount == 0) tvCurrentSubject.setText("0");
                answerCardPopView.notifyAnswerCard(layoutManager.findLastVisibleItemPosition());
                // Tells other screens subscribed to this event that the error data changed.
                EventBus.getDefault().post(new NotifyMineErrorRefreshData());
            } else {
                T.showShort(context, R.string.load_error);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });

    @OnClick(R.id.rl_remove_error)
    void remove() {
        // Each of the six modes maps to its base subject; unmatched values such as -1 fall back to
        // SUBJECT_ONE.
        int subject_type = Constants.SUBJECT_ONE;
        switch (type) {
            case Constants.SUBJECT_ONE:
                subject_type = Constants.SUBJECT_ONE;
                break;
            case Constants.SUBJECT_FOUR:
                subject_type = Constants.SUBJECT_FOUR;
                break;
            case Constants.SUBJECT_ONE_ERROR_TYPE:
                subject_type = Constants.SUBJECT_ONE;
                break;
            case Constants.SUBJECT_FOUR_ERROR_TYPE:
                subject_type = Constants.SUBJECT_FOUR;
                break;
            case Constants.SUBJECT_FOUR_NEW_ERROR:
                subject_type = Constants.SUBJECT_FOUR;
                break;
            case Constants.SUBJECT_ONE_NEW_ERROR:
                subject_type = Constants.SUBJECT_ONE;
                break;
        }
        // A request is sent only when a question is on screen; its id is taken from the first
        // visible position.
        if (adapter.getList().size() > 0) {
            removeErrorAsy.type = subject_type;
            removeErrorAsy.tid = adapter.getPositionSubjectId(layoutManager.findFirstVisibleItemPosition());
            removeErrorAsy.udid = SPUtils.isLogin() ? "" : ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            removeErrorAsy.execute(context);
        }
    }

    @Override
    public void onReloadData() {
        // Retry repeats the same request built from the unchanged intent extras.
        initData();
    }

    OnOptionClickListener optionClickListener = new OnOptionClickListener() {
        @Override
        public void onOptionClick(int position, int option, String subject_id, String subject_type_id, boolean isRight) {
            // A correct answer auto-advances to the next page; a wrong one stays so the user can
            // see the result.
            if (isRight) {
                layoutManager.smoothScrollToPosition(rvAnswer, null, position + 1);
            }
            // The card records the chosen option, correctness and the position now visible, so its
            // highlight follows the auto-advance.
            answerCardPopView.notifyAnswerCard(position, option, layoutManager.findLastVisibleItemPosition(), isRight);
        }

        @Override
        public void onMultipleClick(int position, List<Integer> options, String subject_id, String subject_type_id, boolean isRight) {
            if (isRight) {
                layoutManager.smoothScrollToPosition(rvAnswer, null, position + 1);
            }
            // Same flow for multi-select questions, passing the whole list of chosen options.
            answerCardPopView.notifyAnswerCard(position, options, layoutManager.findLastVisibleItemPosition(), isRight);
        }

        @Override
        public void onImgClick(String img) {
            // Opens the tapped question image in a popup anchored on the list.
            new ImagePopView(context, img).show(rvAnswer);
        }
    };

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Update only after a swipe settles. Display is 1-based, so index 2 shows "3".
            if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                tvCurrentSubject.setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
                if (answerCardPopView != null)
                    answerCardPopView.notifyAnswerCard(layoutManager.findLastVisibleItemPosition());
            }
        }
    };

    OnAnswerCardClickListener cardClickListener = new OnAnswerCardClickListener() {
        @Override
        public void onClickCard(int position) {
            // Closes the card first, then jumps without animation so the label can be set at once;
            // tapping position 4 shows "5".
            answerCardPopView.dismiss();
            layoutManager.scrollToPosition(position);
            answerCardPopView.notifyAnswerCard(position);
            tvCurrentSubject.setText(String.valueOf(position + 1));
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }
}
