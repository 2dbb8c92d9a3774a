/*
 * Page count and titles come from the static tabTitles array, and pages from the fragment's
 * fragments list, so the two need the same length and order.
 */
package com.cyrebex.www.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 产品中心的三个页签（新品、活期、交易），页签标题取自 tabTitles
 */
class ProdectsPagerAdapter extends FragmentPagerAdapter {
    final ProdectsCenterFragment fragment;

    ProdectsPagerAdapter(ProdectsCenterFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return ProdectsCenterFragment.tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ProdectsCenterFragment.tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a position only when it has no fragment for it yet, and
        // reuses that instance afterwards.
        return fragment.fragments.get(position);
    }
}
