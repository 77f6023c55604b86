/*
 * Binds the four annotated view fields of NewVideoPlayActivity by looking up each id under a root
 * view, and sets them back to null on unbind.
 */
package com.evmedor.seltalio.home.gallery.video.videoplay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.gallery.common.GalleryOperationView;

public class NewVideoPlayActivity_ViewBinding implements Unbinder {
    public NewVideoPlayActivity target;

    @UiThread
    public NewVideoPlayActivity_ViewBinding(NewVideoPlayActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewVideoPlayActivity_ViewBinding(NewVideoPlayActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or has the
        // wrong type. The quoted text is used only for that message.
        target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzvdStd'", JzvdStd.class);
        target.goView = Utils.findRequiredViewAsType(source, R.id.gov_video_detail, "field 'goView'", GalleryOperationView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewVideoPlayActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jzvdStd = null;
        target.goView = null;
        target.ivBack = null;
        target.tvTitle = null;
    }
}
