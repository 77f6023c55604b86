/*
 * Connects VideoFragment's two view fields to views in its inflated layout and clears them again
 * on unbind.
 */
package com.evmedor.seltalio.home.gallery.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

public class VideoFragment_ViewBinding implements Unbinder {
    private VideoFragment target;

    @UiThread
    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // names the quoted field in its message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_photo, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_photo, "field 'refreshLayout'",
                SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
