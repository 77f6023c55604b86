/*
 * Fills HandleConnProgressView's eight @BindView fields by looking up each id in a source view
 * hierarchy, and nulls them again in unbind; the view's initView reaches it through
 * ButterKnife.bind with the inflated layout as source.
 */
package com.evmedor.seltalio.home.f1_handle.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

public class HandleConnProgressView_ViewBinding implements Unbinder {
  public HandleConnProgressView target;

  @UiThread
  public HandleConnProgressView_ViewBinding(HandleConnProgressView target) {
    // Uses the view itself as the source, so ids are searched in its own hierarchy.
    this(target, target);
  }

  @UiThread
  public HandleConnProgressView_ViewBinding(HandleConnProgressView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for the typed lookups, belongs to another class;
    // the quoted string names the field in that error.
    target.appProgressV = Utils.findRequiredView(source, R.id.app_progress_v, "field 'appProgressV'");
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'tvStep2'", TextView.class);
    target.appProgressV1 = Utils.findRequiredView(source, R.id.app_progress_v1, "field 'appProgressV1'");
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tv_step_3, "field 'tvStep3'", TextView.class);
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.iv_step_1, "field 'ivStep1'", ImageView.class);
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.iv_step_2, "field 'ivStep2'", ImageView.class);
    target.ivStep3 = Utils.findRequiredViewAsType(source, R.id.iv_step_3, "field 'ivStep3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws instead of running again;
    // afterwards setState would meet null fields.
    HandleConnProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appProgressV = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.appProgressV1 = null;
    target.tvStep3 = null;
    target.ivStep1 = null;
    target.ivStep2 = null;
    target.ivStep3 = null;
  }
}
