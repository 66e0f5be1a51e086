/*
 * Shows one flat list mixing letter headers and cities, told apart by item type and drawn by one
 * holder class with two layouts. The list is the adapter's own, replaced whole by notifyDataChange
 * or emptied by clearAll; tapping a city row sends its name to the listener, if one is set.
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
import com.lc.drivingtext.data.CityBaseData;
import com.lc.drivingtext.data.CityTypeData;
import com.lc.drivingtext.interfaces.OnCityContentClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * City list: letter headers (CityTypeData) and the cities under them (CityContentData); only a
 * city can be picked.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.NameHolder> {

    private static final int TYPE_LETTER = 0;
    private static final int TYPE_CITY = 1;

    private List<CityBaseData> list;
    private OnCityContentClickListener listener;

    public CityAdapter() {
        list = new ArrayList<>();
    }

    /**
     * The adapter keeps its own list, so clearAll never empties the caller's.
     */
    public void notifyDataChange(List<CityBaseData> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, the same one clearAll empties.
     */
    public List<CityBaseData> getList() {
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a CityTypeData counts as a city, so it gets the city layout and is
        // clickable.
        return list.get(position) instanceof CityTypeData ? TYPE_LETTER : TYPE_CITY;
    }

    @Override
    public NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_LETTER ? R.layout.item_city_type : R.layout.item_city_content;
        return new NameHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(NameHolder holder, int position) {
        final String name = list.get(position).getName();
        holder.tvName.setText(name);
        // Letter rows get no click listener; because view types keep letter and city holders
        // apart, a recycled letter holder never carries a city's listener.
        if (getItemViewType(position) == TYPE_CITY) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCityClick(name);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnCityContentClickListener(OnCityContentClickListener listener) {
        this.listener = listener;
    }

    static class NameHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public NameHolder(View itemView) {
            super(itemView);
        }
    }
}
