package videoedit;

import android.graphics.Bitmap;

/** One picture taken from a video, with the rotation (degrees) the video asks it be shown at. */
public class VideoFrame {
    private final Bitmap bitmap;
    private final int rotation;

    public VideoFrame(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getRotation() {
        return rotation;
    }
}
