/*
 * ButterKnife binding that fills the activity's title bar and recycler view fields from its layout
 * and sets them back to null on unbind.
 */
package com.evmedor.seltalio.fishingspot;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.TitleBarView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class FishingSpotActivity_ViewBinding implements Unbinder {
    public FishingSpotActivity activity;

    @UiThread
    public FishingSpotActivity_ViewBinding(FishingSpotActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FishingSpotActivity_ViewBinding(FishingSpotActivity target, View source) {
        this.activity = target;
        // findRequiredViewAsType throws if the id is missing or is of another type, and the string
        // names the field in that error.
        target.titlebar_fish_spot = Utils.findRequiredViewAsType(source, R.id.titlebar_fish_spot, "field 'titlebar_fish_spot'", TitleBarView.class);
        target.recycler_view_fish_spot = Utils.findRequiredViewAsType(source, R.id.recycler_view_fish_spot, "field 'recycler_view_fish_spot'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FishingSpotActivity target = this.activity;
        // A second unbind throws, because the first one sets activity to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.titlebar_fish_spot = null;
        target.recycler_view_fish_spot = null;
    }
}
