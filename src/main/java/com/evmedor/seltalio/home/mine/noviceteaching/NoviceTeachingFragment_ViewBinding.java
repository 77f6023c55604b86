/*
 * Fills NoviceTeachingFragment's RecyclerView and SwipeRefreshLayout fields by id from the given
 * view, and sets them back to null on unbind.
 */
package com.evmedor.seltalio.home.mine.noviceteaching;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

public class NoviceTeachingFragment_ViewBinding implements Unbinder {
  public NoviceTeachingFragment target;

  @UiThread
  public NoviceTeachingFragment_ViewBinding(NoviceTeachingFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoviceTeachingFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
