/*
 * Binds a SelectWifiAdapter.WifiViewHolder's name text and signal icon to views found by id in the
 * row view, and clears them again on unbind.
 */
package com.evmedor.seltalio.home.f1_handle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

public class SelectWifiAdapter$WifiViewHolder_ViewBinding implements Unbinder {
    public SelectWifiAdapter.WifiViewHolder holder;

    @UiThread
    public SelectWifiAdapter$WifiViewHolder_ViewBinding(SelectWifiAdapter.WifiViewHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws if the id is missing from the row or the view has another type, and
        // the message names the field.
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        holder.ivSignal = Utils.findRequiredViewAsType(source, R.id.ivSignal, "field 'ivSignal'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectWifiAdapter.WifiViewHolder holder = this.holder;
        // Because the holder is nulled just below, a second unbind call ends up here and throws
        // instead of clearing twice.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvName = null;
        holder.ivSignal = null;
    }
}
