package com.zalnolia.uilibrary.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Pager adapter that serves pages from a fixed Fragment array and gives the tab titles to
 * BaseFragmentPagerAdapter.
 */
public class BaseViewPagerAdapter extends BaseFragmentPagerAdapter {
    private Fragment[] fragments;

    public BaseViewPagerAdapter(FragmentManager fm,String[] tabItems,Fragment[] fragments) {
        super(fm,tabItems);
        this.fragments=fragments;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }
}
