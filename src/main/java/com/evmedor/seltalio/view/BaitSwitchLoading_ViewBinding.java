/*
 * Connects the seven annotated view fields of BaitSwitchLoading to views found under a root view,
 * and later releases them. The one-argument constructor uses the dialog window's decor view as the
 * root, so setContentView must already have run. unbind clears the binding and the fields and may
 * be called once.
 */
package com.evmedor.seltalio.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BaitSwitchLoading_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  public BaitSwitchLoading target;

  @UiThread
  public BaitSwitchLoading_ViewBinding(BaitSwitchLoading target) {
    // The decor view is the window's top view, so every view of the content layout lies below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaitSwitchLoading_ViewBinding(BaitSwitchLoading target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, with the quoted field
    // name in the message, so a layout change fails here rather than later.
    target.tvBaitSwitch = Utils.findRequiredViewAsType(source, R.id.tv_bait_switch, "field 'tvBaitSwitch'", TextView.class);
    target.toggleButtonBait = Utils.findRequiredViewAsType(source, R.id.toggle_button_bait, "field 'toggleButtonBait'", MyToogleButton.class);
    target.rlSwitchBait = Utils.findRequiredViewAsType(source, R.id.rl_switch_bait, "field 'rlSwitchBait'", RelativeLayout.class);
    target.seekBarBait = Utils.findRequiredViewAsType(source, R.id.seek_bar_bait, "field 'seekBarBait'", SeekBar.class);
    target.tvProgressBait = Utils.findRequiredViewAsType(source, R.id.tv_progress_bait, "field 'tvProgressBait'", TextView.class);
    target.rlProgressBaitSwitch = Utils.findRequiredViewAsType(source, R.id.rl_progress_bait_switch, "field 'rlProgressBaitSwitch'", RelativeLayout.class);
    target.tvBaitSure = Utils.findRequiredViewAsType(source, R.id.tv_bait_sure, "field 'tvBaitSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaitSwitchLoading target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null, so listener code that still runs and uses them would hit a
    // NullPointerException.
    target.tvBaitSwitch = null;
    target.toggleButtonBait = null;
    target.rlSwitchBait = null;
    target.seekBarBait = null;
    target.tvProgressBait = null;
    target.rlProgressBaitSwitch = null;
    target.tvBaitSure = null;
  }
}
