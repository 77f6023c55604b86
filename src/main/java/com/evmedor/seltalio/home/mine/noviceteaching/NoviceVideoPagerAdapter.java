/*
 * Feeds a fixed list of fragments to a ViewPager, with a parallel list of tab titles. The page
 * count comes from titles, so both lists must have the same length and the same order.
 */
package com.evmedor.seltalio.home.mine.noviceteaching;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoviceVideoPagerAdapter extends FragmentPagerAdapter {


    private List<Fragment> fragments;

    private ArrayList<String> titles;

    public NoviceVideoPagerAdapter(FragmentManager fm,List<Fragment> fragments,ArrayList<String> titles) {
        super(fm);
        this.fragments=fragments;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps any non-negative position inside the titles list, for example position
        // 5 with 3 titles gives index 2.
        return titles.get(position%titles.size());
    }
}
