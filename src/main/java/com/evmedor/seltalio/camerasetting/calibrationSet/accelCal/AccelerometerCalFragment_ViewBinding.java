/*
 * Connects AccelerometerCalFragment to its layout. The constructor looks up four views by id,
 * stores them in the fragment's fields and sends clicks on the step button to onStepButtonClick,
 * and unbind() reverses all of this. The fragment creates this binding through ButterKnife.bind in
 * initView and calls unbind in onDestroy, so the fields are non-null only between those two calls.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet.accelCal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AccelerometerCalFragment_ViewBinding implements Unbinder {
  public AccelerometerCalFragment target;

  public View stepButtonView;

  @UiThread
  public AccelerometerCalFragment_ViewBinding(final AccelerometerCalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The description string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.buttonStep, "field 'mBtnStep' and method 'onStepButtonClick'");
    target.mBtnStep = Utils.castView(view, R.id.buttonStep, "field 'mBtnStep'", Button.class);
    // The button is kept here so unbind can remove its click listener after the fragment's field
    // has been cleared.
    stepButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStepButtonClick(clickedView);
      }
    });
    target.iv_show_status = Utils.findRequiredViewAsType(source, R.id.iv_show_status, "field 'iv_show_status'", ImageView.class);
    target.tv_cur_status = Utils.findRequiredViewAsType(source, R.id.tv_cur_status, "field 'tv_cur_status'", TextView.class);
    target.accelerometercalRl = Utils.findRequiredViewAsType(source, R.id.accelerometercal_rl, "field 'accelerometercalRl'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AccelerometerCalFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnStep = null;
    target.iv_show_status = null;
    target.tv_cur_status = null;
    target.accelerometercalRl = null;

    stepButtonView.setOnClickListener(null);
    stepButtonView = null;
  }
}
