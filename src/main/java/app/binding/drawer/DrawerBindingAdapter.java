package app.binding.drawer;

import android.databinding.BindingAdapter;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import app.command.BindingConsumer;

import p.NonNull;

public class DrawerBindingAdapter {

    @BindingAdapter(value = {"open_drawer", "gravity"}, requireAll = true)
    public static void setDrawerState(DrawerLayout drawerView, boolean opened, int gravity) {
        if (opened) {
            drawerView.K(gravity);
        } else {
            drawerView.d(gravity);
        }
    }

    @BindingAdapter("drawer_listener")
    public static void setDrawerListener(DrawerLayout drawerLayout, BindingConsumer<Boolean> action) {
        drawerLayout.a(new DrawerLayout.d_2() {
            @Override
            public void d(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void a(@NonNull View drawerView) {
                if (action != null) action.accept(true);
            }

            @Override
            public void b(@NonNull View drawerView) {
                if (action != null) action.accept(false);
            }

            @Override
            public void c(int newState) {
            }
        });
    }

    @BindingAdapter("lock_mode")
    public static void setDrawerLockMode(DrawerLayout drawerLayout, int mode) {
        drawerLayout.setDrawerLockMode(mode);
    }

}
