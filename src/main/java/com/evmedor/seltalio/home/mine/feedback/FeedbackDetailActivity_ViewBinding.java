/*
 * Connects FeedbackDetailActivity's six view fields and three click handlers to views found under
 * a root view. The one-argument constructor uses the activity's decor view as that root. The
 * clicked views are kept in fields only so unbind can detach their listeners; unbind also nulls
 * every bound field on the activity, so the binding holds no views after it.
 */
package com.evmedor.seltalio.home.mine.feedback;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.TitleBarView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class FeedbackDetailActivity_ViewBinding implements Unbinder {
  public FeedbackDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners.
   */
  public View bugCheckbox;
  public View productCheckbox;
  public View commitButton;

  @UiThread
  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout has no view with that id or the view is of
    // another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", EditText.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view_pics, "field 'mRecycleView'", RecyclerView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.tvSelectPicCount = Utils.findRequiredViewAsType(source, R.id.tv_select_pic_count, "field 'tvSelectPicCount'", TextView.class);
    target.tvSnCode = Utils.findRequiredViewAsType(source, R.id.tv_sn_code, "field 'tvSnCode'", TextView.class);
    // The two radio buttons only set feedbackType to 1 or 2; the click is debounced, so rapid
    // repeat taps are ignored.
    view = Utils.findRequiredView(source, R.id.rbtn_bug, "method 'oncheckbox_bugClicked'");
    bugCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.oncheckbox_bugClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_product, "method 'oncheckbox_prodectClicked'");
    productCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.oncheckbox_prodectClicked();
      }
    });
    // The commit button starts onViewClicked, which validates the form and then uploads or
    // submits.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    commitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no references to the views the binding found.
    target.titlebar = null;
    target.etProblem = null;
    target.mRecycleView = null;
    target.etContact = null;
    target.tvSelectPicCount = null;
    target.tvSnCode = null;

    // Listeners are removed before the view references are dropped, so no later click can reach
    // the activity.
    bugCheckbox.setOnClickListener(null);
    bugCheckbox = null;
    productCheckbox.setOnClickListener(null);
    productCheckbox = null;
    commitButton.setOnClickListener(null);
    commitButton = null;
  }
}
