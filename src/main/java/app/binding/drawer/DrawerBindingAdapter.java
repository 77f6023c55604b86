/*
 * Data-binding adapters that let layout attributes drive a DrawerLayout: open or close a drawer,
 * report open and closed events to a callback, and set its lock mode.
 */
package app.binding.drawer;

import android.databinding.BindingAdapter;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import app.guard.GuardedAction;

import android.support.annotation.NonNull;

public class DrawerBindingAdapter {

    /**
     * Both attributes must be set for this adapter to apply; gravity picks the drawer, for example
     * Gravity.START for the start-edge one.
     */
    @BindingAdapter(value = {"open_drawer", "gravity"}, requireAll = true)
    public static void setDrawerState(DrawerLayout drawerView, boolean opened, int gravity) {
        if (opened) {
            drawerView.openDrawer(gravity);
        } else {
            drawerView.closeDrawer(gravity);
        }
    }

    @BindingAdapter("drawer_listener")
    public static void setDrawerListener(DrawerLayout drawerLayout, GuardedAction<Boolean> action) {
        // Adds rather than replaces, so each call registers one more listener beside any already
        // attached.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // A null action turns both callbacks into no-ops; slide and state changes are
                // never reported.
                if (action != null) action.accept(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                if (action != null) action.accept(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    @BindingAdapter("lock_mode")
    public static void setDrawerLockMode(DrawerLayout drawerLayout, int mode) {
        drawerLayout.setDrawerLockMode(mode);
    }

}
