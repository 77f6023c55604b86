/*
 * Connects a WinderGroupView to its child views and click handlers. The constructor looks up each
 * required id under the source view and stores the result in the target's fields. It also routes
 * taps on the left and right image views to the target's click methods. unbind undoes this by
 * clearing those fields and listeners, and it may run only once.
 */
package com.evmedor.seltalio.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class WinderGroupView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  public WinderGroupView target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's own image
   * field has been nulled.
   */
  public View leftView;

  public View rightView;

  @UiThread
  public WinderGroupView_ViewBinding(WinderGroupView target) {
    // The target serves as its own search root for the child ids.
    this(target, target);
  }

  @UiThread
  public WinderGroupView_ViewBinding(final WinderGroupView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_leftview, "field 'iv_leftview' and method 'onIvLeftviewClicked'");
    target.iv_leftview = Utils.castView(view, R.id.iv_leftview, "field 'iv_leftview'", ImageView.class);
    leftView = view;
    // The debouncing listener collapses rapid repeat taps into a single call to the target's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLeftviewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rightview, "field 'iv_rightview' and method 'onIvRightviewClicked'");
    target.iv_rightview = Utils.castView(view, R.id.iv_rightview, "field 'iv_rightview'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvRightviewClicked();
      }
    });
    target.rl_rootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rl_rootview'", RelativeLayout.class);
    target.winderview = Utils.findRequiredViewAsType(source, R.id.winderview, "field 'winderview'", WinderDashFiftyPercentNewView.class);
    target.appMaskRl = Utils.findRequiredViewAsType(source, R.id.app_mask_rl, "field 'appMaskRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinderGroupView target = this.target;
    // A second unbind fails here, before any field or listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_leftview = null;
    target.iv_rightview = null;
    target.rl_rootview = null;
    target.winderview = null;
    target.appMaskRl = null;

    // Listeners are removed through the saved views because the target's fields were nulled above.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
