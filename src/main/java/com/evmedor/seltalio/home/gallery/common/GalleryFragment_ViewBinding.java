/*
 * Fills GalleryFragment's five @BindView fields from the fragment's inflated layout when initView
 * calls ButterKnife.bind, and nulls them in unbind.
 */
package com.evmedor.seltalio.home.gallery.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.NoScrollViewPager;
import com.evmedor.seltalio.view.TitleBarView;

public class GalleryFragment_ViewBinding implements Unbinder {
  public GalleryFragment target;

  @UiThread
  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or belongs to another class; the quoted string names
    // the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_edit, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_edit, "field 'viewPager'", NoScrollViewPager.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_gallery_frmt_top_right, "field 'ivSelect'", ImageView.class);
    target.ivDownLoadList = Utils.findRequiredViewAsType(source, R.id.iv_down_load_list, "field 'ivDownLoadList'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second unbind throws; afterwards setMode or receiveEvent would
    // meet null view fields.
    GalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivSelect = null;
    target.ivDownLoadList = null;
  }
}
