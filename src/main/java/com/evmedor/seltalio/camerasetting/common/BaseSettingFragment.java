/*
 * Hosts a set of child pages under a shared header that has a title, a back arrow and a close
 * icon. Subclasses fill fragments, and index 0 is the root page. showPage swaps the visible child
 * in the fl_handle_setting container through the child fragment manager: it adds each page on
 * first use and afterwards only hides or shows it. currentFragment and previousFragment hold the
 * last two pages shown, and the back arrow is visible only while a page other than index 0 is
 * current. onCreateView must run before setTitle or the icon methods have any effect, because it
 * assigns title and leftIcon.
 */
package com.evmedor.seltalio.camerasetting.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.CameraControlActivity;

import app.model.RecordBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class BaseSettingFragment extends Fragment
{
    /**
     * Pages by index, filled by subclass constructors before any showPage call.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The page that was current before the last switch; it stays null until a second page has been
     * shown, which keeps the back arrow from doing anything.
     */
    public Fragment  previousFragment;
    public Fragment  currentFragment;
    public ImageView leftIcon;

    public TextView  title;

    /**
     * A resId of 0 is ignored and the current title text is kept.
     */
    public void setTitle(int resId)
    {
        if (title != null)
        {
            if (resId != 0)
            {
                title.setText(resId);
            }
        }
    }

    public void showLeftIcon()
    {
        if (leftIcon != null)
        {
            leftIcon.setVisibility(View.VISIBLE);
        }
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        View      view      = inflater.inflate(R.layout.fragment_base_setting, null);
        ImageView button    = view.findViewById(R.id.iv_left_icon);
        ImageView button2   = view.findViewById(R.id.iv_right_icon);
        title = view.findViewById(R.id.tv_title);
        leftIcon = button;
        leftIcon.setImageResource(R.drawable.white_back_arrow);
        // Starts hidden because the root page, index 0, has no back arrow; showPage turns it on
        // for other indexes.
        leftIcon.setVisibility(View.INVISIBLE);
        // A clickable root consumes taps on its empty areas, so they do not reach views beneath
        // the settings panel.
        view.setClickable(true);
        leftIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {

                // Back always returns to page 0, not to previousFragment; previousFragment only
                // shows whether a switch has happened yet.
                Fragment previous = getPreviousFragment(BaseSettingFragment.this);

                if (previous != null)
                {
                    showPage(0);
                }
            }
        });
        button2.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                CameraControlActivity cameraControlActivity = (CameraControlActivity) getActivity();
                if (cameraControlActivity != null)
                {
                    cameraControlActivity.hideSettingFragment();
                }
                // After the host activity hides the panel, an event of type 17 is posted on the
                // default EventBus for its subscribers.
                EventBus.getDefault().post(new RecordBean(17));
            }
        });
        return view;
    }

    public void onBackPressed()
    {

    }

    public static Fragment getPreviousFragment(BaseSettingFragment baseSettingFragment)
    {
        return baseSettingFragment.previousFragment;
    }

    /**
     * Example: with fragments [A, B], showPage(1) after showPage(0) hides A, adds B, shows the
     * arrow and leaves previous = A and current = B. An index at or beyond the list size is
     * ignored entirely.
     */
    public void showPage(int index)
    {
        if (fragments != null)
        {
            if (fragments.size() > index)
            {
                Fragment targetFragment = fragments.get(index);

                // The arrow is updated even when the call returns early below because the target
                // is already current.
                if (index != 0)
                {
                    showLeftIcon();
                } else
                {
                    hideLeftIcon();
                }

                // Without a host no transaction is built, yet the current and previous fields
                // below are still updated.
                if (getHost() != null)
                {
                    FragmentTransaction   fragmentTransaction    = getChildFragmentManager().beginTransaction();

                    // Re-showing the current page returns before the fields change, so
                    // previousFragment keeps its earlier value.
                    if (currentFragment == targetFragment)
                    {
                        return;
                    }
                    // On the first visit the page is added to the container; later visits only
                    // toggle visibility, so each page keeps its state instead of being recreated.
                    if (!targetFragment.isAdded())
                    {
                        if (currentFragment != null)
                            fragmentTransaction.hide(currentFragment);
                        fragmentTransaction.add(R.id.fl_handle_setting, targetFragment).commit();

                    } else
                    {
                        fragmentTransaction.hide(currentFragment).show(targetFragment).commit();

                    }

                }
                this.previousFragment = this.currentFragment;
                this.currentFragment = targetFragment;
            }
        }
    }

    public void hideLeftIcon()
    {

        if (leftIcon != null)
        {
            leftIcon.setVisibility(View.INVISIBLE);

        }
    }

}
