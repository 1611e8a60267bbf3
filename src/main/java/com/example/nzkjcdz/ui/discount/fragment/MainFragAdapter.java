/*
 * Pager adapter that serves fragments from a list given by the caller.
 */
package com.example.nzkjcdz.ui.discount.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MainFragAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MainFragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, so getCount follows its current size; getItem throws for
        // a position outside it.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
