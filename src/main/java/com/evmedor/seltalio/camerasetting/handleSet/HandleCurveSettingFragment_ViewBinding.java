/*
 * Connects HandleCurveSettingFragment to its layout. The constructor looks up the two border views
 * and the two images by id, stores the borders in the fragment's fields, and routes clicks on all
 * four to onViewClicked. The binding keeps its own references to the four views so that unbind can
 * remove their listeners. unbind may run only once, and it clears both the fragment's fields and
 * the binding's own references.
 */
package com.evmedor.seltalio.camerasetting.handleSet;

import android.view.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

public class HandleCurveSettingFragment_ViewBinding implements Unbinder {
  public HandleCurveSettingFragment target;

  public View leftBorderView;

  public View rightBorderView;

  public View rigidityView;

  public View flexibilityView;

  @UiThread
  public HandleCurveSettingFragment_ViewBinding(final HandleCurveSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; this text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.view_left_border, "field 'viewLeftBorder' and method 'onViewClicked'");
    target.viewLeftBorder = view;
    leftBorderView = view;
    // A DebouncingOnClickListener ignores further clicks on debounced views after one is handled,
    // until a re-enable posted to the main thread runs. A rapid double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_right_border, "field 'viewRightBorder' and method 'onViewClicked'");
    target.viewRightBorder = view;
    rightBorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two images get no fragment field; only the binding holds them, so it can remove their
    // listeners later.
    view = Utils.findRequiredView(source, R.id.iv_rigidity, "method 'onViewClicked'");
    rigidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flexibility, "method 'onViewClicked'");
    flexibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleCurveSettingFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLeftBorder = null;
    target.viewRightBorder = null;

    leftBorderView.setOnClickListener(null);
    leftBorderView = null;
    rightBorderView.setOnClickListener(null);
    rightBorderView = null;
    rigidityView.setOnClickListener(null);
    rigidityView = null;
    flexibilityView.setOnClickListener(null);
    flexibilityView = null;
  }
}
