/*
 * Shows the user's member list for one level chosen by tab. processingLogic requests level 1, and
 * every tab select or reselect reruns the same MineMemberAsy with level set to the tab position
 * plus one. A successful response both resets the tab titles and replaces the adapter's list; an
 * isLoadError response or a failure only shows a toast and keeps the old data.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.drivingtext.R;
import com.lc.drivingtext.adapter.MemberListAdapter;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.MineMemberAsy;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;

public class MineMemberActivity extends BaseToolbarActivity implements OnTabSelectListener {
    @BindView(R.id.ctl_tab)
    CommonTabLayout ctlTab;
    @BindView(R.id.swipe_target)
    RecyclerView rvMember;
    @BindView(R.id.stll_layout)
    SwipeToLoadLayout stllLayout;

    private MemberListAdapter adapter;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.mine_vip));
        // Pull-to-refresh and load-more are both off, so tab taps are the only way to reload.
        stllLayout.setLoadMoreEnabled(false);
        stllLayout.setRefreshEnabled(false);
        rvMember.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MemberListAdapter();
        rvMember.setAdapter(adapter);
        ctlTab.setOnTabSelectListener(this);

        mineMemberAsy.level = 1;
        mineMemberAsy.execute(context);
    }

    @Override
    public int layoutID() {
        return R.layout.activity_mine_member;
    }

    MineMemberAsy mineMemberAsy = new MineMemberAsy(new AsyCallBack<MineMemberAsy.MineMember>() {
        @Override
        public void onSuccess(String toast, int type, MineMemberAsy.MineMember mineMember) throws Exception {
            if (mineMember.isLoadError()) {
                T.showShort(context, R.string.load_error);
            } else {
                // Tab titles come from every response, so the tab strip is rebuilt on each level
                // change.
                ctlTab.setTabData(mineMember.getMemberTab());
                adapter.notifyDataChange(mineMember.getMemberList(), false);
            }
        }

        @Override
        public void onFail(String toast, int type, Object o) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });

    @Override
    public void onTabSelect(int position) {
        // Tab position is 0-based while levels start at 1: position 0 requests level 1, position 2
        // requests level 3.
        mineMemberAsy.level = position + 1;
        mineMemberAsy.execute(context);
    }

    @Override
    public void onTabReselect(int position) {
        // Reselecting the current tab reloads the same level.
        mineMemberAsy.level = position + 1;
        mineMemberAsy.execute(context);
    }
}
