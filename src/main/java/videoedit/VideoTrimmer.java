package videoedit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import com.evmedor.seltalio.R;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Cuts the part [start, end] ms of an MP4 into a new MP4 without re-encoding, on a thread of its
 * own: every track's samples in the range are copied, the video from the key frame at or before
 * start so that the clip decodes from its first frame. Progress and an error go to the listener
 * on the trimming thread, the result or a cancel on the main thread.
 */
public class VideoTrimmer {

    public enum TrimMode {
        /** The cut starts at the key frame at or before start. */
        ACCURATE
    }

    private final String inputPath;
    private final String outputPath;
    private volatile boolean cancelled;
    private final Handler main = new Handler(Looper.getMainLooper());

    public VideoTrimmer(Context context, String inputPath, String outputPath) {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }

    public void trim(long startMs, long endMs, TrimMode mode, TrimListener listener) {
        cancelled = false;
        new Thread(() -> run(startMs * 1000, endMs * 1000, listener), "VideoTrimmer").start();
    }

    public void cancel() {
        cancelled = true;
    }

    @SuppressLint("WrongConstant")
    private void run(long startUs, long endUs, TrimListener listener) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        File output = new File(outputPath);
        try {
            output.getParentFile().mkdirs();
            extractor.setDataSource(inputPath);
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            int bufferSize = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            muxer.start();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long firstUs = -1;
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (!cancelled) {
                info.size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                if (info.size < 0 || timeUs > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = timeUs;
                }
                info.offset = 0;
                info.presentationTimeUs = timeUs - firstUs;
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                listener.onProgress(endUs > startUs ? Math.min(1f, (timeUs - startUs) / (float) (endUs - startUs)) : 1f);
                extractor.advance();
            }
            muxer.stop();
            if (cancelled) {
                output.delete();
                main.post(listener::onCancelled);
            } else {
                main.post(() -> listener.onFinished(outputPath));
            }
        } catch (Exception e) {
            output.delete();
            listener.onError(R.string.operation_failed);
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignore) {
                    // not started
                }
            }
        }
    }
}
