/*
 * Feeds the statistics activity's prebuilt fragments to a ViewPager, with page titles taken from
 * the activity's TITLES array. Pages are shown and hidden rather than detached, so once a fragment
 * is created it stays in the fragment manager and keeps its view.
 */
package com.cyrebex.www.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class AssetsStatisticsPagerAdapter extends FragmentPagerAdapter {
    final AssetsStatisticsActivity activity;
    FragmentManager fragmentManager;

    public AssetsStatisticsPagerAdapter(AssetsStatisticsActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        this.fragmentManager = fm;
    }

    public int getCount() {
        return AssetsStatisticsActivity.TITLES.length;

    }

    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the array; with three titles, position 4 reads title
        // 1.
        return AssetsStatisticsActivity.TITLES[position % AssetsStatisticsActivity.TITLES.length];
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    public Fragment showFragment(ViewGroup viewGroup, int position) {
        // The base call adds the fragment from getItem the first time and reuses the one already
        // in the manager after that; the show transaction then undoes an earlier hide from
        // destroyItem.
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, position);
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = activity.fragments.get(position);
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return showFragment(container, position);
    }

}
