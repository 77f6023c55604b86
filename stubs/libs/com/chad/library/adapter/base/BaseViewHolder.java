/*
 * Holder that finds each row view by id once and passes child clicks and long clicks to its
 * adapter's listeners.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stands in for BaseViewHolder of BaseRecyclerViewAdapterHelper 2.x (not served): caches the
 * row's views by id and routes child clicks and long clicks to its adapter's item-child click and
 * long-click listeners.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * The view is cast without a check, so one that is not Checkable throws here, whereas the
     * library skips it.
     */
    public BaseViewHolder setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    /** visible: shown, else gone. */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Shown, or INVISIBLE (keeps its space). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            if (adapter != null && adapter.getOnItemChildClickListener() != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, getAdapterPosition());
            }
        });
        return this;
    }

    public BaseViewHolder addOnLongClickListener(int viewId) {
        getView(viewId).setOnLongClickListener(v -> adapter != null && adapter.getOnItemChildLongClickListener() != null
                && getAdapterPosition() != RecyclerView.NO_POSITION
                && adapter.getOnItemChildLongClickListener().onItemChildLongClick(adapter, v, getAdapterPosition()));
        return this;
    }
}
