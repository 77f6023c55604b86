/*
 * Fills a WinderSpeedPercentView's two image fields and its seek bar from the views with matching
 * ids under the source. Construction fails if any of them is missing or has the wrong type. No
 * listeners are attached, so unbind only nulls the three fields and rejects a second call.
 */
package com.evmedor.seltalio.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class WinderSpeedPercentView_ViewBinding implements Unbinder {
  public WinderSpeedPercentView target;

  @UiThread
  public WinderSpeedPercentView_ViewBinding(WinderSpeedPercentView target) {
    // The view itself is the root searched for the child ids.
    this(target, target);
  }

  @UiThread
  public WinderSpeedPercentView_ViewBinding(WinderSpeedPercentView target, View source) {
    this.target = target;

    target.iv_leftview = Utils.findRequiredViewAsType(source, R.id.iv_leftview, "field 'iv_leftview'", ImageView.class);
    target.iv_rightview = Utils.findRequiredViewAsType(source, R.id.iv_rightview, "field 'iv_rightview'", ImageView.class);
    target.seek_bar_middle = Utils.findRequiredViewAsType(source, R.id.seek_bar_middle, "field 'seek_bar_middle'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinderSpeedPercentView target = this.target;
    // Calling unbind twice throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_leftview = null;
    target.iv_rightview = null;
    target.seek_bar_middle = null;
  }
}
