/*
 * Lists skill-training chapters, each row showing a title, a paid badge and two buttons.
 * notifyDataChange swaps in a whole new list. At bind time each button gets a listener that hands
 * the chapter's paid flag and id to the OnSkillTrainingTypeClickListener.
 */
package com.lc.drivingtext.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseViewHolder;
import com.lc.drivingtext.conn.SkillListAsy;
import com.lc.drivingtext.interfaces.OnSkillTrainingTypeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Skill-training chapters; each row opens the chapter's lecture or its test, telling whether the
 * chapter is paid.
 */
public class SkillTrainingTypeAdapter extends RecyclerView.Adapter<SkillTrainingTypeAdapter.SkillHolder> {

    private List<SkillListAsy.SkillListData.DataBean> list;
    private OnSkillTrainingTypeClickListener listener;

    public SkillTrainingTypeAdapter() {
        list = new ArrayList<>();
    }

    //更新数据
    public void notifyDataChange(List<SkillListAsy.SkillListData.DataBean> list) {
        // Every call replaces all rows. A null list makes addAll throw.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public SkillHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SkillHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill_training_type, parent, false));
    }

    @Override
    public void onBindViewHolder(SkillHolder holder, int position) {
        final SkillListAsy.SkillListData.DataBean data = list.get(position);
        holder.tvTitle.setText(data.getTitle());
        // GONE rather than INVISIBLE, so a free chapter's row gives up the badge's space. Both
        // branches are set because rows are recycled, and a paid row's badge would otherwise stay
        // visible.
        holder.tvCharge.setVisibility(data.isCharge() ? View.VISIBLE : View.GONE);
        // Set on each bind so a recycled row passes its current chapter. The listener field is
        // read at click time, and taps before it is set do nothing.
        holder.tvExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickExplain(data.isCharge(), data.getId());
                }
            }
        });
        // Works like the lecture button, but calls onClickTest with the same flag and id.
        holder.tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickTest(data.isCharge(), data.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnSkillTrainingTypeClickListener(OnSkillTrainingTypeClickListener listener) {
        this.listener = listener;
    }

    static class SkillHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_charge)
        TextView tvCharge;
        @BindView(R.id.tv_explain)
        TextView tvExplain;
        @BindView(R.id.tv_test)
        TextView tvTest;

        public SkillHolder(View itemView) {
            super(itemView);
        }
    }
}
