/*
 * Lets the user drag this layout inside its parent with one finger and resize it with a two-finger
 * pinch, by rewriting the size and margins in its layout params. onTouchEvent picks a mode from
 * the pointer count, snapshots the starting params through getParam, and calls moveBy or
 * scaleHeightBy on each move. Scaling changes the height relative to the snapshot, clamps it
 * between minHeight and maxHeight, derives the width from resolutionWidth:resolutionHeight, and
 * shifts the margins to keep the centre fixed. Both paths clamp the margins to the parent's width
 * and height.
 */
package com.evmedor.seltalio.view.live

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout

import com.evmedor.seltalio.R
import kotlin.math.sqrt

class CameraLinearLayout : LinearLayout {

    /**
     * Touch point, in view coordinates, where the single-finger drag began.
     */
    private var dragStartX = 0f
    private var dragStartY = 0f
    private var pinchSpanX = 0f
    private var pinchSpanY = 0f
    private var pinchStartDistance = 0
    private var pinchStartX = 0f
    private var pinchStartY = 0f
    /**
     * Size and margins captured by getParam at the start of a gesture; scaleHeightBy measures its
     * changes from these, not from the current params.
     */
    private var savedWidth = 0
    private var savedHeight = 0
    private var savedLeftMargin = 0
    private var savedTopMargin = 0

    private val modeNone = -1
    val MODE_TRANSLATE = 1
    val MODE_SCALE = 2
    /**
     * One of modeNone, MODE_TRANSLATE or MODE_SCALE; onTouchEvent sets it on down and up events
     * and reads it on ACTION_MOVE.
     */
    var operationMode = modeNone//当前的操作模式

    /**
     * Clamp bounds for the scaled height; only the two-argument constructor loads them from
     * dimension resources, and the other constructors leave both at 0.
     */
    var minHeight = 0
    var maxHeight = 0

    /**
     * Width-to-height proportion applied when scaling: width = resolutionWidth * height /
     * resolutionHeight.
     */
    var resolutionWidth = 16
    var resolutionHeight = 9

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        //读入最小最大高度
        val resources = resources
        minHeight = resources.getDimension(R.dimen.camera_min_height).toInt()
        maxHeight = resources.getDimension(R.dimen.camera_max_height).toInt()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    private fun getParam() {
        val param = layoutParams as LayoutParams
        savedWidth = param.width
        savedHeight = param.height
        savedLeftMargin = param.leftMargin
        savedTopMargin = param.topMargin
    }

    fun onMoved(x: Int, y: Int) {

    }

    fun scaleHeightBy(deltaHeight: Int) {

        val params = layoutParams as LayoutParams
        val startingHeight = savedHeight
        // The delta is measured from the snapshot, so each move event replaces the previous change
        // instead of adding to it.
        params.height = deltaHeight + startingHeight
        //限制高度
        if (params.height < minHeight) {
            params.height = minHeight
        }
        if (params.height > maxHeight) {
            params.height = maxHeight
        }
        //根据高度设置宽度为标准分辨率
        params.width = resolutionWidth * params.height / resolutionHeight
        //由于宽度逻辑上的改变，需要修正margin
        params.leftMargin = savedLeftMargin - (params.width - savedWidth) / 2
        // Halving the growth keeps the centre in place: height 360→450 at 16:9 gives width
        // 640→800, so leftMargin drops by 80 and topMargin by 45.
        params.topMargin = savedTopMargin - (params.height - startingHeight) / 2

        if (params.leftMargin < 0) {
            params.leftMargin = 0
        }
        if (params.topMargin < 0) {
            params.topMargin = 0
        }

        //判断边界，逻辑与move的相同
        val parent = parent as ViewGroup
        val parentWidth = parent.width
        val parentHeight = parent.height

        // The right and bottom checks run after the zero clamps, so when the view is larger than
        // the parent these checks win and the margin becomes negative.
        if (params.leftMargin + params.width > parentWidth) {
            params.leftMargin = parentWidth - params.width
        }
        if (params.topMargin + params.height > parentHeight) {
            params.topMargin = parentHeight - params.height
        }

        layoutParams = params

    }

    fun moveBy(dx: Int, dy: Int) {
        val params = layoutParams as LayoutParams
        // Touch coordinates are view-relative and the view follows the finger, so each move adds
        // only the distance travelled since the view last moved.
        params.leftMargin = params.leftMargin + dx
        params.topMargin = params.topMargin + dy

        if (params.leftMargin < 0) {
            params.leftMargin = 0
        }
        if (params.topMargin < 0) {
            params.topMargin = 0
        }

        val parent = parent as ViewGroup
        val parentWidth = parent.width
        val parentHeight = parent.height


        if (params.leftMargin + params.width > parentWidth) {
            params.leftMargin = parentWidth - params.width
        }
        Log.v("tang", "----parentHeight:${parentHeight} ,params.topMargin:${params.topMargin} ,params.height:${params.height}")
        if (params.topMargin + params.height > parentHeight) {
            params.topMargin = parentHeight - params.height
        }
        Log.v("tang", "1----parentHeight:${parentHeight} ,params.topMargin:${params.topMargin} ,params.height:${params.height}")
        layoutParams = params
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        event.run {
            when (actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    if (pointerCount == 1) {
                        dragStartX = x
                        dragStartY = y
                        operationMode = MODE_TRANSLATE
                        getParam()
                    }
                }
                // Lifting any finger ends the gesture, so dropping from a pinch to one finger does
                // not resume dragging.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> operationMode = modeNone
                MotionEvent.ACTION_MOVE -> {
                    if (operationMode == MODE_TRANSLATE) {
                        val dx = (x - dragStartX).toInt()
                        val dy = (y - dragStartY).toInt()
                        moveBy(dx, dy)
                    } else if (operationMode == MODE_SCALE) {
                        //有几根手指就加几个触控点对象，索引从0开始，小于count。
                        //这里pointerCount必为2
                        val x1 = Math.abs(event.getX(0) - event.getX(1))
                        val y2 = Math.abs(event.getY(0) - event.getY(1))
                        // The change in finger span becomes the height change; spreading the
                        // fingers from 200 to 300 px adds 100 px to the saved height.
                        scaleHeightBy(spanLength(PointF(x1, y2)) - pinchStartDistance)
                    }

                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    if (pointerCount == 2) {
                        operationMode = MODE_SCALE
                        //有几根手指就加几个触控点对象，索引从0开始，小于count。
                        //这里pointerCount必为2
                        pinchSpanX = Math.abs(event.getX(0) - event.getX(1))
                        pinchSpanY = Math.abs(event.getY(0) - event.getY(1))
                        // The starting span is the reference for later moves, and getParam
                        // refreshes the snapshot so scaling starts from the current size.
                        pinchStartDistance = spanLength(PointF(pinchSpanX, pinchSpanY))
                        pinchStartX = x
                        pinchStartY = y
                        getParam()
                    } else {
                        // A third or later finger cancels any operation.
                        operationMode = modeNone
                    }
                }
            }
        }
        // Returning true consumes every event, so this view keeps receiving the rest of the
        // gesture.
        return true
    }

    fun spanLength(span: PointF): Int {
        // Euclidean length truncated to an Int; a span of (30, 40) gives 50.
        return sqrt((span.x * span.x + span.y * span.y).toDouble()).toInt()
    }
}
