/*
 * Connects GalleryOperationView's layout to its fields and click handlers. The constructor looks
 * up each required view by id inside the source view and stores it on the target. It attaches
 * debounced click listeners to the share, edit, download and delete icons, each calling the
 * matching target method. The raw icon views are kept here so unbind can remove those listeners.
 * Unbind nulls the target's fields and may run only once.
 */
package com.evmedor.seltalio.home.gallery.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GalleryOperationView_ViewBinding implements Unbinder {
  public GalleryOperationView target;

  /**
   * Kept only so unbind can clear this view's click listener; the same holds for the other three
   * View fields.
   */
  public View shareView;

  public View editView;

  public View downloadView;

  public View deleteView;

  @UiThread
  public GalleryOperationView_ViewBinding(GalleryOperationView target) {
    // The target view is also the root that is searched, so every id must be found among its own
    // descendants.
    this(target, target);
  }

  @UiThread
  public GalleryOperationView_ViewBinding(final GalleryOperationView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout change fails here and not later as a null field.
    target.llRootview = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'llRootview'", LinearLayout.class);
    // The view is first fetched untyped so one reference can be both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_gallery_bottom_share, "field 'ivShare' and method 'onIvGalleryBottomShareClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_gallery_bottom_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    // The anonymous listener holds the final target, so it must be cleared in unbind to drop that
    // reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvGalleryBottomShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gallery_bottom_edit, "field 'ivEdit' and method 'onIvGalleryBottomEditClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_gallery_bottom_edit, "field 'ivEdit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvGalleryBottomEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gallery_bottom_download, "field 'ivDownload' and method 'onIvGalleryBottomDownloadClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_gallery_bottom_download, "field 'ivDownload'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvGalleryBottomDownloadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gallery_bottom_delete, "field 'ivDelete' and method 'onIvGalleryBottomDeleteClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_gallery_bottom_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvGalleryBottomDeleteClicked();
      }
    });
    // The progress row, amount text and progress bar have no click handling, so only their fields
    // are set.
    target.lvProgress = Utils.findRequiredViewAsType(source, R.id.lv_progress, "field 'lvProgress'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryOperationView target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call is caught even if clearing later
    // fails.
    this.target = null;

    target.llRootview = null;
    target.ivShare = null;
    target.ivEdit = null;
    target.ivDownload = null;
    target.ivDelete = null;
    target.lvProgress = null;
    target.tvAmount = null;
    target.mProgressBar = null;

    // Removing each listener lets the icon views, which may outlive the binding, stop referencing
    // the target.
    shareView.setOnClickListener(null);
    shareView = null;
    editView.setOnClickListener(null);
    editView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
