/*
 * Connects a WiredConnectingActivity to the views in its layout. The constructor looks up each
 * required view by resource id, stores it in the activity's matching field, and attaches debounced
 * click listeners that call back into the activity. The two clickable views are also kept in this
 * object's own fields, so unbind can still detach their listeners after it has cleared the
 * activity's references. Bind once the content view exists, and call unbind exactly once.
 */
package com.evmedor.seltalio.home.f1_handle;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class WiredConnectingActivity_ViewBinding implements Unbinder {
  public WiredConnectingActivity target;

  /**
   * Holds the same view as the activity's ivTitlebarRightview, typed as a plain View, so unbind
   * can still reach it after the activity field is set to null.
   */
  public View titlebarRightView;

  public View connWireToHandleBtnView;

  @UiThread
  public WiredConnectingActivity_ViewBinding(WiredConnectingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WiredConnectingActivity_ViewBinding(final WiredConnectingActivity target, View source) {
    this.target = target;

    View view;
    target.tvDevType = Utils.findRequiredViewAsType(source, R.id.tv_dev_type, "field 'tvDevType'", TextView.class);
    // The view is fetched untyped first so the same instance can be cast into the activity field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_titlebar_rightview, "field 'ivTitlebarRightview' and method 'onViewCloseClicked'");
    target.ivTitlebarRightview = Utils.castView(view, R.id.iv_titlebar_rightview, "field 'ivTitlebarRightview'", ImageView.class);
    titlebarRightView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap triggers onViewCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCloseClicked();
      }
    });
    target.rlTitbar = Utils.findRequiredViewAsType(source, R.id.rl_titbar, "field 'rlTitbar'", RelativeLayout.class);
    target.appRlTitleBar = Utils.findRequiredViewAsType(source, R.id.app_rl_title_bar, "field 'appRlTitleBar'", RelativeLayout.class);
    target.appHandleWiredConnTohandleIv = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_tohandle_iv, "field 'appHandleWiredConnTohandleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.app_handle_conn_wire_tohandle_btn, "field 'appHandleConnWireTohandleBtn' and method 'onViewClicked'");
    target.appHandleConnWireTohandleBtn = Utils.castView(view, R.id.app_handle_conn_wire_tohandle_btn, "field 'appHandleConnWireTohandleBtn'", TextView.class);
    connWireToHandleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.appWiredThirdStepCl = Utils.findRequiredViewAsType(source, R.id.app_wired_third_step_cl, "field 'appWiredThirdStepCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WiredConnectingActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevType = null;
    target.ivTitlebarRightview = null;
    target.rlTitbar = null;
    target.appRlTitleBar = null;
    target.appHandleWiredConnTohandleIv = null;
    target.appHandleConnWireTohandleBtn = null;
    target.appWiredThirdStepCl = null;

    // The anonymous listeners capture the activity through the final constructor parameter, so
    // leaving them attached would keep it reachable from these views.
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
    connWireToHandleBtnView.setOnClickListener(null);
    connWireToHandleBtnView = null;
  }
}
