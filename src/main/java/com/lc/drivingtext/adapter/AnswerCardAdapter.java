/*
 * Backs the numbered answer-card grid with a list of AnswerData shared with the caller. The
 * notifyItemChange overloads store a pick on an item and move the highlighted question, then
 * redraw the whole grid. Binding paints each cell from its item's answered and right states, and a
 * tap on a number reports its 0-based position to the listener, if one is set.
 */
package com.lc.drivingtext.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseViewHolder;
import com.lc.drivingtext.data.AnswerData;
import com.lc.drivingtext.interfaces.OnAnswerCardClickListener;

import java.util.List;

/**
 * Answer card: one numbered cell a question. A cell is white while unanswered, blue once answered
 * right and red once answered wrong; the question on screen is ringed in orange.
 */
public class AnswerCardAdapter extends RecyclerView.Adapter<AnswerCardAdapter.CardHolder> {

    private List<AnswerData> list;
    //当前显示的题目
    private int current = 0;
    private OnAnswerCardClickListener listener;

    /**
     * Keeps the caller's list itself, so its items carry the answers the pages record.
     */
    public AnswerCardAdapter(List<AnswerData> list) {
        this.list = list;
    }

    //单选作答后更新
    public void notifyItemChange(int position, int option, int current) {
        // Throws IndexOutOfBoundsException if position is outside the list; the pick is stored on
        // the shared item, so the caller's list holds it too.
        list.get(position).setCurrent_option(option);
        notifyItemChange(current);
    }

    //多选作答后更新
    public void notifyItemChange(int position, List<Integer> options, int current) {
        // A multiple-choice cell is painted from isSure_Multiple and isRight_Multiple, not from
        // these options, so storing them alone does not change the cell's colour.
        list.get(position).setMultiple_option(options);
        notifyItemChange(current);
    }

    //切换当前题目
    public void notifyItemChange(int current) {
        this.current = current;
        // A full redraw rather than a single-item change, because the ring has to leave the old
        // cell as well as appear on the new one.
        notifyDataSetChanged();
    }

    public List<AnswerData> getList() {
        return list;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, final int position) {
        holder.setData(position, list.get(position), position == current);
        // The listener is read at tap time, so one set after binding still receives taps.
        holder.tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickCard(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnAnswerCardClickListener(OnAnswerCardClickListener listener) {
        this.listener = listener;
    }

    static class CardHolder extends BaseViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;

        public CardHolder(View itemView) {
            super(itemView);
        }

        /**
         * Answered and right as AnswerCardPopView counts them: a multi-choice question once it has
         * been judged, a single-choice one once an option other than 0 is picked.
         */
        void setData(int position, AnswerData data, boolean isCurrent) {
            boolean answered;
            boolean right;
            if (data.isMultiple()) {
                answered = data.isSure_Multiple();
                right = data.isRight_Multiple();
            } else {
                // For single choice an option of 0 means nothing picked; e.g. right option 2 and
                // picked 3 gives answered true and right false, so the fill is R.color.wrong with
                // white text.
                answered = data.getCurrent_option() != 0;
                right = data.getCurrent_option() == data.getRight_option();
            }
            int fill = !answered ? android.R.color.white : (right ? R.color.colorAccent : R.color.wrong);
            float density = context.getResources().getDisplayMetrics().density;
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(ContextCompat.getColor(context, fill));
            // The ring is 3 dp on the current cell and 1 dp elsewhere, converted by density: at
            // density 2.0 that is 6 px and 2 px.
            bg.setStroke((int) (density * (isCurrent ? 3 : 1)), ContextCompat.getColor(context, isCurrent ? R.color.current : R.color.text_light));
            tvNum.setBackground(bg);
            tvNum.setTextColor(ContextCompat.getColor(context, answered ? android.R.color.white : R.color.text));
            // Cells are numbered from 1 while positions start at 0.
            tvNum.setText(String.valueOf(position + 1));
        }
    }
}
