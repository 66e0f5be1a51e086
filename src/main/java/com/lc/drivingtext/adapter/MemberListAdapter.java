/*
 * Shows members in a RecyclerView, one row per MemberBean, with a circle-cropped avatar, nickname
 * and join time. Callers push pages of beans through notifyDataChange, which either replaces or
 * extends the adapter's own list before redrawing every row. Each row's holder reads its bean in
 * setData.
 */
package com.lc.drivingtext.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fenrilio.helper.glide.transformations.CropCircleTransformation;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseViewHolder;
import com.lc.drivingtext.conn.MineMemberAsy;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of one level: avatar, nickname and when they joined.
 */
public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.MemberHolder> {

    private List<MineMemberAsy.MineMemberData.MemberBean> list;

    public MemberListAdapter() {
        list = new ArrayList<>();
    }

    //更新数据，isLoadMore为true时追加
    public void notifyDataChange(List<MineMemberAsy.MineMemberData.MemberBean> list, boolean isLoadMore) {
        // A fresh load empties the list first, while isLoadMore true appends. For example, 10 rows
        // plus a page of 10 gives 20 on a load-more and 10 on a reload. The argument must not be
        // null, since addAll would throw.
        if (!isLoadMore) this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member, parent, false));
    }

    @Override
    public void onBindViewHolder(MemberHolder holder, int position) {
        holder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MemberHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public MemberHolder(View itemView) {
            super(itemView);
        }

        void setData(MineMemberAsy.MineMemberData.MemberBean data) {
            // The placeholder shows until the avatar has loaded. The context comes from
            // BaseViewHolder, which takes it from the item view.
            Glide.with(context).load(data.getImage()).placeholder(R.mipmap.common_login_n)
                    .bitmapTransform(new CropCircleTransformation(context)).into(ivHead);
            tvName.setText(data.getNickname());
            tvTime.setText(data.getCreate_time());
        }
    }
}
