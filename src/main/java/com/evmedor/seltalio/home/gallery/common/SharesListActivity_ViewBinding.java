/*
 * Connects SharesListActivity's layout to its @BindView fields and its close-tip click handler.
 * The one-argument constructor searches the activity window's decor view. Each required view
 * throws if missing or of the wrong type. The close button is held only here, so unbind can remove
 * its listener. Unbind nulls the activity's fields and may run only once.
 */
package com.evmedor.seltalio.home.gallery.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.TitleBarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SharesListActivity_ViewBinding implements Unbinder {
  public SharesListActivity target;

  public View closeTipView;

  @UiThread
  public SharesListActivity_ViewBinding(SharesListActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharesListActivity_ViewBinding(final SharesListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBarView'", TitleBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);
    target.share_tip_ll = Utils.findRequiredViewAsType(source, R.id.share_tip_ll, "field 'share_tip_ll'", LinearLayout.class);
    // The close button has no field on the activity; this binding keeps the only reference so its
    // listener can be cleared.
    view = Utils.findRequiredView(source, R.id.colse_tip_btn, "method 'OnClickcolse_tip_btn'");
    closeTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through because the handler takes a View parameter.
        target.OnClickcolse_tip_btn(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharesListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.mRecyclerView = null;
    target.no_data_tv = null;
    target.share_tip_ll = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    closeTipView.setOnClickListener(null);
    closeTipView = null;
  }
}
