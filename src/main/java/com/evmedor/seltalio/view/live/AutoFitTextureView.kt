/*
 * Sizes a TextureView's height from a stored width-to-height ratio and rotates its content to
 * match the display. setAspectRatio stores the ratio and the raw width and height, then requests a
 * layout. onMeasure keeps the measured width, derives a new height from the ratio by screen
 * orientation, and passes both to configureTransform. configureTransform builds a Matrix from the
 * current display rotation and applies it with setTransform. Until setAspectRatio is called,
 * ratioWidth stays 0 and the view takes the full measured size with no transform.
 */
package com.evmedor.seltalio.view.live

import android.content.Context
import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView
import kotlin.math.roundToInt

/**
 * A [TextureView] that can be adjusted to a specified aspect ratio.
 */
class AutoFitTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    private val TAG = AutoFitTextureView::class.java.simpleName

    /**
     * Width divided by height as passed to setAspectRatio; 0 means no ratio has been set, which
     * onMeasure checks.
     */
    private var ratioWidth = 0f

    /**
     * Holds the width argument of setAspectRatio.
     */
    private var ratioHeight = 0

    /**
     * Holds the height argument of setAspectRatio.
     */
    private var ratioHeightValue = 0
    /**
     * Rotates and scales the content to match the current display rotation.
     */
    fun configureTransform(viewWidth: Int, viewHeight: Int) {
        val rotation = display.rotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // The buffer rect uses the stored height as its width and the stored width as its height.
        val bufferRect = RectF(0f, 0f, ratioHeightValue.toFloat(), ratioHeight.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            // Taking the larger factor makes the content cover the whole view; a 1080x1440 view
            // with stored 1440x1080 gives max(1440/1080, 1080/1440) = 1.333.
            val scale = Math.max(
                viewHeight.toFloat() / ratioHeightValue, viewWidth.toFloat() / ratioHeight
            )
            matrix.postScale(scale, scale, centerX, centerY)
            // ROTATION_90 (1) gives -90 degrees and ROTATION_270 (3) gives 90 degrees.
            matrix.postRotate(((90 * (rotation - 2))).toFloat(), centerX, centerY)
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180f, centerX, centerY)
        }
        setTransform(matrix)
    }


    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    fun setAspectRatio(width: Int, height: Int) {
        // Zero is rejected as well as negative values, which also keeps the division below from
        // dividing by zero.
        require(width > 0 && height > 0) { "Size cannot be negative" }
        // For 4 by 3 this is 1.333.
        ratioWidth = width / height.toFloat()
        ratioHeight = width
        ratioHeightValue = height
        Log.d(TAG, "setAspectRatio  $ratioHeight x $ratioHeightValue")
        // 请求重新布局
        requestLayout()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        if (ratioWidth == 0f) {
            setMeasuredDimension(width, height)
        } else {
            val newHeight: Int
            // With ratio 4/3 and width 1080, landscape gives a height of 810 and portrait gives
            // 1440.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                newHeight = (width / ratioWidth).roundToInt()
            } else {
                newHeight = (width * ratioWidth).roundToInt()
            }

            Log.d(
                TAG,
                "onMeasure   $width x $height  changed: $width x $newHeight  aspectRatio:$ratioWidth"
            )
            setMeasuredDimension(width, newHeight)
            // The transform is rebuilt on each measure pass so it follows the new size and the
            // current rotation.
            configureTransform(width, newHeight)
        }
    }
}
