/*
 * Lists the user's wrong answers grouped by category, one row per DataBean showing its name and
 * count. notifyDataChange replaces the whole list. Tapping a row passes that category's id to the
 * listener set through setOnErrorTypeClickListener.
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
import com.lc.drivingtext.conn.MineErrorTypeAsy;
import com.lc.drivingtext.interfaces.OnErrorTypeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrong answers by question category with their counts; a tap opens the category by its id.
 */
public class MineMistakesAdapter extends RecyclerView.Adapter<MineMistakesAdapter.MistakesHolder> {

    private List<MineErrorTypeAsy.MineErrorTypeData.DataBean> list;
    private OnErrorTypeClickListener listener;

    public MineMistakesAdapter() {
        list = new ArrayList<>();
    }

    //更新数据
    public void notifyDataChange(List<MineErrorTypeAsy.MineErrorTypeData.DataBean> list) {
        // Clears before adding, so every call is a full replace. A null list would make addAll
        // throw.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MistakesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MistakesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_mistakes, parent, false));
    }

    @Override
    public void onBindViewHolder(MistakesHolder holder, int position) {
        final MineErrorTypeAsy.MineErrorTypeData.DataBean data = list.get(position);
        holder.tvName.setText(data.getName());
        // A count of 5 shows as "5题".
        holder.tvNum.setText(data.getCount() + "题");
        // The click listener is set again on each bind, so a recycled row reports the id of the
        // bean it now shows, not the one it first held.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets taps.
                // Taps made before any listener is set are dropped.
                if (listener != null) {
                    listener.onErrorTypeClick(data.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnErrorTypeClickListener(OnErrorTypeClickListener listener) {
        this.listener = listener;
    }

    static class MistakesHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public MistakesHolder(View itemView) {
            super(itemView);
        }
    }
}
