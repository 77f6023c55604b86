/*
 * Binds WebsiteHtmlActivity's title bar, progress bar and web view fields to their layout views
 * and releases them on unbind.
 */
package com.evmedor.seltalio.home.mine.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.CustomWebView;
import com.evmedor.seltalio.view.TitleBarView;

public class WebsiteHtmlActivity_ViewBinding implements Unbinder {
  public WebsiteHtmlActivity target;

  @UiThread
  public WebsiteHtmlActivity_ViewBinding(WebsiteHtmlActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebsiteHtmlActivity_ViewBinding(WebsiteHtmlActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type; the quoted
    // field name appears in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_html, "field 'titlebar'", TitleBarView.class);
    target.wbProgress = Utils.findRequiredViewAsType(source, R.id.wb_progress, "field 'wbProgress'", ProgressBar.class);
    target.wbWiew = Utils.findRequiredViewAsType(source, R.id.wb_wiew, "field 'wbWiew'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebsiteHtmlActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here rather than null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.wbProgress = null;
    target.wbWiew = null;
  }
}
