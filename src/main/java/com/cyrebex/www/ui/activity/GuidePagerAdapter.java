/*
 * Supplies a fixed three guide pages, each a new GuideFragment built for its position.
 * FragmentPagerAdapter calls getItem only when no fragment for that position is already in the
 * manager.
 */
package com.cyrebex.www.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyrebex.www.ui.fragment.GuideFragment;

class GuidePagerAdapter extends FragmentPagerAdapter {
    final GuideActivity activity;

    public GuidePagerAdapter(GuideActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        return GuideFragment.newInstance(position);
    }
}
