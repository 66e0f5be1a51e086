/*
 * A results screen for a finished practice run. It reads the totals and the error book from the
 * Intent extras, shows right answers against total answers on the arc bar, and stores the error
 * book in SPUtils. It then fetches record counts for the subject type through PracticeRecordAsy,
 * identifying a logged-out user by device id. The consolidate button opens MineMistakesActivity
 * with the same error book and subject type.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.PracticeRecordAsy;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.view.ColorArcProgressBar;
import com.fenrilio.helper.http.AsyCallBack;

public class ExerciseStatisticsActivity extends BaseToolbarActivity
{
    @BindView(R.id.progressBar)
    ColorArcProgressBar progressBar;
    @BindView(R.id.tv_total_answer)
    TextView tvTotalAnswer;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_residue)
    TextView tvResidue;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.tv_answer_wrong)
    TextView tvAnswerWrong;
    @BindView(R.id.tv_percent)
    TextView tvPercent;

    private String errorBook;
    private int type;

    @Override
    public void processingLogic(Bundle savedInstanceState)
    {
        setToolBarTitle(getString(R.string.exercise_statistics));
        // The starting Intent must carry these extras. getExtras() returning null, or a total or
        // right value that is not numeric text, makes the lines below throw.
        Bundle bundle = getIntent().getExtras();
        String total = bundle.getString(Constants.CURRENT_TOTAL_ANSWER);
        String right = bundle.getString(Constants.CURRENT_TOTAL_RIGHT);
        String error = bundle.getString(Constants.CURRENT_TOTAL_ERROR);
        String percent = bundle.getString(Constants.CURRENT_ANSWER_PERCENT);
        errorBook = bundle.getString(Constants.ERROR_BOOK);
        // The error book is stored right away, before any view is filled.
        SPUtils.setOrderErrBook(errorBook);
        type = bundle.getInt(Constants.SUBJECT_TYPE);

        // For example, total "100" and right "80" set the arc to 80 out of a maximum of 100.
        progressBar.setMaxValues(Float.parseFloat(total));
        progressBar.setCurrentValues(Float.parseFloat(right));
        tvAnswerWrong.setText(error);
        tvAnswerNum.setText(total);
        tvPercent.setText(percent);
        // The same percent string fills both the point label and the percent label.
        tvPoint.setText(percent);

        practiceRecordAsy.type = type;
        // A logged-in user sends an empty udid. Otherwise the device id comes from
        // TelephonyManager.getDeviceId(), which needs the READ_PHONE_STATE permission.
        practiceRecordAsy.udid = SPUtils.isLogin() ? "" : ((TelephonyManager) context.getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        practiceRecordAsy.execute(context);
    }

    @Override
    public int layoutID()
    {
        return R.layout.activity_exercise_statistics;
    }

    @OnClick(R.id.btn_consolidate)
    void consolidate()
    {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.ERROR_BOOK, errorBook);
        bundle.putInt(Constants.SUBJECT_TYPE, type);
        startActivity(MineMistakesActivity.class, bundle);
    }

    /**
     * The callback's type parameter shadows the subject-type field, but neither callback uses it.
     */
    PracticeRecordAsy practiceRecordAsy = new PracticeRecordAsy(new AsyCallBack<PracticeRecordAsy.PracticeRecordData>()
    {
        @Override
        public void onSuccess(String toast, int type, PracticeRecordAsy.PracticeRecordData practiceRecordData) throws Exception
        {
            // Both a non-200 code and a failed request show "--" in the two count labels, so
            // neither label is left empty.
            if (practiceRecordData.getCode() == 200)
            {
                // count fills the total-answer label and r_count fills the residue label, each
                // converted to text.
                tvTotalAnswer.setText(String.valueOf(practiceRecordData.getCount()));
                tvResidue.setText(String.valueOf(practiceRecordData.getR_count()));
            } else
            {
                tvTotalAnswer.setText("--");
                tvResidue.setText("--");
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception
        {
            tvTotalAnswer.setText("--");
            tvResidue.setText("--");
        }
    });
}
