/*
 * Binds F1ScanBleListActivity's views and clicks. The constructor looks up the progress bar,
 * recycler view and select text view in the given root view and stores them in the activity's
 * fields. It also routes clicks on the select and ignore views to the activity's handlers. unbind
 * reverses all of this and may be called only once.
 */
package com.evmedor.seltalio.ui.connect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

public class F1ScanBleListActivity_ViewBinding implements Unbinder {
  public F1ScanBleListActivity target;

  public View selectView;

  public View ignoreView;

  @UiThread
  public F1ScanBleListActivity_ViewBinding(F1ScanBleListActivity target) {
    // Uses the window's decor view as the root, so every view must already be in the activity's
    // content when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public F1ScanBleListActivity_ViewBinding(final F1ScanBleListActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.scan_ble_loading_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.scan_ble_list_recycler_view = Utils.findRequiredViewAsType(source, R.id.scan_ble_list_recycler_view, "field 'scan_ble_list_recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scan_ble_list_select_tv, "field 'button' and method 'onClickScan_ble_list_select_btn'");
    target.button = Utils.castView(view, R.id.scan_ble_list_select_tv, "field 'button'", TextView.class);
    // Kept so unbind can detach the listener later; the ignore view has no field on the activity
    // and is held only here.
    selectView = view;
    // The debouncing listener collapses rapid repeated taps into a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScan_ble_list_select_btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_ble_list_ignore_btn, "method 'onClickScan_ble_list_ignore_btn'");
    ignoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScan_ble_list_ignore_btn(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    F1ScanBleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.scan_ble_list_recycler_view = null;
    target.button = null;

    // Clearing the listeners drops the anonymous classes, which capture the activity.
    selectView.setOnClickListener(null);
    selectView = null;
    ignoreView.setOnClickListener(null);
    ignoreView = null;
  }
}
