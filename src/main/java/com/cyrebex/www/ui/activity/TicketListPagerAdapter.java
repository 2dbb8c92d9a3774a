/*
 * Pages the ticket list activity's prebuilt fragments in a ViewPager, one per entry of
 * STATUS_LABELS, which also supplies the tab titles. Leaving a page hides its fragment and
 * returning shows it, so fragments stay in the manager.
 */
package com.cyrebex.www.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class TicketListPagerAdapter extends FragmentPagerAdapter {
    final TicketListActivity activity;
    FragmentManager fragmentManager;

    public TicketListPagerAdapter(TicketListActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        this.fragmentManager = fm;
    }

    public int getCount() {
        return TicketListActivity.STATUS_LABELS.length;

    }

    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the label array; with four labels, position 5 reads
        // label 1.
        return TicketListActivity.STATUS_LABELS[position % TicketListActivity.STATUS_LABELS.length];
    }

    public Fragment showFragment(ViewGroup viewGroup, int position) {
        // The base call adds the fragment from getItem the first time and finds the existing one
        // after that; commitAllowingStateLoss lets the show run even after state is saved.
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
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return showFragment(container, position);
    }

}
