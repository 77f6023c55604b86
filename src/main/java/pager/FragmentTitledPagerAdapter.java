/*
 * Pairs a caller-supplied list of fragments with a list of titles. The page count comes from the
 * titles, so the fragment list needs at least as many entries as titles or getItem fails on the
 * last positions.
 */
package pager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evmedor.seltalio.base.BaseFragment;

import java.util.List;

public class FragmentTitledPagerAdapter extends FragmentPagerAdapter {
    public List<BaseFragment> fragments;
    public List<String> titles;

    public FragmentTitledPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the title list; for example, with 3 titles position 4
        // yields index 1.
        return titles.get(position % titles.size());
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }
}
