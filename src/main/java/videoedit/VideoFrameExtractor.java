package videoedit;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/** Reads a video file's length and pictures at given times (the trim screen's frame strip). */
public class VideoFrameExtractor {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public VideoFrameExtractor(String path) {
        retriever.setDataSource(path);
    }

    /** The length in ms, 0 when the file does not tell. */
    public long getDuration() {
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return duration == null ? 0 : Long.parseLong(duration);
    }

    /**
     * The picture at timeMs (the nearest key frame before it when keyFrame), scaled to width x
     * height; null when there is none.
     */
    public VideoFrame extractFrame(long timeMs, boolean keyFrame, int width, int height) {
        Bitmap frame = retriever.getFrameAtTime(timeMs * 1000,
                keyFrame ? MediaMetadataRetriever.OPTION_PREVIOUS_SYNC : MediaMetadataRetriever.OPTION_CLOSEST);
        if (frame == null) {
            return null;
        }
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        return new VideoFrame(Bitmap.createScaledBitmap(frame, width, height, true),
                rotation == null ? 0 : Integer.parseInt(rotation));
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignore) {
            // already released
        }
    }
}
