/*
 * Draws a solid horizontal divider of fixed pixel height under RecyclerView items. getItemOffsets
 * reserves that height below every item. onDraw paints into the reserved strip below each laid-out
 * child except the last, across the list's width inside its horizontal padding.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evmedor.seltalio.R;

/**
 * description: 设置item 长线
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private int dividerHeight;

    //给分割线设置颜色
    public LineItemDecoration(int dividerColor, int dividerHeight) {
        // The Paint keeps its default fill style, so drawRect fills the whole rectangle.
        paint = new Paint();
        paint.setColor(dividerColor);
        this.dividerHeight = dividerHeight;
    }

    public LineItemDecoration(Context context, int resId, int dividerHeight) {
        paint = new Paint();
        paint.setColor(context.getResources().getColor(resId));
        this.dividerHeight = dividerHeight;
    }

    public LineItemDecoration(Context context) {
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.devide_line));
        // The default colour and height come from resources, with the height converted to whole
        // pixels.
        this.dividerHeight = context.getResources().getDimensionPixelSize(R.dimen._05dp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Space is reserved below the last item too, even though no line is drawn there.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Stopping at childCount - 1 skips the last visible child. With 0 or 1 child, nothing is
        // drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View childview = parent.getChildAt(i);
            int top = childview.getBottom();
            // With a height of 2 and a child bottom of 100, the divider fills 100 to 102.
            int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

}
