/*
 * Binds a WirelessActivity to its multi-step connection screen. The constructor resolves every
 * required view by id into the activity's fields and wires six clickable views to the activity's
 * handlers. Every listener calls onViewClicked(View) with the tapped view, so the activity tells
 * the sources apart by that argument; the connect-wire button also calls the no-argument
 * onViewClicked first. Each clickable view is also kept in a field here. unbind uses those fields
 * to remove the listeners after it clears every activity field, and it rejects a second call.
 */
package com.evmedor.seltalio.home.f1_handle;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.f1_handle.view.HandleConnProgressView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class WirelessActivity_ViewBinding implements Unbinder {
  public WirelessActivity target;

  /**
   * These six View fields each keep one clickable view so that unbind can remove its listener
   * after the matching activity field has been nulled. They are non-null only between construction
   * and unbind.
   */
  public View titlebarRightView;

  public View connWireBtnView;

  public View selectWifiLayoutView;

  public View connWireTof1BtnView;

  public View titlebarLeftView;

  public View connWireToHandleBtnView;

  @UiThread
  public WirelessActivity_ViewBinding(WirelessActivity target) {
    // Roots the lookups at the window's decor view, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WirelessActivity_ViewBinding(final WirelessActivity target, View source) {
    // The listeners below capture the final parameter, not this field. Clearing this.target alone
    // would therefore not stop callbacks, which is why unbind detaches every listener explicitly.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. A layout change that drops or retypes one of these views therefore fails here,
    // at bind time, rather than later.
    target.tvDevType = Utils.findRequiredViewAsType(source, R.id.tv_dev_type, "field 'tvDevType'", TextView.class);
    // The right title-bar icon reports through the shared onViewClicked(View), passing itself so
    // the activity can branch on it.
    view = Utils.findRequiredView(source, R.id.iv_titlebar_rightview, "field 'ivTitlebarRightview' and method 'onViewClicked'");
    target.ivTitlebarRightview = Utils.castView(view, R.id.iv_titlebar_rightview, "field 'ivTitlebarRightview'", ImageView.class);
    titlebarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitbar = Utils.findRequiredViewAsType(source, R.id.rl_titbar, "field 'rlTitbar'", RelativeLayout.class);
    target.appRlTitleBar = Utils.findRequiredViewAsType(source, R.id.app_rl_title_bar, "field 'appRlTitleBar'", RelativeLayout.class);
    target.appHandleConnProgress = Utils.findRequiredViewAsType(source, R.id.app_handle_conn_progress, "field 'appHandleConnProgress'", HandleConnProgressView.class);
    target.appHandleWiredConnTitle = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_title, "field 'appHandleWiredConnTitle'", TextView.class);
    target.appHandleWiredConnIntroduction = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_introduction, "field 'appHandleWiredConnIntroduction'", TextView.class);
    target.appHandleWiredConnIntroductionIv = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_introduction_iv, "field 'appHandleWiredConnIntroductionIv'", ImageView.class);
    target.appHandleWiredConnTeach = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_teach, "field 'appHandleWiredConnTeach'", TextView.class);
    target.appHandleWiredConnTeach1 = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_teach_1, "field 'appHandleWiredConnTeach1'", TextView.class);
    target.appHandleWiredConnTeach2 = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_teach_2, "field 'appHandleWiredConnTeach2'", TextView.class);
    target.appHandleWiredConnTeach3 = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_teach_3, "field 'appHandleWiredConnTeach3'", TextView.class);
    // The description names two methods because this one button is bound to both the no-argument
    // handler and the View handler.
    view = Utils.findRequiredView(source, R.id.app_handle_conn_wire_btn, "field 'appHandleConnWireBtn', method 'onViewClicked', and method 'onViewClicked'");
    target.appHandleConnWireBtn = Utils.castView(view, R.id.app_handle_conn_wire_btn, "field 'appHandleConnWireBtn'", TextView.class);
    connWireBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both handlers run within a single debounced click: the no-argument one first, then the
        // View one. Swapping these lines changes which sees the click first.
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
    target.appHandleWiredConnSelectWifiIv = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_select_wifi_iv, "field 'appHandleWiredConnSelectWifiIv'", ImageView.class);
    target.appHandleWiredConnSelectWifiTitle = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_select_wifi_title, "field 'appHandleWiredConnSelectWifiTitle'", TextView.class);
    target.appHandleWiredConnSelectWifiIntroduction = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_select_wifi_introduction, "field 'appHandleWiredConnSelectWifiIntroduction'", TextView.class);
    // This view is bound as a plain View with no cast, so any widget type under this id is
    // accepted. The password view below is bound the same way.
    target.appSelectWifiV = Utils.findRequiredView(source, R.id.app_select_wifi_v, "field 'appSelectWifiV'");
    target.appSelectWifiIv = Utils.findRequiredViewAsType(source, R.id.app_select_wifi_iv, "field 'appSelectWifiIv'", ImageView.class);
    // The whole select-wifi container is the click target, not only its icon or text, and it
    // reports itself to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.app_cl_select_wifi, "field 'appClSelectWifi' and method 'onViewClicked'");
    target.appClSelectWifi = Utils.castView(view, R.id.app_cl_select_wifi, "field 'appClSelectWifi'", ConstraintLayout.class);
    selectWifiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appSelectWifiPasswordV = Utils.findRequiredView(source, R.id.app_select_wifi_password_v, "field 'appSelectWifiPasswordV'");
    target.appInputPasswordIv = Utils.findRequiredViewAsType(source, R.id.app_input_password_iv, "field 'appInputPasswordIv'", ImageView.class);
    target.appSelectWifiRemind = Utils.findRequiredViewAsType(source, R.id.app_select_wifi_remind, "field 'appSelectWifiRemind'", TextView.class);
    target.appInputBoxLl = Utils.findRequiredViewAsType(source, R.id.app_input_box_ll, "field 'appInputBoxLl'", RelativeLayout.class);
    // This button is clickable and routes to onViewClicked(View) with itself as the argument.
    view = Utils.findRequiredView(source, R.id.app_handle_conn_wire_tof1_btn, "field 'appHandleConnWireTof1Btn' and method 'onViewClicked'");
    target.appHandleConnWireTof1Btn = Utils.castView(view, R.id.app_handle_conn_wire_tof1_btn, "field 'appHandleConnWireTof1Btn'", TextView.class);
    connWireTof1BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The left title-bar icon is bound after the wifi views but shares the same handler; its id is
    // what separates it from the right icon.
    view = Utils.findRequiredView(source, R.id.iv_titlebar_leftview, "field 'ivTitlebarLeftview' and method 'onViewClicked'");
    target.ivTitlebarLeftview = Utils.castView(view, R.id.iv_titlebar_leftview, "field 'ivTitlebarLeftview'", ImageView.class);
    titlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here through the third-step container get no listeners. Only the tohandle
    // button below adds a click target.
    target.appRvSelectWifiList = Utils.findRequiredViewAsType(source, R.id.app_rv_select_wifi_list, "field 'appRvSelectWifiList'", RecyclerView.class);
    target.appSelectWifiTv = Utils.findRequiredViewAsType(source, R.id.app_select_wifi_tv, "field 'appSelectWifiTv'", TextView.class);
    target.appIvSelectWifiArrow = Utils.findRequiredViewAsType(source, R.id.app_iv_select_wifi_arrow, "field 'appIvSelectWifiArrow'", ImageView.class);
    // The three step containers are plain bindings. Nothing in this class changes their visibility
    // or order; it only hands them to the activity.
    target.appWiredFirstStepCl = Utils.findRequiredViewAsType(source, R.id.app_wired_first_step_cl, "field 'appWiredFirstStepCl'", ConstraintLayout.class);
    target.appWiredSecondStepCl = Utils.findRequiredViewAsType(source, R.id.app_wired_second_step_cl, "field 'appWiredSecondStepCl'", ConstraintLayout.class);
    target.appEtWirePassword = Utils.findRequiredViewAsType(source, R.id.app_et_wire_password, "field 'appEtWirePassword'", EditText.class);
    target.appHandleWiredConnTohandleIv = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_tohandle_iv, "field 'appHandleWiredConnTohandleIv'", ImageView.class);
    target.appHandleWiredConnTohandleTitle = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_tohandle_title, "field 'appHandleWiredConnTohandleTitle'", TextView.class);
    target.appHandleWiredConnTohandleIntroduction1 = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_tohandle_introduction_1, "field 'appHandleWiredConnTohandleIntroduction1'", TextView.class);
    target.appHandleWiredConnTohandleIntroduction2 = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_tohandle_introduction_2, "field 'appHandleWiredConnTohandleIntroduction2'", TextView.class);
    target.appWiredThirdStepCl = Utils.findRequiredViewAsType(source, R.id.app_wired_third_step_cl, "field 'appWiredThirdStepCl'", ConstraintLayout.class);
    // This is the last clickable view. Like the rest, it passes itself to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.app_handle_conn_wire_tohandle_btn, "field 'appHandleConnWireTohandleBtn' and method 'onViewClicked'");
    target.appHandleConnWireTohandleBtn = Utils.castView(view, R.id.app_handle_conn_wire_tohandle_btn, "field 'appHandleConnWireTohandleBtn'", TextView.class);
    connWireToHandleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WirelessActivity target = this.target;
    // A repeated unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy keeps the activity reachable while its fields are cleared, even though
    // this.target is already null. The list mirrors every field the constructor assigned.
    target.tvDevType = null;
    target.ivTitlebarRightview = null;
    target.rlTitbar = null;
    target.appRlTitleBar = null;
    target.appHandleConnProgress = null;
    target.appHandleWiredConnTitle = null;
    target.appHandleWiredConnIntroduction = null;
    target.appHandleWiredConnIntroductionIv = null;
    target.appHandleWiredConnTeach = null;
    target.appHandleWiredConnTeach1 = null;
    target.appHandleWiredConnTeach2 = null;
    target.appHandleWiredConnTeach3 = null;
    target.appHandleConnWireBtn = null;
    target.appHandleWiredConnSelectWifiIv = null;
    target.appHandleWiredConnSelectWifiTitle = null;
    target.appHandleWiredConnSelectWifiIntroduction = null;
    target.appSelectWifiV = null;
    target.appSelectWifiIv = null;
    target.appClSelectWifi = null;
    target.appSelectWifiPasswordV = null;
    target.appInputPasswordIv = null;
    target.appSelectWifiRemind = null;
    target.appInputBoxLl = null;
    target.appHandleConnWireTof1Btn = null;
    target.ivTitlebarLeftview = null;
    target.appRvSelectWifiList = null;
    target.appSelectWifiTv = null;
    target.appIvSelectWifiArrow = null;
    target.appWiredFirstStepCl = null;
    target.appWiredSecondStepCl = null;
    target.appEtWirePassword = null;
    target.appHandleWiredConnTohandleIv = null;
    target.appHandleWiredConnTohandleTitle = null;
    target.appHandleWiredConnTohandleIntroduction1 = null;
    target.appHandleWiredConnTohandleIntroduction2 = null;
    target.appWiredThirdStepCl = null;
    target.appHandleConnWireTohandleBtn = null;

    // Each of the six listeners still holds the activity through the captured constructor
    // parameter. Skipping any one would leave the activity referenced from that view, so each
    // listener is removed before its field is dropped.
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
    connWireBtnView.setOnClickListener(null);
    connWireBtnView = null;
    selectWifiLayoutView.setOnClickListener(null);
    selectWifiLayoutView = null;
    connWireTof1BtnView.setOnClickListener(null);
    connWireTof1BtnView = null;
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    connWireToHandleBtnView.setOnClickListener(null);
    connWireToHandleBtnView = null;
  }
}
