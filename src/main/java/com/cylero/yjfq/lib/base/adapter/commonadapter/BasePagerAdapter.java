/*
 * Supplies a ViewPager with pages taken from a fixed list of BaseFragment instances. Position i
 * shows the fragment at index i.
 */
package com.cylero.yjfq.lib.base.adapter.commonadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cylero.yjfq.lib.base.ui.base.BaseFragment;

import java.util.List;

/**
 * Module: Library
 * Description: ViewPager 的 Fragment 适配器
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is held, not copied, so outside changes show up in getCount and getItem.
     */
    private List<BaseFragment> mFragments;

    public BasePagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position. Valid
        // positions are 0 to getCount()-1.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
