/*
 * Connects the calibration fragment's view fields to views found under a given root view, and
 * clears them again on unbind. The constructor looks up each view by id and casts it to the
 * field's widget type. It also attaches a debounced click listener to the first "next" view, which
 * forwards to the fragment's onViewClicked. Call unbind only once after construction; it nulls
 * every field the constructor set and detaches that listener.
 */
package com.evmedor.seltalio.fishsetting.calibrationset.magnetic;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class FishCompassCalibrationFragment_ViewBinding implements Unbinder {
  public FishCompassCalibrationFragment fragment;

  /**
   * Holds the view that got the click listener, so unbind can remove the listener from that same
   * view.
   */
  public View nextView;

  @UiThread
  public FishCompassCalibrationFragment_ViewBinding(final FishCompassCalibrationFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.appCaliMagneticBack = Utils.findRequiredViewAsType(source,
        R.id.app_cali_magnetic_back, "field 'appCaliMagneticBack'", ImageView.class);
    fragment.caliTopBar = Utils.findRequiredViewAsType(source, R.id.cali_top_bar,
        "field 'caliTopBar'", RelativeLayout.class);
    fragment.appCaliMagneticVp = Utils.findRequiredViewAsType(source,
        R.id.app_cali_magnetic_vp, "field 'appCaliMagneticVp'", ViewPager.class);
    fragment.appCaliMagnetic = Utils.findRequiredViewAsType(source,
        R.id.app_cali_magnetic, "field 'appCaliMagnetic'", FrameLayout.class);
    fragment.appCaliMagneticVpiv1 = Utils.findRequiredViewAsType(source,
        R.id.app_cali_magnetic_vpiv_1, "field 'appCaliMagneticVpiv1'", ImageView.class);
    fragment.appCaliMagneticVpiv2 = Utils.findRequiredViewAsType(source,
        R.id.app_cali_magnetic_vpiv_2, "field 'appCaliMagneticVpiv2'", ImageView.class);
    fragment.appCaliMagneticBottomLl = Utils.findRequiredViewAsType(source,
        R.id.app_cali_magnetic_bottom_ll, "field 'appCaliMagneticBottomLl'", LinearLayout.class);
    // Uses an untyped lookup here, unlike the other fields, because the raw view is needed for
    // both the cast field and the listener. The description names the field and the click method
    // so a missing id can be traced to both.
    View view = Utils.findRequiredView(source, R.id.app_cali_magnetic_next_1,
        "field 'appCaliMagneticNext1' and method 'onViewClicked'");
    fragment.appCaliMagneticNext1 = Utils.castView(view, R.id.app_cali_magnetic_next_1,
        "field 'appCaliMagneticNext1'", TextView.class);
    nextView = view;
    // The debouncing listener drops clicks that come in too quickly one after another, so a rapid
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked();
      }
    });
    fragment.appCaliMagneticComplete = Utils.findRequiredViewAsType(source,
        R.id.app_cali_magnetic_complete, "field 'appCaliMagneticComplete'", TextView.class);
    fragment.appCaliMagneticRl = Utils.findRequiredViewAsType(source,
        R.id.app_cali_magnetic_rl, "field 'appCaliMagneticRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishCompassCalibrationFragment fragment = this.fragment;
    // The fragment field also serves as the bound flag: after the first unbind it is null, so a
    // second call throws instead of silently doing nothing.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.appCaliMagneticBack = null;
    fragment.caliTopBar = null;
    fragment.appCaliMagneticVp = null;
    fragment.appCaliMagnetic = null;
    fragment.appCaliMagneticVpiv1 = null;
    fragment.appCaliMagneticVpiv2 = null;
    fragment.appCaliMagneticBottomLl = null;
    fragment.appCaliMagneticNext1 = null;
    fragment.appCaliMagneticComplete = null;
    fragment.appCaliMagneticRl = null;

    // Removing the listener drops the view's hold on the anonymous listener, which captured the
    // fragment.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
