/*
 * Shows the result of a finished exam run, reading the time, score, exam info and error book from
 * the intent extras. For subject one and subject four mock exams it scales the score, compares it
 * with the pass mark to pick an image and a result text, and sends two requests: scoreAsy, whose
 * success posts NotifyNewScoreData on EventBus, and testListAddPost. Skill tests only display
 * their figures. Buttons reopen the error book or post TestAgainRefreshData; the toolbar click and
 * the back key also close SubjectMockExamActivity.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseApplication;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.base.ExamInfoData;
import com.lc.drivingtext.conn.CommitExamScoreAsy;
import com.lc.drivingtext.conn.TestListAddPost;
import com.lc.drivingtext.event.NotifyNewScoreData;
import com.lc.drivingtext.event.TestAgainRefreshData;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

public class TestResultActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_pass_score)
    TextView tvPassScore;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.hege_text)
    TextView hegeText;
    /**
     * Reports the score for the current subject. Its type, results and uid are filled in
     * processingLogic before execute. On success it only posts NotifyNewScoreData, so listeners
     * can reload their scores.
     */
    CommitExamScoreAsy scoreAsy = new CommitExamScoreAsy(new AsyCallBack<ExamInfoData>() {
        @Override
        public void onSuccess(String toast, int type, ExamInfoData examData) throws Exception {
            EventBus.getDefault().post(new NotifyNewScoreData());
        }
    });

    /**
     * Stays 0 for skill tests. It becomes Constants.SUBJECT_ONE or SUBJECT_FOUR only in the mock
     * exam branch.
     */
    int subjectType = 0;

    private String errorBook;
    /**
     * Both callbacks only defer to AsyCallBack, so the result of this post is not shown on screen.
     */
    TestListAddPost testListAddPost = new TestListAddPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            super.onSuccess(toast, type, s);

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        String time = bundle.getString(Constants.EXAM_TIME);
        String score = bundle.getString(Constants.EXAM_SCORE);
        String stime=bundle.getString("stime");
        ExamInfoData.DataBean examInfo = (ExamInfoData.DataBean) bundle.getSerializable(Constants.EXAM_INFO);
        errorBook = bundle.getString(Constants.ERROR_BOOK);
        // The error book is handed to SPUtils.setTestErrBook before any branch, so every exam type
        // stores it.
        SPUtils.setTestErrBook(errorBook);
        int type = bundle.getInt(Constants.MOCK_EXAM_TYPE);
        Log.e("111111type","type = " +type);
        // Only the two mock exam types send requests. The skill test types just fill the views,
        // and any other type leaves the views untouched.
        if (type == Constants.SUBJECT_ONE_MOCK_EXAM
                || type == Constants.SUBJECT_FOUR_MOCK_EXAM) {
            setToolBarTitle(getString(R.string.all_true_test));
            if(type == Constants.SUBJECT_ONE_MOCK_EXAM){
                subjectType = Constants.SUBJECT_ONE;
            }else {
                subjectType = Constants.SUBJECT_FOUR;
            }
            scoreAsy.type = subjectType;
            testListAddPost.type = subjectType;
            testListAddPost.member_id = SPUtils.getUid();
            // dcount always gets the raw score as received, even for subject four, where the shown
            // value is doubled.
            testListAddPost.dcount = score;
            testListAddPost.stime = stime;

            if(subjectType == Constants.SUBJECT_ONE){
                scoreAsy.results = score;
                tvScore.setText(" " + score);
                testListAddPost.zcount = "100";
                // A score that is not an integer throws NumberFormatException here. The pass check
                // is inclusive, so a score equal to getPass() counts as passed.
                if(Integer.parseInt(score) >= examInfo.getPass()){
                    Glide.with(context).load(R.mipmap.bg_shen).into(ivImg);
                    tvResult.setText("恭喜，测试通过！");
                }else{
                    Glide.with(context).load(R.mipmap.bg_shaoshou).into(ivImg);
                    tvResult.setText("抱歉，测试未通过！");
                }
            }else if(subjectType == Constants.SUBJECT_FOUR){
                // Subject four scores are doubled before display, upload and the pass check. For
                // example, score "23" becomes "46", with zcount "50" sent alongside.
                scoreAsy.results = String.valueOf(Integer.parseInt(score)*2);
                tvScore.setText(" " + Integer.parseInt(score) * 2);
                testListAddPost.zcount = "50";
                if(Integer.parseInt(score)*2 >= examInfo.getPass()){
                    Glide.with(context).load(R.mipmap.bg_shen).into(ivImg);
                    tvResult.setText("恭喜，测试通过！");
                }else{
                    Glide.with(context).load(R.mipmap.bg_shaoshou).into(ivImg);
                    tvResult.setText("抱歉，测试未通过！");
                }

            }
            scoreAsy.uid = SPUtils.getUid();
            scoreAsy.execute(context);

            // Both requests go out on every mock exam result, whether the test was passed or not.
            testListAddPost.execute(false);

            tvUseTime.setText(" " + time);

            tvPassScore.setText(" " + examInfo.getPass());
            tvTotalScore.setText(" " + String.valueOf(examInfo.getMarks()));
        } else if (type == Constants.SUBJECT_ONE_SKILL_TEST) {//技巧练习测试
            setToolBarTitle("技巧练习测试");
            tvUseTime.setText(" " + time);
            tvScore.setText(" " + score);
            hegeText.setVisibility(View.INVISIBLE);
            Glide.with(context).load(R.mipmap.logo).into(ivImg);
            tvResult.setText("");
            // getInt returns 0 when "total" is absent, so the view would then read 0 followed by
            // the unit.
            tvTotalScore.setText(bundle.getInt("total") + "分");
        } else if (type == Constants.SUBJECT_FOUR_SKILL_TEST) {
            setToolBarTitle("技巧练习测试");
            tvUseTime.setText(" " + time);
            tvScore.setText(" " + Integer.parseInt(score) * 2);
            hegeText.setVisibility(View.INVISIBLE);
            Glide.with(context).load(R.mipmap.logo).into(ivImg);
            tvResult.setText("");
            // The total is doubled the same way as the score. For example, a total of 50 is shown
            // as 100.
            tvTotalScore.setText(bundle.getInt("total") * 2 + "分");
        }
    }

    @Override
    public int layoutID() {
        return R.layout.activity_skill_training_result;
    }

    @OnClick(R.id.tv_again_error)
    void againError() {
        // An empty error book only triggers the message. Otherwise the list is passed on with the
        // SUBJECT_ONE_NEW_ERROR type, whichever subject was tested.
        if (errorBook.equals("")) {
            T.showShort(context, "本次没有错题");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(Constants.ERROR_BOOK, errorBook);
            bundle.putInt(Constants.MOCK_EXAM_TYPE, Constants.SUBJECT_ONE_NEW_ERROR);
            startActivity(MineErrorBookActivity.class, bundle);
        }
    }

    @OnClick(R.id.tv_again_test)
    void againTest() {
        // The event is posted before finish, so the exam screen below can reset while this screen
        // closes.
        EventBus.getDefault().post(new TestAgainRefreshData());
        finish();
    }

    @Override
    public void onClick(View v) {
        // Overrides the base class's onClick: it closes SubjectMockExamActivity and then this
        // screen, so neither stays on the back stack.
        BaseApplication.INSTANCE.finishActivity(SubjectMockExamActivity.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so default back handling is skipped. It closes both
        // screens the same way as onClick.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.INSTANCE.finishActivity(SubjectMockExamActivity.class);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
