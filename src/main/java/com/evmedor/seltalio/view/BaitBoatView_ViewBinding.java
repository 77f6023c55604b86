/*
 * Binding class in ButterKnife's generated form for BaitBoatView. The constructor looks up the
 * required SeekBar and two ImageViews by id under source and assigns them to the target's fields.
 * unbind() nulls all three fields and the target reference, so the views can no longer be reached
 * through this binding.
 */
package com.evmedor.seltalio.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BaitBoatView_ViewBinding implements Unbinder {
  public BaitBoatView target;

  @UiThread
  public BaitBoatView_ViewBinding(BaitBoatView target) {
    // The view itself is the search root, so every id must be among its own inflated children.
    this(target, target);
  }

  @UiThread
  public BaitBoatView_ViewBinding(BaitBoatView target, View source) {
    this.target = target;

    target.seekBarMiddle = Utils.findRequiredViewAsType(source, R.id.seek_bar_middle, "field 'seekBarMiddle'", SeekBar.class);
    target.appScrollerBgIv = Utils.findRequiredViewAsType(source, R.id.app_scroller_bg_iv, "field 'appScrollerBgIv'", ImageView.class);
    target.appScrollerIv = Utils.findRequiredViewAsType(source, R.id.app_scroller_iv, "field 'appScrollerIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaitBoatView target = this.target;
    // Calling unbind twice fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBarMiddle = null;
    target.appScrollerBgIv = null;
    target.appScrollerIv = null;
  }
}
