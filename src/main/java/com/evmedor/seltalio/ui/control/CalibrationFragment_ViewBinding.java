/*
 * Binds the five calibration rows of CalibrationFragment to its layout fields and routes each
 * row's click to onViewClicked. The fragment creates it through ButterKnife.bind in initView and
 * calls unbind in onDestroyView, which clears the fields and detaches the listeners.
 */
package com.evmedor.seltalio.ui.control;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CalibrationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CalibrationFragment target;

  private View shenduView;
  private View jiasudujiView;
  private View compassView;
  private View horizontalView;
  private View magneticView;
  @UiThread
  public CalibrationFragment_ViewBinding(final CalibrationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_shendu_rl, "field 'itemShenduLayout' and method 'onViewClicked'");
    target.itemShenduLayout = Utils.castView(view, R.id.item_shendu_rl, "field 'itemShenduLayout'", RelativeLayout.class);
    shenduView = view;
    // The debouncing listener drops a second tap that comes before the first has been handled, so
    // a double tap does not start a calibration twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_jiasuduji_rl, "field 'itemJiasudujiLayout' and method 'onViewClicked'");
    target.itemJiasudujiLayout = Utils.castView(view, R.id.item_jiasuduji_rl, "field 'itemJiasudujiLayout'", RelativeLayout.class);
    jiasudujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_compass_rl, "field 'itemCompassLayout' and method 'onViewClicked'");
    target.itemCompassLayout = Utils.castView(view, R.id.item_compass_rl, "field 'itemCompassLayout'", RelativeLayout.class);
    compassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_horizontal_rl, "field 'itemHorizontalLayout' and method 'onViewClicked'");
    target.itemHorizontalLayout = Utils.castView(view, R.id.item_horizontal_rl, "field 'itemHorizontalLayout'", RelativeLayout.class);
    horizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_magnetic_rl, "field 'itemMagneTicLayout' and method 'onViewClicked'");
    target.itemMagneTicLayout = Utils.castView(view, R.id.item_magnetic_rl, "field 'itemMagneTicLayout'", RelativeLayout.class);
    magneticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalibrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemShenduLayout = null;
    target.itemJiasudujiLayout = null;
    target.itemCompassLayout = null;
    target.itemHorizontalLayout = null;
    target.itemMagneTicLayout = null;

    shenduView.setOnClickListener(null);
    shenduView = null;
    jiasudujiView.setOnClickListener(null);
    jiasudujiView = null;
    compassView.setOnClickListener(null);
    compassView = null;
    horizontalView.setOnClickListener(null);
    horizontalView = null;
    magneticView.setOnClickListener(null);
    magneticView = null;
  }
}
