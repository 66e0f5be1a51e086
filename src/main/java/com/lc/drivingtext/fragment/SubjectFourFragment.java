/*
 * Home page for subject four. It requests index data through IndexAsy on creation, on
 * pull-to-refresh and on reload from the error view. The results come back through onSuccess,
 * onFail and onEnd. onSuccess fills the banner, keeps the banner ids for click handling, and shows
 * the current question position and the total; onEnd stops the refresh indicator. Clicks open
 * ordered practice, skill training or a mock exam. The last position is stored in SPUtils, so
 * onResume can show it again when the user comes back.
 */
package com.lc.drivingtext.fragment;

import android.os.Bundle;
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

public class SubjectFourFragment extends BaseFragment implements OnRefreshListener, OnLoadErrorListener, IndexAsy.IndexListener {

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
     * Banner item ids in the same order as the images, replaced on each successful load. They are
     * null until the first load succeeds.
     */
    private List<String> id;
    private int subject_total;

    /**
     * Fetches the logged-in user's answer card. On a 200 reply the card list is passed to
     * AnswerActivity as a Serializable extra along with the subject type.
     */
    OrderAnswerCardAsy orderAnswerCardAsy = new OrderAnswerCardAsy(new AsyCallBack<OrderAnswerCardAsy.OrderAnswerCardData>() {
        @Override
        public void onSuccess(String toast, int types, OrderAnswerCardAsy.OrderAnswerCardData orderAnswerCardData) throws Exception {
            if (orderAnswerCardData.getCode() == 200) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.SUBJECT_TYPE, Constants.SUBJECT_FOUR);
                bundle.putSerializable(Constants.ANSWER_CARD_LIST, (Serializable) orderAnswerCardData.getData());
                startActivity(AnswerActivity.class, bundle);
            } else {
                T.showShort(context, R.string.load_error);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_subject_one;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        stllLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; load-more stays disabled.
        stllLayout.setLoadMoreEnabled(false);
        banner.setImageLoader(new GlideImageLoader(false));
        banner.setBannerStyle(1);
        banner.setOffscreenPageLimit(1);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position is mapped to the ids entry at index position - 1. Clicks
                // before any ids have loaded are ignored.
                if (id != null && id.size() >= position) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.WEB_TITLE, "首页banner");
                    bundle.putString(Constants.WEB_URL, "http://exam-app.example/index.php/shop/user/banner_content?id=" + id.get(position - 1));
                    startActivity(WebviewActivity.class, bundle);
                }
            }
        });
        errorView.setOnLoadErrorListener(this);
        // Initial load. Its result arrives later through the IndexListener callbacks on this
        // fragment.
        IndexAsy.getIndexData(Constants.SUBJECT_FOUR, context, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the stored position again on every resume, so progress saved by other screens
        // appears here without a reload.
        tvOrderNum.setText(SPUtils.getLastSubject(Constants.SUBJECT_FOUR) + "");
    }

    @OnClick(R.id.fl_order_text)
    void orderTest() {
        // Logged-in users get their answer card fetched first. Guests open AnswerActivity directly
        // with only the subject type.
        if (SPUtils.isLogin()) {
            orderAnswerCardAsy.type = Constants.SUBJECT_FOUR;
            orderAnswerCardAsy.member_id = SPUtils.getUid();
            orderAnswerCardAsy.execute(context);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.SUBJECT_TYPE, Constants.SUBJECT_FOUR);
            startActivity(AnswerActivity.class, bundle);
        }
    }

    @OnClick(R.id.fl_adept_text)
    void adeptTest() {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.SKILL_TRAINING_TYPE, Constants.SUBJECT_FOUR);
        startActivity(SubjectSkillTrainingActivity.class, bundle);
    }

    @OnClick(R.id.fl_simulation_test)
    void simulationTest() {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.MOCK_EXAM_TYPE, Constants.SUBJECT_FOUR_MOCK_EXAM);
        startActivity(MockExamActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        IndexAsy.getIndexData(Constants.SUBJECT_FOUR, context, this);
    }


    /**
     * Clears whichever indicator is active. It is called from onEnd, so it runs after both success
     * and failure.
     */
    private void refreshOrLoadMoreStop() {
        if (stllLayout.isRefreshing()) {
            stllLayout.setRefreshing(false);
        }
        if (stllLayout.isLoadingMore()) {
            stllLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onReloadData() {
        IndexAsy.getIndexData(Constants.SUBJECT_FOUR, context, this);
    }

    @Override
    public void onSuccess(List<String> img, List<String> id, int subject_position, int subject_total) {
        errorView.hideErrorView();
        this.id = id;
        this.subject_total = subject_total;
        // An empty image list hides the banner instead of starting it with nothing to show.
        if (img.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setImages(img);
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }
        // When logged in, the server's position is shown and cached. For guests the cached value
        // is used, and if it is not positive it is reset to 1: a stored 0, for example, shows "1"
        // and saves 1.
        if (SPUtils.isLogin()) {
            tvOrderNum.setText(String.valueOf(subject_position));
            SPUtils.saveLastSubject(subject_position, Constants.SUBJECT_FOUR);
        } else {
            int last = SPUtils.getLastSubject(Constants.SUBJECT_FOUR);
            if (last <= 0) {
                tvOrderNum.setText("1");
                SPUtils.saveLastSubject(1, Constants.SUBJECT_FOUR);
            } else {
                tvOrderNum.setText(last + "");
            }
        }
        this.subject_total = subject_total;
        tvOrderTotal.setText(String.valueOf(this.subject_total));
    }

    @Override
    public void onFail() {
        errorView.showErrorView();
    }

    @Override
    public void onEnd() {
        refreshOrLoadMoreStop();
    }

}
