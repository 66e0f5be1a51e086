/*
 * Runs a timed exam of driving-test questions shown one per page in a horizontal, snapping list.
 * The launch extras choose which paper is fetched (a chapter's skill test or a subject's mock
 * paper) and give the exam info that sets the countdown length and the pass mark. Each option
 * click posts an answer record; when the server accepts it, the list advances and the answer card
 * is updated. Hand-in, time-out and a restart event all read the shared fields (remaining time,
 * wrong-answer ids, answer-card totals). The answer-card and report pop-ups exist only once a
 * paper has loaded.
 */
package com.lc.drivingtext.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.adapter.AnswerAdapter;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.base.ExamInfoData;
import com.lc.drivingtext.conn.MockExamAsy;
import com.lc.drivingtext.conn.OrderRecordAsy;
import com.lc.drivingtext.conn.SkillTrainingTestAsy;
import com.lc.drivingtext.data.AnswerData;
import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.event.TestAgainRefreshData;
import com.lc.drivingtext.interfaces.OnAnswerCardClickListener;
import com.lc.drivingtext.interfaces.OnExamTimeOutListener;
import com.lc.drivingtext.interfaces.OnLoadErrorListener;
import com.lc.drivingtext.interfaces.OnMockExamClickListener;
import com.lc.drivingtext.interfaces.OnOptionClickListener;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.lc.drivingtext.view.AnswerCardPopView;
import com.lc.drivingtext.view.ImagePopView;
import com.lc.drivingtext.view.LoadErrorView;
import com.lc.drivingtext.view.ReportCardPopView;
import com.lc.drivingtext.view.WarmPromptPopView;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des:模拟考试
 */
public class SubjectMockExamActivity extends BaseToolbarActivity implements OnLoadErrorListener{

    /**
     * Pages of questions; the PagerSnapHelper set up in processingLogic keeps exactly one question
     * per screen, so the last visible position is the current question.
     */
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.tv_current_subject)
    TextView tvCurrentSubject;
    @BindView(R.id.tv_total_subject)
    TextView tvTotalSubject;
    @BindView(R.id.error)
    LoadErrorView errorView;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private LinearLayoutManager layoutManager;
    private AnswerAdapter adapter;
    private AnswerCardPopView answerCardPopView;
    /**
     * Choices of the latest multiple-choice answer, kept so the record callback can pass them to
     * the answer card.
     */
    private List<Integer> options;
    private int subject_type;
    private int exam_type; //1：技巧练习测试 3：模拟考试
    /**
     * Whether the latest submitted answer was right. It is set by the option listener and read
     * later by the record callback.
     */
    private boolean isRight;
    /**
     * Zero-based index of the question whose answer is being recorded. The record callback scrolls
     * to position + 1 on success and redraws this item on failure.
     */
    private int position;
    /**
     * Comma-terminated ids of wrongly answered questions, in the order their records succeeded,
     * for example "12,34,". The trailing comma is cut off when the result screen is opened.
     * refresh starts it over.
     */
    private StringBuilder error = new StringBuilder();
    private String subject_id;
    private WarmPromptPopView warmPromptPopView;//温馨提示
    private ReportCardPopView reportCardPopView;//交卷弹框
    private ExamInfoData.DataBean examInfo;
    /**
     * Launch mode read from Constants.MOCK_EXAM_TYPE. It picks the title, subject, exam_type and
     * which request runs, both on first load and on reload.
     */
    private int type; //MOCK_EXAM_TYPE
    private CountDownTimer timer;
    /**
     * Milliseconds left on the countdown, updated on every tick and set to 0 on finish. Hand-in
     * and time-out use it to work out the time spent.
     */
    private long time;//剩余时间

    /**
     * Must run before any click or callback: it wires the list, adapter and listeners and builds
     * the timer, then starts one request chosen by type.
     */
    @Override
    public void processingLogic(Bundle savedInstanceState) {
        // Back navigation is turned off while the exam screen is open.
        setBackEnable(false);
        layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        rvAnswer.setLayoutManager(layoutManager);
        rvAnswer.setOnScrollListener(onScrollListener);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvAnswer);
        adapter = new AnswerAdapter();
        // Mock mode is set on the adapter before it is attached; its effect lies inside
        // AnswerAdapter.
        adapter.setMockMode(true);
        adapter.setOnOptionClickListener(optionClickListener);
        rvAnswer.setAdapter(adapter);
        warmPromptPopView = new WarmPromptPopView(context);
        warmPromptPopView.setOnExamTimeOutListener(timeoutListener);
        errorView.setOnLoadErrorListener(this);
        // Both extras are required: a missing bundle or exam info makes these calls or the timer
        // setup below throw.
        type = getIntent().getExtras().getInt(Constants.MOCK_EXAM_TYPE);
        examInfo = (ExamInfoData.DataBean) getIntent().getExtras().getSerializable(Constants.EXAM_INFO);
        // examInfo.getTime() is in minutes. For 45 minutes the timer runs 1000 + 45 × 60 × 1000 =
        // 2,701,000 ms, ticking each second. The extra second lets the first truncated readouts
        // show the full 45分00秒 rather than starting a second short. The timer is only created
        // here; it starts when a paper loads.
        timer = new CountDownTimer(1000 + examInfo.getTime() * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time = millisUntilFinished;
                String hms = minutesSeconds(millisUntilFinished);
                // The views can already be unbound when a late tick arrives, hence the null checks
                // in both callbacks.
                if (tvTime != null) {
                    tvTime.setText(hms);
                }
            }

            @Override
            public void onFinish() {
                time = 0;
                if (tvTime != null)
                    tvTime.setText("00分00秒");
                // At zero the warm-prompt pop-up appears; its confirm button goes to
                // timeoutListener, which opens the result screen.
                if (warmPromptPopView != null)
                    warmPromptPopView.show(rvAnswer);
            }
        };
        Log.e("type",type+" =  111111111111111111");
        // Skill tests fetch by chapter id and set exam_type 1; mock exams fetch a whole subject
        // paper and set exam_type 3. exam_type is sent as the status of every answer record.
        switch (type) {
            case Constants.SUBJECT_ONE_SKILL_TEST: //技巧练习测试
                setToolBarTitle("技巧练习测试");
                subject_type = Constants.SUBJECT_ONE;
                exam_type = 1;
                skillTrainingTestAsy.chapter_id = getIntent().getExtras().getString(Constants.CHAPTER_ID);
                skillTrainingTestAsy.type = Constants.SUBJECT_ONE;
                skillTrainingTestAsy.execute(context);
                break;
            case Constants.SUBJECT_ONE_SKILL_MOCK_TEST: //技巧模拟练习
                setToolBarTitle("技巧模拟练习");
                subject_type = Constants.SUBJECT_ONE;
                mockExamAsy.type = Constants.SUBJECT_ONE;
                mockExamAsy.execute(context);
                break;
            case Constants.SUBJECT_ONE_MOCK_EXAM: //科一模拟考试
                setToolBarTitle("科一模拟考试");
                exam_type = 3;
                subject_type = Constants.SUBJECT_ONE;
                mockExamAsy.type = Constants.SUBJECT_ONE;
                mockExamAsy.execute(context);
                break;
            case Constants.SUBJECT_FOUR_SKILL_TEST: //技巧练习测试
                setToolBarTitle("技巧练习测试");
                subject_type = Constants.SUBJECT_FOUR;
                exam_type = 1;
                skillTrainingTestAsy.chapter_id = getIntent().getExtras().getString(Constants.CHAPTER_ID);
                skillTrainingTestAsy.type = Constants.SUBJECT_FOUR;
                skillTrainingTestAsy.execute(context);
                break;
            case Constants.SUBJECT_FOUR_SKILL_MOCK_TEST: //技巧模拟练习
                setToolBarTitle("技巧模拟练习");
                subject_type = Constants.SUBJECT_FOUR;
                mockExamAsy.type = Constants.SUBJECT_FOUR;
                mockExamAsy.execute(context);
                break;
            case Constants.SUBJECT_FOUR_MOCK_EXAM: //科四模拟考试
                setToolBarTitle("科四模拟考试");
                subject_type = Constants.SUBJECT_FOUR;
                exam_type = 3;
                mockExamAsy.type = Constants.SUBJECT_FOUR;
                mockExamAsy.execute(context);
                break;
            default:
                setToolBarTitle("");
                break;
        }
    }

    @Override
    public int layoutID() {
        return R.layout.activity_subject_mock_exam;
    }

    /**
     * The buttons check for a non-empty list first because answerCardPopView is only created once
     * a paper has loaded. Here the card is told the target index, one before the current question.
     */
    @OnClick(R.id.tv_pre_subject)
    void preSubject() {
        if (adapter.getList().size() != 0) {
            if (layoutManager.findLastVisibleItemPosition() == 0) {
                T.showShort(context, getString(R.string.already_first_subject));
            } else {
                layoutManager.smoothScrollToPosition(rvAnswer, null, layoutManager.findLastVisibleItemPosition() - 1);
                answerCardPopView.notifyAnswerCard(layoutManager.findLastVisibleItemPosition() - 1);
            }
        }
    }

    /**
     * Stops at the last index, size − 1. Otherwise it scrolls one page forward and marks that page
     * on the answer card.
     */
    @OnClick(R.id.tv_next_subject)
    void nextSubject() {
        if (adapter.getList().size() != 0) {
            if (layoutManager.findLastVisibleItemPosition() == adapter.getList().size() - 1) {
                T.showShort(context, getString(R.string.already_last_subject));
            } else {
                layoutManager.smoothScrollToPosition(rvAnswer, null, layoutManager.findLastVisibleItemPosition() + 1);
                answerCardPopView.notifyAnswerCard(layoutManager.findLastVisibleItemPosition() + 1);
            }
        }
    }

    @OnClick(R.id.tv_subject_card)
    void subjectCard() {
        if (adapter.getList().size() != 0) {
            answerCardPopView.notifyAnswerCard(layoutManager.findLastVisibleItemPosition());
            answerCardPopView.show(rvAnswer);
        }
    }

    /**
     * Opens the report dialog with the subject, the question count, the card's wrong and right
     * totals parsed from strings, and the pass mark. Its confirm button runs
     * mockExamClickListener.onClickNow.
     */
    @OnClick(R.id.tv_hand_in)
    void handIn() {
        if (adapter.getList().size() != 0) {
            reportCardPopView.setData(subject_type,
                    adapter.getList().size(),
                    Integer.parseInt(answerCardPopView.getTotalError()),
                    Integer.parseInt(answerCardPopView.getTotalRight()),
                    examInfo.getPass())
                    .show(rvAnswer);
        }
    }

    /**
     * Restarts the same paper without fetching it again. The copied list holds the same AnswerData
     * objects as the adapter, so clearing their single, multiple and confirmed choices also clears
     * the adapter's items. The timer is cancelled and started again from the full duration, and
     * fresh card and report pop-ups drop the old totals.
     */
    @OnClick(R.id.tv_refresh)
    void refresh() {
        if (adapter.getList().size() != 0) {
            error = new StringBuilder();
            timer.cancel();
            List<AnswerData> list = new ArrayList<>();
            list.addAll(adapter.getList());
            for (int i = 0; i < list.size(); i++) {
                AnswerData answerData = list.get(i);
                answerData.setCurrent_option(0);
                answerData.setSure_Multiple(false);
                answerData.setMultiple_option(new ArrayList<Integer>());
                answerData.setRight_Multiple(false);
            }
            timer.start();
            answerCardPopView = new AnswerCardPopView(context, list, cardClickListener);
            adapter.notifyDataChange(list);
            layoutManager.scrollToPosition(0);
            tvCurrentSubject.setText("1");
            tvTotalSubject.setText(String.valueOf(list.size()));
            reportCardPopView = new ReportCardPopView(context);
            reportCardPopView.setOnMockExamClickListener(mockExamClickListener);
        }
    }

    /** A duration as whole minutes and seconds, 90分00秒 for 90 minutes, in any time zone. */
    private static String minutesSeconds(long millis) {
        return String.format("%02d分%02d秒", millis / 60000, millis / 1000 % 60);
    }

    /**
     * Runs when the error view's reload is pressed, after a failed or errored fetch.
     */
    @Override
    public void onReloadData() {
        // Reload asks again for what the type first loaded: 10002 and 10006 take the mock exam
        // paper of their subject.
        switch (type) {
            case Constants.SUBJECT_ONE_SKILL_TEST: //技巧练习测试
                skillTrainingTestAsy.chapter_id = getIntent().getExtras().getString(Constants.CHAPTER_ID);
                skillTrainingTestAsy.execute(context);
                break;
            case Constants.SUBJECT_ONE_SKILL_MOCK_TEST: //技巧模拟练习
            case Constants.SUBJECT_ONE_MOCK_EXAM: //科一模拟考试
                mockExamAsy.type = Constants.SUBJECT_ONE;
                mockExamAsy.execute(context);
                break;
            case Constants.SUBJECT_FOUR_SKILL_TEST: //技巧练习测试
                skillTrainingTestAsy. chapter_id = getIntent().getExtras().getString(Constants.CHAPTER_ID);
                skillTrainingTestAsy.execute(context);
                break;
            case Constants.SUBJECT_FOUR_SKILL_MOCK_TEST: //技巧模拟练习
            case Constants.SUBJECT_FOUR_MOCK_EXAM: //科四模拟考试
                mockExamAsy.type = Constants.SUBJECT_FOUR;
                mockExamAsy.execute(context);
                break;
            default:
                break;
        }
    }

    /**
     * Posts one answer record. Its callback reads the activity fields set by the option listener,
     * not values tied to each request, so it acts on whatever the most recent click stored.
     */
    OrderRecordAsy orderRecordAsy = new OrderRecordAsy(new AsyCallBack<UniversallyData>() {

        @Override
        public void onSuccess(String toast, int type, UniversallyData universallyData) throws Exception {
            // Only code 200 counts as recorded: then the list moves to the next question, a wrong
            // answer's id is added to the error book, and the card is updated. Any other code or a
            // failure redraws the question at position.
            if (universallyData.getCode() == 200) {
                layoutManager.smoothScrollToPosition(rvAnswer, null, position + 1);
                if (!isRight) {
                    error.append(subject_id).append(",");
                }
                // option is -1 for a multiple-choice answer, so the card gets the list of choices.
                // A single answer passes its one option, and option is reset to -1 for the next
                // record.
                if (option == -1) {
                    answerCardPopView.notifyAnswerCard(position, options, layoutManager.findLastVisibleItemPosition(), isRight);
                } else {
                    answerCardPopView.notifyAnswerCard(position, option, layoutManager.findLastVisibleItemPosition(), isRight);
                    option = -1;
                }
            } else {
                T.showShort(context, R.string.load_error);
                adapter.setItemChange(position);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
            adapter.setItemChange(position);
        }
    });

    /**
     * Handles the chapter skill-test paper. A load error shows the error view. An empty paper
     * shows 0 / 0 and the server's message without starting the timer. Otherwise it starts the
     * timer and builds the pop-ups for the new list.
     */
    SkillTrainingTestAsy skillTrainingTestAsy = new SkillTrainingTestAsy(new AsyCallBack<SkillTrainingTestAsy.SkillTrainingTest>() {

        @Override
        public void onSuccess(String toast, int type, SkillTrainingTestAsy.SkillTrainingTest skillTrainingTest) throws Exception {
            if (skillTrainingTest.isLoadError()) {
                errorView.showErrorView();
            } else {
                if (skillTrainingTest.isNoData()) {
                    tvCurrentSubject.setText("0");
                    tvTotalSubject.setText("0");
                    T.showShort(context, skillTrainingTest.getMessage());
                } else {
                    errorView.hideErrorView();
                    List<AnswerData> list = skillTrainingTest.getList();
                    timer.start();
                    answerCardPopView = new AnswerCardPopView(context, list, cardClickListener);
                    adapter.notifyDataChange(list);
                    layoutManager.scrollToPosition(0);
                    tvCurrentSubject.setText("1");
                    tvTotalSubject.setText(String.valueOf(list.size()));
                    reportCardPopView = new ReportCardPopView(context);
                    reportCardPopView.setOnMockExamClickListener(mockExamClickListener);
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            errorView.showErrorView();
        }
    });

    /**
     * Handles a subject's mock paper. On success it starts the countdown, builds the answer card
     * and report pop-ups for the list, and resets the view to question 1 of list.size().
     */
    MockExamAsy mockExamAsy = new MockExamAsy(new AsyCallBack<MockExamAsy.MockExam>() {
        @Override
        public void onSuccess(String toast, int type, MockExamAsy.MockExam mockExam) throws Exception {
            if (mockExam.isLoadError()) {
                errorView.showErrorView();
            } else {
                errorView.hideErrorView();
                List<AnswerData> list = mockExam.getList();
                timer.start();
                answerCardPopView = new AnswerCardPopView(context, list, cardClickListener);
                adapter.notifyDataChange(list);
                layoutManager.scrollToPosition(0);
                tvCurrentSubject.setText("1");
                tvTotalSubject.setText(String.valueOf(list.size()));
                reportCardPopView = new ReportCardPopView(context);
                reportCardPopView.setOnMockExamClickListener(mockExamClickListener);
            }
        }

        @Override
        public void onFail(String toast, int type, Object o) throws Exception {
            errorView.showErrorView();
        }
    });

    /**
     * -1 means the last answer was multiple choice. It is set by onMultipleClick and also after
     * each single-answer record completes.
     */
    private int option = -1;
    OnOptionClickListener optionClickListener = new OnOptionClickListener() {
        @Override
        public void onOptionClick(int position, int option, String subject_id, String subject_type_id, boolean isRight) {
            SubjectMockExamActivity.this.position = position;
            SubjectMockExamActivity.this.option = option;
            SubjectMockExamActivity.this.subject_id = subject_id;
            SubjectMockExamActivity.this.isRight = isRight;
            orderRecordAsy.answer = option == 1 ? "A" : option == 2 ? "B" : option == 3 ? "C" : "D";
            orderRecordAsy.tid = subject_id;
            orderRecordAsy.type = subject_type;
            orderRecordAsy.status = exam_type;
            orderRecordAsy.position = position + 1;
            orderRecordAsy.type_id = subject_type_id;
            orderRecordAsy.udid = SPUtils.isLogin() ? "" : ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            orderRecordAsy.yes_no = isRight ? "1" : "2";
            orderRecordAsy.page = position + 1;
            orderRecordAsy.tixi = subject_type_id;
            orderRecordAsy.execute(context);
        }

        @Override
        public void onMultipleClick(int position, List<Integer> options, String subject_id, String subject_type_id, boolean isRight) {
            SubjectMockExamActivity.this.position = position;
            SubjectMockExamActivity.this.option = -1;
            SubjectMockExamActivity.this.options = options;
            SubjectMockExamActivity.this.subject_id = subject_id;
            SubjectMockExamActivity.this.isRight = isRight;
            StringBuilder answer = new StringBuilder();
            for (int i = 0; i < options.size(); i++) {
                int option = options.get(i);
                if (i == options.size() - 1) {
                    answer.append(option == 1 ? "A" : option == 2 ? "B" : option == 3 ? "C" : "D");
                } else {
                    answer.append(option == 1 ? "A" : option == 2 ? "B" : option == 3 ? "C" : "D").append(",");
                }
            }

            orderRecordAsy.answer = answer.toString();
            orderRecordAsy.tid = subject_id;
            orderRecordAsy.type = subject_type;
            orderRecordAsy.status = exam_type;
            orderRecordAsy.position = position + 1;
            orderRecordAsy.type_id = subject_type_id;
            orderRecordAsy.udid = SPUtils.isLogin() ? "" : ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            orderRecordAsy.yes_no = isRight ? "1" : "2";
            orderRecordAsy.page = position + 1;
            orderRecordAsy.tixi = subject_type_id;
            orderRecordAsy.execute(context);
        }

        @Override
        public void onImgClick(String img) {
            new ImagePopView(context,img).show(rvAnswer);
        }
    };

    /**
     * When a swipe or smooth scroll comes to rest, the question counter shows the one-based
     * current index and the answer card is synced. The card may still be null before a paper
     * loads.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (layoutManager != null) {
                    tvCurrentSubject.setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
                    if (answerCardPopView != null)
                        answerCardPopView.notifyAnswerCard(layoutManager.findLastVisibleItemPosition());
                }
            }
        }
    };

    OnMockExamClickListener mockExamClickListener = new OnMockExamClickListener() {
        @Override
        public void onClickNow() {
            timer.cancel();
            Bundle bundle = new Bundle();
            bundle.putString(Constants.EXAM_TIME, minutesSeconds(examInfo.getTime() * 60 * 1000 - time));
            bundle.putString("stime", time/1000+"");
            bundle.putString(Constants.EXAM_SCORE, answerCardPopView.getTotalRight());
            bundle.putString(Constants.ERROR_BOOK, error.length() > 0 ? error.toString().substring(0, error.length() - 1) : "");
            bundle.putInt(Constants.MOCK_EXAM_TYPE, type);
            bundle.putString(Constants.CHAPTER_ID, getIntent().getExtras().getString(Constants.CHAPTER_ID));
            bundle.putSerializable(Constants.EXAM_INFO, examInfo);
            bundle.putInt("total",adapter.getList().size());
            startActivity(TestResultActivity.class, bundle);
            warmPromptPopView.dismiss();
            answerCardPopView.dismiss();
            reportCardPopView.dismiss();
        }

        @Override
        public void onClickContinue() {

        }
    };

    /**
     * Confirm on the time-out prompt. It builds the same bundle as an early hand-in, with time at
     * 0 when the timer has finished.
     */
    OnExamTimeOutListener timeoutListener = new OnExamTimeOutListener() {
        @Override
        public void onClickSure() {
            timer.cancel();
            Bundle bundle = new Bundle();
            bundle.putString(Constants.EXAM_TIME, minutesSeconds(examInfo.getTime() * 60 * 1000 - time));
            bundle.putString("stime", time/1000+"");
            // After a time-out the score is the right answers, as on an early hand-in.
            bundle.putString(Constants.EXAM_SCORE, answerCardPopView.getTotalRight());
            bundle.putInt(Constants.MOCK_EXAM_TYPE, type);
            bundle.putString(Constants.ERROR_BOOK, error.length() > 0 ? error.toString().substring(0, error.length() - 1) : "");
            bundle.putString(Constants.CHAPTER_ID, getIntent().getExtras().getString(Constants.CHAPTER_ID));
            bundle.putSerializable(Constants.EXAM_INFO, examInfo);
            bundle.putInt("total",adapter.getList().size());
            startActivity(TestResultActivity.class, bundle);
            warmPromptPopView.dismiss();
            answerCardPopView.dismiss();
            reportCardPopView.dismiss();
        }
    };

    OnAnswerCardClickListener cardClickListener = new OnAnswerCardClickListener() {
        // Jumps to the tapped question. An instant scrollToPosition does not move through the
        // scroll states, so the counter and card are updated here instead of by onScrollListener.
        @Override
        public void onClickCard(int position) {
            answerCardPopView.dismiss();
            layoutManager.scrollToPosition(position);
            answerCardPopView.notifyAnswerCard(position);
            tvCurrentSubject.setText(String.valueOf(position + 1));
        }
    };

    /**
     * A TestAgainRefreshData event posted elsewhere restarts this exam on the main thread through
     * refresh, using the same guard on an empty list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testAgain(TestAgainRefreshData data) {
        refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a second registration each time the activity becomes
        // visible again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps ticks and the finish prompt from firing after the screen is
        // gone. The activity also leaves EventBus so it gets no more restart events.
        timer.cancel();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
