/*
 * Feeds Annex-B H.264 NAL units, passed in through onFrame, to an AVC MediaCodec that renders
 * straight to the surface given to configure. Nothing is decoded until configure has created and
 * started the codec, since onFrame checks both flags. decodeFrame drops every unit until the first
 * SPS or PPS, queues that one as codec config data, and queues all later units as ordinary input.
 * After each queue it releases every output buffer that is ready to the surface. release frees the
 * codec so that the next configure creates a new one.
 */
package com.evmedor.seltalio.camera.parseh264;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;
import android.util.Range;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.nio.ByteBuffer;

public class H264Decoder implements FrameListener {
    public static final String TAG = "H264Decoder";
    private boolean started;
    private MediaCodec codec;
    /**
     * surfaceReady and codecStarted are set together in configure and cleared together in release;
     * onFrame decodes only when both are true.
     */
    private boolean surfaceReady = false;
    private boolean codecStarted = false;

    public void configure(SurfaceHolder surfaceHolder, int width, int height) {
        // Width and height are clamped to the first AVC decoder's supported range before the
        // format is built.
        int[] sizes = chooseSupportedSize(width, height);
        Log.d("videoCapabilities", "width:" + sizes[0] + "===height:" + sizes[1]);
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, sizes[0], sizes[1]);
        // An existing codec is kept; if creation throws IOException, codec stays null, the
        // configure step is skipped and onFrame keeps dropping frames.
        if (codec == null) {
            try {
                codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            } catch (IOException e) {
            }
        }
        if (codec != null) {
            codec.configure(format, surfaceHolder.getSurface(), null, 0);
            codec.start();
            codecStarted = true;
            surfaceReady = true;
        }
    }

    /**
     * Once set this flag is not cleared by release, so it stays true across a later configure.
     */
    private boolean configSent = false;
    private void decodeFrame(byte[] data, int size) {
        try {
            if (codec == null) {
                Log.e(TAG, "mediacode is null");
                return;
            }

            if (!configSent) {

                // frames are dropped until an SPS or PPS arrives
                if (!isConfigFrame(data)) return;

                // A timeout of -1 blocks until an input buffer frees up, so the thread calling
                // onFrame waits on the codec.
                int inputBufferId = codec.dequeueInputBuffer(-1);
                ByteBuffer inputBuffer;
                if (inputBufferId >= 0) {
                    inputBuffer = codec.getInputBuffer(inputBufferId);
                    if (inputBuffer == null) return;
                    inputBuffer.clear();
                    // If size exceeds the buffer's remaining capacity, put throws
                    // BufferOverflowException, which the outer catch prints, and the frame is
                    // lost.
                    inputBuffer.put(data, 0, size);
                    // BUFFER_FLAG_CODEC_CONFIG marks this unit as stream setup data rather than a
                    // picture; the presentation time is 0.
                    codec.queueInputBuffer(inputBufferId, 0, size, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                }

                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                // A timeout of 0 only polls; each ready buffer is rendered by releasing it with
                // true, and the loop ends at the first negative status such as try-again or
                // format-changed.
                int status = codec.dequeueOutputBuffer(bufferInfo, 0);
                while (status >= 0) {
                    codec.releaseOutputBuffer(status, true);
                    status = codec.dequeueOutputBuffer(bufferInfo, 0);
                }
                // A single SPS or a single PPS is enough to set this, so if only the SPS came
                // first, the PPS then goes through the ordinary path without the config flag.
                configSent = true;
            } else {
                int inputBufferId = codec.dequeueInputBuffer(-1);
                ByteBuffer inputBuffer;
                if (inputBufferId >= 0) {
                    inputBuffer = codec.getInputBuffer(inputBufferId);
                    if (inputBuffer == null) return;
                    inputBuffer.clear();
                    inputBuffer.put(data, 0, size);
                    // Every ordinary frame is queued with presentation time 0 and no flags.
                    codec.queueInputBuffer(inputBufferId, 0, size, 0, 0);
                }

                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                int status = codec.dequeueOutputBuffer(bufferInfo, 0);
                while (status >= 0) {
                    codec.releaseOutputBuffer(status, true);
                    status = codec.dequeueOutputBuffer(bufferInfo, 0);
                }
            }
        } catch (Exception e) {
            // Codec errors, such as IllegalStateException from a released codec, are printed and
            // that frame is skipped; decoding goes on with the next one.
            e.printStackTrace();
        }
    }

    public void release() {
        surfaceReady = false;
        started = false;
        // codecStarted is true only after configure has both created and started codec, so codec
        // is non-null here.
        if (codecStarted) {
            codecStarted = false;
            codec.release();
            codec = null;
        }
    }

    @Override
    public void onFrame(byte[] data) {
        // A null frame or a codec that is not running drops the data silently.
        if (surfaceReady && codecStarted && data != null) {
            decodeFrame(data, data.length);
        }
    }

    /**
     * Walks the device codec list in order and uses the first non-encoder that lists a video/avc
     * type with video capabilities. Each dimension is clamped on its own: with a width range of 64
     * to 1920, a width of 2400 becomes 1920 and a width of 32 becomes 64. If no such decoder
     * exists, the view size is returned unchanged.
     */
    private int[] chooseSupportedSize(int viewWidth, int viewHeight) {
        int[] ints = new int[2];
        ints[0] = viewWidth;
        ints[1] = viewHeight;

        int codecCount = MediaCodecList.getCodecCount();
        for (int i = 0; i < codecCount; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            Log.d("videoCapabilities", "codecInfo:" + codecInfo.getName());
            if (codecInfo.isEncoder()) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(types[j]);
                // contains rather than equals, so any type string that includes video/avc matches.
                if (types[j].contains("video/avc")) {
                    MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
                    if (videoCapabilities == null) {
                        continue;
                    }
                    Log.d("videoCapabilities", "types:" + types[j]);
                    Log.d("videoCapabilities", videoCapabilities.getSupportedHeights() + "===" + videoCapabilities.getSupportedWidths());
                    Range<Integer> widthRange = videoCapabilities.getSupportedWidths();
                    if (viewWidth < widthRange.getLower()) {
                        viewWidth = widthRange.getLower();
                    } else if (viewWidth > widthRange.getUpper()) {//不能处理modulo的情况
                        viewWidth = widthRange.getUpper();
                    }
                    Range<Integer> heightRange = videoCapabilities.getSupportedHeights();
                    if (viewHeight < heightRange.getLower()) {
                        viewHeight = heightRange.getLower();
                    } else if (viewHeight > heightRange.getUpper()) {
                        viewHeight = heightRange.getUpper();
                    }
                    ints[0] = viewWidth;
                    ints[1] = viewHeight;
                    // Returns at the first match, so later AVC decoders with wider ranges are
                    // never consulted.
                    return ints;
                }
            }
        }
        return ints;
    }

    /**
     * Only a 4-byte start code followed by NAL type 7 (SPS) or 8 (PPS) counts; a header byte of
     * 0x67 masks to 7 and 0x68 to 8. A 3-byte start code or a shorter array returns false.
     */
    private boolean isConfigFrame(byte[] configData) {
        if (configData != null && configData.length >= 5) {
            if (configData[0] == 0 && configData[1] == 0 && configData[2] == 0 && configData[3] == 1 && (configData[4] & 0x1F) == 7) {
                return true;
            } else if (configData[0] == 0 && configData[1] == 0 && configData[2] == 0 && configData[3] == 1 && (configData[4] & 0x1F) == 8) {
                return true;
            } else return false;
        }
        return false;
    }
}
