/*
 * Runs screen-capture live streaming as an Android foreground service that holds one RTMP or RTSP
 * streamer at a time. LiveManager reaches the running service through the static instance, which
 * is set when the service is created or started and cleared on destroy. A stream needs
 * startStreaming first, which posts the foreground notification, builds a streamer and starts
 * media projection. connectEndpoint then prepares video and sets the endpoint. stopStreaming tears
 * a running stream down and also runs on destroy.
 */
package com.evmedor.seltalio.live

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaCodecList
import android.media.MediaFormat
import android.net.Network
import android.os.Build
import android.os.IBinder
import android.support.v4.app.NotificationCompat
import android.util.Log
import android.support.annotation.RequiresApi
import com.evmedor.seltalio.R
import com.evmedor.seltalio.utils.Logger
import rtmp.RtmpStreamer
import rtsp.RtspStreamer
import streambase.BaseStreamer

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class DisplayService : Service() {
    /**
     * Null until startStreaming or startDisplay builds one, and each of them replaces it. While it
     * is null, every getter returns false or null.
     */
    private var streamer: BaseStreamer? = null
    var connectChecker: LiveView? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Mirrors LiveManager.micEnabled. When true, connectEndpoint sets the endpoint only if the
     * streamer reports audio as open.
     */
    var micOpen = false

    /**
     * Checks whether an AVC encoder for 3040x1440 is available.
     */
    fun isSupport2kEncoder(): Boolean {
        val codecList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
        val videoFormat2k = MediaFormat.createVideoFormat("video/avc", 3040, 1440)
        // findEncoderForFormat returns null when no regular codec can encode this AVC size.
        // Support counts only when a non-empty name comes back.
        val encoderName = codecList.findEncoderForFormat(videoFormat2k)
        Logger.verbose("tang","---encoder name:$encoderName")
        return !(encoderName == null || encoderName.isEmpty())
    }

    fun startForegroundNotification() {
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_ID,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.living))
            .setOngoing(false)
            .build()

        startForeground(1, notification)
    }

    fun startStreaming(endpoint: String, resultCode: Int, data: Intent) {
        // This only stops a streamer that is currently streaming, and it runs before
        // `startForeground`, so its `stopForeground` does not take the new stream out of the
        // foreground.
        stopStreaming()
        startForegroundNotification()
        // Any endpoint starting with "rtmp", including the rtmps and rtmpt schemes, gets the RTMP
        // streamer. Everything else, RTSP included, gets the RTSP one.
        streamer = if (endpoint.startsWith("rtmp")) {
            RtmpStreamer(baseContext, true, connectChecker)
        } else {
            RtspStreamer(baseContext, true, connectChecker)
        }

        streamer?.startProjection(resultCode, data)
        streamer?.videoRender?.setForceRender(true)
        streamer?.setAudioEnabled(false)
    }

    fun getStreamIntent(): Intent? {
        Log.v(TAG, "--service---sendIntent")
       return streamer?.projectionIntent
    }

    fun startDisplay(connectCheckerRtp: LiveView) {
        Log.v(TAG, "-startDisplay")
        connectChecker = connectCheckerRtp
        streamer = RtmpStreamer(baseContext, true, connectCheckerRtp)
        streamer?.videoRender?.setForceRender(true)
    }



    fun connectEndpoint(endpoint: String, network: Network?, landscape: Boolean) {
        // A running stream is left untouched, so calling this again mid-stream has no effect.
        if (streamer != null && streamer!!.isStreaming) return
        val isOpenMic = if (micOpen) streamer?.isAudioOpen else true
        Logger.verbose("tang","is Support 2k Encoder:false ,isOpenMic:$micOpen")

        // Portrait 1080x1920 is the default. Landscape swaps to 1920x1080 through the also idiom,
        // which yields the old height before height takes the old width. The bitrate is
        // width*height*2, which is 4,147,200 in either orientation.
        var width = 1080
        var height = 1920

        if (landscape) {
            width = height.also { height = width }
        }
        // Update the configuration used to prepare the stream.
        if (streamer?.prepareVideo(
                width,
                height,
                30,
                width * height * 2,
                0,
                640
            ) == true
            && isOpenMic == true
        ) {
            // The network is bound before the endpoint is set. Neither happens if prepareVideo
            // fails or the microphone check fails.
            network?.let { streamer?.bindNetwork(it) }
            streamer?.setEndpoint(endpoint)
        }
    }

    fun stopStreaming() {
        // Does nothing unless a stream is running, so the notification and foreground state stay
        // as they are when called while idle.
        if (streamer?.isStreaming == true) {
            streamer?.stopStream()
            notificationManager?.cancel(NOTIFICATION_ID)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(1)
            } else {
                stopForeground(true)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.v(TAG, "RTP Display service create")
        // Published here and again in onStartCommand so that LiveManager can reach the service.
        // Calls made before creation see null and are skipped.
        instance = this
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.v(TAG, "RTP Display service destroy")
        stopStreaming()
        instance = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.v(TAG, "RTP Display service started")
        instance = this
        return START_STICKY
    }

    fun isRecording(): Boolean {
        return streamer?.isRecording ?: false
    }

    fun isStreaming(): Boolean {
        return streamer?.isStreaming ?: false
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        const val TAG: String = "tang"
        const val CHANNEL_ID = "rtpDisplayStreamChannel"
        const val NOTIFICATION_ID = 123456
        var instance: DisplayService? = null
    }
}
