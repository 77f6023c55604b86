/*
 * Fills the four layout fields of CalibrationToF1Activity from its view tree and clears them again
 * on unbind. ButterKnife.bind in onCreate creates it after setContentView, and onDestroy calls
 * unbind.
 */
package com.evmedor.seltalio.ui.control;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CalibrationToF1Activity_ViewBinding implements Unbinder {
  private CalibrationToF1Activity target;

  @UiThread
  public CalibrationToF1Activity_ViewBinding(CalibrationToF1Activity target) {
    // Uses the window's decor view as the search root, so it only finds the fields after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalibrationToF1Activity_ViewBinding(CalibrationToF1Activity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view has a
    // different type.
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the target was cleared by the first.
    CalibrationToF1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftIcon = null;
    target.ivRightIcon = null;
    target.tvTitle = null;
    target.containerLayout = null;
  }
}
