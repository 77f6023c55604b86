/*
 * Binds HomeActivity's view fields and click handlers to views in its layout, and undoes that in
 * unbind. The constructor looks up each required view by id and casts it to the field's type. It
 * wires the three clickable views to their activity methods through debouncing listeners and keeps
 * those views so unbind can detach the listeners. unbind may run once: it clears the target, nulls
 * every bound field and removes the listeners.
 */
package com.evmedor.seltalio.home;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  public View viewShareOpen;

  public View viewShareTaskImg;

  public View viewShareClose;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binds against the window's decor view, so each lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here at bind time, with the quoted
    // description naming the field.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_main_bottom, "field 'mRadioGroup'", RadioGroup.class);
    target.rbtn_equipment = Utils.findRequiredViewAsType(source, R.id.rbtn_equipment, "field 'rbtn_equipment'", RadioButton.class);
    target.rbtn_gallary = Utils.findRequiredViewAsType(source, R.id.rbtn_gallary, "field 'rbtn_gallary'", RadioButton.class);
    target.rbtn_mine = Utils.findRequiredViewAsType(source, R.id.rbtn_mine, "field 'rbtn_mine'", RadioButton.class);
    target.rlTabBottom = Utils.findRequiredViewAsType(source, R.id.tab_menu_bottom, "field 'rlTabBottom'", RelativeLayout.class);
    target.llRootview = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'llRootview'", LinearLayout.class);
    target.share_ic_task_card = Utils.findRequiredViewAsType(source, R.id.share_ic_task_card, "field 'share_ic_task_card'", CardView.class);
    target.share_ic_task_num_tv = Utils.findRequiredViewAsType(source, R.id.share_ic_task_num_tv, "field 'share_ic_task_num_tv'", TextView.class);
    target.share_ic_task_ll = Utils.findRequiredViewAsType(source, R.id.share_ic_task_ll, "field 'share_ic_task_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share_open, "method 'onTvShareOpenClicked'");
    viewShareOpen = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvShareOpenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_ic_task_img, "method 'onShareIcTaskImgClicked'");
    viewShareTaskImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareIcTaskImgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_close, "method 'onTvShareCloseClicked'");
    viewShareClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvShareCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // The target is cleared first, so a second call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.rbtn_equipment = null;
    target.rbtn_gallary = null;
    target.rbtn_mine = null;
    target.rlTabBottom = null;
    target.llRootview = null;
    target.share_ic_task_card = null;
    target.share_ic_task_num_tv = null;
    target.share_ic_task_ll = null;

    // Removing the listeners drops the views' references to the anonymous listeners that point
    // back at the activity.
    viewShareOpen.setOnClickListener(null);
    viewShareOpen = null;
    viewShareTaskImg.setOnClickListener(null);
    viewShareTaskImg = null;
    viewShareClose.setOnClickListener(null);
    viewShareClose = null;
  }
}
