/*
 * Abstract FragmentPagerAdapter whose page count and titles come from the tabItems array;
 * subclasses must return one fragment per title index.
 */
package com.zalnolia.uilibrary.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * One page per tab title; subclasses supply the fragments.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final String[] tabItems;

    public BaseFragmentPagerAdapter(FragmentManager fm, String[] tabItems) {
        // Off-screen pages stay at STARTED, so only the shown page receives onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabItems = tabItems;
    }

    @Override
    public int getCount() {
        return tabItems.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The stored array is used as given, and a position outside it throws
        // ArrayIndexOutOfBoundsException.
        return tabItems[position];
    }
}
