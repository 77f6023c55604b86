/*
 * Assigns PrivacyWebActivity's three bound fields by finding their ids under a root view, and
 * nulls them on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.evmedor.seltalio.user;

import android.view.View;
import android.widget.ProgressBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.CustomWebView;
import com.evmedor.seltalio.view.TitleBarView;

public class PrivacyWebActivity_ViewBinding implements Unbinder {
    public PrivacyWebActivity target;

    @UiThread
    public PrivacyWebActivity_ViewBinding(PrivacyWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyWebActivity_ViewBinding(PrivacyWebActivity target, View source) {
        // The fields are assigned directly, which needs them visible from this package.
        this.target = target;

        // A missing id, or a view of another class, throws here at bind time.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_html, "field 'titlebar'", TitleBarView.class);
        target.wbProgress = Utils.findRequiredViewAsType(source, R.id.wb_progress, "field 'wbProgress'", ProgressBar.class);
        target.wbWiew = Utils.findRequiredViewAsType(source, R.id.wb_wiew, "field 'wbWiew'", CustomWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyWebActivity target = this.target;
        // target is cleared first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.wbProgress = null;
        target.wbWiew = null;
    }
}
