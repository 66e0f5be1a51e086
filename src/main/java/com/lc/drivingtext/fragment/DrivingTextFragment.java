/*
 * Builds the driving-test home screen: a pager of four subject pages linked to a sliding tab
 * strip, plus a city label. A device location lookup fills the label first, with either the city
 * or a failure text. The user can later replace it with a city picked in CityActivity, whose
 * result comes back through onActivityResult.
 */
package com.lc.drivingtext.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.activity.CityActivity;
import com.lc.drivingtext.adapter.DrivingFragmentPageAdapter;
import com.lc.drivingtext.base.BaseFragment;
import com.lc.drivingtext.data.LocationBean;
import com.lc.drivingtext.utils.LocationNoMapUtils;
import com.fenrilio.helper.http.Http;

import java.util.ArrayList;
import java.util.List;

public class DrivingTextFragment extends BaseFragment{

    @BindView(R.id.tl_base)
    Toolbar tlBase;
    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_driving)
    ViewPager vpDriving;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @Override
    protected int layoutId() {
        return R.layout.fragment_driving_text;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new SubjectOneFragment());
        fragmentList.add(new SubjectTwoFragment());
        fragmentList.add(new SubjectThreeFragment());
        fragmentList.add(new SubjectFourFragment());
        vpDriving.setAdapter(new DrivingFragmentPageAdapter(getChildFragmentManager(),fragmentList));
        // With four pages the farthest page is three steps from any other, so a limit of 4 keeps
        // every subject page alive while swiping instead of recreating it.
        vpDriving.setOffscreenPageLimit(4);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // first.
        stlTab.setViewPager(vpDriving);
        LocationNoMapUtils locationNoMapUtils = new LocationNoMapUtils(context);
        locationNoMapUtils.setOnSearchedResult(locationListener);
        locationNoMapUtils.start();
        Http.getInstance().show(context);
    }

    /**
     * Created as a field, so it already exists when processingLogic hands it to the location
     * helper.
     */
    LocationNoMapUtils.OnLocationListener locationListener = new LocationNoMapUtils.OnLocationListener() {
        @Override
        public void success(LocationBean locationBean) {
            tvAddress.setText(locationBean.getCity());
        }

        @Override
        public void onFail(String msg) {
            // Shown in place of a city name when the lookup fails; msg itself is not displayed.
            tvAddress.setText("定位失败");
        }
    };

    @OnClick(R.id.tv_address) void address(){
        Intent intent = new Intent(context,CityActivity.class);
        // Uses request code 1; the chosen city arrives in onActivityResult.
        startActivityForResult(intent,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving CityActivity without a result delivers null data, which leaves the current label
        // unchanged.
        if(data != null){
            //解析返回数据
            Bundle bundle = data.getExtras();
            tvAddress.setText(bundle.getString(Constants.CITY_NAME));
    }
}
}
