/*
 * Assigns and clears the five bound child views of ChaosCompassFoldView. The compass view is
 * itself the layout root after inflation, so the single-argument constructor uses the view as its
 * own search root. unbind nulls the target first, so a second call throws, and then clears every
 * field. After that, sensor callbacks that touch these views would fail.
 */
package com.evmedor.seltalio.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ChaosCompassFoldView_ViewBinding implements Unbinder {
  public ChaosCompassFoldView target;

  @UiThread
  public ChaosCompassFoldView_ViewBinding(ChaosCompassFoldView target) {
    this(target, target);
  }

  @UiThread
  public ChaosCompassFoldView_ViewBinding(ChaosCompassFoldView target, View source) {
    this.target = target;

    // A missing id or a different view class throws here with the quoted field name; the id
    // app_chaos_compass1 must hold a ChaosCompassView.
    target.appChaosCompass = Utils.findRequiredViewAsType(source, R.id.app_chaos_compass1, "field 'appChaosCompass'", ChaosCompassView.class);
    target.appCrossIv = Utils.findRequiredViewAsType(source, R.id.app_cross_iv, "field 'appCrossIv'", ImageView.class);
    target.appCameraIv = Utils.findRequiredViewAsType(source, R.id.iv_towards, "field 'appCameraIv'", ImageView.class);
    target.appPitchIv = Utils.findRequiredViewAsType(source, R.id.app_pitch_iv, "field 'appPitchIv'", ImageView.class);
    target.cl_compass_root = Utils.findRequiredViewAsType(source, R.id.cl_compass_root, "field 'cl_compass_root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChaosCompassFoldView target = this.target;
    // A second unbind is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appChaosCompass = null;
    target.appCrossIv = null;
    target.appCameraIv = null;
    target.appPitchIv = null;
    target.cl_compass_root = null;
  }
}
