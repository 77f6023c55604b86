/*
 * Acts as the singleton facade the UI uses to drive camera preview and live streaming. It forwards
 * stream commands to DisplayService.instance, so every stream call is skipped while the service
 * does not exist. It fans each LiveView callback out to every registered listener through
 * connectChecker. The usual order is initLive to start the service and set the mic flag,
 * setAndCheckUrl to store and validate the endpoint, then startLive with the projection result,
 * with stopLive and stopLiveService ending it. Camera work goes through cameraController, which
 * exists only between initCamera and destroyCamera, alongside the permission helpers.
 */
package com.evmedor.seltalio.live

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Network
import android.os.Build
import android.support.v4.app.ActivityCompat
import com.evmedor.seltalio.utils.Logger
import com.evmedor.seltalio.view.live.AutoFitTextureView
import android.support.v4.content.ContextCompat
import rtmp.RtmpStreamer
import app.config3.AppSettings
import java.util.regex.Pattern

object LiveManager {
    var TAG = javaClass.simpleName
    /**
     * The setter copies the value to the running service's micOpen. With no service instance yet,
     * only this field changes.
     */
    var micEnabled = false
        set(value) {
            field = value
            DisplayService.instance?.micOpen = value
        }

    private var cameraController: CameraPreviewController? = null

    private val defaultStreamer: RtmpStreamer? = null

    // Time of the last successful connection, -1 after a failed one.
    var lastConnectTime: Long = 0L

    var liveActive = false

    // livestreaming
    private const val RTMP_URL_PATTERN_STRING =
        "^rtmpt?s?://([^/:]+)(?::(\\d+))*/([^/]+)/?([^*]*)\$"
    /**
     * Matches rtmp, rtmpt, rtmps or rtmpts, then a host without slash or colon, an optional
     * numeric port, one path segment and any remainder without an asterisk. A host with a port
     * such as :1935 followed by live and a key passes, while a URL with no path segment after the
     * host fails.
     */
    val RTMP_URL_PATTERN: Pattern = Pattern.compile(RTMP_URL_PATTERN_STRING)

    private const val RTSP_URL_PATTERN_STRING =
        "^rtsps?://([^/:]+)(?::(\\d+))*/([^/]+)/?([^*]*)\$"
    /**
     * Uses the same shape for rtsp or rtsps.
     */
    val RTSP_URL_PATTERN: Pattern = Pattern.compile(RTSP_URL_PATTERN_STRING)

    var rtmpUrl = ""
    var connectCheckerList = ArrayList<LiveView>()
    var ready = true
    /**
     * Holds a LENS_FACING value while a camera is in use and -1 after releaseCamera or stopLive.
     */
    var cameraFacing = CameraCharacteristics.LENS_FACING_BACK
    var pendingState = -1
    var isLandscape = true


    /**
     * This fan-out listener is handed to DisplayService, and each callback is repeated on every
     * registered LiveView in insertion order. setStreamKey also marks lastConnectTime as -1, and
     * startPreview records the current time.
     */
    var connectChecker: LiveView = object : LiveView {
        override fun setStreamKey(streamKey: String?) {
            Logger.verbose(TAG,"----onConnectionFailedRtp ,connectCheckerRtpList.size:${connectCheckerList.size}")
            connectCheckerList.forEach { it.setStreamKey(streamKey) }
            lastConnectTime = -1
        }

        override fun setRtmpUrl(rtpUrl: String?) {
            Logger.verbose(TAG,"----onConnectionStartedRtp ,connectCheckerRtpList.size:${connectCheckerList.size}")
            connectCheckerList.forEach { it.setRtmpUrl(rtpUrl) }
        }

        override fun setBitrate(bitRate: Long) {
            connectCheckerList.forEach { it.setBitrate(bitRate) }
        }

        override fun startPreview() {
            Logger.verbose(TAG,"----onConnectionSuccessRtp ,connectCheckerRtpList.size:${connectCheckerList.size}")
            connectCheckerList.forEach { it.startPreview() }
            lastConnectTime = System.currentTimeMillis()
        }

        override fun stopRecording() {
            Logger.verbose(TAG,"----onDisconnectRtp ,connectCheckerRtpList.size:${connectCheckerList.size}")
            connectCheckerList.forEach { it.stopRecording() }
        }

        override fun updatePreview() {
            Logger.verbose(TAG,"----onAuthErrorRtp ,connectCheckerRtpList.size:${connectCheckerList.size}")
            connectCheckerList.forEach { it.updatePreview() }
        }

        override fun pausePreview() {
            Logger.verbose(TAG,"----onAuthSuccessRtp ,connectCheckerRtpList.size:${connectCheckerList.size}")
            connectCheckerList.forEach { it.pausePreview() }
        }

        override fun releaseCamera() {
            Logger.verbose(TAG,"----onUrlError ,connectCheckerRtpList.size:${connectCheckerList.size}")
            connectCheckerList.forEach { it.releaseCamera() }
        }
    }

    private val CAMERA_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
    )
    private val AUDIO_PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Releasing first sets cameraFacing to -1 and stops the old camera. With no controller, only
     * cameraFacing changes.
     */
    fun switchCamera(id: Int) {
        releaseCamera()
        cameraFacing = id
        cameraController?.openCameraByFacing(id)
    }

    /**
     * Unlike switchCamera, this does not release the current camera first.
     */
    fun openCameraWithView(id: Int, texture: AutoFitTextureView, cameraListener: CameraStateListener) {
        cameraFacing = id
        cameraController?.openCameraWithView(id, texture, cameraListener)
    }

    fun openFrontCameraWithPermission(activity: Activity) {
        if (hasCameraPermission(activity)) {
            switchCamera(id = CameraCharacteristics.LENS_FACING_FRONT)
        }else{
            requestCameraPermission(activity)
        }
    }

    fun requestAudioPermission(activity: Activity) {
        if (!hasAudioPermission(activity)) {
            // Both the audio and camera permission requests use request code 1.
            ActivityCompat.requestPermissions(activity, AUDIO_PERMISSIONS, 1)
        }
    }

    fun requestCameraPermission(activity: Activity) {
        if (!hasCameraPermission(activity)) {
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 1)
        }
    }

    fun getLiveIntent() : Intent? {
        Logger.verbose(TAG, "--live---sendIntent")
        return DisplayService.instance?.getStreamIntent()
    }

    fun setDummyFlag(isDummy: Boolean) {
    }

    fun setAndCheckUrl(url: String): Boolean {
        val rtmpMatcher = RTMP_URL_PATTERN.matcher(url)
        val rtspMatcher = RTSP_URL_PATTERN.matcher(url)
        // The URL is stored even when it fails both patterns. A failure calls releaseCamera on
        // every listener through connectChecker, not this object's releaseCamera.
        rtmpUrl = url

        val isCorrectUrl = rtmpMatcher.matches() || rtspMatcher.matches()
        Logger.verbose(TAG,"-----setRtmpUrlAndCheck   rtmPUrl is correct:$isCorrectUrl ,rtmpUrl:$rtmpUrl")
        if (!isCorrectUrl) {
            connectChecker.releaseCamera()
        }
        return isCorrectUrl
    }

    fun startDisplay() {
        Logger.verbose(TAG, "-startDisplay")
        DisplayService.instance?.startDisplay(connectChecker)
    }

    fun startLive(resultCode: Int, data: Intent, network: Network?) {
        Logger.verbose(TAG, "-startLive--rtmpUrl:$rtmpUrl")
        val service = DisplayService.instance
        if (service != null) {
            // Orientation comes from the service's resources. Without a service, isLandscape keeps
            // its previous value and nothing else happens.
            isLandscape = service.baseContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }
        // startStreaming must run first, because it creates the fresh, not yet streaming streamer
        // that connectEndpoint then prepares and points at the URL.
        service?.startStreaming(rtmpUrl, resultCode, data)
        service?.connectEndpoint(rtmpUrl, network, isLandscape)

    }

    fun stopLive(context: Context) {
        Logger.verbose(TAG, "--live---stopLiveStream")
        DisplayService.instance?.stopStreaming()
        // Reset whether or not a stream was running.
        cameraFacing = -1
    }

    fun addConnectChecker(listener: LiveView) {
        // Duplicates are ignored, so each listener receives each callback once.
        if (!(listener in connectCheckerList)) {
            connectCheckerList.add(listener)
        }
    }

    fun removeConnectChecker(listener: LiveView) {
        connectCheckerList.remove(listener)
    }

    fun releaseCamera() {
        cameraFacing = -1
        cameraController?.stopCamera()
    }


    fun stopLiveService(context: Context) {
        Logger.verbose(TAG,"-stopLiveService enter")
        context.stopService(Intent(context, DisplayService::class.java))
        // Removes every listener, so later callbacks reach no one until addConnectChecker is
        // called again.
        connectCheckerList.clear()
    }

    fun destroyCamera() {
        Logger.verbose(TAG,"destroyedRtmpCamera")
        releaseCamera()
        cameraController = null
    }



    fun findCameraIdByFacing(context: Context, cameraFacingId: Int): String? {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val cameraIds = cameraManager.cameraIdList
            for (cameraId in cameraIds) {
                // Returns the first id whose LENS_FACING equals cameraFacingId, and ids reporting
                // no facing are skipped. A CameraAccessException or NullPointerException ends the
                // search with null.
                val characteristics = cameraManager.getCameraCharacteristics(cameraId!!)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing != null) {
                    if (facing == cameraFacingId) {
                        return cameraId
                    }
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (_: NullPointerException) {
            // Ignored; no camera id is returned.
        }
        return null
    }

    @Throws(CameraAccessException::class)
    fun getCameraCharacteristics2(context: Context, cameraId: String): CameraCharacteristics {

        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        return cameraManager.getCameraCharacteristics(cameraId)
    }

    fun hasAudioPermission(context: Context) = hasPermissions(
        context,
        *AUDIO_PERMISSIONS
    )

    fun hasCameraPermission(context: Context) = hasPermissions(
        context,
        *CAMERA_PERMISSIONS
    )

    fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        // Below API 23 permissions are granted at install, so this returns true. A null context or
        // an empty list also returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    fun initCamera(autoFitTextureView: AutoFitTextureView,cameraListener: CameraStateListener) {
        Logger.verbose(TAG, "initCamera")
        // destroyCamera always leaves cameraController null, so a new controller is built on every
        // call.
        destroyCamera()
        if (cameraController == null) {
            cameraController = CameraPreviewController(autoFitTextureView, cameraListener)
        }

    }

    /**
     * Starts [DisplayService] and sets the microphone flag.
     * @param context Context used to start the service
     */
    fun initLive(context: Context) {
        Logger.verbose(TAG, "-initLive")
        val service = Intent(context, DisplayService::class.java)
        context.startService(service)
        // With audio permission, the flag takes AppSettings.isLiveMute(), and without it the
        // microphone stays off. Because startService is asynchronous, the service instance may not
        // exist yet to receive the value.
        micEnabled = if (hasAudioPermission(context)) {
            AppSettings.isLiveMute()
        }else{
            false
        }
    }

    /**
     * Returns false when no service instance exists.
     */
    fun isLiveStreaming() = DisplayService.instance?.isStreaming() ?: false


    fun openBackCameraWithPermission(activity: Activity) {
        if (hasCameraPermission(activity)) {
             switchCamera(id = CameraCharacteristics.LENS_FACING_BACK)
        }else{
             requestCameraPermission(activity)
        }
    }

    fun resetPendingState() {
        // -1 is the value pendingState starts with.
        pendingState = -1
    }
}
