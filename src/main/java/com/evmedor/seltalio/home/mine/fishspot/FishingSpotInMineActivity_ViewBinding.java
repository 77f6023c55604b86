/*
 * Finds four views by ID under a root view and assigns them to the activity's bound fields. unbind
 * nulls them again. The no-root constructor searches the activity's decor view, so it needs the
 * content view set first.
 */
package com.evmedor.seltalio.home.mine.fishspot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.SideBar;
import com.evmedor.seltalio.view.TitleBarView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class FishingSpotInMineActivity_ViewBinding implements Unbinder {
  public FishingSpotInMineActivity target;

  @UiThread
  public FishingSpotInMineActivity_ViewBinding(FishingSpotInMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishingSpotInMineActivity_ViewBinding(FishingSpotInMineActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type. The quoted field name
    // identifies which one in the message.
    target.titlebar_fish_spot = Utils.findRequiredViewAsType(source, R.id.titlebar_fish_spot, "field 'titlebar_fish_spot'", TitleBarView.class);
    target.recycler_view_fish_spot = Utils.findRequiredViewAsType(source, R.id.recycler_view_fish_spot, "field 'recycler_view_fish_spot'", RecyclerView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.tv_letter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tv_letter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishingSpotInMineActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_fish_spot = null;
    target.recycler_view_fish_spot = null;
    target.sidrbar = null;
    target.tv_letter = null;
  }
}
