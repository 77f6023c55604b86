/*
 * Binds EquipmentFragment's annotated view fields and click methods to views found under a root
 * view, and clears them again in unbind. The constructor looks up each required id, casting it to
 * the field's type, and wraps each of the three click methods in a DebouncingOnClickListener. The
 * clickable views are kept in view0 to view2 so unbind can detach their listeners before dropping
 * them.
 */
package com.evmedor.seltalio.home.equipment;

import android.view.View;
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

public class EquipmentFragment_ViewBinding implements Unbinder {
  private EquipmentFragment target;

  private View view0;

  private View view1;

  private View view2;

  @UiThread
  public EquipmentFragment_ViewBinding(final EquipmentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, so
    // the layout must contain every bound id.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'llRoot'", LinearLayout.class);
    target.rl_titbar = Utils.findRequiredViewAsType(source, R.id.rl_titbar, "field 'rl_titbar'", RelativeLayout.class);
    target.iv_equ_frmt_bg = Utils.findRequiredViewAsType(source, R.id.iv_equ_frmt_bg, "field 'iv_equ_frmt_bg'", ImageView.class);
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_equ_frmt_left_icon, "field 'ivLeftIcon'", ImageView.class);
    target.tvLeftFlag = Utils.findRequiredViewAsType(source, R.id.tv_equ_frmt_left_flag, "field 'tvLeftFlag'", TextView.class);
    target.ivLeftLine = Utils.findRequiredViewAsType(source, R.id.iv_equ_frmt_left_line, "field 'ivLeftLine'", ImageView.class);
    // One lookup serves both the appHomeLefttopHandle field and the onClickview_handle_connection
    // click method.
    view0 = Utils.findRequiredView(source, R.id.app_home_lefttop_handle, "field 'appHomeLefttopHandle' and method 'onClickview_handle_connection'");
    target.appHomeLefttopHandle = Utils.castView(view0, R.id.app_home_lefttop_handle, "field 'appHomeLefttopHandle'", ImageView.class);
    // The debouncing listener drops a click that arrives while a previous click is still pending,
    // so rapid double taps call the method once.
    view0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview_handle_connection();
      }
    });
    target.mIvGoBack = Utils.findRequiredViewAsType(source, R.id.iv_go_back, "field 'mIvGoBack'", ImageView.class);
    target.tvRightFlag = Utils.findRequiredViewAsType(source, R.id.tv_frmt_right, "field 'tvRightFlag'", TextView.class);
    target.tvEquVersionHint = Utils.findRequiredViewAsType(source, R.id.tv_equ_version_hint, "field 'tvEquVersionHint'", TextView.class);
    target.tv_dev_type = Utils.findRequiredViewAsType(source, R.id.tv_dev_type, "field 'tv_dev_type'", TextView.class);
    // No field is bound to this view; it is kept only so unbind can remove its listener.
    view1 = Utils.findRequiredView(source, R.id.iv_titlebar_rightview, "method 'onClickiv_titlebar_rightview'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickiv_titlebar_rightview();
      }
    });
    view2 = Utils.findRequiredView(source, R.id.view_titlebar_empty, "method 'onClickview_titlebar_empty'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview_titlebar_empty();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.rl_titbar = null;
    target.iv_equ_frmt_bg = null;
    target.ivLeftIcon = null;
    target.tvLeftFlag = null;
    target.ivLeftLine = null;
    target.appHomeLefttopHandle = null;
    target.mIvGoBack = null;
    target.tvRightFlag = null;
    target.tvEquVersionHint = null;
    target.tv_dev_type = null;

    // Removing the listeners stops these views from calling into a fragment whose fields are now
    // null.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
