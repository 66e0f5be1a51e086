/*
 * Lists feedback types from its own list and lets one be chosen. The chosen state lives in each
 * item's choose flag, so it survives row recycling; a tap rewrites every flag, redraws the list
 * and reports the type number as a string.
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
import com.lc.drivingtext.data.FeedBackTypeData;
import com.lc.drivingtext.interfaces.OnFeedbackTypeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback types, one of which can be chosen. The type reported is the 1-based place in the list,
 * the number CommitFeedbackAsy sends (1上课提醒 2系统故障 3题库纠错 4其他建议).
 */
public class FeedbackTypeAdapter extends RecyclerView.Adapter<FeedbackTypeAdapter.TypeHolder> {

    private List<FeedBackTypeData> list;
    private OnFeedbackTypeClickListener listener;

    public FeedbackTypeAdapter() {
        list = new ArrayList<>();
    }

    //更新数据
    public void notifyDataChange(List<FeedBackTypeData> list) {
        // Items are replaced whole, so which type shows as chosen comes from the new items' flags.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_type, parent, false));
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, final int position) {
        FeedBackTypeData data = list.get(position);
        holder.tvName.setText(data.getName());
        // The label's selected state, not the row's, shows the choice.
        holder.tvName.setSelected(data.isChoose());
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly the tapped item is set chosen and all others are cleared, even if
                // several came in chosen.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(i == position);
                }
                notifyDataSetChanged();
                if (listener != null) {
                    // Tapping the third row sends "3".
                    listener.onClickFeedbackType(String.valueOf(position + 1));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnFeedbackTypeClickListener(OnFeedbackTypeClickListener listener) {
        this.listener = listener;
    }

    static class TypeHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public TypeHolder(View itemView) {
            super(itemView);
        }
    }
}
