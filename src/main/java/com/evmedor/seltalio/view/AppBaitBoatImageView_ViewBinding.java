/*
 * Binding class in ButterKnife's generated form. The constructor looks up the two required
 * ImageViews by id under source and assigns them to the target's package-private fields. unbind()
 * nulls those fields and the target reference.
 */
package com.evmedor.seltalio.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AppBaitBoatImageView_ViewBinding implements Unbinder {
  public AppBaitBoatImageView target;

  @UiThread
  public AppBaitBoatImageView_ViewBinding(AppBaitBoatImageView target) {
    // The view itself is the search root for its children.
    this(target, target);
  }

  @UiThread
  public AppBaitBoatImageView_ViewBinding(AppBaitBoatImageView target, View source) {
    this.target = target;

    target.appScrollerBgIv = Utils.findRequiredViewAsType(source, R.id.app_scroller_bg_iv, "field 'appScrollerBgIv'", ImageView.class);
    target.appScrollerIv = Utils.findRequiredViewAsType(source, R.id.app_scroller_iv, "field 'appScrollerIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppBaitBoatImageView target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appScrollerBgIv = null;
    target.appScrollerIv = null;
  }
}
