/*
 * Binds StationSettingFragment's views and click handlers from an inflated layout, and undoes the
 * binding in unbind. The constructor looks up each view by id and assigns typed fields on the
 * target. It also wires three debounced click listeners to the target's handler methods, keeping
 * those three views so unbind can detach the listeners. unbind may run once per binding, after
 * which the target's view fields are null.
 */
package com.evmedor.seltalio.fishsetting.fishset.station;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class StationSettingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public StationSettingFragment target;

  public View connectView;

  public View disconnectView;

  public View openHotspotView;

  @UiThread
  public StationSettingFragment_ViewBinding(final StationSettingFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source, so a layout lacking any of these
    // views fails at bind time; the description string names the field and method for that error.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_station_mode_connect, "field 'tv_station_mode_connect' and method 'ontv_station_mode_connectClicked'");
    target.tv_station_mode_connect = Utils.castView(view, R.id.tv_station_mode_connect, "field 'tv_station_mode_connect'", TextView.class);
    connectView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_station_mode_connectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_station_mode_disconnect, "field 'tv_station_mode_disconnect' and method 'ontv_station_mode_disconnectClicked'");
    target.tv_station_mode_disconnect = Utils.castView(view, R.id.tv_station_mode_disconnect, "field 'tv_station_mode_disconnect'", TextView.class);
    disconnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_station_mode_disconnectClicked();
      }
    });
    target.tv_disconnect_hint = Utils.findRequiredViewAsType(source, R.id.tv_disconnect_hint, "field 'tv_disconnect_hint'", TextView.class);
    target.tv_err_hint = Utils.findRequiredViewAsType(source, R.id.tv_err_hint, "field 'tv_err_hint'", TextView.class);
    target.tv_connected_hotspot_name = Utils.findRequiredViewAsType(source, R.id.tv_connected_hotspot_name, "field 'tv_connected_hotspot_name'", TextView.class);
    target.et_input_name = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'et_input_name'", EditText.class);
    target.et_input_pwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'et_input_pwd'", EditText.class);
    target.cl_prepare_config = Utils.findRequiredViewAsType(source, R.id.cl_prepare_config, "field 'cl_prepare_config'", ConstraintLayout.class);
    target.cl_connected_config = Utils.findRequiredViewAsType(source, R.id.cl_connected_config, "field 'cl_connected_config'", ConstraintLayout.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    // This view has a click handler but no field on the target, so it is kept only in
    // openHotspotView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_go_open_hotspot, "method 'ontv_go_open_hotspotClicked'");
    openHotspotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_go_open_hotspotClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StationSettingFragment target = this.target;
    // A second unbind on the same object throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_station_mode_connect = null;
    target.tv_station_mode_disconnect = null;
    target.tv_disconnect_hint = null;
    target.tv_err_hint = null;
    target.tv_connected_hotspot_name = null;
    target.et_input_name = null;
    target.et_input_pwd = null;
    target.cl_prepare_config = null;
    target.cl_connected_config = null;
    target.tv12 = null;

    // Listeners are removed because the anonymous listeners capture target; leaving them would
    // keep the fragment reachable from its views.
    connectView.setOnClickListener(null);
    connectView = null;
    disconnectView.setOnClickListener(null);
    disconnectView = null;
    openHotspotView.setOnClickListener(null);
    openHotspotView = null;
  }
}
