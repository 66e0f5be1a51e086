/*
 * Shows order records from BuyRecordAsy, one row each, from its own list that notifyDataChange
 * either replaces or extends. Rows are display only: no click handling is attached.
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
import com.lc.drivingtext.conn.BuyRecordAsy;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's paid orders, one row each.
 */
public class BuyHistoryAdapter extends RecyclerView.Adapter<BuyHistoryAdapter.HistoryHolder> {

    private List<BuyRecordAsy.BuyRecordData.DataBean> list;

    public BuyHistoryAdapter() {
        list = new ArrayList<>();
    }

    //更新数据，isLoadMore为true时追加
    public void notifyDataChange(List<BuyRecordAsy.BuyRecordData.DataBean> list, boolean isLoadMore) {
        // A refresh clears first, while a load-more appends after the existing rows. A null list
        // throws at addAll after the clear has run.
        if (!isLoadMore) this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the row itself.
        return new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_history, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        BuyRecordAsy.BuyRecordData.DataBean data = list.get(position);
        holder.tvName.setText(data.getName());
        // Each value is joined to a fixed Chinese label or sign, and the values themselves come
        // through unchanged.
        holder.tvMoney.setText("￥" + data.getMoney());
        holder.tvDays.setText("有效期：" + data.getDays() + "天");
        holder.tvOrder.setText("订单号：" + data.getOrder_number());
        holder.tvTime.setText("购买时间：" + data.getCreate_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class HistoryHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_days)
        TextView tvDays;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public HistoryHolder(View itemView) {
            super(itemView);
        }
    }
}
