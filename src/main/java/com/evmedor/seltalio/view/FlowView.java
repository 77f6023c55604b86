/*
 * Draws the steps as evenly spaced circles on a horizontal line with labels underneath, colouring
 * each node and segment by whether it falls within the done count. setLabels and setmDoneNums only
 * store their value and invalidate; all geometry is recomputed in onDraw from the current width
 * and height.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The upgrade screens' step line: one node per label, joined by a line; the first mDoneNums
 * nodes and the line up to the last of them are drawn done (highlighted), the rest grey.
 */
public class FlowView extends View {
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> labels = new ArrayList<>();
    private int mDoneNums;

    public FlowView(Context context) {
        this(context, null);
    }

    public FlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        donePaint.setColor(0xFF1FB6C8);
        donePaint.setStrokeWidth(2 * density);
        todoPaint.setColor(Color.GRAY);
        todoPaint.setStrokeWidth(2 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.GRAY);
    }

    public void setLabels(List<String> labels) {
        this.labels = labels == null ? new ArrayList<String>() : labels;
        invalidate();
    }

    public int getmDoneNums() {
        return mDoneNums;
    }

    public void setmDoneNums(int doneNums) {
        // Clamped to 0..the label count at the time of the call, so labels need to be set first;
        // e.g. 5 with three labels becomes 3.
        this.mDoneNums = Math.max(0, Math.min(doneNums, labels.size()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = labels.size();
        if (n == 0) {
            return;
        }
        // Each label gets an equal slot with its node in the slot's middle: width 300 and three
        // labels give centres at 50, 150 and 250.
        float step = getWidth() / (float) n;
        float y = getHeight() / 3f;
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < n; i++) {
            float x = step * i + step / 2;
            if (i + 1 < n) {
                // The segment to node i+1 is highlighted only when that node is done; with
                // mDoneNums 2 of 3 labels the first segment is highlighted and the second grey.
                canvas.drawLine(x, y, x + step, y, i + 1 < mDoneNums ? donePaint : todoPaint);
            }
            canvas.drawCircle(x, y, radius, i < mDoneNums ? donePaint : todoPaint);
            textPaint.setColor(i < mDoneNums ? donePaint.getColor() : Color.GRAY);
            String label = labels.get(i);
            // The label starts one radius plus one and a half text sizes below the line.
            float textY = y + radius + textPaint.getTextSize() * 1.5f;
            // cut > 0 skips labels without a space and those whose only space is the first
            // character; only one break is made, and the second part is drawn whole without being
            // measured again.
            int cut = label.lastIndexOf(' ');
            // a label wider than its step takes two lines, broken at its last space
            if (cut > 0 && textPaint.measureText(label) > step) {
                canvas.drawText(label.substring(0, cut), x, textY, textPaint);
                label = label.substring(cut + 1);
                textY += textPaint.getFontSpacing();
            }
            canvas.drawText(label, x, textY, textPaint);
        }
    }
}
