/*
 * Binds WireConnectionActivity's view fields and six clickable views to a layout under a root
 * view, and releases them once. Each field is found by id with Utils' required lookups, which
 * throw with the quoted field description when the id is absent or of the wrong type. The six
 * clickable views get a DebouncingOnClickListener that forwards to target.onViewClicked(View), and
 * they are also stored in this object. unbind nulls target, clears every target field, then strips
 * and forgets the six listeners; a second call throws IllegalStateException.
 */
package com.evmedor.seltalio.home.f1_handle;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.f1_handle.view.HandleConnProgressView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class WireConnectionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as "already released".
     */
    public WireConnectionActivity target;

    /**
     * Each of the six view fields below holds one clickable view so its listener can be removed
     * later; only unbind reads them.
     */
    public View viewSelectWifi;

    public View viewConnWireTof1Btn;

    public View viewConnWireTohandleBtn;

    public View viewTitlebarRight;

    public View viewConnWireBtn;

    public View viewTitlebarLeft;

    @UiThread
    public WireConnectionActivity_ViewBinding(WireConnectionActivity target) {
        // The decor view is the search root, so ids anywhere in the activity window are found;
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WireConnectionActivity_ViewBinding(final WireConnectionActivity target, View source) {
        this.target = target;

        View view;
        target.tvDevType = Utils.findRequiredViewAsType(source, R.id.tv_dev_type, "field 'tvDevType'", TextView.class);
        // Clickable fields use findRequiredView followed by castView: the uncast View receives the
        // listener and the cast one goes into the field.
        view = Utils.findRequiredView(source, R.id.iv_titlebar_rightview, "field 'ivTitlebarRightview' and method 'onViewClicked'");
        target.ivTitlebarRightview = Utils.castView(view, R.id.iv_titlebar_rightview, "field 'ivTitlebarRightview'", ImageView.class);
        viewTitlebarRight = view;
        // Every listener in this class calls the same onViewClicked, so the activity must branch
        // on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitbar = Utils.findRequiredViewAsType(source, R.id.rl_titbar, "field 'rlTitbar'", RelativeLayout.class);
        target.appRlTitleBar = Utils.findRequiredViewAsType(source, R.id.app_rl_title_bar, "field 'appRlTitleBar'", RelativeLayout.class);
        // The type check is against HandleConnProgressView, so the layout must declare that class
        // or a subclass at this id.
        target.appHandleConnProgress = Utils.findRequiredViewAsType(source, R.id.app_handle_conn_progress, "field 'appHandleConnProgress'", HandleConnProgressView.class);
        target.appHandleWiredConnTitle = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_title, "field 'appHandleWiredConnTitle'", TextView.class);
        target.appHandleWiredConnIntroduction = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_introduction, "field 'appHandleWiredConnIntroduction'", TextView.class);
        target.appHandleWiredConnIntroductionIv = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_introduction_iv, "field 'appHandleWiredConnIntroductionIv'", ImageView.class);
        target.appHandleWiredConnTeach = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_teach, "field 'appHandleWiredConnTeach'", TextView.class);
        target.appHandleWiredConnTeach1 = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_teach_1, "field 'appHandleWiredConnTeach1'", TextView.class);
        // First of the clickable buttons on the target; its listener is attached before the
        // lookups that follow run.
        view = Utils.findRequiredView(source, R.id.app_handle_conn_wire_btn, "field 'appHandleConnWireBtn' and method 'onViewClicked'");
        target.appHandleConnWireBtn = Utils.castView(view, R.id.app_handle_conn_wire_btn, "field 'appHandleConnWireBtn'", TextView.class);
        viewConnWireBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.appHandleWiredConnSelectWifiIv = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_select_wifi_iv, "field 'appHandleWiredConnSelectWifiIv'", ImageView.class);
        target.appHandleWiredConnSelectWifiTitle = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_select_wifi_title, "field 'appHandleWiredConnSelectWifiTitle'", TextView.class);
        target.appHandleWiredConnSelectWifiIntroduction = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_select_wifi_introduction, "field 'appHandleWiredConnSelectWifiIntroduction'", TextView.class);
        // Bound as a plain View with no type check, unlike most fields; appSelectWifiPasswordV
        // below is handled the same way.
        target.appSelectWifiV = Utils.findRequiredView(source, R.id.app_select_wifi_v, "field 'appSelectWifiV'");
        target.appSelectWifiIv = Utils.findRequiredViewAsType(source, R.id.app_select_wifi_iv, "field 'appSelectWifiIv'", ImageView.class);
        // A ConstraintLayout used as a clickable container; its clicks reach the same
        // onViewClicked as the buttons.
        view = Utils.findRequiredView(source, R.id.app_cl_select_wifi, "field 'appClSelectWifi' and method 'onViewClicked'");
        target.appClSelectWifi = Utils.castView(view, R.id.app_cl_select_wifi, "field 'appClSelectWifi'", ConstraintLayout.class);
        viewSelectWifi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.appSelectWifiPasswordV = Utils.findRequiredView(source, R.id.app_select_wifi_password_v, "field 'appSelectWifiPasswordV'");
        target.appInputPasswordIv = Utils.findRequiredViewAsType(source, R.id.app_input_password_iv, "field 'appInputPasswordIv'", ImageView.class);
        target.appSelectWifiRemind = Utils.findRequiredViewAsType(source, R.id.app_select_wifi_remind, "field 'appSelectWifiRemind'", TextView.class);
        target.appInputBoxLl = Utils.findRequiredViewAsType(source, R.id.app_input_box_ll, "field 'appInputBoxLl'", LinearLayout.class);
        // Another clickable button, stored in viewConnWireTof1Btn so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.app_handle_conn_wire_tof1_btn, "field 'appHandleConnWireTof1Btn' and method 'onViewClicked'");
        target.appHandleConnWireTof1Btn = Utils.castView(view, R.id.app_handle_conn_wire_tof1_btn, "field 'appHandleConnWireTof1Btn'", TextView.class);
        viewConnWireTof1Btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.appSelectWifiTv = Utils.findRequiredViewAsType(source, R.id.app_select_wifi_tv, "field 'appSelectWifiTv'", TextView.class);
        // The left title-bar icon is also routed to onViewClicked, whereas F1HandleHomeActivity
        // binds only the right icon.
        view = Utils.findRequiredView(source, R.id.iv_titlebar_leftview, "field 'ivTitlebarLeftview' and method 'onViewClicked'");
        target.ivTitlebarLeftview = Utils.castView(view, R.id.iv_titlebar_leftview, "field 'ivTitlebarLeftview'", ImageView.class);
        viewTitlebarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the RecyclerView reference is bound; no adapter or layout manager is set here.
        target.appRvSelectWifiList = Utils.findRequiredViewAsType(source, R.id.app_rv_select_wifi_list, "field 'appRvSelectWifiList'", RecyclerView.class);
        target.appIvSelectWifiArrow = Utils.findRequiredViewAsType(source, R.id.app_iv_select_wifi_arrow, "field 'appIvSelectWifiArrow'", ImageView.class);
        // The first, second and third step containers are all bound here, but this class does not
        // change their visibility.
        target.appWiredFirstStepCl = Utils.findRequiredViewAsType(source, R.id.app_wired_first_step_cl, "field 'appWiredFirstStepCl'", ConstraintLayout.class);
        target.appWiredSecondStepCl = Utils.findRequiredViewAsType(source, R.id.app_wired_second_step_cl, "field 'appWiredSecondStepCl'", ConstraintLayout.class);
        // Bound without any listener; reading or watching the password text is left to the
        // activity.
        target.appEtWirePassword = Utils.findRequiredViewAsType(source, R.id.app_et_wire_password, "field 'appEtWirePassword'", EditText.class);
        target.appHandleWiredConnTohandleIv = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_tohandle_iv, "field 'appHandleWiredConnTohandleIv'", ImageView.class);
        target.appHandleWiredConnTohandleTitle = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_tohandle_title, "field 'appHandleWiredConnTohandleTitle'", TextView.class);
        target.appHandleWiredConnTohandleIntroduction1 = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_tohandle_introduction_1, "field 'appHandleWiredConnTohandleIntroduction1'", TextView.class);
        target.appHandleWiredConnTohandleIntroduction2 = Utils.findRequiredViewAsType(source, R.id.app_handle_wired_conn_tohandle_introduction_2, "field 'appHandleWiredConnTohandleIntroduction2'", TextView.class);
        // Last clickable view; six listeners are attached in total, matching the six view fields
        // declared above.
        view = Utils.findRequiredView(source, R.id.app_handle_conn_wire_tohandle_btn, "field 'appHandleConnWireTohandleBtn' and method 'onViewClicked'");
        target.appHandleConnWireTohandleBtn = Utils.castView(view, R.id.app_handle_conn_wire_tohandle_btn, "field 'appHandleConnWireTohandleBtn'", TextView.class);
        viewConnWireTohandleBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // If any lookup throws, the exception leaves the constructor with the fields and listeners
        // set so far still in place, and no Unbinder is returned to clear them.
        target.appWiredThirdStepCl = Utils.findRequiredViewAsType(source, R.id.app_wired_third_step_cl, "field 'appWiredThirdStepCl'", ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WireConnectionActivity target = this.target;
        // Guards against a second unbind, which would otherwise find the view fields below already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Target fields are cleared in binding order; the order has no effect, since each
        // assignment is independent.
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
        target.appSelectWifiTv = null;
        target.ivTitlebarLeftview = null;
        target.appRvSelectWifiList = null;
        target.appIvSelectWifiArrow = null;
        target.appWiredFirstStepCl = null;
        target.appWiredSecondStepCl = null;
        target.appEtWirePassword = null;
        target.appHandleWiredConnTohandleIv = null;
        target.appHandleWiredConnTohandleTitle = null;
        target.appHandleWiredConnTohandleIntroduction1 = null;
        target.appHandleWiredConnTohandleIntroduction2 = null;
        target.appHandleConnWireTohandleBtn = null;
        target.appWiredThirdStepCl = null;

        // Removing each listener drops the view's reference back to target through the anonymous
        // listener class; the field is then nulled so the view itself is released.
        viewTitlebarRight.setOnClickListener(null);
        viewTitlebarRight = null;
        viewConnWireBtn.setOnClickListener(null);
        viewConnWireBtn = null;
        viewSelectWifi.setOnClickListener(null);
        viewSelectWifi = null;
        viewConnWireTof1Btn.setOnClickListener(null);
        viewConnWireTof1Btn = null;
        viewTitlebarLeft.setOnClickListener(null);
        viewTitlebarLeft = null;
        viewConnWireTohandleBtn.setOnClickListener(null);
        viewConnWireTohandleBtn = null;
    }
}
