/*
 * Lists commission records from CommissionRecordAsy, one display-only row each, from its own list
 * that notifyDataChange replaces on refresh or extends on load-more.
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
import com.lc.drivingtext.conn.CommissionRecordAsy;

import java.util.ArrayList;
import java.util.List;

/**
 * Commission ledger rows: what it was, when, and the signed amount.
 */
public class CommissionRecordAdapter extends RecyclerView.Adapter<CommissionRecordAdapter.RecordHolder> {

    private List<CommissionRecordAsy.CommissionRecordData.DataBean> list;

    public CommissionRecordAdapter() {
        list = new ArrayList<>();
    }

    //更新数据，isLoadMore为true时追加
    public void notifyDataChange(List<CommissionRecordAsy.CommissionRecordData.DataBean> list, boolean isLoadMore) {
        // A refresh clears before adding; a null list then throws at addAll, after the rows were
        // already cleared.
        if (!isLoadMore) this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the row itself.
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commission_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        CommissionRecordAsy.CommissionRecordData.DataBean data = list.get(position);
        holder.tvTitle.setText(data.getTitle());
        holder.tvTime.setText(data.getCreate_time());
        // Title, time and money are set as they arrive, with no label, sign or currency mark
        // added.
        holder.tvMoney.setText(data.getMoney());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RecordHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public RecordHolder(View itemView) {
            super(itemView);
        }
    }
}
