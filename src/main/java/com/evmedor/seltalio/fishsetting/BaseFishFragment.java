/*
 * Base fragment for the settings panes. It inflates a shared header with back, close and title
 * views, and swaps child fragments from its fragments list into the fl_fish_setting container.
 * showFragment tracks currentFragment and previousFragment. The back button appears for any index
 * above 0 and returns to index 0.
 */
package com.evmedor.seltalio.fishsetting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.seltalio.R;

import java.util.ArrayList;

public class BaseFishFragment extends Fragment {

    public TextView titleView;
    public ImageView backButton;

    /**
     * Starts empty; showFragment ignores any index at or beyond its size.
     */
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public Fragment previousFragment;
    public Fragment currentFragment;

    /**
     * A resId of 0 leaves the title unchanged, and so does a call before onCreateView, while
     * titleView is still null.
     */
    public void setTitle(int resId) {
        if (titleView != null && resId != 0) {
            titleView.setText(resId);
        }
    }

    public void showBackButton() {
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the header.
     */
    public void hideBackButton() {
        if (backButton != null) {
            backButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_fish, null);
        backButton = (ImageView) view.findViewById(R.id.iv_left_icon);
        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_right_icon);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        backButton.setImageResource(R.drawable.white_back_arrow);
        backButton.setVisibility(View.INVISIBLE);

        // Consumes touches so they do not fall through to views beneath this fragment.
        view.setClickable(true);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing has been replaced yet, so there is no earlier pane to return to.
                if (previousFragment == null) {
                    return;
                }

                showFragment(0);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes the host is FishSettingActivity; any other host fails the cast.
                FishSettingActivity activity = (FishSettingActivity) getActivity();
                activity.finish();
            }
        });
        return view;
    }

    public void showFragment(int index) {
        if (fragments == null || fragments.size() <= index) {
            return;
        }

        Fragment fragment = fragments.get(index);
        // The back button is updated before the same-fragment check, so re-showing the current
        // pane still sets its visibility.
        if (index != 0) {
            showBackButton();
        } else {
            hideBackButton();
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        if (currentFragment == fragment) {
            return;
        }

        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }

            ft.add(R.id.fl_fish_setting, fragment).commit();
        } else {
            ft.hide(currentFragment).show(fragment).commit();
        }

        previousFragment = currentFragment;
        currentFragment = fragment;
    }
}
