/*
 * Connects F1HandleHomeActivity's view fields and click handling to its layout, and can undo that
 * link once. The constructor looks up each required view by id, checks its type, and stores it on
 * the target. It attaches a DebouncingOnClickListener that forwards to target.onViewClicked on the
 * three clickable views, and keeps those three views here as well. unbind nulls target first, then
 * clears every field and removes the listeners; a second call throws IllegalStateException because
 * target is already null.
 */
package com.evmedor.seltalio.home.f1_handle;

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

public class F1HandleHomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its "already released"
     * marker.
     */
    public F1HandleHomeActivity target;

    /**
     * These three views are held here as well as on the target, because unbind clears the target
     * fields before it removes the listeners through these references.
     */
    public View viewTitlebarRight;

    public View viewWiredConnection;

    public View viewWirelessConnection;

    @UiThread
    public F1HandleHomeActivity_ViewBinding(F1HandleHomeActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content can
        // be found; the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public F1HandleHomeActivity_ViewBinding(final F1HandleHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted field description if the id is missing or
        // the view has another type, so a layout mismatch shows up at bind time.
        target.tvDevType = Utils.findRequiredViewAsType(source, R.id.tv_dev_type, "field 'tvDevType'", TextView.class);
        // The raw View is kept for the listener and then cast for the field; the description names
        // both the field and the handler, so an error tells which binding failed.
        view = Utils.findRequiredView(source, R.id.iv_titlebar_rightview, "field 'ivTitlebarRightview' and method 'onViewClicked'");
        target.ivTitlebarRightview = Utils.castView(view, R.id.iv_titlebar_rightview, "field 'ivTitlebarRightview'", ImageView.class);
        viewTitlebarRight = view;
        // All three listeners call the same onViewClicked(View), which is why the activity tells
        // the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitbar = Utils.findRequiredViewAsType(source, R.id.rl_titbar, "field 'rlTitbar'", RelativeLayout.class);
        target.appRlTitleBar = Utils.findRequiredViewAsType(source, R.id.app_rl_title_bar, "field 'appRlTitleBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.app_bg_wired_connection, "field 'appBgWiredConnection' and method 'onViewClicked'");
        // No cast is needed here, since the field is declared as a plain View.
        target.appBgWiredConnection = view;
        viewWiredConnection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_bg_wireless_connection, "field 'appBgWirelessConnection' and method 'onViewClicked'");
        target.appBgWirelessConnection = view;
        viewWirelessConnection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        F1HandleHomeActivity target = this.target;
        // Reading target into a local first lets the method clear this.target and still null the
        // activity's fields afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDevType = null;
        target.ivTitlebarRightview = null;
        target.rlTitbar = null;
        target.appRlTitleBar = null;
        target.appBgWiredConnection = null;
        target.appBgWirelessConnection = null;

        // Removing the listeners drops the views' references back to target through the anonymous
        // listener classes.
        viewTitlebarRight.setOnClickListener(null);
        viewTitlebarRight = null;
        viewWiredConnection.setOnClickListener(null);
        viewWiredConnection = null;
        viewWirelessConnection.setOnClickListener(null);
        viewWirelessConnection = null;
    }
}
