/*
 * Shows the mock-exam entry screen for one exam type, which is read from the launching intent and
 * sets the toolbar title. Login state from SPUtils picks between the logged-in panel (name and
 * avatar) and the not-logged-in panel. The shared examInfoAsy request then fills in question
 * count, time, total and pass marks and best score. The request is re-sent on first setup, on a
 * new intent, on a NotifyNewScoreData event and on a retry from the error view, each time after
 * setting its type and uid. The loaded data is kept and handed to SubjectMockExamActivity when a
 * logged-in user starts an exam; otherwise the user is sent to login.
 */
package com.lc.drivingtext.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.base.ExamInfoData;
import com.lc.drivingtext.conn.ExamInfoAsy;
import com.lc.drivingtext.event.NotifyNewScoreData;
import com.lc.drivingtext.interfaces.OnLoadErrorListener;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.view.LoadErrorView;
import com.fenrilio.helper.glide.transformations.CropCircleTransformation;
import com.fenrilio.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MockExamActivity extends BaseToolbarActivity implements OnLoadErrorListener {
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.error)
    LoadErrorView errorView;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_subject_num)
    TextView tvSubjectNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_pass_score)
    TextView tvPassScore;
    @BindView(R.id.tv_subject_rules)
    TextView tvSubjectRules;
    @BindView(R.id.tv_best_score)
    TextView tvBestScore;
    /**
     * Exam-type constant from the MOCK_EXAM_TYPE extra; it picks the title, decides which subject
     * is requested from the server and is forwarded to SubjectMockExamActivity.
     */
    private int type;
    /**
     * Last accepted exam info; it stays null until the first response with an accepted code
     * arrives.
     */
    private ExamInfoData.DataBean data;

    /**
     * Refreshes the login panels, name and avatar and reloads exam info, so a login made since the
     * screen was built shows up without recreating it; type is not re-read, so the exam kind stays
     * the one from the first launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this one rather than the
        // original.
        setIntent(intent);
        llLogin.setVisibility(SPUtils.isLogin() ? View.VISIBLE : View.GONE);
        llNoLogin.setVisibility(!SPUtils.isLogin() ? View.VISIBLE : View.GONE);
        tvName.setText(SPUtils.getNickname());
        Glide.with(context).load(SPUtils.getAVATAR()).placeholder(R.mipmap.common_login_n)
                .bitmapTransform(new CropCircleTransformation(context)).into(ivHead);

        errorView.setOnLoadErrorListener(this);
        // Only SUBJECT_ONE_MOCK_EXAM maps to SUBJECT_ONE; every other type is sent as
        // SUBJECT_FOUR, e.g. SUBJECT_ONE_SKILL_TEST gives SUBJECT_FOUR.
        examInfoAsy.type = type == Constants.SUBJECT_ONE_MOCK_EXAM ? Constants.SUBJECT_ONE : Constants.SUBJECT_FOUR;
        examInfoAsy.uid = SPUtils.getUid();
        examInfoAsy.execute(context);
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        // getExtras() must return a bundle here; if the key is missing, getInt yields 0.
        type = getIntent().getExtras().getInt(Constants.MOCK_EXAM_TYPE);
        String title = "";
        // A type matching no case leaves the title empty.
        switch (type) {
            case Constants.SUBJECT_ONE_SKILL_TEST:
            case Constants.SUBJECT_FOUR_SKILL_TEST:
                title = "技巧练习测试";
                break;
            case Constants.SUBJECT_ONE_SKILL_MOCK_TEST:
            case Constants.SUBJECT_FOUR_SKILL_MOCK_TEST:
                title = "技巧模拟练习";
                break;
            case Constants.SUBJECT_ONE_MOCK_EXAM:
                title = "科一模拟考试";
                break;
            case Constants.SUBJECT_FOUR_MOCK_EXAM:
                title = "科四模拟考试";
                break;
        }
        setToolBarTitle(title);
        llLogin.setVisibility(SPUtils.isLogin() ? View.VISIBLE : View.GONE);
        llNoLogin.setVisibility(!SPUtils.isLogin() ? View.VISIBLE : View.GONE);
        tvName.setText(SPUtils.getNickname());
        Glide.with(context).load(SPUtils.getAVATAR()).placeholder(R.mipmap.common_login_n)
                .bitmapTransform(new CropCircleTransformation(context)).into(ivHead);

        errorView.setOnLoadErrorListener(this);
        examInfoAsy.type = type == Constants.SUBJECT_ONE_MOCK_EXAM ? Constants.SUBJECT_ONE : Constants.SUBJECT_FOUR;
        examInfoAsy.uid = SPUtils.getUid();
        examInfoAsy.execute(context);
    }

    @Override
    public int layoutID() {
        return R.layout.activity_mock_exam;
    }

    @OnClick(R.id.ll_no_login)
    void noLogin() {
        Bundle bundle = new Bundle();
        // The WHERE_TO_LOGIN tag tells the login screen which screen started it.
        bundle.putInt(Constants.WHERE_TO_LOGIN, Constants.MOCK_EXAM_ACTIVITY);
        startActivity(LoginRegisterActivity.class, bundle);
    }

    @OnClick(R.id.tv_true_subject)
    void trueSubject() {
        // trueSubject and residue do the same thing: with a login they start
        // SubjectMockExamActivity, and without one they go to login.
        if (SPUtils.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.MOCK_EXAM_TYPE, type);
            // data is still null if no accepted response has arrived yet.
            bundle.putSerializable(Constants.EXAM_INFO, data);
            startActivity(SubjectMockExamActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.WHERE_TO_LOGIN, Constants.MOCK_EXAM_ACTIVITY);
            startActivity(LoginRegisterActivity.class, bundle);
        }
    }

    @OnClick(R.id.tv_residue)
    void residue() {
        if (SPUtils.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.MOCK_EXAM_TYPE, type);
            bundle.putSerializable(Constants.EXAM_INFO, data);
            startActivity(SubjectMockExamActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.WHERE_TO_LOGIN, Constants.MOCK_EXAM_ACTIVITY);
            startActivity(LoginRegisterActivity.class, bundle);
        }
    }

    /**
     * A single request object is reused by every reload, so type and uid are assigned just before
     * each execute.
     */
    ExamInfoAsy examInfoAsy = new ExamInfoAsy(new AsyCallBack<ExamInfoData>() {
        @Override
        public void onSuccess(String toast, int type, ExamInfoData examInfoData) throws Exception {
            // Codes 200, 201, 402 and 403 all count as success and fill the fields; any other code
            // shows the error view. For example, a 402 response hides the error view and shows the
            // data.
            if (examInfoData.getCode() != 200 && examInfoData.getCode() != 403
                    && examInfoData.getCode() != 402 && examInfoData.getCode() != 201) {
                errorView.showErrorView();
            } else {
                errorView.hideErrorView();
                data = examInfoData.getData();
                // The best score comes from the top-level results value, not from the data bean.
                tvBestScore.setText(String.valueOf(examInfoData.getResults()));
                tvSubjectNum.setText(String.valueOf(data.getNumber()));
                tvTime.setText(String.valueOf(data.getTime()));
                tvTotalScore.setText(String.valueOf(data.getMarks()));
                tvPassScore.setText(String.valueOf(data.getPass()));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            errorView.showErrorView();
        }
    });

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, so the check avoids registering twice;
        // unregistering only in onDestroy keeps events arriving while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The MAIN thread mode makes the reload start on the UI thread whichever thread posted the
     * score event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshScore(NotifyNewScoreData data) {
        examInfoAsy.type = type == Constants.SUBJECT_ONE_MOCK_EXAM ? Constants.SUBJECT_ONE : Constants.SUBJECT_FOUR;
        examInfoAsy.uid = SPUtils.getUid();
        examInfoAsy.execute(context);
    }

    /**
     * Called by LoadErrorView when the user asks to retry after a failed load.
     */
    @Override
    public void onReloadData() {
        examInfoAsy.type = type == Constants.SUBJECT_ONE_MOCK_EXAM ? Constants.SUBJECT_ONE : Constants.SUBJECT_FOUR;
        examInfoAsy.uid = SPUtils.getUid();
        examInfoAsy.execute(context);
    }
}
