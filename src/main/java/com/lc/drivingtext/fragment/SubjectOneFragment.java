/*
 * Shows the subject-one home screen: a banner carousel, the user's sequential-practice position
 * and the total question count, plus entries for sequential practice, skill training and mock
 * exams. Index data is requested through IndexAsy at setup, on every resume, on pull-to-refresh
 * and when the error view asks for a reload. This fragment is the IndexListener, so results come
 * back to onSuccess or onFail, and onEnd stops the refresh spinner. onSuccess stores the banner id
 * list that the banner click handler reads later. Sequential practice sends an answer-card request
 * first when the user is logged in; otherwise it opens the answer screen directly.
 */
package com.lc.drivingtext.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.activity.AnswerActivity;
import com.lc.drivingtext.activity.MockExamActivity;
import com.lc.drivingtext.activity.SubjectSkillTrainingActivity;
import com.lc.drivingtext.activity.WebviewActivity;
import com.lc.drivingtext.base.BaseFragment;
import com.lc.drivingtext.conn.IndexAsy;
import com.lc.drivingtext.conn.OrderAnswerCardAsy;
import com.lc.drivingtext.interfaces.OnLoadErrorListener;
import com.lc.drivingtext.utils.GlideImageLoader;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.lc.drivingtext.view.LoadErrorView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.fenrilio.helper.http.AsyCallBack;

import java.io.Serializable;
import java.util.List;

/**
 * 科目一
 */

public class SubjectOneFragment extends BaseFragment implements OnRefreshListener, OnLoadErrorListener,IndexAsy.IndexListener{
    @BindView(R.id.error)
    LoadErrorView errorView;
    @BindView(R.id.stll_layout)
    SwipeToLoadLayout stllLayout;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;

    @BindView(R.id.fl_order_text)
    LinearLayout flOrderText;
    @BindView(R.id.fl_adept_text)
    LinearLayout flAdeptText;
    @BindView(R.id.fl_simulation_test)
    LinearLayout flSimulationTest;

    /**
     * Holds the total from the last successful index load; it is only written and shown in
     * tvOrderTotal.
     */
    private int subject_total;
    /**
     * Banner ids from the last successful load, in the same order as the banner images; null until
     * the first onSuccess, so the click handler checks for null.
     */
    private List<String> id;


    @Override
    protected int layoutId() {
        return R.layout.fragment_subject_one;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the index data each time the fragment resumes, so the position and total are
        // fetched again whenever the user comes back to this screen.
        IndexAsy.getIndexData(Constants.SUBJECT_ONE,context,this);
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        errorView.setOnLoadErrorListener(this);
        stllLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used here; load-more stays off for the whole screen.
        stllLayout.setLoadMoreEnabled(false);
        banner.setImageLoader(new GlideImageLoader(false));
        banner.setBannerStyle(1);
        banner.setOffscreenPageLimit(1);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position is used as 1-based, so position 1 maps to id.get(0). Clicks
                // that arrive before any data has loaded are ignored.
                if (id != null && id.size() >= position) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.WEB_TITLE, "首页banner");
                    // The clicked banner's id is appended as the id query parameter of the content
                    // page that WebviewActivity opens.
                    bundle.putString(Constants.WEB_URL, "http://api.example/index.php/shop/user/banner_content?id=" + id.get(position - 1));
                    startActivity(WebviewActivity.class, bundle);
                }
            }
        });
        // First load at setup; the result reaches onSuccess or onFail below.
        IndexAsy.getIndexData(Constants.SUBJECT_ONE,context,this);
    }

    /**
     * 顺序做题
     */
    @OnClick(R.id.fl_order_text)
    void orderTest() {
        // A logged-in user first gets an answer card from the server, and the callback in
        // orderAnswerCardAsy opens AnswerActivity with it. A guest goes straight to AnswerActivity
        // with only the subject type and no card list.
        if (SPUtils.isLogin()) {
            // The same request object is reused on every click, so its type and member id are set
            // again before each execute.
            orderAnswerCardAsy.type = Constants.SUBJECT_ONE;
            orderAnswerCardAsy.member_id = SPUtils.getUid();
            orderAnswerCardAsy.execute(context);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.SUBJECT_TYPE, Constants.SUBJECT_ONE);
            startActivity(AnswerActivity.class, bundle);
        }
    }

    OrderAnswerCardAsy orderAnswerCardAsy = new OrderAnswerCardAsy(new AsyCallBack<OrderAnswerCardAsy.OrderAnswerCardData>(){
        @Override
        public void onSuccess(String toast, int types, OrderAnswerCardAsy.OrderAnswerCardData orderAnswerCardData) throws Exception {
            // AnswerActivity opens only for code 200. The card list is cast to Serializable so it
            // can go into the Bundle, and the cast throws if getData returns a list type that is
            // not Serializable.
            if (orderAnswerCardData.getCode() == 200) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.SUBJECT_TYPE, Constants.SUBJECT_ONE);
                bundle.putSerializable(Constants.ANSWER_CARD_LIST, (Serializable) orderAnswerCardData.getData());
                startActivity(AnswerActivity.class, bundle);
            } else {
                // A non-200 code and a failed request both show the same load-error toast.
                T.showShort(context, R.string.load_error);
            }
        }
        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });
    /**
     * 技能训练
     */
    @OnClick(R.id.fl_adept_text)
    void adeptTest() {
        Bundle bundle = new Bundle();
        // Skill training gets the subject under its own key, SKILL_TRAINING_TYPE.
        bundle.putInt(Constants.SKILL_TRAINING_TYPE, Constants.SUBJECT_ONE);
        startActivity(SubjectSkillTrainingActivity.class, bundle);
    }

    /**
     * 模拟考试
     */
    @OnClick(R.id.fl_simulation_test)
    void simulationTest() {
        Bundle bundle = new Bundle();
        // The mock exam receives its own constant, SUBJECT_ONE_MOCK_EXAM, rather than SUBJECT_ONE.
        bundle.putInt(Constants.MOCK_EXAM_TYPE, Constants.SUBJECT_ONE_MOCK_EXAM);
        startActivity(MockExamActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh re-requests the same data; the spinner is stopped in onEnd.
        IndexAsy.getIndexData(Constants.SUBJECT_ONE,context,this);
    }

    /**
     * 刷新控件复位
     */
    private void refreshOrLoadMoreStop() {
        // Each flag is checked first, so only a state that is actually running gets reset.
        if (stllLayout.isRefreshing()) {
            stllLayout.setRefreshing(false);
        }
        if (stllLayout.isLoadingMore()) {
            stllLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onReloadData() {
        // Called when the user taps retry on the error view shown by onFail.
        IndexAsy.getIndexData(Constants.SUBJECT_ONE,context,this);
    }

    @Override
    public void onSuccess(List<String> img, List<String> id, int subject_position, int subject_total) {
        errorView.hideErrorView();
        // The parameter id shadows the field, so this.id is needed to store the list.
        this.id = id;
        // An empty image list hides the banner.
        if (img.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setImages(img);
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }

        // When logged in, the server's position is shown and cached per subject. A guest sees the
        // locally saved position instead. For example, on a guest's first launch getLastSubject
        // returns 0 or less, so "1" is shown and 1 is saved.
        if (SPUtils.isLogin()) {
            tvOrderNum.setText(String.valueOf(subject_position));
            SPUtils.saveLastSubject(subject_position, Constants.SUBJECT_ONE);
        } else {
            int last = SPUtils.getLastSubject(Constants.SUBJECT_ONE);
            if (last <= 0) {
                tvOrderNum.setText("1");
                SPUtils.saveLastSubject(1, Constants.SUBJECT_ONE);
            } else {
                tvOrderNum.setText(String.valueOf(last));
            }
        }

        this.subject_total = subject_total;
        tvOrderTotal.setText(String.valueOf(this.subject_total));

        Log.e("111111", "position = " + subject_position + "//total = " + subject_total);
    }

    @Override
    public void onFail() {
        // Shows the error overlay, whose retry leads back to onReloadData.
        errorView.showErrorView();
    }

    @Override
    public void onEnd() {
        // Stops the pull-to-refresh spinner once the index request has ended.
        refreshOrLoadMoreStop();
    }
}
