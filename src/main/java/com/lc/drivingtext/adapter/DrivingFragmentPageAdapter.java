/*
 * Serves the fragments of the driving tab from the list it is given, and titles each page from a
 * fixed array of four subject names.
 */
package com.lc.drivingtext.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The four subject pages of the driving tab; the tab strip takes their titles from here.
 */
public class DrivingFragmentPageAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"科目一", "科目二", "科目三", "科目四"};

    private List<Fragment> list;

    public DrivingFragmentPageAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by position, so a fifth fragment would throw
        // ArrayIndexOutOfBoundsException here.
        return TITLES[position];
    }
}
