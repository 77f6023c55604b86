/*
 * Keeps the activity's requested orientation in step with the system auto-rotate setting.
 * register() subscribes to changes of Settings.System.ACCELEROMETER_ROTATION and applies the
 * current value once. Later changes arrive through onChange, which calls refreshOrientation. Any
 * stored value other than 1, including a missing setting read as 0, counts as locked. The sensor
 * listener sorts device angles into four buckets and releases the orientation to UNSPECIFIED when
 * the bucket changes.
 */
package app.lite

import android.app.Activity
import android.content.ContentResolver
import android.content.pm.ActivityInfo
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import android.view.OrientationEventListener
import app.buildinfo.Logger

class RotationObserver(var activity: Activity, handler: Handler) : ContentObserver(handler) {
    var resolver: ContentResolver = activity.contentResolver
    val tag: String = this.javaClass.simpleName

    private val portrait = 1
    private val reversePortrait = 2
    private val landscape = 3
    private val reverseLandscape = 4

    /**
     * Both applyRotationSetting and refreshOrientation set this from the setting. It is true
     * whenever the stored value is not 1.
     */
    private var isLocked: Boolean = false
    /**
     * 0 means no reading yet. Otherwise it holds one of the four bucket constants above.
     */
    private var lastOrientation = 0
    private var enabled = false
    private var pendingUpdate = false
    private val orientationListener = object : OrientationEventListener(activity) {
        override fun onOrientationChanged(orientation: Int) {
            // Sensor angles are in degrees. For example, 90 falls in 46..134 and becomes
            // reverseLandscape, and 180 becomes landscape. A reading outside 0..360, such as the
            // listener's unknown value -1, matches no branch and leaves the state unchanged.
            when (orientation) {
                in 46 ..134 -> {
                    if (lastOrientation != reverseLandscape) {
                        pendingUpdate = true
                        lastOrientation = reverseLandscape
                    }
                }
                in 226 ..314 -> {
                    if (lastOrientation != reversePortrait) {
                        pendingUpdate = true
                        lastOrientation = reversePortrait
                    }
                }
                in 135 ..225 -> {
                    if (lastOrientation != landscape) {
                        pendingUpdate = true
                        lastOrientation = landscape
                    }
                }

                in 0..45 -> {
                    if (lastOrientation != portrait) {
                        // The first reading after start (lastOrientation still 0) records portrait
                        // without flagging an update. Coming from any other bucket, such as
                        // landscape (3), it sets the flag to true.
                        pendingUpdate = lastOrientation != 0
                        lastOrientation = portrait
                    }
                }
                in 315..360 -> {
                    if (lastOrientation != portrait) {
                        pendingUpdate = lastOrientation != 0
                        lastOrientation = portrait
                    }
                }

            }
            // pendingUpdate keeps its last value between callbacks. Only the two portrait branches
            // can assign false to it.
            if (pendingUpdate) {
                unlockOrientation()
            }
        }
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        refreshOrientation()
    }

    fun applyRotationSetting() {
        // With auto-rotate off, the activity is pinned to landscape, with the sensor choosing
        // which direction. With auto-rotate on, the system decides.
        isLocked = !(Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1)

        if (isLocked) {
            Logger.verbose(tag, "Screen orientation is Locked")
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            Logger.verbose(tag, "Screen orientation is  not Locked")
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Unlike applyRotationSetting, a locked setting here freezes the current orientation with
     * SCREEN_ORIENTATION_LOCKED instead of forcing landscape.
     */
    fun refreshOrientation() {
        isLocked = !(Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1)
        if (isLocked) {
            Logger.verbose(tag, "Screen orientation is Locked")
            lockOrientation()
        } else {
            Logger.verbose(tag, "Screen orientation is  not Locked")
            unlockOrientation()
        }
    }
    /**
     * Watches only this exact setting URI (descendants off), then applies the value right away so
     * the activity matches before any change arrives.
     */
    fun register() {
        val uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)
        resolver.registerContentObserver(uri, false, this)
        applyRotationSetting()
    }

    fun unregister() {
        resolver.unregisterContentObserver(this)
    }

    fun unlockOrientation() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
    fun lockOrientation() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

}
