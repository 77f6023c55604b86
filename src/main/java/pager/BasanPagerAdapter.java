/*
 * Supplies a two-page pager: a BasanListFragment at position 0 and a BasanAddFragment at position
 * 1, with titles read from string resources through the App instance. Both fragments are created
 * once in the constructor and returned again on every getItem call.
 */
package pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.BasanAddFragment;
import com.evmedor.seltalio.ui.control.BasanListFragment;

import java.util.ArrayList;
import java.util.List;

public class BasanPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Titles are indexed by page position, so their order must match the order the fragments are
     * added below.
     */
    public final int[] titleIds = new int[]{
            R.string.tv_control_basan_list,
            R.string.tv_control_basan_add};

    public BasanPagerAdapter(FragmentManager fm) {
        super(fm);
        Fragment galleryFragment = new BasanListFragment();
        Fragment liveFragment = new BasanAddFragment();

        fragments.add(galleryFragment);
        fragments.add(liveFragment);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return App.getInstance().getString(titleIds[position]);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {}

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager treat every page as changed on
        // notifyDataSetChanged and rebuild it.
        return POSITION_NONE;
    }
}
