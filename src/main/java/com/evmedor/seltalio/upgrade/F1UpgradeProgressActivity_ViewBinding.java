/*
 * Connects F1UpgradeProgressActivity to its layout. The constructor looks up each required view in
 * the source view, which is the window's decor view by default, and assigns it to a field of the
 * target. It also routes clicks on btn_upgrade through a debouncing listener to onViewClicked.
 * unbind clears every field and the listener and may be called only once.
 */
package com.evmedor.seltalio.upgrade;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.FlowView;
import com.evmedor.seltalio.view.TitleBarView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class F1UpgradeProgressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  public F1UpgradeProgressActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  public View btnUpgradeView;

  @UiThread
  public F1UpgradeProgressActivity_ViewBinding(F1UpgradeProgressActivity target) {
    // Without an explicit source, views are searched in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public F1UpgradeProgressActivity_ViewBinding(final F1UpgradeProgressActivity target,
      View source) {
    this.target = target;

    // ButterKnife throws if a required view is missing or has the wrong type, and the quoted text
    // names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.ivHintIcon = Utils.findRequiredViewAsType(source, R.id.iv_hint_icon, "field 'ivHintIcon'", ImageView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tvHintMsg = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'tvHintMsg'", TextView.class);
    target.fvProgress = Utils.findRequiredViewAsType(source, R.id.fv_progress, "field 'fvProgress'", FlowView.class);
    target.tvUpgradeProgress = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_progress, "field 'tvUpgradeProgress'", TextView.class);
    // Looked up as a plain View first, because it is needed both for the field cast and for the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onViewClicked'");
    target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", Button.class);
    btnUpgradeView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, so
    // onViewClicked does not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.cl_upgrade_info = Utils.findRequiredViewAsType(source, R.id.cl_upgrade_info, "field 'cl_upgrade_info'", ConstraintLayout.class);
    target.tv_upgrade_versionname = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_versionname, "field 'tv_upgrade_versionname'", TextView.class);
    target.tv_upgrade_firmwaresize = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_firmwaresize, "field 'tv_upgrade_firmwaresize'", TextView.class);
    target.tv_upgrade_log = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_log, "field 'tv_upgrade_log'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    F1UpgradeProgressActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ivHintIcon = null;
    target.tv6 = null;
    target.tvHintMsg = null;
    target.fvProgress = null;
    target.tvUpgradeProgress = null;
    target.btnUpgrade = null;
    target.cl_upgrade_info = null;
    target.tv_upgrade_versionname = null;
    target.tv_upgrade_firmwaresize = null;
    target.tv_upgrade_log = null;

    // Removing the listener drops the button's reference to the target activity.
    btnUpgradeView.setOnClickListener(null);
    btnUpgradeView = null;
  }
}
