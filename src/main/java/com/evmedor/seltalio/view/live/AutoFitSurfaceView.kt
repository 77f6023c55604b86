/*
 * Sizes a SurfaceView to a fixed aspect ratio. setAspectRatio stores the ratio, sets the surface
 * buffer size and requests layout. onMeasure then keeps the offered width and derives the height
 * from that ratio, with the formula chosen by orientation.
 */
package com.evmedor.seltalio.view.live

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView
import kotlin.math.roundToInt

class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SurfaceView(context, attrs, defStyle) {

    /**
     * Width divided by height. Zero means no ratio has been set, and setAspectRatio never stores
     * zero because it rejects non-positive sizes.
     */
    private var aspectRatio = 0f

    /**
     * Sets the specified aspect ratio.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    fun setAspectRatio(width: Int, height: Int) {
        require(width > 0 && height > 0) { "Size cannot be negative" }
        aspectRatio = width / height.toFloat()
        holder.setFixedSize(width, height)
        Log.d(TAG, "setAspectRatio: $width x $height")
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (aspectRatio == 0f) {
            setMeasuredDimension(width, height)
        } else {
            // Example: after setAspectRatio(1920, 1080) the ratio is about 1.778. In landscape a
            // 1920-wide spec gives height 1080; in portrait a 1080-wide spec gives 1920. The
            // height spec is ignored either way.
            val changed = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                (width / aspectRatio).roundToInt()
            } else {
                (width * aspectRatio).roundToInt()
            }
            Log.d(
                TAG,
                "onMeasure   $width x $height  changed: $width x $changed  aspectRatio:$aspectRatio"
            )

            setMeasuredDimension(width, changed)
        }
    }

    companion object {
        const val TAG = "tang"
    }

}
