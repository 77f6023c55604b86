/*
 * Supplies a three-page pager of CourseListFragment instances, each created in the constructor
 * with a different model string and titled from string resources in the same order. It extends
 * FragmentStatePagerAdapter but overrides destroyItem with an empty body, so pages leaving range
 * are neither removed nor have their state saved by the superclass.
 */
package pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.more.CourseListFragment;

import java.util.ArrayList;
import java.util.List;

public class CoursePagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Titles are indexed by page position and must stay in the order the fragments are added
     * below.
     */
    public final int[] titleIds = new int[]{
            R.string.tv_model_F1,
            R.string.tv_model_F1_LITE,
            R.string.tv_model_FORY};

    public CoursePagerAdapter(FragmentManager fm) {
        super(fm);
        Fragment fragment1 = CourseListFragment.newInstance("CHASING F1");
        Fragment fragment2 = CourseListFragment.newInstance("CanFish CF1");
        Fragment fragment3 = CourseListFragment.newInstance("CHASING DORY");

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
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

    /**
     * Matches the superclass signature, so it overrides getPageTitle even without the annotation.
     */
    public CharSequence getPageTitle(int position) {
        return App.getInstance().getString(titleIds[position]);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {}

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
