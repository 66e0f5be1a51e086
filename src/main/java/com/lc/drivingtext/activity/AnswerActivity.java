/*
 * Runs a practice session over one subject's question list, shown one question per page in a
 * horizontal snapping list, and reports each answer to the server. getList picks the source: with
 * no cached list it downloads straight away, otherwise checkUpDateAsy compares the server's
 * version with the stored one and either reuses the cache or downloads again. Every successful
 * path ends in initData, which fills the adapter and builds the answer-card popup that the
 * navigation buttons, scroll listener and answer callback later update. Option clicks from the
 * adapter fill the shared orderRecordAsy and send it, and its callback counts accepted answers,
 * advances on a right answer and marks the card. Back or exit saves the current page and the list,
 * and after five or more accepted answers opens a statistics screen first.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.adapter.AnswerAdapter;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.CheckUpDateAsy;
import com.lc.drivingtext.conn.OrderAnswerCardAsy;
import com.lc.drivingtext.conn.OrderDeletesPost;
import com.lc.drivingtext.conn.OrderRecordAsy;
import com.lc.drivingtext.conn.OrderTestAsy;
import com.lc.drivingtext.data.AnswerData;
import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.interfaces.OnAnswerCardClickListener;
import com.lc.drivingtext.interfaces.OnLoadErrorListener;
import com.lc.drivingtext.interfaces.OnOptionClickListener;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.String2ListUtils;
import com.lc.drivingtext.view.AnswerCardPopView;
import com.lc.drivingtext.view.ImagePopView;
import com.lc.drivingtext.view.LoadErrorView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.Http;

import java.util.List;

public class AnswerActivity extends BaseToolbarActivity implements OnLoadErrorListener {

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
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.btn_reset)
    TextView btnReset;

    /**
     * Stays null until initData runs, which is why the navigation handlers first return on an
     * empty adapter list and the scroll listener checks it for null.
     */
    private AnswerCardPopView answerCardPopView;
    private LinearLayoutManager layoutManager;
    private AnswerAdapter adapter;

    /**
     * totalNum counts only answers the server accepted with code 200, and answeredPosition is the
     * adapter position of the last answer sent.
     */
    private int type, totalNum = 0, answeredPosition;
    /**
     * options holds the choices of the latest multiple-choice answer; option holds the single
     * choice, with -1 marking that the latest answer was multiple-choice so the callback passes
     * options to the card instead.
     */
    private List<Integer> options;
    private String subject_id;
    private StringBuilder error = new StringBuilder();
    private List<OrderAnswerCardAsy.OrderAnswerCardData.DataBean> card;
    private int option = -1, current_err_num = 0;
    /**
     * Also counted into current_err_num and the error list only when the server accepts the
     * answer.
     */
    private boolean isRight;

    /**
     * One shared request object serves every answer, so its fields are overwritten on each click.
     * Its callback reads answeredPosition, option and isRight, which describe the latest click rather
     * than the one whose response arrived.
     */
    OrderRecordAsy orderRecordAsy = new OrderRecordAsy(new AsyCallBack<UniversallyData>() {
        @Override
        public void onSuccess(String toast, int type, UniversallyData universallyData) throws Exception {

            // Only an accepted answer counts toward totalNum and the error list; any other code
            // shows a load error and asks the adapter to refresh that item.
            if (universallyData.getCode() == 200) {

                totalNum++;
                // A right answer moves on to the next page by itself; a wrong one stays so the
                // explanation can be read.
                if (isRight) {
                    layoutManager.smoothScrollToPosition(rvAnswer, null, answeredPosition + 1);
                } else {
                    // Builds a comma-separated list of wrong subject ids, for example "12," then
                    // "12,34,"; exit trims the trailing comma before passing it on.
                    error.append(subject_id).append(",");
                    current_err_num++;
                }

                if (option == -1) {
                    answerCardPopView.notifyAnswerCard(answeredPosition, options, layoutManager.findLastVisibleItemPosition(), isRight);
                } else {
                    answerCardPopView.notifyAnswerCard(answeredPosition, option, layoutManager.findLastVisibleItemPosition(), isRight);
                    // Reset so a later multiple-choice answer is not mistaken for a single one.
                    option = -1;
                }

            } else {
                com.lc.drivingtext.utils.T.showShort(context, R.string.load_error);
                adapter.setItemChange(answeredPosition);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            com.lc.drivingtext.utils.T.showShort(context, R.string.load_error);
            adapter.setItemChange(answeredPosition);
        }
    });


    CheckUpDateAsy checkUpDateAsy = new CheckUpDateAsy(new AsyCallBack<CheckUpDateAsy.CheckUpdateData>() {
        @Override
        public void onSuccess(String toast, int types, final CheckUpDateAsy.CheckUpdateData checkUpdateData) throws Exception {

            if (checkUpdateData.getCode() == 200) {
                errorView.hideErrorView();

                // Same version as stored means the cached list for this subject is still valid, so
                // it is parsed instead of downloaded.
                if (checkUpdateData.getData().getReplace().equals(SPUtils.getSubjectVersion())) {
                    Http.getInstance().show(context);
                    initData(String2ListUtils.json2List(SPUtils.getSubject(type), card), "没更新");

                } else {
                    new OrderTestAsy(type, card, new AsyCallBack<OrderTestAsy.OrderTest>() {
                        @Override
                        public void onSuccess(String toast, int type, OrderTestAsy.OrderTest orderTest) throws Exception {

                            if (orderTest.isLoadError()) {
                                errorView.showErrorView();
                            } else {
                                errorView.hideErrorView();
                                // The new version is stored before initData, so the next visit
                                // uses this download as the cache. The version is shared by both
                                // subjects, so the other subject's older cached list is dropped and
                                // downloaded afresh on its next visit.
                                SPUtils.saveSubjectVersion(checkUpdateData.getData().getReplace()); //版本号
                                SPUtils.saveSubject(AnswerActivity.this.type == Constants.SUBJECT_ONE ? Constants.SUBJECT_FOUR : Constants.SUBJECT_ONE, "");
                                initData(orderTest.getList(), "更新了.");
                            }
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            errorView.showErrorView();
                        }
                    }).execute(context);
                }
            } else {
                errorView.showErrorView();
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            errorView.showErrorView();
        }
    });

    /**
     * One-based page number saved by exit for this subject; values of 1 or less mean the session
     * starts at the first page without the resume notice.
     */
    private int lastSubject = 0;

    @Override
    public void processingLogic(Bundle savedInstanceState) {

        setBackEnable(false);

        // Both extras must be present in the launching intent; getExtras returns null when none
        // were given, and then this line throws.
        type = getIntent().getExtras().getInt(Constants.SUBJECT_TYPE);
        card = (List<OrderAnswerCardAsy.OrderAnswerCardData.DataBean>) getIntent().getExtras().getSerializable(Constants.ANSWER_CARD_LIST);

        lastSubject = SPUtils.getLastSubject(type);
        Log.e("222222", "lastSubject = " + lastSubject);
        tvCurrentSubject.setText(String.valueOf(lastSubject));

        // Shows the resume notice for two seconds when the session continues from a page after the
        // first.
        if (lastSubject > 1) {
            tvNotify.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The binding sets tvNotify to null on unbind, so the delayed task may run
                    // after the views are gone.
                    if (tvNotify != null)
                        tvNotify.setVisibility(View.GONE);
                }
            }, 2000);
        }

        tvAnswer.setSelected(true);
        tvMemory.setSelected(false);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvAnswer.setLayoutManager(layoutManager);
        rvAnswer.setOnScrollListener(onScrollListener);

        // PagerSnapHelper leaves one full page on screen when scrolling stops, so
        // findLastVisibleItemPosition is used throughout as the current question index.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvAnswer);

        adapter = new AnswerAdapter();
        adapter.setOnOptionClickListener(optionClickListener);
        rvAnswer.setAdapter(adapter);

        errorView.setOnLoadErrorListener(this);

        getList();
    }

    @Override
    public int layoutID() {
        return R.layout.activity_answer;
    }

    private void getList() {

        // An empty stored string means no cached list, so the version check is skipped and the
        // list is downloaded directly.
        if (SPUtils.getSubject(type).equals("")) {
            new OrderTestAsy(type, card, new AsyCallBack<OrderTestAsy.OrderTest>() {
                @Override
                public void onSuccess(String toast, int type, OrderTestAsy.OrderTest orderTest) throws Exception {

                    if (orderTest.isLoadError()) {
                        errorView.showErrorView();
                    } else {
                        errorView.hideErrorView();
                        initData(orderTest.getList(), "没有本地缓存");
                    }
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    errorView.showErrorView();
                }
            }).execute(context);
        } else {
            checkUpDateAsy.execute(context);
        }

    }

    private void initData(List<AnswerData> list, String tip) {
        Log.e("AnswerData", list.size() + " +  " + tip);
        Http.getInstance().dismiss();
        answerCardPopView = new AnswerCardPopView(context, list, cardClickListener);
        // Total count comes from the loaded list, so a resumed page beyond its end is still passed
        // to scrollToPosition unchanged.
        adapter.notifyDataChange(list);
        tvTotalSubject.setText(String.valueOf(list.size()));

        if (lastSubject >= 1) {
            // lastSubject is one-based and positions are zero-based: a saved 10 scrolls to index
            // 9.
            layoutManager.scrollToPosition(lastSubject - 1);
            answerCardPopView.notifyAnswerCard(lastSubject - 1);
        }
    }

    @OnClick(R.id.btn_reset)
    void btnReset() {

        // The adapter is cleared before the request is sent, so the list shows empty even if the
        // delete fails.
        adapter.clear();

        if (SPUtils.getUid().equals("")) {
            orderDeletesPost.member_id = "0";
        } else {
            orderDeletesPost.member_id = SPUtils.getUid();
        }


        // Logged-in users send "0" here, while orderRecordAsy sends an empty udid for the same
        // case.
        orderDeletesPost.uid = SPUtils.isLogin() ? "0" : ((TelephonyManager) context.getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        orderDeletesPost.type = type;
        orderDeletesPost.execute(this);
    }

    @OnClick(R.id.tv_answer)
    void answer() {
        // setPattern is called only on a real switch, so tapping the already selected mode does
        // not redraw the adapter.
        if (!tvAnswer.isSelected()) {
            adapter.setPattern(true);
        }
        tvAnswer.setSelected(true);
        tvMemory.setSelected(false);
    }

    @OnClick(R.id.tv_memory)
    void memory() {
        if (!tvMemory.isSelected()) {
            adapter.setPattern(false);
        }
        tvAnswer.setSelected(false);
        tvMemory.setSelected(true);
    }

    /**
     * 上一题
     */
    @OnClick(R.id.ll_pre)
    void preSubject() {

        if (adapter.getList().size() == 0)
            return;

        // Index 0 is the first page, so there is nothing before it.
        if (layoutManager.findLastVisibleItemPosition() == 0) {
            com.lc.drivingtext.utils.T.showShort(context, getString(R.string.already_first_subject));
        } else {
            layoutManager.smoothScrollToPosition(rvAnswer, null, layoutManager.findLastVisibleItemPosition() - 1);
            answerCardPopView.notifyAnswerCard(layoutManager.findLastVisibleItemPosition() - 1);
        }
    }

    /**
     * 下一题
     */
    @OnClick(R.id.ll_next)
    void nextSubject() {

        if (adapter.getList().size() == 0) return;

        // Last index is size minus one; for a list of 100, index 99 shows the last-subject
        // message.
        if (layoutManager.findLastVisibleItemPosition() == adapter.getList().size() - 1) {
            com.lc.drivingtext.utils.T.showShort(context, getString(R.string.already_last_subject));
        } else {
            layoutManager.smoothScrollToPosition(rvAnswer, null, layoutManager.findLastVisibleItemPosition() + 1);
            answerCardPopView.notifyAnswerCard(layoutManager.findLastVisibleItemPosition() + 1);
        }

    }

    /**
     * 题目卡
     */
    @OnClick(R.id.rl_subject_card)
    void subjectCard() {

        if (adapter.getList().size() == 0) {
            return;
        }

        // Card is refreshed to the current page before it is shown, so its highlight matches what
        // is on screen.
        answerCardPopView.notifyAnswerCard(layoutManager.findLastVisibleItemPosition());
        answerCardPopView.show(rvAnswer);

    }

    OnOptionClickListener optionClickListener = new OnOptionClickListener() {
        @Override
        public void onOptionClick(int position, int option, String subject_id, String subject_type_id, boolean isRight) {
            answeredPosition = position;
            AnswerActivity.this.option = option;
            AnswerActivity.this.subject_id = subject_id;
            AnswerActivity.this.isRight = isRight;

            // Options are numbered from 1: 1 maps to A, 2 to B, 3 to C and any other value to D.
            orderRecordAsy.answer = option == 1 ? "A" : option == 2 ? "B" : (option == 3 ? "C" : "D");
            orderRecordAsy.tid = subject_id;//题目id
            orderRecordAsy.type = type;//类型
            orderRecordAsy.status = 2;//状态
            // The server receives one-based positions, so adapter position 0 is sent as 1 in both
            // position and page.
            orderRecordAsy.position = position + 1;//位置
            orderRecordAsy.type_id = subject_type_id;//所属类型
            orderRecordAsy.udid = SPUtils.isLogin() ? "" : ((TelephonyManager) context.getSystemService(TELEPHONY_SERVICE)).getDeviceId();

            // "1" marks a right answer and "2" a wrong one.
            orderRecordAsy.yes_no = isRight ? "1" : "2";//答对答错
            orderRecordAsy.page = position + 1;
            orderRecordAsy.tixi = subject_type_id;

            orderRecordAsy.execute(context);
        }

        @Override
        public void onMultipleClick(int position, List<Integer> options, String subject_id, String subject_type_id, boolean isRight) {

            answeredPosition = position;
            AnswerActivity.this.option = -1;
            AnswerActivity.this.options = options;
            AnswerActivity.this.subject_id = subject_id;
            AnswerActivity.this.isRight = isRight;

            StringBuilder answer = new StringBuilder();
            // Joins the chosen letters with commas and no trailing comma, for example options [1,
            // 3, 4] become "A,C,D".
            for (int i = 0; i < options.size(); i++) {

                int option = options.get(i);
                if (i == options.size() - 1) {
                    answer.append(option == 1 ? "A" : (option == 2 ? "B" : (option == 3 ? "C" : "D")));
                } else {
                    answer.append(option == 1 ? "A" : (option == 2 ? "B"
                            : (option == 3 ? "C" : "D"))).append(",");
                }

            }

            orderRecordAsy.answer = answer.toString();
            orderRecordAsy.tid = subject_id;//题目id
            orderRecordAsy.type = type;//类型
            orderRecordAsy.status = 2;//状态
            orderRecordAsy.position = position + 1;//位置
            orderRecordAsy.type_id = subject_type_id;//所属类型
            orderRecordAsy.page = position + 1;
            orderRecordAsy.tixi = subject_type_id;

            orderRecordAsy.udid = SPUtils.isLogin() ? "" : ((TelephonyManager) context.getSystemService(TELEPHONY_SERVICE)).getDeviceId();
            orderRecordAsy.yes_no = isRight ? "1" : "2";//答对答错

            orderRecordAsy.execute(context);
        }

        @Override
        public void onImgClick(String img) {
            new ImagePopView(context, img).show(rvAnswer);
        }
    };

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Updates only when scrolling has stopped, so the one-based counter and card follow
            // the page the snap helper settled on.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                tvCurrentSubject.setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
                if (answerCardPopView != null) {
                    answerCardPopView.notifyAnswerCard(layoutManager.findLastVisibleItemPosition());
                }
            }
        }
    };

    OnAnswerCardClickListener cardClickListener = new OnAnswerCardClickListener() {
        @Override
        public void onClickCard(int position) {

            answerCardPopView.dismiss();
            // A direct jump without animation, so the counter is set here rather than waiting for
            // the scroll listener.
            layoutManager.scrollToPosition(position);
            answerCardPopView.notifyAnswerCard(position);
            tvCurrentSubject.setText(String.valueOf(position + 1));

        }
    };

    /**
     * Any click routed to this override ends the session the same way as the Back key.
     */
    @Override
    public void onClick(View v) {
        exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back is always consumed and turned into exit, so the page and list are saved before the
        // activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handled = true;
            exit();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    private void exit() {

        if (adapter.getList().size() > 0) {

            Log.e("layoutManager", "position = " + layoutManager.findLastVisibleItemPosition());
            // Saves a one-based page number and the adapter's current list as JSON, so the next
            // visit can skip the download if the version has not changed.
            SPUtils.saveLastSubject(layoutManager.findLastVisibleItemPosition() + 1, type);
            SPUtils.saveSubject(type, String2ListUtils.list2Json(adapter.getList()));

        }

        // The statistics screen is opened only after at least five accepted answers; below that
        // the activity just finishes.
        if (totalNum >= 5) {
            Bundle bundle = new Bundle();
            bundle.putString(Constants.CURRENT_TOTAL_ANSWER, "" + totalNum);
            bundle.putString(Constants.CURRENT_TOTAL_ERROR, "" + current_err_num);
            bundle.putString(Constants.CURRENT_TOTAL_RIGHT, answerCardPopView.getTotalRight());
            bundle.putString(Constants.CURRENT_ANSWER_PERCENT, answerCardPopView.getAnswerPercent());
            // Drops the trailing comma: "12,34," becomes "12,34", and an empty list gives an empty
            // string.
            bundle.putString(Constants.ERROR_BOOK, error.length() > 0 ? error.toString().substring(0, error.length() - 1) : "");
            bundle.putInt(Constants.SUBJECT_TYPE, type);
            startActivity(ExerciseStatisticsActivity.class, bundle);
        }
        finish();
    }

    @Override
    public void onReloadData() {
        getList();
    }

    OrderDeletesPost orderDeletesPost = new OrderDeletesPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int t, String s) throws Exception {
            super.onSuccess(toast, t, s);
            // On a successful reset this subject's progress and cache are cleared and the shared
            // version is emptied, so a later visit with a cache sees a version mismatch and
            // downloads again.
            SPUtils.saveLastSubject(1, type);
            SPUtils.saveSubject(type, "");
            SPUtils.saveSubjectVersion("");
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });
}
