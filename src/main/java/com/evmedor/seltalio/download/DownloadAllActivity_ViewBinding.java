/*
 * Binds DownloadAllActivity's annotated view fields to views found under a root view and sends
 * clicks on the delete button to onClickGallery_menu_delete. unbind reverses all of this. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.evmedor.seltalio.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.TitleBarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class DownloadAllActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public DownloadAllActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's field has been cleared.
     */
    public View galleryMenuDeleteView;

    @UiThread
    public DownloadAllActivity_ViewBinding(DownloadAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadAllActivity_ViewBinding(final DownloadAllActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titlebarview, "field 'titleBarView'", TitleBarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);

        target.gallery_menu_ll = Utils.findRequiredViewAsType(source, R.id.gallery_menu_ll, "field 'gallery_menu_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.gallery_menu_delete, "field 'gallery_menu_delete' and method 'onClickGallery_menu_delete'");
        target.gallery_menu_delete = Utils.castView(view, R.id.gallery_menu_delete, "field 'gallery_menu_delete'", ImageView.class);
        galleryMenuDeleteView = view;
        // The debouncing listener drops repeat clicks that arrive too soon after one already being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickGallery_menu_delete(clickedView);
            }
        });
        target.gallery_menu_select_num = Utils.findRequiredViewAsType(source, R.id.gallery_menu_select_num, "field 'gallery_menu_select_num'", TextView.class);
        target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadAllActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.titleBarView = null;
        target.mRecyclerView = null;
        target.gallery_menu_ll = null;
        target.gallery_menu_delete = null;
        target.gallery_menu_select_num = null;
        target.no_data_tv = null;

        // Removing the listener stops the view from keeping a reference through it to the
        // activity.
        galleryMenuDeleteView.setOnClickListener(null);
        galleryMenuDeleteView = null;


    }
}
