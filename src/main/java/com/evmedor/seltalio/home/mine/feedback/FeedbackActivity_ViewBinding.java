/*
 * Connects FeedbackActivity's title bar field and its two row click handlers to views found under
 * a root view. The one-argument constructor uses the activity's decor view as that root. The row
 * views are kept so unbind can remove their listeners and drop every reference to the activity.
 */
package com.evmedor.seltalio.home.mine.feedback;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.TitleBarView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  public View bugFeedbackView;
  public View productSuggestionView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout has no view with this id or the view is of
    // another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.rl_bug_feedback, "method 'onViewClicked'");
    bugFeedbackView = view;
    // Both rows route to the same onViewClicked, which tells them apart by the id of the clicked
    // view; the debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_prodect_suggestion, "method 'onViewClicked'");
    productSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;

    bugFeedbackView.setOnClickListener(null);
    bugFeedbackView = null;
    productSuggestionView.setOnClickListener(null);
    productSuggestionView = null;
  }
}
