package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.adapter.AnswerAdapter;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.SkillTrainingExplainAsy;
import com.lc.drivingtext.conn.UserBuySubjectAsy;
import com.lc.drivingtext.data.AnswerData;
import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.interfaces.OnAnswerCardClickListener;
import com.lc.drivingtext.interfaces.OnLoadErrorListener;
import com.lc.drivingtext.interfaces.OnOptionClickListener;
import com.lc.drivingtext.interfaces.OnTipsOnAgainClickListener;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.lc.drivingtext.view.AnswerCardPopView;
import com.lc.drivingtext.view.ChargePopView;
import com.lc.drivingtext.view.ImagePopView;
import com.lc.drivingtext.view.LoadErrorView;
import com.lc.drivingtext.view.NoTimesPopView;
import com.lc.drivingtext.view.TipsOnPopView;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:技巧讲解，收费章节先检查购买天数
 */
public class SkillTrainingExplainActivity extends BaseToolbarActivity implements OnLoadErrorListener {

    @BindView(R.id.error)
    LoadErrorView errorView;
    @BindView(R.id.tv_total_subject)
    TextView tvTotalSubject;
    @BindView(R.id.tv_current_subject)
    TextView tvCurrentSubject;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;

    private LinearLayoutManager layoutManager;
    private AnswerAdapter adapter;
    private AnswerCardPopView answerCardPopView;
    private TipsOnPopView tipsOnPopView;
    private int type;//科目类型

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.skill_training));
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvAnswer.setLayoutManager(layoutManager);
        rvAnswer.addOnScrollListener(onScrollListener);
        new PagerSnapHelper().attachToRecyclerView(rvAnswer);
        adapter = new AnswerAdapter();
        adapter.setOnOptionClickListener(optionClickListener);
        rvAnswer.setAdapter(adapter);
        errorView.setOnLoadErrorListener(this);
        tipsOnPopView = new TipsOnPopView(context);
        tipsOnPopView.setOnTipsOnAgainClickListener(tipsListener);

        type = getIntent().getExtras().getInt("type");
        explainAsy.chapter_id = getIntent().getExtras().getString(Constants.CHAPTER_ID);
        explainAsy.type = String.valueOf(type);
        load();
    }

    // 收费章节先查询购买天数，免费章节直接加载
    private void load() {
        if (getIntent().getExtras().getBoolean("isCharge")) {
            userBuySubjectAsy.uid = SPUtils.getUid();
            userBuySubjectAsy.type = type;
            userBuySubjectAsy.execute(context);
        } else {
            explainAsy.execute(context);
        }
    }

    @Override
    public int layoutID() {
        return R.layout.activity_skill_training_explain;
    }

    @OnClick(R.id.ll_pre)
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

    @OnClick(R.id.ll_next)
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

    @OnClick(R.id.rl_subject_card)
    void subjectCard() {
        if (adapter.getList().size() != 0) {
            answerCardPopView.notifyAnswerCard(layoutManager.findLastVisibleItemPosition());
            answerCardPopView.show(rvAnswer);
        }
    }

    //重做：清空作答，回到第一题
    @OnClick(R.id.ll_refresh)
    void refresh() {
        if (adapter.getList().size() != 0) {
            List<AnswerData> list = new ArrayList<>(adapter.getList());
            for (AnswerData answerData : list) {
                answerData.setCurrent_option(0);
                answerData.setSure_Multiple(false);
                answerData.setMultiple_option(new ArrayList<Integer>());
                answerData.setRight_Multiple(false);
            }
            showList(list);
        }
    }

    //当前题目的技巧讲解
    @OnClick(R.id.rl_explain)
    void explain() {
        if (adapter.getList().size() != 0) {
            tipsOnPopView.show(rvAnswer);
        }
    }

    @Override
    public void onReloadData() {
        load();
    }

    private void showList(List<AnswerData> list) {
        answerCardPopView = new AnswerCardPopView(context, list, cardClickListener);
        adapter.notifyDataChange(list);
        layoutManager.scrollToPosition(0);
        tvCurrentSubject.setText("1");
        tvTotalSubject.setText(String.valueOf(list.size()));
    }

    SkillTrainingExplainAsy explainAsy = new SkillTrainingExplainAsy(new AsyCallBack<SkillTrainingExplainAsy.SkillTraining>() {
        @Override
        public void onSuccess(String toast, int type, SkillTrainingExplainAsy.SkillTraining training) throws Exception {
            if (training.isLoadError()) {
                errorView.showErrorView();
            } else if (training.isNoData()) {
                tvCurrentSubject.setText("0");
                tvTotalSubject.setText("0");
                T.showShort(context, training.getMessage());
            } else {
                errorView.hideErrorView();
                showList(training.getList());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            errorView.showErrorView();
        }
    });

    //200可以学习，201天数已到期，202收费章节
    UserBuySubjectAsy userBuySubjectAsy = new UserBuySubjectAsy(new AsyCallBack<UniversallyData>() {
        @Override
        public void onSuccess(String toast, int what, UniversallyData data) throws Exception {
            switch (data.getCode()) {
                case 200:
                    explainAsy.execute(context);
                    break;
                case 201:
                    new NoTimesPopView(context, type).show(rvAnswer);
                    break;
                case 202:
                    final ChargePopView chargePopView = new ChargePopView(context);
                    chargePopView.setChargeOnClickListener(new ChargePopView.ChargeOnClickListener() {
                        @Override
                        public void onCharge() {
                            chargePopView.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putInt("SUBJECT_TYPE", type);
                            startActivity(BuyCourseActivity.class, bundle);
                        }
                    });
                    chargePopView.show(rvAnswer);
                    break;
                default:
                    T.showShort(context, R.string.load_error);
                    break;
            }
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            errorView.showErrorView();
        }
    });

    OnOptionClickListener optionClickListener = new OnOptionClickListener() {
        @Override
        public void onOptionClick(int position, int option, String subject_id, String subject_type_id, boolean isRight) {
            answerCardPopView.notifyAnswerCard(position, option, layoutManager.findLastVisibleItemPosition(), isRight);
        }

        @Override
        public void onMultipleClick(int position, List<Integer> options, String subject_id, String subject_type_id, boolean isRight) {
            answerCardPopView.notifyAnswerCard(position, options, layoutManager.findLastVisibleItemPosition(), isRight);
        }

        @Override
        public void onImgClick(String img) {
            new ImagePopView(context, img).show(rvAnswer);
        }
    };

    OnTipsOnAgainClickListener tipsListener = new OnTipsOnAgainClickListener() {
        @Override
        public void onClose() {
        }

        //再来一次：清空当前题的作答和多选的确认，答题卡按余下的作答重新计数
        @Override
        public void onAgainClick() {
            int position = layoutManager.findLastVisibleItemPosition();
            adapter.setItemChange(position);
            answerCardPopView = new AnswerCardPopView(context, adapter.getList(), cardClickListener);
            tipsOnPopView.dismiss();
        }

        @Override
        public String onTitle() {
            return adapter.getExplainTitle(layoutManager.findLastVisibleItemPosition());
        }

        @Override
        public String onPlay() {
            return adapter.getExplainContent(layoutManager.findLastVisibleItemPosition());
        }

        @Override
        public String onImage() {
            return adapter.getImageURL(layoutManager.findLastVisibleItemPosition());
        }
    };

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                tvCurrentSubject.setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
                if (answerCardPopView != null)
                    answerCardPopView.notifyAnswerCard(layoutManager.findLastVisibleItemPosition());
            }
        }
    };

    OnAnswerCardClickListener cardClickListener = new OnAnswerCardClickListener() {
        @Override
        public void onClickCard(int position) {
            answerCardPopView.dismiss();
            layoutManager.scrollToPosition(position);
            answerCardPopView.notifyAnswerCard(position);
            tvCurrentSubject.setText(String.valueOf(position + 1));
        }
    };
}
