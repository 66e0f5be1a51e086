/*
 * Shows a popup answer card: a six-column grid of the given answers, with right, wrong and
 * accuracy counters above it. The constructor seeds the three counters from the list and counts
 * only answered items. The notifyAnswerCard overloads then add each new answer, and removeSubject
 * takes an item back out. Each change to the counts recomputes the percent, keeps it in accuracy
 * for getAnswerPercent, and writes the counts to the text views. The getters return the same
 * tallies as strings.
 */
package com.lc.drivingtext.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.adapter.AnswerCardAdapter;
import com.lc.drivingtext.base.BasePopWindow;
import com.lc.drivingtext.data.AnswerData;
import com.lc.drivingtext.interfaces.OnAnswerCardClickListener;

import java.util.List;

public class AnswerCardPopView extends BasePopWindow {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;

    /**
     * Each counted item goes to exactly one of right_num or error_num, so total_num stays equal to
     * their sum.
     */
    private int right_num = 0;
    private int error_num = 0;
    private int total_num = 0;
    /**
     * The last computed percent as a string without the % sign; the constructor sets it and each
     * count change refreshes it.
     */
    private String accuracy;

    private AnswerCardAdapter adapter;
    private GridLayoutManager layoutManager;

    public AnswerCardPopView(final Context context, final List<AnswerData> list,final OnAnswerCardClickListener l) {
        super(context);
        // Six answers per row.
        layoutManager = new GridLayoutManager(context,6);
        rvCard.setLayoutManager(layoutManager);
        adapter = new AnswerCardAdapter(list);
        adapter.setOnAnswerCardClickListener(l);
        rvCard.setAdapter(adapter);
        // A multi-choice item counts once it has been judged, and its right flag decides the
        // result. A single-choice item counts once its current option is nonzero, and it is right
        // when that equals the right option. Example: current 2 and right 2 is right, current 3
        // and right 2 is an error, and current 0 is skipped.
        for (int i = 0; i < list.size(); i++) {
            AnswerData answer = list.get(i);
            if (answer.isMultiple()) {//是多选
                if (answer.isSure_Multiple()) {//判断过对错
                    total_num++;
                    if (answer.isRight_Multiple()) {//正确
                        right_num++;
                    } else {
                        error_num++;
                    }
                }
            } else {
                if (answer.getCurrent_option() != 0) {//选过的
                    total_num++;
                    if (answer.getRight_option() == answer.getCurrent_option()) {
                        right_num++;
                    } else {
                        error_num++;
                    }
                }
            }
        }
        tvRight.setText(String.valueOf(right_num));
        tvError.setText(String.valueOf(error_num));
        // The percent is truncated: 2 right of 3 gives 66.66…, which casts to 66. With nothing
        // answered, 0.0/0 is NaN, and the int cast turns that into 0.
        int percent = (int) (((double)right_num / total_num) * 100);
        accuracy = String.valueOf(percent);
        tvAccuracy.setText(percent + "%");
    }

    /**
     * Records one new answer. It passes the current, old and error positions to the adapter,
     * counts one more item as right or wrong, refreshes the counters and percent, and scrolls to
     * position error.
     */
    public void notifyAnswerCard(int current, int old, int error, boolean isRight) {
        adapter.notifyItemChange(current, old, error);
        total_num++;
        if (isRight) {
            right_num++;
        } else {
            error_num++;
        }
        tvRight.setText(String.valueOf(right_num));
        tvError.setText(String.valueOf(error_num));
        int percent = (int) (((double)right_num / total_num) * 100);
        accuracy = String.valueOf(percent);
        tvAccuracy.setText(percent + "%");
        // An offset of 0 puts the item at position error flush with the top of the grid.
        layoutManager.scrollToPositionWithOffset(error, 0);
    }

    /**
     * Same as the int overload, except that the old positions are given as a list.
     */
    public void notifyAnswerCard(int current, List<Integer> old, int error, boolean isRight) {
        adapter.notifyItemChange(current, old, error);
        total_num++;
        if (isRight) {
            right_num++;
        } else {
            error_num++;
        }
        tvRight.setText(String.valueOf(right_num));
        tvError.setText(String.valueOf(error_num));
        int percent = (int) (((double)right_num / total_num) * 100);
        accuracy = String.valueOf(percent);
        tvAccuracy.setText(percent + "%");
        layoutManager.scrollToPositionWithOffset(error, 0);
    }

    /**
     * Only refreshes position error in the adapter and scrolls to it; the counters stay as they
     * are.
     */
    public void notifyAnswerCard(int error){
        adapter.notifyItemChange(error);
        layoutManager.scrollToPositionWithOffset(error, 0);
    }

    /**
     * 删除当前item
     *
     * @param position
     */
    public void removeSubject(int position) {
        AnswerData item = adapter.getList().get(position);
        // Only answered items were counted, so only those are taken back out of the totals, judged
        // as at seeding: a multi-choice one by its judged flags.
        if (item.isMultiple() ? item.isSure_Multiple() : item.getCurrent_option() != 0) {//选过的
            total_num--;
            if (item.isMultiple() ? item.isRight_Multiple() : item.getCurrent_option() == item.getRight_option()) {
                right_num--;
            } else {
                error_num--;
            }
            tvRight.setText(String.valueOf(right_num));
            tvError.setText(String.valueOf(error_num));
            // If total_num drops to 0 here, the NaN cast gives 0%, as it does at seeding.
            int percent = (int) (((double)right_num / total_num) * 100);
            accuracy = String.valueOf(percent);
            tvAccuracy.setText(percent + "%");
        }
        // Removes the item by object rather than by index. The whole grid is then redrawn, because
        // every position after it shifts.
        adapter.getList().remove(item);
        adapter.notifyDataSetChanged();
    }

    public String getTotalSubject() {
        return String.valueOf(total_num);
    }

    public String getTotalError() {
        return String.valueOf(error_num);
    }

    public String getTotalRight() {
        return String.valueOf(right_num);
    }

    /**
     * The value from the last count change, without the % sign.
     */
    public String getAnswerPercent() {
        return accuracy;
    }

    @Override
    public int layoutID() {
        return R.layout.pop_answer_card;
    }

    @OnClick(R.id.tv_close)
    void close() {
        this.dismiss();
    }

    @OnClick(R.id.ll_card)
    void card() {

    }
}
