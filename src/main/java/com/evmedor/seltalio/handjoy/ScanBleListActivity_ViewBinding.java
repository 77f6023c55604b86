/*
 * Binds ScanBleListActivity's views and click handlers. The constructor finds each required view
 * in the source view, stores it in the activity's fields, and attaches debounced click listeners
 * that call the activity's handlers. unbind clears those fields and listeners. It can run once,
 * and a second call throws.
 */
package com.evmedor.seltalio.handjoy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ScanBleListActivity_ViewBinding implements Unbinder {
  private ScanBleListActivity target;

  private View selectButtonView;

  private View ignoreButtonView;

  @UiThread
  public ScanBleListActivity_ViewBinding(ScanBleListActivity target) {
    // The window's decor view is the root searched for every bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanBleListActivity_ViewBinding(final ScanBleListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type. Both layouts must therefore contain all these ids.
    target.connect_root = Utils.findRequiredViewAsType(source, R.id.connect_root, "field 'connect_root'", LinearLayout.class);
    target.two_btn = Utils.findRequiredViewAsType(source, R.id.two_btn, "field 'two_btn'", LinearLayout.class);
    target.scan_ble_list_recycler_view = Utils.findRequiredViewAsType(source, R.id.scan_ble_list_recycler_view, "field 'scan_ble_list_recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scan_ble_list_select_tv, "field 'button' and method 'onClickScan_ble_list_select_btn'");
    target.button = Utils.castView(view, R.id.scan_ble_list_select_tv, "field 'button'", TextView.class);
    selectButtonView = view;
    // DebouncingOnClickListener drops a click that comes right after another, which stops rapid
    // double taps from repeating the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScan_ble_list_select_btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_ble_list_ignore_btn, "method 'onClickScan_ble_list_ignore_btn'");
    ignoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScan_ble_list_ignore_btn(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ScanBleListActivity target = this.target;
    // A cleared target marks that bindings are already released, so a second unbind fails here
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connect_root = null;
    target.two_btn = null;
    target.scan_ble_list_recycler_view = null;
    target.button = null;

    // The listeners are removed because they hold the activity, and the view references are then
    // dropped.
    selectButtonView.setOnClickListener(null);
    selectButtonView = null;
    ignoreButtonView.setOnClickListener(null);
    ignoreButtonView = null;
  }
}
