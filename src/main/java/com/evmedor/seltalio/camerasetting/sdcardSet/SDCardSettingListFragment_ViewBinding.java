/*
 * Binds the list fragment's views. The constructor finds siv_free_space into the fragment's field
 * and routes siv_reset clicks to onViewClicked. unbind clears both, and a second unbind call
 * throws.
 */
package com.evmedor.seltalio.camerasetting.sdcardSet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.SettingItemView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SDCardSettingListFragment_ViewBinding implements Unbinder {
    public SDCardSettingListFragment target;

    public View sivResetView;

    @UiThread
    public SDCardSettingListFragment_ViewBinding(final SDCardSettingListFragment target, View source) {
        this.target = target;

        View view;
        target.sivFreeSpace = Utils.findRequiredViewAsType(source, R.id.siv_free_space, "field 'sivFreeSpace'", SettingItemView.class);
        // findRequiredView throws if the layout lacks siv_reset, and the message names the method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.siv_reset, "method 'onViewClicked'");
        sivResetView = view;
        // The debouncing listener drops a click that arrives right after another one has just been
        // handled, so a double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SDCardSettingListFragment target = this.target;
        // The target field doubles as the bound flag, so a second unbind fails here instead of
        // clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sivFreeSpace = null;

        // Removing the listener stops the view from calling back into a fragment whose bindings
        // are gone.
        sivResetView.setOnClickListener(null);
        sivResetView = null;
    }
}
