/*
 * Result pop-up for a mock exam. setData fills the remaining count, pass state, arc progress and
 * score. Each of the two action buttons closes the pop-up before calling the
 * OnMockExamClickListener.
 */
package com.lc.drivingtext.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BasePopWindow;
import com.lc.drivingtext.interfaces.OnMockExamClickListener;

public class ReportCardPopView extends BasePopWindow {

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.progressBar)
    ColorArcProgressBar progressBar;
    @BindView(R.id.tv_residue_num)
    TextView tvResidueNum;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    private OnMockExamClickListener listener;

    public ReportCardPopView(Context context) {
        super(context);
    }

    /**
     * Expects the bound views to be set already and returns this for chaining. Remaining = total -
     * errors - right, e.g. 100 - 5 - 80 = 15. A type other than SUBJECT_ONE or SUBJECT_FOUR only
     * sets that count.
     */
    public ReportCardPopView setData(int type, int total_subject, int error_subject, int current_right, int qualified) {
        tvResidueNum.setText((total_subject - error_subject - current_right) + "题");
        if (type == Constants.SUBJECT_ONE) {
            if (current_right >= qualified) {
                tvState.setText("成绩合格");
            } else {
                tvState.setText("成绩不合格");
                // Only the fail case sets a colour, so a pass keeps the bar's existing colours.
                progressBar.setColors(Color.parseColor("#fe5042"));
            }
            progressBar.setMaxValues(total_subject);
            // The arc shows answered questions, wrong plus right, out of the total.
            progressBar.setCurrentValues(error_subject + current_right);
            tvGrade.setText(String.valueOf(current_right));
        } else if (type == Constants.SUBJECT_FOUR) {

            // Here each right answer is worth 2 points: 45 right gives 90, which is compared with
            // qualified and shown as the grade.
            if (current_right * 2 >= qualified) {
                tvState.setText("成绩合格");
            } else {
                tvState.setText("成绩不合格");
                progressBar.setColors(Color.parseColor("#fe5042"));
            }
            progressBar.setMaxValues(total_subject);
            progressBar.setCurrentValues(error_subject + current_right);
            tvGrade.setText(String.valueOf(current_right * 2));
        }

        return this;
    }

    @OnClick(R.id.ll_center)
    void center() {
    }

    @OnClick(R.id.fl_layout)
    void layout() {
    }

    @OnClick(R.id.tv_continue)
    void continues() {
        dismiss();
        if (listener != null) {
            listener.onClickContinue();
        }
    }

    @OnClick(R.id.tv_now)
    void now() {
        dismiss();
        if (listener != null) {
            listener.onClickNow();
        }
    }

    @Override
    public int layoutID() {
        return R.layout.pop_report_card;
    }

    public void setOnMockExamClickListener(OnMockExamClickListener listener) {
        this.listener = listener;
    }
}
