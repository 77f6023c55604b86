/*
 * Connects a FishSettingFragment to the views of its settings layout and routes their clicks back
 * to the fragment. The constructor looks up each required view by id, casts it where the field
 * needs a specific type, and assigns it to the fragment. For each clickable view it also keeps a
 * reference here and attaches a debouncing click listener that calls the matching fragment
 * handler. unbind() reverses both steps and may run only once per binding.
 */
package com.evmedor.seltalio.fishsetting.fishset;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.FishSettingItemView;
import com.evmedor.seltalio.view.MyToogleButton;

public class FishSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). Its null state marks the binding as already
   * released.
   */
  public FishSettingFragment target;

  /**
   * This and the other ...View fields keep the raw clickable views so that unbind() can remove
   * their listeners after the fragment's own fields have been cleared.
   */
  public View toggleButton5GView;

  public View toggleButtonWinderProtectView;

  public View toggleButtonLostRtlView;

  public View toggleButtonOsdView;

  public View tvWinderSpeedSlowView;

  public View tvWinderSpeedFastView;

  public View fsivMavlinkParamsView;

  public View toggleButtonObstacleRemindView;

  public View toggleButtonUnitView;

  public View clStationModeView;

  /**
   * Must run on the main thread with a view tree that contains every listed id. A missing id or a
   * view of the wrong type throws immediately, naming the field (and handler) from the description
   * string.
   */
  @UiThread
  public FishSettingFragment_ViewBinding(final FishSettingFragment target, View source) {
    this.target = target;

    View view;
    // Views that are only displayed are looked up and assigned, with no listener.
    target.rlHwMode = Utils.findRequiredViewAsType(source, R.id.rl_hwmode, "field 'rlHwMode'", RelativeLayout.class);
    target.view_hwmode_underline = Utils.findRequiredView(source, R.id.view_hwmode_underline, "field 'view_hwmode_underline'");
    // Clickable views are looked up once into the shared local view, then cast for the typed
    // field, stored for unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.toggle_button_5G, "field 'toggle_button_5G' and method 'onClicktoggle_button_5G'");
    target.toggle_button_5G = Utils.castView(view, R.id.toggle_button_5G, "field 'toggle_button_5G'", MyToogleButton.class);
    toggleButton5GView = view;
    // The anonymous listener captures target, so the view holds a reference to the fragment until
    // unbind() clears the listener. The debouncing base class drops rapid repeat taps before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicktoggle_button_5G(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_button_winder_protect, "field 'toggle_button_winder_protect' and method 'onClicktoggle_button_winder_protect'");
    target.toggle_button_winder_protect = Utils.castView(view, R.id.toggle_button_winder_protect, "field 'toggle_button_winder_protect'", MyToogleButton.class);
    toggleButtonWinderProtectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicktoggle_button_winder_protect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_button_lost_rtl, "field 'toggle_button_lost_rtl' and method 'onClicktoggle_button_lost_rtl'");
    target.toggle_button_lost_rtl = Utils.castView(view, R.id.toggle_button_lost_rtl, "field 'toggle_button_lost_rtl'", MyToogleButton.class);
    toggleButtonLostRtlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicktoggle_button_lost_rtl(v);
      }
    });
    target.rl_osd = Utils.findRequiredViewAsType(source, R.id.rl_osd, "field 'rl_osd'", RelativeLayout.class);
    target.view_osd_line = Utils.findRequiredView(source, R.id.view_osd_line, "field 'view_osd_line'");
    // This handler and the later handlers for mavlink params, obstacle reminder, unit and station
    // mode take no argument, so the clicked view is not passed on. The first five handlers receive
    // it.
    view = Utils.findRequiredView(source, R.id.toggle_button_osd, "field 'toggle_button_osd' and method 'toogleOSDWatermark'");
    target.toggle_button_osd = Utils.castView(view, R.id.toggle_button_osd, "field 'toggle_button_osd'", MyToogleButton.class);
    toggleButtonOsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toogleOSDWatermark();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_winder_speed_slow, "field 'tv_winder_speed_slow' and method 'onClicktv_winder_speed_slow'");
    target.tv_winder_speed_slow = Utils.castView(view, R.id.tv_winder_speed_slow, "field 'tv_winder_speed_slow'", TextView.class);
    tvWinderSpeedSlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicktv_winder_speed_slow(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_winder_speed_fast, "field 'tv_winder_speed_fast' and method 'onClicktv_winder_speed_fast'");
    target.tv_winder_speed_fast = Utils.castView(view, R.id.tv_winder_speed_fast, "field 'tv_winder_speed_fast'", TextView.class);
    tvWinderSpeedFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicktv_winder_speed_fast(v);
      }
    });
    // The field must be a FishSettingItemView, a custom view type, so castView checks for that
    // class rather than a framework widget.
    view = Utils.findRequiredView(source, R.id.fsiv_mavlink_params, "field 'fsiv_mavlink_params' and method 'onParamsClicked'");
    target.fsiv_mavlink_params = Utils.castView(view, R.id.fsiv_mavlink_params, "field 'fsiv_mavlink_params'", FishSettingItemView.class);
    fsivMavlinkParamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onParamsClicked();
      }
    });
    // Both winder rows are bound for display only. Their toggles are bound separately above.
    target.appWinderProtectRl = Utils.findRequiredViewAsType(source, R.id.app_winder_protect_rl, "field 'appWinderProtectRl'", RelativeLayout.class);
    target.appWinderDisReturnAutoRl = Utils.findRequiredViewAsType(source, R.id.app_winder_dis_return_auto_rl, "field 'appWinderDisReturnAutoRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toggle_button_obstacle_remind, "field 'toggleButtonObstacleRemind' and method 'onRemindViewClicked'");
    target.toggleButtonObstacleRemind = Utils.castView(view, R.id.toggle_button_obstacle_remind, "field 'toggleButtonObstacleRemind'", MyToogleButton.class);
    toggleButtonObstacleRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemindViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_button_unit, "field 'toggleButtonUnit' and method 'onUnitViewClicked'");
    target.toggleButtonUnit = Utils.castView(view, R.id.toggle_button_unit, "field 'toggleButtonUnit'", MyToogleButton.class);
    toggleButtonUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnitViewClicked();
      }
    });
    target.appUnitRl = Utils.findRequiredViewAsType(source, R.id.app_unit_rl, "field 'appUnitRl'", RelativeLayout.class);
    // The whole station-mode ConstraintLayout acts as one clickable row.
    view = Utils.findRequiredView(source, R.id.cl_station_mode, "field 'cl_station_mode' and method 'onClStationModeClicked'");
    target.cl_station_mode = Utils.castView(view, R.id.cl_station_mode, "field 'cl_station_mode'", ConstraintLayout.class);
    clStationModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClStationModeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FishSettingFragment target = this.target;
    // Reading target into a local before nulling it lets the rest of the method use it. A second
    // call finds null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view tree be released even if the fragment outlives
    // its view.
    target.rlHwMode = null;
    target.view_hwmode_underline = null;
    target.toggle_button_5G = null;
    target.toggle_button_winder_protect = null;
    target.toggle_button_lost_rtl = null;
    target.rl_osd = null;
    target.view_osd_line = null;
    target.toggle_button_osd = null;
    target.tv_winder_speed_slow = null;
    target.tv_winder_speed_fast = null;
    target.fsiv_mavlink_params = null;
    target.appWinderProtectRl = null;
    target.appWinderDisReturnAutoRl = null;
    target.toggleButtonObstacleRemind = null;
    target.toggleButtonUnit = null;
    target.appUnitRl = null;
    target.cl_station_mode = null;

    // Removing listeners breaks the view-to-fragment reference held by each anonymous listener.
    // The stored view is then dropped here as well.
    toggleButton5GView.setOnClickListener(null);
    toggleButton5GView = null;
    toggleButtonWinderProtectView.setOnClickListener(null);
    toggleButtonWinderProtectView = null;
    toggleButtonLostRtlView.setOnClickListener(null);
    toggleButtonLostRtlView = null;
    toggleButtonOsdView.setOnClickListener(null);
    toggleButtonOsdView = null;
    tvWinderSpeedSlowView.setOnClickListener(null);
    tvWinderSpeedSlowView = null;
    tvWinderSpeedFastView.setOnClickListener(null);
    tvWinderSpeedFastView = null;
    fsivMavlinkParamsView.setOnClickListener(null);
    fsivMavlinkParamsView = null;
    toggleButtonObstacleRemindView.setOnClickListener(null);
    toggleButtonObstacleRemindView = null;
    toggleButtonUnitView.setOnClickListener(null);
    toggleButtonUnitView = null;
    clStationModeView.setOnClickListener(null);
    clStationModeView = null;
  }
}
