/*
 * Lists the skill-training chapters for one subject type and routes a tapped chapter either to its
 * explanation screen or to a mock exam. processingLogic reads the type from the intent, attaches
 * the adapter and click listener, then requests the chapter list; that request's success callback
 * fills the adapter. Tapping a test stores the chapter id in skill_id and sets isTest, then runs a
 * purchase check, runs the exam-info request directly, or opens login. The callbacks read
 * skill_id, isTest and type as they are when each response arrives, not as they were when the
 * request was sent.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.adapter.SkillTrainingTypeAdapter;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.base.ExamInfoData;
import com.lc.drivingtext.conn.SkillListAsy;
import com.lc.drivingtext.conn.SkillTrainingInfoAsy;
import com.lc.drivingtext.conn.UserBuySubjectAsy;
import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.interfaces.OnSkillTrainingTypeClickListener;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;

/**
 * 每个车型下的技能训练章节列表
 */
public class SkillTrainingTypeActivity extends BaseToolbarActivity {

    @BindView(R.id.rv_training)
    RecyclerView rvTraining;

    private SkillTrainingTypeAdapter adapter;

    //技能训练类型
    private int type;
    //是否是模拟考试
    private boolean isTest=false;

    //每个车型下的科目技能列表
    SkillListAsy skillListAsy = new SkillListAsy(new AsyCallBack<SkillListAsy.SkillList>() {
        // A successful call can still report a load error; only in that case does the user see a
        // toast instead of a list update.
        @Override
        public void onSuccess(String toast, int type, SkillListAsy.SkillList list) throws Exception {
            if (list.isLoadError())
                T.showShort(context, R.string.load_error);
            else
                adapter.notifyDataChange(list.getList());
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });

    //判断方法用于模拟考试和提交答案是否收费
    UserBuySubjectAsy userBuySubjectAsy = new UserBuySubjectAsy(new AsyCallBack<UniversallyData>() {
        @Override
        public void onSuccess(String toast, int type, UniversallyData data) throws Exception {
            // 200 continues to the step chosen by isTest. 201 and 202 both open BuyCourseActivity
            // with the subject type under SUBJECT_TYPE and differ only in the toast. Any other
            // code shows the load error.
            switch (data.getCode()) {
                case 200:
                    if (isTest) {
                        // The qualified SkillTrainingTypeActivity.this.type is needed because the
                        // callback parameter named type shadows the field.
                        mockInfoAsy.type = SkillTrainingTypeActivity.this.type;
                        mockInfoAsy.execute(context);

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("CHAPTER_ID", skill_id);//章节id
                        bundle.putInt("type", SkillTrainingTypeActivity.this.type);
                        startActivity(SkillTrainingExplainActivity.class, bundle);
                    }
                    break;
                case 201:
                    T.showShort(context,"天数已到期，请购买");
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("SUBJECT_TYPE",SkillTrainingTypeActivity.this.type);
                    startActivity(BuyCourseActivity.class,bundle1);
                    break;
                case 202:
                    T.showShort(context,"本章节为收费章节，请先购买");
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("SUBJECT_TYPE",SkillTrainingTypeActivity.this.type);
                    startActivity(BuyCourseActivity.class,bundle2);
                    break;
                default:
                    T.showShort(context, R.string.load_error);
                    break;
            }
        }
    });

    //模拟考试
    SkillTrainingInfoAsy mockInfoAsy = new SkillTrainingInfoAsy(new AsyCallBack<ExamInfoData>() {

        @Override
        public void onSuccess(String toast, int type, ExamInfoData info) throws Exception {
            if (info.getCode() == 200) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(Constants.EXAM_INFO, info.getData());
                // Only SUBJECT_ONE maps to SUBJECT_ONE_SKILL_TEST; every other type, not just
                // subject four, yields SUBJECT_FOUR_SKILL_TEST.
                bundle.putInt(Constants.MOCK_EXAM_TYPE, SkillTrainingTypeActivity.this.type == Constants.SUBJECT_ONE ? Constants.SUBJECT_ONE_SKILL_TEST : Constants.SUBJECT_FOUR_SKILL_TEST);
                // skill_id holds the chapter of the most recent click at the moment this response
                // arrives.
                bundle.putString(Constants.CHAPTER_ID, skill_id);//模拟考试时章节id
                startActivity(SubjectMockExamActivity.class, bundle);
            } else
                T.showShort(context, R.string.load_error);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });
    /**
     * Holds the chapter id of the last tapped row. Both click handlers write it before starting
     * any request, and the purchase and exam callbacks read it later.
     */
    private String skill_id;


    OnSkillTrainingTypeClickListener listener = new OnSkillTrainingTypeClickListener() {
        @Override
        public void onClickTest(boolean isCharge, String test_id) {// true 收费 false 免费
            // Both fields are set before branching, so a purchase response arriving later knows to
            // go on to the mock exam for this chapter.
            skill_id = test_id;
            isTest = true;
            // A charged chapter checks the paid days first; a free one goes straight to the
            // mock exam request.
            if (SPUtils.isLogin() && isCharge){
                userBuySubjectAsy.uid = SPUtils.getUid();
                userBuySubjectAsy.type = SkillTrainingTypeActivity.this.type;
                userBuySubjectAsy.execute(context);
            }else if (SPUtils.isLogin()){
                mockInfoAsy.type = SkillTrainingTypeActivity.this.type;
                mockInfoAsy.execute(context);
            }else {
                // This branch is reached when the user is not logged in; the login screen gets
                // ORDER_TRAINING_TYPE 5, the same value onClickExplain passes.
                Bundle bundle = new Bundle();
                bundle.putInt("ORDER_TRAINING_TYPE",5);
                startActivity(LoginRegisterActivity.class, bundle);
            }

        }

        @Override
        public void onClickExplain(boolean isCharge, String test_id) {// true 收费 false 免费

            skill_id = test_id;
            isTest=false;

            // Explanations skip the purchase request entirely; isCharge is forwarded so the
            // explain screen receives it under the "isCharge" key.
            if (SPUtils.isLogin()){
                Bundle bundle = new Bundle();
                bundle.putString("CHAPTER_ID", skill_id);//章节id
                bundle.putInt("type", SkillTrainingTypeActivity.this.type);//科目类型
                bundle.putBoolean("isCharge",isCharge);
                Log.e("isCharge+1111","isCharge = "+isCharge);
                startActivity(SkillTrainingExplainActivity.class, bundle);
            }else {
                Bundle bundle = new Bundle();
                bundle.putInt("ORDER_TRAINING_TYPE",5);
                startActivity(LoginRegisterActivity.class, bundle);
            }


        }
    };

    @Override
    public int layoutID() {
        return R.layout.activity_skill_training_type;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {

        setToolBarTitle(getString(R.string.skill_training));
        // The starting intent must carry extras, or getExtras() returns null and this line throws;
        // a missing SKILL_TRAINING_TYPE key yields 0.
        type = getIntent().getExtras().getInt("SKILL_TRAINING_TYPE");

        rvTraining.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SkillTrainingTypeAdapter();
        // The listener is attached before the list loads, so every row the adapter later shows
        // reports its clicks here.
        adapter.setOnSkillTrainingTypeClickListener(listener);
        rvTraining.setAdapter(adapter);

        // The request reads its type field when executed, so the field must be assigned first.
        skillListAsy.type = type;
        skillListAsy.execute(context);
    }

}
