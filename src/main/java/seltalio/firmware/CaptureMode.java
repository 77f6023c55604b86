/*
 * Names the five capture states, from idle through photo and video preview and capture.
 */
package seltalio.firmware;

public enum CaptureMode {
    IDLE,
    PHOTO_PREVIEW,
    PHOTO_CAPTURE,
    VIDEO_PREVIEW,
    VIDEO_CAPTURE
}
