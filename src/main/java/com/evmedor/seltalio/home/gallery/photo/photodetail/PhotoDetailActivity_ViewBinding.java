/*
 * Connects PhotoDetailActivity's view fields to the views in its layout and later disconnects
 * them. The constructor looks up each id under a root view and casts it to the field's type, and
 * unbind sets the fields back to null.
 */
package com.evmedor.seltalio.home.gallery.photo.photodetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.gallery.common.GalleryOperationView;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  public PhotoDetailActivity target;

  @UiThread
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
    // With no root given, the window's decor view is searched, so this must be called after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_photo, "field 'mViewPager'", PhotoDetailViewPager.class);
    target.tvPosOrCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvPosOrCount'", TextView.class);
    target.goView = Utils.findRequiredViewAsType(source, R.id.gov_photo_detail, "field 'goView'", GalleryOperationView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvPosOrCount = null;
    target.goView = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
