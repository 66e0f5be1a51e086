package com.lc.drivingtext.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the item's views to the holder's fields and keeps the item's context for loading images.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    protected Context context;

    public BaseViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // Subclass fields are bound here, so they must have no initializers, which would run
        // afterwards.
        ButterKnife.bind(this, itemView);
    }
}
