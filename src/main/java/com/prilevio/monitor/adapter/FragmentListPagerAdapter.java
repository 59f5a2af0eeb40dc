/*
 * Serves pages from a list the caller owns: the page count is the list size, and each page is the
 * element at its position.
 */
package com.prilevio.monitor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each
 */
public class FragmentListPagerAdapter<T> extends FragmentPagerAdapter {

    private final List<T> fragments;

    public FragmentListPagerAdapter(FragmentManager manager, List<T> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Each generic element is cast to Fragment, so every element must be one or this throws
        // ClassCastException.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
