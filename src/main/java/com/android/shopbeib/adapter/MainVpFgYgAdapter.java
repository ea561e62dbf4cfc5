/*
 * Supplies a ViewPager with fragments and their tab titles from two parallel lists held by
 * reference: the fragments list sets the page count, and the titles list is read at the same
 * positions.
 */
package com.android.shopbeib.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager pages: one fragment per tab, titled from the given list.
 */
public class MainVpFgYgAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public MainVpFgYgAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold at least as many entries as fragments, because every page position from
        // 0 to getCount() minus one is looked up here.
        return titles.get(position);
    }
}
