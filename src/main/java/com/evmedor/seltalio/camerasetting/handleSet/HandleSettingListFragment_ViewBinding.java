/*
 * Wires the two entry views of HandleSettingListFragment's layout to its click handlers and keeps
 * those views so unbind can detach the listeners. No fragment fields are assigned, so unbind only
 * clears listeners and its own references. A second unbind throws IllegalStateException.
 */
package com.evmedor.seltalio.camerasetting.handleSet;

import android.view.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

public class HandleSettingListFragment_ViewBinding implements Unbinder {
  public HandleSettingListFragment target;

  public View operateSettingView;

  public View curveSettingView;

  @UiThread
  public HandleSettingListFragment_ViewBinding(final HandleSettingListFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up only to attach a listener; an absent id throws with this text, which
    // names the handler method.
    view = Utils.findRequiredView(source, R.id.siv_operate_setting, "method 'onSivOperateSettingClicked'");
    operateSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since each view has its own handler.
        target.onSivOperateSettingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_curve_setting, "method 'onSivCurveSettingClicked'");
    curveSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSivCurveSettingClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleSettingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener drops the listener's reference to the fragment that it captured in the
    // constructor.
    operateSettingView.setOnClickListener(null);
    operateSettingView = null;
    curveSettingView.setOnClickListener(null);
    curveSettingView = null;
  }
}
