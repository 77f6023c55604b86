/*
 * Fills and later clears the two view fields of CaliProgressLoading from a root view. By default
 * the root is the dialog window's decor view, so the content layout must be set first. After
 * unbind the fields are null, and a second unbind throws.
 */
package com.evmedor.seltalio.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CaliProgressLoading_ViewBinding implements Unbinder {
  public CaliProgressLoading target;

  @UiThread
  public CaliProgressLoading_ViewBinding(CaliProgressLoading target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaliProgressLoading_ViewBinding(CaliProgressLoading target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or names a view of another type.
    target.compassCalProgress = Utils.findRequiredViewAsType(source, R.id.compass_cal_progress, "field 'compassCalProgress'", TextView.class);
    target.compassCalProgressBar = Utils.findRequiredViewAsType(source, R.id.compass_cal_progress_bar, "field 'compassCalProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaliProgressLoading target = this.target;
    // Guards against a double unbind; target is nulled before the fields, so the binding already
    // reads as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compassCalProgress = null;
    target.compassCalProgressBar = null;
  }
}
