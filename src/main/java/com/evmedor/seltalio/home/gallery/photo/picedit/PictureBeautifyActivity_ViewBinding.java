/*
 * Wires PictureBeautifyActivity to its layout. Each bound field is looked up by id and cast to its
 * type, and each @OnClick handler is attached to its view through a DebouncingOnClickListener.
 * Views that get a listener are kept in the fields below so that unbind can detach them. unbind
 * then nulls the activity's fields and these references, and a second unbind throws.
 */
package com.evmedor.seltalio.home.gallery.photo.picedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

public class PictureBeautifyActivity_ViewBinding implements Unbinder {
  public PictureBeautifyActivity target;

  /**
   * One reference per clickable view, eight in all, kept only so unbind can remove their
   * listeners.
   */
  public View shareView;

  public View resetView;

  public View backView;

  public View downloadView;

  public View filterView;

  public View othersView;

  public View cropView;

  public View defoggingView;

  @UiThread
  public PictureBeautifyActivity_ViewBinding(PictureBeautifyActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureBeautifyActivity_ViewBinding(final PictureBeautifyActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click handler.
    View view;
    target.pic_beautify_img = Utils.findRequiredViewAsType(source, R.id.pic_beautify_img, "field 'pic_beautify_img'", ImageView.class);
    // Found untyped first because the same view receives both the field assignment and a click
    // listener; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.gallery_item_btn_share, "field 'gallery_item_btn_share' and method 'onClickgallery_item_btn_share'");
    target.gallery_item_btn_share = Utils.castView(view, R.id.gallery_item_btn_share, "field 'gallery_item_btn_share'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener forwards the click to the handler and drops repeated taps that
    // arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, so the call does not depend on
        // this.target, which unbind clears.
        target.onClickgallery_item_btn_share(p0);
      }
    });
    target.filter_recyclerview = Utils.findRequiredViewAsType(source, R.id.filter_recyclerview, "field 'filter_recyclerview'", RecyclerView.class);
    target.filter_cl = Utils.findRequiredViewAsType(source, R.id.filter_cl, "field 'filter_cl'", ConstraintLayout.class);
    target.others_cl = Utils.findRequiredViewAsType(source, R.id.others_cl, "field 'others_cl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.gallery_item_btn_reset, "field 'gallery_item_btn_reset' and method 'onClickgallery_item_btn_reset'");
    target.gallery_item_btn_reset = Utils.castView(view, R.id.gallery_item_btn_reset, "field 'gallery_item_btn_reset'", ImageView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickgallery_item_btn_reset(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mLlfilter = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'mLlfilter'", LinearLayout.class);
    // Back, download, filter, others, crop and defog have no field in the activity, so only their
    // click handlers are wired, and the message names just the method.
    view = Utils.findRequiredView(source, R.id.gallery_item_btn_back, "method 'onClickgallery_item_btn_back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickgallery_item_btn_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_item_btn_download, "method 'onClickgallery_item_btn_download'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickgallery_item_btn_download(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_btn, "method 'onClickfilter_btn'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfilter_btn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.others_btn, "method 'onClickothers_btn'");
    othersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickothers_btn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crop_btn, "method 'onClickcrop_btn'");
    cropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickcrop_btn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_defogging_ll, "method 'onClickauto_defogging_ll'");
    defoggingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickauto_defogging_ll(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureBeautifyActivity target = this.target;
    // Guards against a second call, which would otherwise reach the views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the activity no longer holds these views.
    target.pic_beautify_img = null;
    target.gallery_item_btn_share = null;
    target.filter_recyclerview = null;
    target.filter_cl = null;
    target.others_cl = null;
    target.gallery_item_btn_reset = null;
    target.progressBar = null;
    target.mLlfilter = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    shareView.setOnClickListener(null);
    shareView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    backView.setOnClickListener(null);
    backView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    othersView.setOnClickListener(null);
    othersView = null;
    cropView.setOnClickListener(null);
    cropView = null;
    defoggingView.setOnClickListener(null);
    defoggingView = null;
  }
}
