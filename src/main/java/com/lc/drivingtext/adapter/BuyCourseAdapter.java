/*
 * Lists course packages in its own list, filled page by page through notifyDataChange, and marks
 * one row selected by index. A tap moves the selection, redraws every row and passes the tapped
 * item to the listener, if one is set.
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
import com.lc.drivingtext.data.BuyCourseData;
import com.lc.drivingtext.interfaces.OnBuyCourseClickItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Course packages to buy; the chosen one is shown selected. Like the screen, each page that
 * arrives selects its own first row.
 */
public class BuyCourseAdapter extends RecyclerView.Adapter<BuyCourseAdapter.CourseHolder> {

    private List<BuyCourseData> list;
    private int selected = 0;
    private OnBuyCourseClickItemListener listener;

    public BuyCourseAdapter() {
        list = new ArrayList<>();
    }

    //更新数据，isLoadMore为true时追加
    public void notifyDataChange(List<BuyCourseData> list, boolean isLoadMore) {
        // A null list throws at list.size() below, after a refresh has already cleared the rows.
        if (!isLoadMore) this.list.clear();
        // selected becomes the index of the first incoming row: with 10 rows, a load-more page of
        // 5 selects row 10, while a refresh of 3 selects row 0. An empty page leaves selected as
        // it was, and the listener is not told of this selection.
        if (list.size() > 0) selected = this.list.size();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_course, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseHolder holder, final int position) {
        final BuyCourseData data = list.get(position);
        holder.tvName.setText(data.getName());
        holder.tvDays.setText(data.getDays() + "天");
        holder.tvMoney.setText("￥" + data.getMoney());
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting selected and then redrawing all rows clears the old row's selected
                // state.
                selected = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onClickItem(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnBuyCourseClickItemListener(OnBuyCourseClickItemListener listener) {
        this.listener = listener;
    }

    static class CourseHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_days)
        TextView tvDays;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public CourseHolder(View itemView) {
            super(itemView);
        }
    }
}
