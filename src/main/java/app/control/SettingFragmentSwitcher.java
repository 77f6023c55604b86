/*
 * Swaps among four setting fragments inside the container R.id.fl_replace and keeps each fragment
 * object alive for the life of the switcher. The constructor fills the list in a fixed order, so
 * positions 0 to 3 select handle, calibration, SD card and general settings. showFragment adds a
 * fragment the first time it is shown; after that it only hides and shows it. currentFragment
 * tracks the visible fragment.
 */
package app.control;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import listener.CameraListener;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camerasetting.calibrationSet.CalibrationFragment;
import com.evmedor.seltalio.camerasetting.common.BaseSettingFragment;
import com.evmedor.seltalio.camerasetting.generalSet.GeneralSettingFragment;
import com.evmedor.seltalio.camerasetting.handleSet.HandleSettingFragment;
import com.evmedor.seltalio.camerasetting.sdcardSet.SDCardSettingFragment;

import java.util.ArrayList;

public class SettingFragmentSwitcher {
    public CameraListener host;
    public FragmentManager fragmentManager;
    public ArrayList<BaseSettingFragment> fragments;

    public BaseSettingFragment currentFragment;

    public SettingFragmentSwitcher(CameraListener activity,FragmentManager fragmentManager){
        this.host = activity;
        this.fragmentManager = fragmentManager;
        fragments = new ArrayList<>();
        fragments.add(new HandleSettingFragment());
        fragments.add(new CalibrationFragment());
        fragments.add(new SDCardSettingFragment());
        fragments.add(new GeneralSettingFragment());
    }

    public  void showFragment(int pos){
        if (fragments != null &&  fragments.size() > pos){
            BaseSettingFragment nextFragment = fragments.get(pos);
            // Selecting the fragment that is already visible does nothing, so repeated taps commit
            // no transaction.
            if (currentFragment == nextFragment){
                return;
            }
            if (fragmentManager == null) {
                return;
            }
            //create transaction
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // If the fragment is already added, the old one is hidden and this one shown, so its
            // state is kept; onBackPressed is then called on the fragment being hidden.
            if (nextFragment.isAdded()){
                //with hide
                transaction.hide(currentFragment).show(nextFragment).commit();
                currentFragment.onBackPressed();
            }else{
                if (currentFragment != null){
                    transaction.hide(currentFragment);
                }
                transaction.add(R.id.fl_replace,nextFragment).commit();
            }
            currentFragment = nextFragment;
        }
    }

    /**
     * Calls onBackPressed on the target fragment after showing it; pos must lie within the list,
     * since this get has no bounds check.
     */
    public void showFragmentAndRefresh(int pos){
        showFragment(pos);
        fragments.get(pos).onBackPressed();
    }
}
