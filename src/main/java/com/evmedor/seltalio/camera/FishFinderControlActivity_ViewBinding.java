/*
 * Binds the views of the fish finder control screen to fields of FishFinderControlActivity with
 * ButterKnife and routes their clicks to the activity's handler methods. The constructor runs
 * once, looking up each layout id under a root view. A missing id or wrong view type makes it
 * throw before the activity can use a half-filled set of fields. Views that take clicks are kept
 * in this object's own fields as well as the activity's, so that unbind can detach each listener
 * after the activity fields are nulled. Bind and unbind pair up: unbind may run only once per
 * binding, and a second call throws.
 */
package com.evmedor.seltalio.camera;

import android.support.constraint.ConstraintLayout;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.message.MsgLayout;
import com.evmedor.seltalio.view.BaitBoatView;
import com.evmedor.seltalio.view.CompassCustomView;
import com.evmedor.seltalio.view.JoystickViewNoY;
import com.evmedor.seltalio.view.JoystickView;
import com.evmedor.seltalio.view.RovSignalView;
import com.evmedor.seltalio.view.ShootingButtonPlus;
import com.evmedor.seltalio.view.VerticalBatteryView;
import com.evmedor.seltalio.view.WinderGroupView;
import com.evmedor.seltalio.view.WinderSpeedView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Holds the activity to bind plus one View field per click target. Unbind clears both groups,
 * which lets the activity and its views be collected once the binding is released.
 */
public class FishFinderControlActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here as its "already cleared"
   * signal, so this field must not be set to null anywhere else.
   */
  public FishFinderControlActivity target;


  /**
   * Convenience entry for an activity whose content view is already set. Lookups run against the
   * whole window tree.
   */
  @UiThread
  public FishFinderControlActivity_ViewBinding(FishFinderControlActivity target) {
    // Passes the window's decor view as the search root. Every id below must be reachable from it,
    // so this should run only after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each bound id under source, assigns the results to the activity's fields and attaches
   * the click listeners. Lookups run in a fixed order, and the first failure throws
   * IllegalStateException. Fields bound before that point stay set, and no listener past that
   * point is attached. Must run on the main thread, since it calls view methods.
   */
  @UiThread
  public FishFinderControlActivity_ViewBinding(final FishFinderControlActivity target,
                                               View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that carries the quoted description when the
    // id is absent or the view is not a SurfaceView. That description is the only hint a
    // maintainer gets about which binding broke.
    target.fish_surface_view = Utils.findRequiredViewAsType(source, R.id.fish_surface_view, "field 'fish_surface_view'", SurfaceView.class);
    // One local is reused for every view that needs both a field and a listener. It is reassigned
    // before each use, so its value never carries over between bindings.
    View view;
    // Click targets are fetched untyped first, because the same View object is needed twice: once
    // cast for the activity field and once kept raw for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onImageCloseClicked'");
    // castView checks the type separately from the lookup, so a layout that declares a different
    // widget under image_close fails here rather than at first use.
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    // The raw reference is saved in the binding's own field. unbind later needs it to remove the
    // listener even though target.imageClose will already be null by then.
    imageCloseView = view;
    // ButterKnife's debouncing listener uses one static enabled flag shared by all its instances.
    // After one click, clicks on any other debounced view here are ignored until a re-enable task
    // posted to the view runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this anonymous class. The listener
        // therefore keeps the activity reachable until it is removed in unbind.
        target.onImageCloseClicked();
      }
    });
    target.textViewState = Utils.findRequiredViewAsType(source, R.id.text_view_state, "field 'textViewState'", TextView.class);
    target.imageRecordingDot = Utils.findRequiredViewAsType(source, R.id.image_recording_dot, "field 'imageRecordingDot'", ImageView.class);
    target.textRecordingTime = Utils.findRequiredViewAsType(source, R.id.text_recording_time, "field 'textRecordingTime'", TextView.class);
    target.relativeLayoutTime = Utils.findRequiredViewAsType(source, R.id.relative_layout_time, "field 'relativeLayoutTime'", RelativeLayout.class);
    target.relativeLayoutColor = Utils.findRequiredViewAsType(source, R.id.relative_layout_color, "field 'relativeLayoutColor'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type under view_top_state satisfies this
    // lookup.
    target.view_top_state = Utils.findRequiredView(source, R.id.view_top_state, "field 'view_top_state'");
    // Typed as the app's VerticalBatteryView. The layout must declare that exact class or a
    // subclass, or the lookup throws.
    target.batteryView = Utils.findRequiredViewAsType(source, R.id.battery_view, "field 'batteryView'", VerticalBatteryView.class);
    view = Utils.findRequiredView(source, R.id.image_setting, "field 'imageSetting' and method 'onImageSettingClicked'");
    target.imageSetting = Utils.castView(view, R.id.image_setting, "field 'imageSetting'", ImageView.class);
    imageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageSettingClicked();
      }
    });
    target.rl_layout_top = Utils.findRequiredViewAsType(source, R.id.rl_layout_top, "field 'rl_layout_top'", LinearLayout.class);
    // Same lookup, cast, store and listen pattern as image_close. Each click target adds one more
    // binding field that unbind must clear.
    view = Utils.findRequiredView(source, R.id.image_basan, "field 'image_basan' and method 'onImageBasanClicked'");
    target.image_basan = Utils.castView(view, R.id.image_basan, "field 'image_basan'", ImageView.class);
    imageBasanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageBasanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_navigation, "field 'image_navigation' and method 'onImageNavigationClicked'");
    target.image_navigation = Utils.castView(view, R.id.image_navigation, "field 'image_navigation'", ImageView.class);
    imageNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageNavigationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_home_close, "field 'image_home_close' and method 'onImageHomeCloseClicked'");
    target.image_home_close = Utils.castView(view, R.id.image_home_close, "field 'image_home_close'", ImageView.class);
    imageHomeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageHomeCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_lock_down, "field 'imageLockDown' and method 'onImageLockDownClicked'");
    target.imageLockDown = Utils.castView(view, R.id.image_lock_down, "field 'imageLockDown'", ImageView.class);
    imageLockDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageLockDownClicked();
      }
    });
    // shoot_btn_plus gets a field but no listener from this binding, so any click handling for it
    // has to be set up elsewhere.
    target.shoot_btn_plus = Utils.findRequiredViewAsType(source, R.id.shoot_btn_plus, "field 'shoot_btn_plus'", ShootingButtonPlus.class);
    // take_photo_btn is cast to ImageView. Changing it to another widget type in the layout
    // requires changing this class argument as well.
    view = Utils.findRequiredView(source, R.id.take_photo_btn, "field 'take_photo_btn' and method 'onTakePhotoClicked'");
    target.take_photo_btn = Utils.castView(view, R.id.take_photo_btn, "field 'take_photo_btn'", ImageView.class);
    takePhotoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClicked();
      }
    });
    target.relativePhoto = Utils.findRequiredViewAsType(source, R.id.relative_photo, "field 'relativePhoto'", RelativeLayout.class);
    target.relative_layout_basan = Utils.findRequiredViewAsType(source, R.id.relative_layout_basan, "field 'relative_layout_basan'", RelativeLayout.class);
    target.relative_layout_navigation = Utils.findRequiredViewAsType(source, R.id.relative_layout_navigation, "field 'relative_layout_navigation'", RelativeLayout.class);
    target.lv_preview = Utils.findRequiredViewAsType(source, R.id.lv_preview, "field 'lv_preview'", RelativeLayout.class);
    target.textViewTip = Utils.findRequiredViewAsType(source, R.id.text_view_tip, "field 'textViewTip'", TextView.class);
    target.linearLayoutTip = Utils.findRequiredViewAsType(source, R.id.linear_layout_tip, "field 'linearLayoutTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_fish_close, "field 'image_fish_close' and method 'onImageFishCloseClicked'");
    target.image_fish_close = Utils.castView(view, R.id.image_fish_close, "field 'image_fish_close'", ImageView.class);
    imageFishCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageFishCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_fish_list, "field 'image_fish_list' and method 'onImageFishListClicked'");
    target.image_fish_list = Utils.castView(view, R.id.image_fish_list, "field 'image_fish_list'", ImageView.class);
    imageFishListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageFishListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_fish_plus, "field 'imageFishPlus' and method 'onImageFishPlusClicked'");
    target.imageFishPlus = Utils.castView(view, R.id.image_fish_plus, "field 'imageFishPlus'", ImageView.class);
    imageFishPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageFishPlusClicked();
      }
    });
    target.relative_layout_fish = Utils.findRequiredViewAsType(source, R.id.relative_layout_fish, "field 'relative_layout_fish'", RelativeLayout.class);
    // The listener on iv_lure_light calls onImageLightRedClicked. The handler name does not follow
    // the view's id, so searching by id alone will not find this link.
    view = Utils.findRequiredView(source, R.id.iv_lure_light, "field 'iv_lure_light' and method 'onImageLightRedClicked'");
    target.iv_lure_light = Utils.castView(view, R.id.iv_lure_light, "field 'iv_lure_light'", ImageView.class);
    lureLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageLightRedClicked();
      }
    });
    // Handler names mix conventions (oniv_light_infraredClicked versus onImageFishPlusClicked).
    // Each one must match an existing method on the activity exactly, or the anonymous class below
    // fails to compile.
    view = Utils.findRequiredView(source, R.id.iv_light_infrared, "field 'iv_light_infrared' and method 'oniv_light_infraredClicked'");
    target.iv_light_infrared = Utils.castView(view, R.id.iv_light_infrared, "field 'iv_light_infrared'", ImageView.class);
    lightInfraredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_light_infraredClicked();
      }
    });
    target.tv_mode_state = Utils.findRequiredViewAsType(source, R.id.tv_mode_state, "field 'tv_mode_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mode_state, "field 'iv_mode_state' and method 'ontv_mode_stateClicked'");
    target.iv_mode_state = Utils.castView(view, R.id.iv_mode_state, "field 'iv_mode_state'", ImageView.class);
    modeStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_mode_stateClicked();
      }
    });
    target.textFishDepth = Utils.findRequiredViewAsType(source, R.id.text_fish_depth, "field 'textFishDepth'", TextView.class);
    target.textFishTemperature = Utils.findRequiredViewAsType(source, R.id.text_fish_temperature, "field 'textFishTemperature'", TextView.class);
    // view_distance is another untyped binding, like view_top_state, so any View subclass under
    // this id is accepted.
    target.view_distance = Utils.findRequiredView(source, R.id.view_distance, "field 'view_distance'");
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.rl_distance_layout = Utils.findRequiredViewAsType(source, R.id.rl_distance_layout, "field 'rl_distance_layout'", RelativeLayout.class);
    target.rl_mode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rl_mode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'iv_mode' and method 'onIvModeClicked'");
    target.iv_mode = Utils.castView(view, R.id.iv_mode, "field 'iv_mode'", ImageView.class);
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvModeClicked();
      }
    });
    target.rl_factory_test = Utils.findRequiredViewAsType(source, R.id.rl_factory_test, "field 'rl_factory_test'", RelativeLayout.class);
    target.tv_mode_hint = Utils.findRequiredViewAsType(source, R.id.tv_mode_hint, "field 'tv_mode_hint'", TextView.class);
    target.iv_gps_icon = Utils.findRequiredViewAsType(source, R.id.iv_gps_icon, "field 'iv_gps_icon'", ImageView.class);
    target.tv_gps_count = Utils.findRequiredViewAsType(source, R.id.tv_gps_count, "field 'tv_gps_count'", TextView.class);
    target.image_equipment = Utils.findRequiredViewAsType(source, R.id.image_equipment, "field 'image_equipment'", ImageView.class);
    // Custom views such as RovSignalView and MsgLayout come from this app's own packages. Renaming
    // or moving them means updating these class literals along with the imports.
    target.rov_fish_signal = Utils.findRequiredViewAsType(source, R.id.rov_fish_signal, "field 'rov_fish_signal'", RovSignalView.class);
    target.textFishBattery = Utils.findRequiredViewAsType(source, R.id.text_fish_battery, "field 'textFishBattery'", TextView.class);
    target.layout_msg = Utils.findRequiredViewAsType(source, R.id.layout_msg, "field 'layout_msg'", MsgLayout.class);
    // Three joystick views are bound. The left XY one uses JoystickView, while the other left one
    // and the right one use JoystickViewNoY. Each lookup fails if the layout's class differs.
    target.joy_stick_left_xy_view = Utils.findRequiredViewAsType(source, R.id.joy_stick_left_xy_view, "field 'joy_stick_left_xy_view'", JoystickView.class);
    target.joy_stick_left_view = Utils.findRequiredViewAsType(source, R.id.joy_stick_left_view, "field 'joy_stick_left_view'", JoystickViewNoY.class);
    // The field name JoystickViewRight differs from its id joy_stick_right_view. The quoted
    // description names the field, so an error here reports 'JoystickViewRight'.
    target.JoystickViewRight = Utils.findRequiredViewAsType(source, R.id.joy_stick_right_view, "field 'JoystickViewRight'", JoystickViewNoY.class);
    target.left_and_right_area = Utils.findRequiredViewAsType(source, R.id.left_and_right_area, "field 'left_and_right_area'", LinearLayout.class);
    // left_area and right_area are plain Views, kept apart from left_and_right_area, which is
    // required to be a LinearLayout.
    target.left_area = Utils.findRequiredView(source, R.id.left_area, "field 'left_area'");
    target.right_area = Utils.findRequiredView(source, R.id.right_area, "field 'right_area'");
    target.windergroupview = Utils.findRequiredViewAsType(source, R.id.windergroupview, "field 'windergroupview'", WinderGroupView.class);
    target.winderspeed_view = Utils.findRequiredViewAsType(source, R.id.winderspeed_view, "field 'winderspeed_view'", WinderSpeedView.class);
    // tv_adjust_leftright is a TextView that accepts clicks. The binding makes it clickable by
    // setting a listener, whatever the layout declares.
    view = Utils.findRequiredView(source, R.id.tv_adjust_leftright, "field 'tv_adjust_leftright' and method 'ontv_adjust_leftrightClicked'");
    target.tv_adjust_leftright = Utils.castView(view, R.id.tv_adjust_leftright, "field 'tv_adjust_leftright'", TextView.class);
    adjustLeftRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_adjust_leftrightClicked();
      }
    });
    // et_channel is an EditText with no listener here. Reading or watching its text is left to the
    // activity.
    target.et_channel = Utils.findRequiredViewAsType(source, R.id.et_channel, "field 'et_channel'", EditText.class);
    target.compass_view = Utils.findRequiredViewAsType(source, R.id.compass_view, "field 'compass_view'", CompassCustomView.class);
    // iv5 is bound as an ImageView with no listener.
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.rl_distance = Utils.findRequiredViewAsType(source, R.id.rl_distance, "field 'rl_distance'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_compass_control, "field 'ivCompassControl' and method 'onImageCompassControl'");
    target.ivCompassControl = Utils.castView(view, R.id.iv_compass_control, "field 'ivCompassControl'", ImageView.class);
    compassControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageCompassControl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "field 'tv_test' and method 'ontv_testClicked'");
    target.tv_test = Utils.castView(view, R.id.tv_test, "field 'tv_test'", TextView.class);
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_testClicked();
      }
    });
    target.tvRollAngle = Utils.findRequiredViewAsType(source, R.id.tv_roll_angle, "field 'tvRollAngle'", TextView.class);
    target.tvTestRotation = Utils.findRequiredViewAsType(source, R.id.tv_test_rotation, "field 'tvTestRotation'", TextView.class);
    target.appBaitboatView = Utils.findRequiredViewAsType(source, R.id.app_baitboat_view, "field 'appBaitboatView'", BaitBoatView.class);
    target.imageBaitboat = Utils.findRequiredViewAsType(source, R.id.image_baitboat, "field 'imageBaitboat'", ImageView.class);
    // ivSmallTv and tvLiveStatus share onViewClicked(View). The clicked view is forwarded so that
    // the handler can tell the two apart, for instance by id.
    view = Utils.findRequiredView(source, R.id.iv_small_tv, "field 'ivSmallTv' and method 'onViewClicked'");
    target.ivSmallTv = Utils.castView(view, R.id.iv_small_tv, "field 'ivSmallTv'", ImageView.class);
    smallTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that received the click, the same object as smallTvView.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_status, "field 'tvLiveStatus' and method 'onViewClicked'");
    target.tvLiveStatus = Utils.castView(view, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
    liveStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_live_root also targets a method named onViewClicked, but its listener calls the overload
    // with no argument, so the handler is not told which view was clicked.
    view = Utils.findRequiredView(source, R.id.rl_live_root, "field 'rlLiveRoot' and method 'onViewClicked'");
    target.rlLiveRoot = Utils.castView(view, R.id.rl_live_root, "field 'rlLiveRoot'", RelativeLayout.class);
    liveRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // This anonymous class names its parameter view, which hides the constructor's local view.
        // The call passes nothing, so that shadowing has no effect on the result.
        target.onViewClicked();
      }
    });
    // iv_aging gets its own field, listener and handler, and is unbound like the others further
    // down.
    view = Utils.findRequiredView(source, R.id.iv_aging, "field 'iv_aging' and method 'onIvAgingClicked'");
    target.iv_aging = Utils.castView(view, R.id.iv_aging, "field 'iv_aging'", ImageView.class);
    agingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAgingClicked();
      }
    });
    target.tv_obs_mode = Utils.findRequiredViewAsType(source, R.id.tv_obs_mode, "field 'tv_obs_mode'", TextView.class);
    // The more-features panel begins here. Most of its rows bind an icon, a label and a clickable
    // container, and only the container gets a listener.
    target.appMoreFeaturesTv = Utils.findRequiredViewAsType(source, R.id.app_more_features_tv, "field 'appMoreFeaturesTv'", TextView.class);
    target.appMoreFeaturesExtraPayOffIv = Utils.findRequiredViewAsType(source, R.id.app_more_features_extra_pay_off_iv, "field 'appMoreFeaturesExtraPayOffIv'", ImageView.class);
    target.appMoreFeaturesExtraPayOffTv = Utils.findRequiredViewAsType(source, R.id.app_more_features_extra_pay_off_tv, "field 'appMoreFeaturesExtraPayOffTv'", TextView.class);
    // Ten of the more-features views in this constructor send their clicks to
    // onMoreFeaturesViewClicked(View), so that handler must branch on the passed view to act per
    // row.
    view = Utils.findRequiredView(source, R.id.app_more_features_extra_pay_off_ll, "field 'appMoreFeaturesExtraPayOffLl' and method 'onMoreFeaturesViewClicked'");
    target.appMoreFeaturesExtraPayOffLl = Utils.castView(view, R.id.app_more_features_extra_pay_off_ll, "field 'appMoreFeaturesExtraPayOffLl'", LinearLayout.class);
    extraPayOffLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreFeaturesViewClicked(p0);
      }
    });
    target.appMoreFeaturesAutoPayOffIv = Utils.findRequiredViewAsType(source, R.id.app_more_features_auto_pay_off_iv, "field 'appMoreFeaturesAutoPayOffIv'", ImageView.class);
    target.appMoreFeaturesAutoPayOffTv = Utils.findRequiredViewAsType(source, R.id.app_more_features_auto_pay_off_tv, "field 'appMoreFeaturesAutoPayOffTv'", TextView.class);
    // appMoreFeaturesWinderLl is bound but not clickable through this binding, unlike most other
    // _ll containers in the panel.
    target.appMoreFeaturesWinderLl = Utils.findRequiredViewAsType(source, R.id.app_more_features_winder_ll, "field 'appMoreFeaturesWinderLl'", LinearLayout.class);
    target.appMoreFeaturesSpotListIv = Utils.findRequiredViewAsType(source, R.id.app_more_features_spot_list_iv, "field 'appMoreFeaturesSpotListIv'", ImageView.class);
    target.appMoreFeaturesSpotListTv = Utils.findRequiredViewAsType(source, R.id.app_more_features_spot_list_tv, "field 'appMoreFeaturesSpotListTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_more_features_spot_list_ll, "field 'appMoreFeaturesSpotListLl' and method 'onMoreFeaturesViewClicked'");
    target.appMoreFeaturesSpotListLl = Utils.castView(view, R.id.app_more_features_spot_list_ll, "field 'appMoreFeaturesSpotListLl'", LinearLayout.class);
    spotListLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreFeaturesViewClicked(p0);
      }
    });
    target.appMoreFeaturesHeadingLightIv = Utils.findRequiredViewAsType(source, R.id.app_more_features_heading_light_iv, "field 'appMoreFeaturesHeadingLightIv'", ImageView.class);
    // The heading light label is itself clickable and, unlike its container row, goes to
    // onRotateSpeedClicked. A tap on the text and a tap on the surrounding row therefore reach
    // different handlers.
    view = Utils.findRequiredView(source, R.id.app_more_features_heading_light_tv, "field 'appMoreFeaturesHeadingLightTv' and method 'onRotateSpeedClicked'");
    target.appMoreFeaturesHeadingLightTv = Utils.castView(view, R.id.app_more_features_heading_light_tv, "field 'appMoreFeaturesHeadingLightTv'", TextView.class);
    headingLightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotateSpeedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_more_features_heading_light_ll, "field 'appMoreFeaturesHeadingLightLl' and method 'onMoreFeaturesViewClicked'");
    target.appMoreFeaturesHeadingLightLl = Utils.castView(view, R.id.app_more_features_heading_light_ll, "field 'appMoreFeaturesHeadingLightLl'", LinearLayout.class);
    headingLightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreFeaturesViewClicked(p0);
      }
    });
    target.appMoreFeaturesFillLightIv = Utils.findRequiredViewAsType(source, R.id.app_more_features_fill_light_iv, "field 'appMoreFeaturesFillLightIv'", ImageView.class);
    target.appMoreFeaturesFillLightTv = Utils.findRequiredViewAsType(source, R.id.app_more_features_fill_light_tv, "field 'appMoreFeaturesFillLightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_more_features_fill_light_ll, "field 'appMoreFeaturesFillLightLl' and method 'onMoreFeaturesViewClicked'");
    target.appMoreFeaturesFillLightLl = Utils.castView(view, R.id.app_more_features_fill_light_ll, "field 'appMoreFeaturesFillLightLl'", LinearLayout.class);
    fillLightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreFeaturesViewClicked(p0);
      }
    });
    // clFfcontrolRootview must be a ConstraintLayout from the support library import, not the
    // AndroidX class. Mixing the two packages makes this cast fail at runtime.
    target.clFfcontrolRootview = Utils.findRequiredViewAsType(source, R.id.cl_ffcontrol_rootview, "field 'clFfcontrolRootview'", ConstraintLayout.class);
    target.appMoreFeaturesStopGoingIv = Utils.findRequiredViewAsType(source, R.id.app_more_features_stop_going_iv, "field 'appMoreFeaturesStopGoingIv'", ImageView.class);
    target.appMoreFeaturesStopGoingTv = Utils.findRequiredViewAsType(source, R.id.app_more_features_stop_going_tv, "field 'appMoreFeaturesStopGoingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_more_features_stop_going_ll, "field 'appMoreFeaturesStopGoingLl' and method 'onMoreFeaturesViewClicked'");
    target.appMoreFeaturesStopGoingLl = Utils.castView(view, R.id.app_more_features_stop_going_ll, "field 'appMoreFeaturesStopGoingLl'", LinearLayout.class);
    stopGoingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreFeaturesViewClicked(p0);
      }
    });
    target.appMoreFeaturesAddSpotIv = Utils.findRequiredViewAsType(source, R.id.app_more_features_add_spot_iv, "field 'appMoreFeaturesAddSpotIv'", ImageView.class);
    target.appMoreFeaturesAddSpotTv = Utils.findRequiredViewAsType(source, R.id.app_more_features_add_spot_tv, "field 'appMoreFeaturesAddSpotTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_more_features_add_spot_ll, "field 'appMoreFeaturesAddSpotLl' and method 'onMoreFeaturesViewClicked'");
    target.appMoreFeaturesAddSpotLl = Utils.castView(view, R.id.app_more_features_add_spot_ll, "field 'appMoreFeaturesAddSpotLl'", LinearLayout.class);
    addSpotLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreFeaturesViewClicked(p0);
      }
    });
    // The panel's root container is clickable too and shares the more-features handler, so taps on
    // the panel's empty area reach that handler with this root view as the argument.
    view = Utils.findRequiredView(source, R.id.app_more_features_root_rl, "field 'appMoreFeaturesRootRl' and method 'onMoreFeaturesViewClicked'");
    target.appMoreFeaturesRootRl = Utils.castView(view, R.id.app_more_features_root_rl, "field 'appMoreFeaturesRootRl'", RelativeLayout.class);
    moreFeaturesRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreFeaturesViewClicked(p0);
      }
    });
    target.appMoreFeaturesLightLl = Utils.findRequiredViewAsType(source, R.id.app_more_features_light_ll, "field 'appMoreFeaturesLightLl'", LinearLayout.class);
    // ivTakeUpLine and ivPayOffLine are plain image views outside the _ll pattern, yet they also
    // report to onMoreFeaturesViewClicked with themselves as the argument.
    view = Utils.findRequiredView(source, R.id.iv_take_up_line, "field 'ivTakeUpLine' and method 'onMoreFeaturesViewClicked'");
    target.ivTakeUpLine = Utils.castView(view, R.id.iv_take_up_line, "field 'ivTakeUpLine'", ImageView.class);
    takeUpLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreFeaturesViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_off_line, "field 'ivPayOffLine' and method 'onMoreFeaturesViewClicked'");
    target.ivPayOffLine = Utils.castView(view, R.id.iv_pay_off_line, "field 'ivPayOffLine'", ImageView.class);
    payOffLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreFeaturesViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_more_features_auto_pay_off_ll, "field 'appMoreFeaturesAutoPayOffLl' and method 'onMoreFeaturesViewClicked'");
    target.appMoreFeaturesAutoPayOffLl = Utils.castView(view, R.id.app_more_features_auto_pay_off_ll, "field 'appMoreFeaturesAutoPayOffLl'", LinearLayout.class);
    autoPayOffLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreFeaturesViewClicked(p0);
      }
    });
    target.appObstacleRemindRl = Utils.findRequiredViewAsType(source, R.id.app_obstacle_remind_rl, "field 'appObstacleRemindRl'", RelativeLayout.class);
    // batterSleep is the only Button bound here, and it gets a field but no listener.
    target.batterSleep = Utils.findRequiredViewAsType(source, R.id.batterSleep, "field 'batterSleep'", Button.class);
    // onRotateCameraEnterClick takes no argument, so the handler does not receive the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.iv_rotate_camera_enter, "field 'iv_rotate_camera_enter' and method 'onRotateCameraEnterClick'");
    target.iv_rotate_camera_enter = Utils.castView(view, R.id.iv_rotate_camera_enter, "field 'iv_rotate_camera_enter'", ImageView.class);
    rotateCameraEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotateCameraEnterClick();
      }
    });
    target.ll_more_features_rotate_camera = Utils.findRequiredViewAsType(source, R.id.ll_more_features_rotate_camera, "field 'll_more_features_rotate_camera'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more_features_rotate_camera_speed, "field 'll_more_features_rotate_camera_speed' and method 'onRotateSpeedClicked'");
    target.ll_more_features_rotate_camera_speed = Utils.castView(view, R.id.ll_more_features_rotate_camera_speed, "field 'll_more_features_rotate_camera_speed'", LinearLayout.class);
    rotateCameraSpeedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotateSpeedClicked();
      }
    });
    target.tv_more_features_rotate_camera_speed = Utils.findRequiredViewAsType(source, R.id.tv_more_features_rotate_camera_speed, "field 'tv_more_features_rotate_camera_speed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_features_rotate_camera_speed, "field 'iv_more_features_rotate_camera_speed' and method 'onRotateSpeedClicked'");
    target.iv_more_features_rotate_camera_speed = Utils.castView(view, R.id.iv_more_features_rotate_camera_speed, "field 'iv_more_features_rotate_camera_speed'", ImageView.class);
    rotateCameraSpeedIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotateSpeedClicked();
      }
    });
    target.tv_channel_hint = Utils.findRequiredViewAsType(source, R.id.tv_channel_hint, "field 'tv_channel_hint'", TextView.class);
    // This description names only a method, so no activity field is assigned.
    // moreFeaturesCloseView is the sole reference this binding keeps, and unbind relies on it to
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.app_more_features_close, "method 'onMoreFeaturesViewClicked'");
    moreFeaturesCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreFeaturesViewClicked(p0);
      }
    });
    // Like the close button, image_more_features_list exists here only as a click source for the
    // shared more-features handler.
    view = Utils.findRequiredView(source, R.id.image_more_features_list, "method 'onMoreFeaturesViewClicked'");
    moreFeaturesListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreFeaturesViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_factory_test, "method 'onIvFactoryTestClicked'");
    factoryTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvFactoryTestClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local because the field is cleared before the activity's views are
    // nulled, and the local keeps the activity reachable for that work.
    FishFinderControlActivity target = this.target;
    // A second unbind finds the field already null and throws. Callers must pair exactly one
    // unbind with each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so any unbind call after this point throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree. Code in the
    // activity that runs after unbind will get NullPointerException if it touches them.
    target.fish_surface_view = null;
    target.imageClose = null;
    target.textViewState = null;
    target.imageRecordingDot = null;
    target.textRecordingTime = null;
    target.relativeLayoutTime = null;
    target.relativeLayoutColor = null;
    target.view_top_state = null;
    target.batteryView = null;
    target.imageSetting = null;
    target.rl_layout_top = null;
    target.image_basan = null;
    target.image_navigation = null;
    target.image_home_close = null;
    target.imageLockDown = null;
    target.shoot_btn_plus = null;
    target.take_photo_btn = null;
    target.relativePhoto = null;
    target.relative_layout_basan = null;
    target.relative_layout_navigation = null;
    target.lv_preview = null;
    target.textViewTip = null;
    target.linearLayoutTip = null;
    target.image_fish_close = null;
    target.image_fish_list = null;
    target.imageFishPlus = null;
    target.relative_layout_fish = null;
    target.iv_lure_light = null;
    target.iv_light_infrared = null;
    target.tv_mode_state = null;
    target.iv_mode_state = null;
    target.textFishDepth = null;
    target.textFishTemperature = null;
    target.view_distance = null;
    target.tv_distance = null;
    target.rl_distance_layout = null;
    target.rl_mode = null;
    target.iv_mode = null;
    target.rl_factory_test = null;
    target.tv_mode_hint = null;
    target.iv_gps_icon = null;
    target.tv_gps_count = null;
    target.image_equipment = null;
    target.rov_fish_signal = null;
    target.textFishBattery = null;
    target.layout_msg = null;
    target.joy_stick_left_xy_view = null;
    target.joy_stick_left_view = null;
    // The right joystick is cleared through its field name JoystickViewRight, matching the
    // assignment in the constructor.
    target.JoystickViewRight = null;
    target.left_and_right_area = null;
    target.left_area = null;
    target.right_area = null;
    target.windergroupview = null;
    target.winderspeed_view = null;
    target.tv_adjust_leftright = null;
    target.et_channel = null;
    target.compass_view = null;
    target.iv5 = null;
    target.rl_distance = null;
    target.ivCompassControl = null;
    target.tv_test = null;
    target.tvRollAngle = null;
    target.tvTestRotation = null;
    target.appBaitboatView = null;
    target.imageBaitboat = null;
    target.ivSmallTv = null;
    target.tvLiveStatus = null;
    target.rlLiveRoot = null;
    target.iv_aging = null;
    target.tv_obs_mode = null;
    target.appMoreFeaturesTv = null;
    target.appMoreFeaturesExtraPayOffIv = null;
    target.appMoreFeaturesExtraPayOffTv = null;
    target.appMoreFeaturesExtraPayOffLl = null;
    target.appMoreFeaturesAutoPayOffIv = null;
    target.appMoreFeaturesAutoPayOffTv = null;
    target.appMoreFeaturesWinderLl = null;
    target.appMoreFeaturesSpotListIv = null;
    target.appMoreFeaturesSpotListTv = null;
    target.appMoreFeaturesSpotListLl = null;
    target.appMoreFeaturesHeadingLightIv = null;
    target.appMoreFeaturesHeadingLightTv = null;
    target.appMoreFeaturesHeadingLightLl = null;
    target.appMoreFeaturesFillLightIv = null;
    target.appMoreFeaturesFillLightTv = null;
    target.appMoreFeaturesFillLightLl = null;
    target.clFfcontrolRootview = null;
    target.appMoreFeaturesStopGoingIv = null;
    target.appMoreFeaturesStopGoingTv = null;
    target.appMoreFeaturesStopGoingLl = null;
    target.appMoreFeaturesAddSpotIv = null;
    target.appMoreFeaturesAddSpotTv = null;
    target.appMoreFeaturesAddSpotLl = null;
    target.appMoreFeaturesRootRl = null;
    target.appMoreFeaturesLightLl = null;
    target.ivTakeUpLine = null;
    target.ivPayOffLine = null;
    target.appMoreFeaturesAutoPayOffLl = null;
    target.appObstacleRemindRl = null;
    target.batterSleep = null;
    target.iv_rotate_camera_enter = null;
    target.ll_more_features_rotate_camera = null;
    target.ll_more_features_rotate_camera_speed = null;
    target.tv_more_features_rotate_camera_speed = null;
    target.iv_more_features_rotate_camera_speed = null;
    // The activity's fields are cleared first and the listeners next. Each listener captures
    // target, so removing them also releases the views' references back to the activity.
    target.tv_channel_hint = null;

    // Listener views are stored on the binding, not read from the activity, because the activity's
    // fields were nulled above and three click targets have no activity field at all.
    imageCloseView.setOnClickListener(null);
    // Each pair removes the listener and then drops the stored reference, leaving the binding with
    // no hold on the view tree.
    imageCloseView = null;
    imageSettingView.setOnClickListener(null);
    imageSettingView = null;
    imageBasanView.setOnClickListener(null);
    imageBasanView = null;
    imageNavigationView.setOnClickListener(null);
    imageNavigationView = null;
    imageHomeCloseView.setOnClickListener(null);
    imageHomeCloseView = null;
    imageLockDownView.setOnClickListener(null);
    imageLockDownView = null;
    takePhotoButtonView.setOnClickListener(null);
    takePhotoButtonView = null;
    imageFishCloseView.setOnClickListener(null);
    imageFishCloseView = null;
    imageFishListView.setOnClickListener(null);
    imageFishListView = null;
    imageFishPlusView.setOnClickListener(null);
    imageFishPlusView = null;
    lureLightView.setOnClickListener(null);
    lureLightView = null;
    lightInfraredView.setOnClickListener(null);
    lightInfraredView = null;
    modeStateView.setOnClickListener(null);
    modeStateView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    adjustLeftRightView.setOnClickListener(null);
    adjustLeftRightView = null;
    compassControlView.setOnClickListener(null);
    compassControlView = null;
    testView.setOnClickListener(null);
    testView = null;
    smallTvView.setOnClickListener(null);
    smallTvView = null;
    liveStatusView.setOnClickListener(null);
    liveStatusView = null;
    // liveRootView is cleared like the rest, even though its listener used the no-argument
    // handler.
    liveRootView.setOnClickListener(null);
    liveRootView = null;
    agingView.setOnClickListener(null);
    agingView = null;
    extraPayOffLayoutView.setOnClickListener(null);
    extraPayOffLayoutView = null;
    spotListLayoutView.setOnClickListener(null);
    spotListLayoutView = null;
    headingLightTextView.setOnClickListener(null);
    headingLightTextView = null;
    headingLightLayoutView.setOnClickListener(null);
    headingLightLayoutView = null;
    fillLightLayoutView.setOnClickListener(null);
    fillLightLayoutView = null;
    stopGoingLayoutView.setOnClickListener(null);
    stopGoingLayoutView = null;
    addSpotLayoutView.setOnClickListener(null);
    addSpotLayoutView = null;
    moreFeaturesRootView.setOnClickListener(null);
    moreFeaturesRootView = null;
    takeUpLineView.setOnClickListener(null);
    takeUpLineView = null;
    payOffLineView.setOnClickListener(null);
    payOffLineView = null;
    autoPayOffLayoutView.setOnClickListener(null);
    autoPayOffLayoutView = null;
    rotateCameraEnterView.setOnClickListener(null);
    rotateCameraEnterView = null;
    rotateCameraSpeedLayoutView.setOnClickListener(null);
    rotateCameraSpeedLayoutView = null;
    rotateCameraSpeedIconView.setOnClickListener(null);
    rotateCameraSpeedIconView = null;
    // The last three click targets (close, list, factory test) exist only in binding fields, so
    // this is the only code that detaches their listeners.
    moreFeaturesCloseView.setOnClickListener(null);
    moreFeaturesCloseView = null;
    moreFeaturesListView.setOnClickListener(null);
    moreFeaturesListView = null;
    factoryTestView.setOnClickListener(null);
    factoryTestView = null;
  }

  /**
   * One field per view given a click listener in the constructor: 38 in all, matching the 38
   * set-and-clear pairs in unbind. Each is set once during binding and set to null by unbind.
   */
  public View imageCloseView;

  public View imageSettingView;

  public View imageBasanView;

  public View imageNavigationView;

  public View imageHomeCloseView;

  public View imageLockDownView;

  public View takePhotoButtonView;

  public View imageFishCloseView;

  public View imageFishListView;

  public View imageFishPlusView;

  public View lureLightView;

  public View lightInfraredView;

  public View modeStateView;

  public View modeView;

  public View adjustLeftRightView;

  public View compassControlView;

  public View testView;

  public View smallTvView;

  public View liveStatusView;

  public View liveRootView;

  public View agingView;

  public View extraPayOffLayoutView;

  public View spotListLayoutView;

  public View headingLightTextView;

  public View headingLightLayoutView;

  public View fillLightLayoutView;

  public View stopGoingLayoutView;

  public View addSpotLayoutView;

  public View moreFeaturesRootView;

  public View takeUpLineView;

  public View payOffLineView;

  public View autoPayOffLayoutView;

  public View rotateCameraEnterView;

  /**
   * rotateCameraSpeedLayoutView and rotateCameraSpeedIconView share a handler, but each keeps its
   * own listener instance and needs its own field.
   */
  public View rotateCameraSpeedLayoutView;

  public View rotateCameraSpeedIconView;

  /**
   * moreFeaturesCloseView, moreFeaturesListView and factoryTestView have no counterpart field on
   * the activity. Removing one of them here would leave its listener attached after unbind.
   */
  public View moreFeaturesCloseView;

  public View moreFeaturesListView;

  public View factoryTestView;
}
