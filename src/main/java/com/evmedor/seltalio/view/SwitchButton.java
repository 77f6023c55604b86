/*
 * Draws a fixed-size rounded on/off switch, dp2px(44) wide and half as tall, that flips its
 * checked flag on each click and redraws. init sizes the drawing rectangle once. onMeasure reports
 * that default size plus padding unless the parent imposes an exact or smaller size. onDraw paints
 * the track in main_color when checked or gray when not, and puts a white knob on the right or
 * left quarter. Callers read the state with isChecked and change it with setOn or setOff, and no
 * listener is told of changes.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.DensityUtil;

/**
 * Switch Button.
 */

public class SwitchButton extends View implements View.OnClickListener {

    /**
     * Every constructor ends in init, so the size, paint and click handling are the same however
     * the view is created.
     */
    public SwitchButton(Context context) {
        super(context);
        init(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public Context context;

    public float width;
    public float height;
    public Paint paint;
    /**
     * Starts true, so a new switch is drawn in the on position.
     */
    public boolean checked = true;
    /**
     * Fixed at width by height in init and not updated by onMeasure, so the switch is always drawn
     * at that size from the top-left corner, ignoring padding and any larger measured size.
     */
    public RectF rect;

    public final void init(Context context) {
        this.context = context;
        //宽度
        width = DensityUtil.dp2px(context, 44);
        //高度
        height = width / 2f;
        //new paint
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //添加监听事件
        setOnClickListener(this);
        rect = new RectF(0, 0, width, height);
    }
    //宽高的测量
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }
    //测量高度
    public final int measureHeight(int measureSpec) {
        // UNSPECIFIED gets half of dp2px(44) plus top and bottom padding, AT_MOST gets the smaller
        // of that and the offered size, and EXACTLY gets the offered size. If dp2px gives 88, an
        // AT_MOST spec of 30 with no padding yields 30, and one of 60 yields 44.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;
        if (specMode == MeasureSpec.UNSPECIFIED) {
            int defaultHeight = (DensityUtil.dp2px(context, 44) / 2);
            result = getPaddingTop() + getPaddingBottom() + defaultHeight;
        } else if (specMode == MeasureSpec.AT_MOST) {
            int defaultHeight = (DensityUtil.dp2px(context, 44) / 2);
            result = Math.min(getPaddingTop() + getPaddingBottom() + defaultHeight, specSize);
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }
    //测量宽度
    public final int measureWidth(int measureSpec) {
        // Follows the same rule as measureHeight, using the full dp2px(44) width with left and
        // right padding.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;
        if (specMode == MeasureSpec.UNSPECIFIED) {
            int defaultWidth = DensityUtil.dp2px(context, 44);
            result = getPaddingLeft() + getPaddingRight() + defaultWidth;
        } else if (specMode == MeasureSpec.AT_MOST) {
            int defaultWidth = DensityUtil.dp2px(context, 44);
            result = Math.min(getPaddingLeft() + getPaddingRight() + defaultWidth, specSize);
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }
    //reset set off
    public void setOff() {
        // Redraws only when the value actually changes; setOn does the same.
        if (checked) {
            checked = false;
            postInvalidate();
        }
    }
    //reset set on
    public void setOn() {
        if (!checked) {
            checked = true;
            postInvalidate();
        }
    }
    //get is check
    public boolean isChecked() {
        return checked;
    }
    //tap 点击事件
    @Override
    public void onClick(View v) {
        // Each click flips the state; the change is visible only through isChecked and the redraw.
        checked = !checked;
        postInvalidate();
    }
    //重写ondraw
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //开启
        if (checked) {
            this.paint.setColor(getResources().getColor(R.color.main_color));
        }//关闭
        else {
            this.paint.setColor(Color.GRAY);
        }
        //填充颜色
        paint.setStyle(Paint.Style.FILL);
        // Because height is width / 2, both corner radii equal half the height, so the ends are
        // full semicircles; an 88 by 44 rectangle gets radii of 22.
        canvas.drawRoundRect(rect, height / 2f, width / 4f, paint);
        paint.setColor(Color.WHITE);
        if (checked) {
            // The knob sits at three quarters of the width when on and one quarter when off, with
            // a radius dp2px(2) less than half the height. For 88 by 44 with a 4 px inset, that is
            // a radius of 18 at x 66 or 22.
            canvas.drawCircle(width / 4f * 3f, height / 2f, height / 2f - DensityUtil.dp2px(context, 2), paint);
        } else {
            canvas.drawCircle(width / 4f, height / 2f, height / 2f - DensityUtil.dp2px(context, 2), paint);
        }
    }
}
