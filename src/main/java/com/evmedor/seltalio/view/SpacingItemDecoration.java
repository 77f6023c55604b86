/*
 * Adds a uniform gap around RecyclerView items. Items whose adapter view type equals
 * headerViewType are treated as full-width headers and get vertical gaps only.
 */
package com.evmedor.seltalio.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 自定义图集item间距
 */

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /// 图集 item spacing
    private int spacing;
    /// 图集 header type
    private int headerViewType;

    public SpacingItemDecoration(int spacing, int headerViewType) {
        this.headerViewType = headerViewType;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The adapter's view type decides the case, so the adapter must be set when items are laid
        // out.
        int position = parent.getChildAdapterPosition(view);
        if (parent.getAdapter().getItemViewType(position) == headerViewType) {
            outRect.left = 0;
            outRect.right = 0;
            // Headers get no side gaps, so they span the full width.
            outRect.bottom = outRect.top = spacing;
        } else {
            outRect.left = spacing;
            outRect.top = spacing;
            outRect.right = spacing;
            // Gaps add up between neighbours: with a spacing of 8, two stacked items are 16 apart,
            // and each item has 8 on each side.
            outRect.bottom = spacing;
        }
    }
}
