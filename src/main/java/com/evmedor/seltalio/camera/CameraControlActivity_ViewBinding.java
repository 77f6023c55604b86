/*
 * Connects CameraControlActivity's view fields and click handlers to views found by id in a layout
 * tree, and later removes those connections. The constructor looks up each required view, casts it
 * to the field's declared type and stores it on the target. Views that also get a click handler
 * are kept in this class's own fields so that unbind can detach their listeners. Clicks go through
 * debouncing listeners that call handler methods on the activity. unbind clears the activity's
 * fields and then each listener, and it can run only once per binding.
 */
package com.evmedor.seltalio.camera;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.JoystickView;
import com.evmedor.seltalio.view.PitchView;
import com.evmedor.seltalio.view.RovSignalView;
import com.evmedor.seltalio.view.ShootingButton;
import com.evmedor.seltalio.view.TakePhotoButton;
import com.evmedor.seltalio.view.VerticalBatteryView;
import com.evmedor.loadobj.gl.PrintingGLScene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CameraControlActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. The constructor sets it, and unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  public CameraControlActivity target;

  /**
   * Each view that carries a click listener has one field here. The field exists only so unbind
   * can remove that listener and drop the reference.
   */
  public View batteryPercentView;

  public View vrView;

  public View lightView;

  public View modeView;

  public View agingView;

  public View liveView;

  public View middleBgView;

  public View armButtonView;

  public View lowBgView;

  public View lowTextView;

  public View highBgView;

  public View highTextView;

  public View jiguangTestView;

  public View jiguangGetxyView;

  public View logoView;

  public View settingView;

  @UiThread
  public CameraControlActivity_ViewBinding(CameraControlActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's full view tree. The content view must already be set when this runs, or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraControlActivity_ViewBinding(final CameraControlActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click handler: the view is found once,
    // cast for the field, saved in a binding field and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has a different type. A missing or changed layout element therefore stops
    // binding at once instead of leaving the field null.
    target.JoystickViewLeft = Utils.findRequiredViewAsType(source, R.id.jsvLeft, "field 'JoystickViewLeft'", JoystickView.class);
    target.JoystickViewRight = Utils.findRequiredViewAsType(source, R.id.jsvRight, "field 'JoystickViewRight'", JoystickView.class);
    target.left_and_right_area = Utils.findRequiredViewAsType(source, R.id.left_and_right_area, "field 'left_and_right_area'", LinearLayout.class);
    // left_area and right_area are typed as plain View, so no cast is done and any view type with
    // these ids is accepted.
    target.left_area = Utils.findRequiredView(source, R.id.left_area, "field 'left_area'");
    target.right_area = Utils.findRequiredView(source, R.id.right_area, "field 'right_area'");
    target.surfaceMaster = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceMaster'", SurfaceView.class);
    target.tvConnHint = Utils.findRequiredViewAsType(source, R.id.tv_conn_hint, "field 'tvConnHint'", TextView.class);
    target.ivConnHintLine = Utils.findRequiredViewAsType(source, R.id.iv_conn_hint_line, "field 'ivConnHintLine'", ImageView.class);
    // The description string names both the field and the handler method. It only appears in the
    // exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_battery_percent, "field 'tvBatteryPercent' and method 'onIvBatteryClicked'");
    target.tvBatteryPercent = Utils.castView(view, R.id.tv_battery_percent, "field 'tvBatteryPercent'", TextView.class);
    batteryPercentView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the reset it
    // posts after the first click. A very fast double tap therefore calls onIvBatteryClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBatteryClicked();
      }
    });
    target.ivHandjoy = Utils.findRequiredViewAsType(source, R.id.iv_handjoy, "field 'ivHandjoy'", ImageView.class);
    target.rovSignalView = Utils.findRequiredViewAsType(source, R.id.view_rov_signal, "field 'rovSignalView'", RovSignalView.class);
    target.view_gps_signal = Utils.findRequiredViewAsType(source, R.id.view_gps_signal, "field 'view_gps_signal'", RovSignalView.class);
    view = Utils.findRequiredView(source, R.id.iv_vr, "field 'ivVR' and method 'onIvVRClicked'");
    target.ivVR = Utils.castView(view, R.id.iv_vr, "field 'ivVR'", ImageView.class);
    vrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvVRClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onIvLightClicked'");
    target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
    lightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLightClicked();
      }
    });
    target.ivLightLimit = Utils.findRequiredViewAsType(source, R.id.iv_light_limit, "field 'ivLightLimit'", ImageView.class);
    target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'onIvModeClicked'");
    target.ivMode = Utils.castView(view, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvModeClicked();
      }
    });
    target.ivModeLimit = Utils.findRequiredViewAsType(source, R.id.iv_mode_limit, "field 'ivModeLimit'", ImageView.class);
    target.rlAging = Utils.findRequiredViewAsType(source, R.id.rl_aging, "field 'rlAging'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_aging, "field 'ivAging' and method 'onIvAgingClicked'");
    target.ivAging = Utils.castView(view, R.id.iv_aging, "field 'ivAging'", ImageView.class);
    agingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAgingClicked();
      }
    });
    target.ivAgingLimit = Utils.findRequiredViewAsType(source, R.id.iv_aging_limit, "field 'ivAgingLimit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_live, "field 'ivLive' and method 'onIvLiveClicked'");
    target.ivLive = Utils.castView(view, R.id.iv_live, "field 'ivLive'", ImageView.class);
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLiveClicked();
      }
    });
    // ivMiddleBg and ivArmButton are two separate views that both call onLock. Tapping either has
    // the same effect, and each needs its own listener field so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_middle_bg, "field 'ivMiddleBg' and method 'onLock'");
    target.ivMiddleBg = Utils.castView(view, R.id.iv_middle_bg, "field 'ivMiddleBg'", ImageView.class);
    middleBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arm_button, "field 'ivArmButton' and method 'onLock'");
    target.ivArmButton = Utils.castView(view, R.id.iv_arm_button, "field 'ivArmButton'", ImageView.class);
    armButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLock();
      }
    });
    // The low setting uses the same pairing: the background image and its text both route to
    // onIvLowBgClicked, so a tap on either part of that area reacts.
    view = Utils.findRequiredView(source, R.id.iv_low_bg, "field 'ivLowBg' and method 'onIvLowBgClicked'");
    target.ivLowBg = Utils.castView(view, R.id.iv_low_bg, "field 'ivLowBg'", ImageView.class);
    lowBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLowBgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_low, "field 'tvLow' and method 'onIvLowBgClicked'");
    target.tvLow = Utils.castView(view, R.id.tv_low, "field 'tvLow'", TextView.class);
    lowTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLowBgClicked();
      }
    });
    // The high setting uses the same pairing: ivHighBg and tvHigh both call onIvHighBgClicked.
    view = Utils.findRequiredView(source, R.id.iv_high_bg, "field 'ivHighBg' and method 'onIvHighBgClicked'");
    target.ivHighBg = Utils.castView(view, R.id.iv_high_bg, "field 'ivHighBg'", ImageView.class);
    highBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHighBgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_high, "field 'tvHigh' and method 'onIvHighBgClicked'");
    target.tvHigh = Utils.castView(view, R.id.tv_high, "field 'tvHigh'", TextView.class);
    highTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHighBgClicked();
      }
    });
    // The views from here through attitude_glview get fields but no listeners, so unbind only sets
    // them to null.
    target.btnRecording = Utils.findRequiredViewAsType(source, R.id.shooting_btn_recording, "field 'btnRecording'", ShootingButton.class);
    target.btnTakePhoto = Utils.findRequiredViewAsType(source, R.id.takephoto_btn, "field 'btnTakePhoto'", TakePhotoButton.class);
    target.viewBattery = Utils.findRequiredViewAsType(source, R.id.view_battery, "field 'viewBattery'", VerticalBatteryView.class);
    target.ivRecordingDot = Utils.findRequiredViewAsType(source, R.id.iv_recording_dot, "field 'ivRecordingDot'", ImageView.class);
    target.tvRecordingTime = Utils.findRequiredViewAsType(source, R.id.tv_recording_time, "field 'tvRecordingTime'", TextView.class);
    target.llRecordingTime = Utils.findRequiredViewAsType(source, R.id.ll_recording_time, "field 'llRecordingTime'", LinearLayout.class);
    target.pitchView = Utils.findRequiredViewAsType(source, R.id.pitchView, "field 'pitchView'", PitchView.class);
    target.three_btn_bg = Utils.findRequiredView(source, R.id.three_btn_bg, "field 'three_btn_bg'");
    target.tv_netspeed = Utils.findRequiredViewAsType(source, R.id.tv_netspeed, "field 'tv_netspeed'", TextView.class);
    target.tv_log_hint = Utils.findRequiredViewAsType(source, R.id.tv_log_hint, "field 'tv_log_hint'", TextView.class);
    target.tv_mode_hint = Utils.findRequiredViewAsType(source, R.id.tv_mode_hint, "field 'tv_mode_hint'", TextView.class);
    target.tv_heartbean_mode_hint = Utils.findRequiredViewAsType(source, R.id.tv_heartbean_mode_hint, "field 'tv_heartbean_mode_hint'", TextView.class);
    target.rl_map = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'rl_map'", RelativeLayout.class);
    target.ll_gps_message = Utils.findRequiredViewAsType(source, R.id.ll_gps_message, "field 'll_gps_message'", LinearLayout.class);
    target.tv_channel_hint = Utils.findRequiredViewAsType(source, R.id.tv_channel_hint, "field 'tv_channel_hint'", TextView.class);
    target.batterSleep = Utils.findRequiredViewAsType(source, R.id.batterSleep, "field 'batterSleep'", Button.class);
    // The view with this id must be a PrintingGLScene in the layout, or the cast check throws
    // IllegalStateException.
    target.attitude_glview = Utils.findRequiredViewAsType(source, R.id.attitude_glview, "field 'attitude_glview'", PrintingGLScene.class);
    view = Utils.findRequiredView(source, R.id.tv_jiguang_test, "field 'tv_jiguang_test' and method 'clicktv_jiguang_test'");
    target.tv_jiguang_test = Utils.castView(view, R.id.tv_jiguang_test, "field 'tv_jiguang_test'", TextView.class);
    jiguangTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktv_jiguang_test();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiguang_getxy, "field 'tv_jiguang_getxy' and method 'clicktv_jiguang_getxy'");
    target.tv_jiguang_getxy = Utils.castView(view, R.id.tv_jiguang_getxy, "field 'tv_jiguang_getxy'", TextView.class);
    jiguangGetxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktv_jiguang_getxy();
      }
    });
    target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
    // iv_logo and iv_setting are bound for clicks only. The activity has no field for them, so the
    // description names just the handler method, and the views are held only in logoView and
    // settingView.
    view = Utils.findRequiredView(source, R.id.iv_logo, "method 'onIvLogoClicked'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLogoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onIvSettingClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSettingClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the activity's view fields can
    // still be set to null below.
    CameraControlActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets to null every field the constructor set on the activity, so the activity holds no view
    // references afterwards. Any field added to the constructor needs a matching line here.
    target.JoystickViewLeft = null;
    target.JoystickViewRight = null;
    target.left_and_right_area = null;
    target.left_area = null;
    target.right_area = null;
    target.surfaceMaster = null;
    target.tvConnHint = null;
    target.ivConnHintLine = null;
    target.tvBatteryPercent = null;
    target.ivHandjoy = null;
    target.rovSignalView = null;
    target.view_gps_signal = null;
    target.ivVR = null;
    target.ivLight = null;
    target.ivLightLimit = null;
    target.rlMode = null;
    target.ivMode = null;
    target.ivModeLimit = null;
    target.rlAging = null;
    target.ivAging = null;
    target.ivAgingLimit = null;
    target.ivLive = null;
    target.ivMiddleBg = null;
    target.ivArmButton = null;
    target.ivLowBg = null;
    target.tvLow = null;
    target.ivHighBg = null;
    target.tvHigh = null;
    target.btnRecording = null;
    target.btnTakePhoto = null;
    target.viewBattery = null;
    target.ivRecordingDot = null;
    target.tvRecordingTime = null;
    target.llRecordingTime = null;
    target.pitchView = null;
    target.three_btn_bg = null;
    target.tv_netspeed = null;
    target.tv_log_hint = null;
    target.tv_mode_hint = null;
    target.tv_heartbean_mode_hint = null;
    target.rl_map = null;
    target.ll_gps_message = null;
    target.tv_channel_hint = null;
    target.batterSleep = null;
    target.attitude_glview = null;
    target.tv_jiguang_test = null;
    target.tv_jiguang_getxy = null;
    target.iv_test = null;

    // Removing each listener cuts the link from the view to its anonymous listener, which holds
    // the activity. Without this, a view that outlives the binding would keep the activity
    // reachable. These fields are not null here, because the constructor either set them all or
    // threw before finishing.
    batteryPercentView.setOnClickListener(null);
    batteryPercentView = null;
    vrView.setOnClickListener(null);
    vrView = null;
    lightView.setOnClickListener(null);
    lightView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    agingView.setOnClickListener(null);
    agingView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    middleBgView.setOnClickListener(null);
    middleBgView = null;
    armButtonView.setOnClickListener(null);
    armButtonView = null;
    lowBgView.setOnClickListener(null);
    lowBgView = null;
    lowTextView.setOnClickListener(null);
    lowTextView = null;
    highBgView.setOnClickListener(null);
    highBgView = null;
    highTextView.setOnClickListener(null);
    highTextView = null;
    jiguangTestView.setOnClickListener(null);
    jiguangTestView = null;
    jiguangGetxyView.setOnClickListener(null);
    jiguangGetxyView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
