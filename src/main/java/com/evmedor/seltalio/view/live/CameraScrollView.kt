/*
 * Sizes a ScrollView to a 16:9 box taken from its measured width and keeps its first child
 * centred, while blocking touch scrolling.
 */
package com.evmedor.seltalio.view.live

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import kotlin.properties.Delegates

class CameraScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {

    /**
     * Set in onMeasure; the notNull delegate throws IllegalStateException if these are read before
     * the first measure.
     */
    var scrollViewWidth: Int by Delegates.notNull()
    var scrollViewHeight: Int by Delegates.notNull()
    private var aspectRatio = 16f / 9


    /**
     * Consuming touches without calling super stops user scrolling, so the position comes only
     * from scrollTo in onLayout.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (childCount > 0) {
            // 获取子视图
            val child: View = getChildAt(0)

            // 将滚动条移动到中心
            val x: Int = if (child.width > scrollViewWidth) (child.width - scrollViewWidth) / 2 else 0
            // The offset is half the overflow on each axis, or 0 when the child fits.
            val y: Int = if (child.height > scrollViewHeight) (child.height - scrollViewHeight) / 2 else 0

            scrollTo(x, y)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        scrollViewWidth = MeasureSpec.getSize(widthMeasureSpec)
        // A width of 1080 gives a height of 607 after truncation.
        scrollViewHeight = (scrollViewWidth / aspectRatio).toInt()
        //根据给出的宽高比，设置高度
        if (aspectRatio != 0f) {
            setMeasuredDimension(scrollViewWidth, scrollViewHeight)
        }
    }
}
