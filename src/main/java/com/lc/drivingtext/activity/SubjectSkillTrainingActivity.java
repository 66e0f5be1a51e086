/*
 * Offers two kinds of skill training for one subject, chosen by the subject type read from the
 * launching intent. One click opens SkillTrainingTypeActivity with that type. The other fetches
 * mock exam info and, on a 200 code, opens SubjectMockExamActivity with the exam data and a mock
 * exam type derived from the subject type.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.base.ExamInfoData;
import com.lc.drivingtext.conn.SkillTrainingMockInfoAsy;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;

public class SubjectSkillTrainingActivity extends BaseToolbarActivity {

    private int type;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.skill_training));
        // The launching intent must carry extras holding this key; a missing int reads as 0.
        type = getIntent().getExtras().getInt(Constants.SKILL_TRAINING_TYPE);
    }

    @Override
    public int layoutID() {
        return R.layout.activity_subject_skill_training;
    }

    @OnClick(R.id.rl_skill_training)
    void skillTraining() {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.SKILL_TRAINING_TYPE, type);
        startActivity(SkillTrainingTypeActivity.class, bundle);
    }

    @OnClick(R.id.rl_skill_sim_training)
    void skillSimTraining() {
        // The request object is a single field reused for every click, so its type is set again
        // just before each execute.
        mockInfoAsy.type = type;
        mockInfoAsy.execute(context);
    }

    SkillTrainingMockInfoAsy mockInfoAsy = new SkillTrainingMockInfoAsy(new AsyCallBack<ExamInfoData>() {
        @Override
        public void onSuccess(String toast, int type, ExamInfoData examInfoData) throws Exception {
            if (examInfoData.getCode() == 200) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(Constants.EXAM_INFO, examInfoData.getData());
                // The callback's own type parameter shadows the field, so the outer instance is
                // named here. SUBJECT_ONE maps to the subject one skill mock test, and any other
                // value maps to the subject four one.
                bundle.putInt(Constants.MOCK_EXAM_TYPE, SubjectSkillTrainingActivity.this.type == Constants.SUBJECT_ONE ? Constants.SUBJECT_ONE_SKILL_MOCK_TEST : Constants.SUBJECT_FOUR_SKILL_MOCK_TEST);
                startActivity(SubjectMockExamActivity.class, bundle);
            } else {
                // A response with any code other than 200 is treated like a failed request.
                T.showShort(context, R.string.load_error);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });
}
