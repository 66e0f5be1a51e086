/*
 * Shows a list of test records as RecyclerView rows. The adapter keeps the list it was given and
 * reads it by position in both getItemCount and onBindViewHolder, so any change to that list shows
 * only after the adapter is notified. Each row is inflated from item_test_rec and passed through
 * ScaleScreenHelperFactory's loadViewGroup. A ViewHolder then caches the row's five TextViews, and
 * binding writes into them.
 */
package com.lc.drivingtext.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.drivingtext.R;
import com.lc.drivingtext.data.TestRecordBean;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class TestRecordAdapter extends RecyclerView.Adapter<TestRecordAdapter.ViewHolder>{

    private Activity activity;
    private List<TestRecordBean.DataBeanX.DataBean> lists;
    private LayoutInflater layoutInflater;

    public TestRecordAdapter(Activity activity, List<TestRecordBean.DataBeanX.DataBean> lists) {
        this.lists = lists;
        this.activity = activity;
        // The inflater is taken from the activity once here, so a null activity fails at
        // construction rather than at the first bind.
        this.layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The inflated root is
        // cast to ViewGroup, so the layout's root element must be a ViewGroup.
        View inflate = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) layoutInflater.inflate(R.layout.item_test_rec, parent, false));
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The time and total duration get Chinese label prefixes, and the duration also gets a
        // minutes suffix. The three count fields below are set exactly as their getters return
        // them.
        holder.textTime.setText("测试时间 : " + lists.get(position).getTimes());
        holder.totalTime.setText("总时长 : " + lists.get(position).getZtime() + "分钟");
        holder.trueNum.setText(lists.get(position).getDcount());
        holder.falseNum.setText(lists.get(position).getCcount());
        holder.totalNum.setText(lists.get(position).getResult());
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        protected TextView textTime;
        protected TextView totalTime;
        protected TextView trueNum;
        protected TextView falseNum;
        protected TextView totalNum;

        /**
         * Views are looked up once per holder, so repeated binds of recycled rows do not search
         * the view tree again.
         */
        private void initView(View rootView) {
            textTime = rootView.findViewById(R.id.text_time);
            totalTime = rootView.findViewById(R.id.total_time);
            trueNum = rootView.findViewById(R.id.true_num);
            falseNum = rootView.findViewById(R.id.false_num);
            totalNum = rootView.findViewById(R.id.total_num);
        }
    }
}
