/*
 * Builds and paces RTCP sender reports for one video and one audio stream. Each outgoing RTP frame
 * passes through handleFrame, which updates that stream's packet and octet totals in its own
 * report buffer; at most once every three seconds per stream it stamps the timestamps and hands
 * the buffer to the subclass's sendPacket. setSsrc should run before the first report, and reset
 * restarts counters and timers.
 */
package rtcp

import rtp.Protocol
import rtp.RtpFrame
import utils.ByteUtils
import utils.FrameType
import java.io.IOException
import java.io.OutputStream

abstract class SenderReport {
    /**
     * Each stream keeps its own last-report time, so audio and video are paced independently.
     */
    private val reportIntervalMillis = 3000L
    private var lastVideoReportTime: Long = 0
    private var lastAudioReportTime: Long = 0
    private var videoPacketCount: Long = 0
    private var videoOctetCount: Long = 0
    private var audioPacketCount: Long = 0
    private var audioOctetCount: Long = 0
    /**
     * Only the first headerLength bytes are written: SSRC at 4–8, NTP time at 8–16, RTP timestamp
     * at 16–20, packet count at 20–24, octet count at 24–28.
     */
    private val videoBuffer: ByteArray = ByteArray(1500)
    private val audioBuffer: ByteArray = ByteArray(1500)

    val headerLength = 28
    val name = "BaseSenderReport"

    init {
        // 0x80 is RTCP version 2 with no padding and zero report blocks; 0xc8 (200) is the sender
        // report packet type.
        videoBuffer[0] = 0x80.toByte()
        audioBuffer[0] = 0x80.toByte()
        videoBuffer[1] = 0xc8.toByte()
        audioBuffer[1] = 0xc8.toByte()

        // The length field counts 32-bit words minus one: 28 / 4 - 1 = 6, written at offsets 2–4.
        ByteUtils.writeValue(videoBuffer, headerLength / 4 - 1L, 2, 4)
        ByteUtils.writeValue(audioBuffer, headerLength / 4 - 1L, 2, 4)
    }

    /**
     * Zeroing both last-report times makes each stream's next frame report at once, since the
     * current time minus 0 far exceeds the interval.
     */
    fun reset() {
        videoPacketCount = 0
        videoOctetCount = 0
        audioPacketCount = 0
        audioOctetCount = 0
        lastVideoReportTime = 0
        lastAudioReportTime = 0

        ByteUtils.writeValue(videoBuffer, videoPacketCount, 20, 24)
        ByteUtils.writeValue(videoBuffer, videoOctetCount, 24, 28)
        ByteUtils.writeValue(audioBuffer, audioPacketCount, 20, 24)
        ByteUtils.writeValue(audioBuffer, audioOctetCount, 24, 28)
    }

    private fun writeSenderInfo(output: ByteArray, ntpTs: Long, rtpTs: Long) {
        // Splits nanoseconds into whole seconds and a 32-bit fraction: 2_500_000_000 gives hb 2
        // and lb 500_000_000 * 2^32 / 10^9 = 2147483648; the product stays below 2^62, so the Long
        // never overflows. Input comes from System.nanoTime, a monotonic clock, not wall-clock
        // time.
        val hb = ntpTs / 1000000000
        var lb = ntpTs - hb * 1000000000
        lb = lb * (1L shl 32) / 1000000000
        ByteUtils.writeValue(output, hb, 8, 12)
        ByteUtils.writeValue(output, lb, 12, 16)
        ByteUtils.writeValue(output, rtpTs, 16, 20)
    }

    fun setSsrc(videoSsrc: Long, audioSsrc: Long) {
        ByteUtils.writeValue(videoBuffer, videoSsrc, 4, 8)
        ByteUtils.writeValue(audioBuffer, audioSsrc, 4, 8)
    }

    @Throws(IOException::class)
    fun handleFrame(rtpFrame: RtpFrame, isEnableLogs: Boolean): Boolean {
        // Any frame whose type is not video is counted and reported as audio.
        return if (rtpFrame.frameType == FrameType.VIDEO.type) {
            sendVideo(rtpFrame, isEnableLogs)
        } else {
            sendAudio(rtpFrame, isEnableLogs)
        }
    }

    @Throws(IOException::class)
    abstract fun writeReport(stream: OutputStream, message: String)

    abstract fun close()

    @Throws(IOException::class)
    private fun sendAudio(frame: RtpFrame, isEnableLogs: Boolean): Boolean {
        // Totals are written on every frame, so a sent report always carries the latest counts;
        // returns true only when a report went out.
        audioPacketCount++
        audioOctetCount += frame.length
        ByteUtils.writeValue(audioBuffer, audioPacketCount, 20, 24)
        ByteUtils.writeValue(audioBuffer, audioOctetCount, 24, 28)
        val delta = System.currentTimeMillis() - lastAudioReportTime
        return if (delta >= reportIntervalMillis) {
            lastAudioReportTime = System.currentTimeMillis()

            val now = System.nanoTime()
            writeSenderInfo(audioBuffer, now, frame.timestamp)
            sendPacket(
                audioBuffer,
                frame,
                "Audio",
                audioPacketCount,
                audioOctetCount,
                isEnableLogs
            )
            true
        } else {
            false
        }
    }

    @Throws(IOException::class)
    private fun sendVideo(frame: RtpFrame, isEnableLogs: Boolean): Boolean {
        // Mirrors sendAudio with the video counters, timer and buffer.
        videoPacketCount++
        videoOctetCount = videoOctetCount + frame.length
        ByteUtils.writeValue(videoBuffer, videoPacketCount, 20, 24)
        ByteUtils.writeValue(videoBuffer, videoOctetCount, 24, 28)
        val delta = System.currentTimeMillis() - lastVideoReportTime
        return if (delta >= reportIntervalMillis) {
            lastVideoReportTime = System.currentTimeMillis()
            val now = System.nanoTime()
            writeSenderInfo(videoBuffer, now, frame.timestamp)
            sendPacket(
                videoBuffer,
                frame,
                "Video",
                videoPacketCount,
                videoOctetCount,
                isEnableLogs
            )
            true
        } else {
            false
        }
    }

    @Throws(IOException::class)
    protected abstract fun sendPacket(
        buffer: ByteArray,
        frame: RtpFrame,
        message: String,
        packetCount: Long,
        octetCount: Long,
        isEnableLogs: Boolean
    )

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun createSender(
            protocol: Protocol,
            videoSourcePort: Int,
            audioSourcePort: Int
        ): SenderReport {
            // Only TCP gets TcpSenderReport, built without ports; every other protocol value gets
            // UDP with the given source ports.
            return if (protocol == Protocol.TCP) {
                TcpSenderReport()
            } else UdpSenderReport(videoSourcePort, audioSourcePort)
        }
    }
}
