package com.lc.drivingtext.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The login and register pages; same pager as the driving tab's, with its own two titles.
 */
public class LoginRegisterFragmentPageAdapter extends DrivingFragmentPageAdapter {

    /**
     * Order must match the fragment list: login first, register second.
     */
    private static final String[] TITLES = {"登录", "注册"};

    public LoginRegisterFragmentPageAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position past 1 throws.
        return TITLES[position];
    }
}
