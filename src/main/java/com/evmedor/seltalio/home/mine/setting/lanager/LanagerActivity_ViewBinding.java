/*
 * Binds LanagerActivity's title bar and list fields to their layout views and clears them again on
 * unbind.
 */
package com.evmedor.seltalio.home.mine.setting.lanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.TitleBarView;

public class LanagerActivity_ViewBinding implements Unbinder {
  public LanagerActivity target;

  @UiThread
  public LanagerActivity_ViewBinding(LanagerActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanagerActivity_ViewBinding(LanagerActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view_lanager, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanagerActivity target = this.target;
    // A second unbind throws; target is cleared before the fields so the binder holds no reference
    // to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mRecycleView = null;
  }
}
