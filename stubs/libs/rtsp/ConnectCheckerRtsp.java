package rtsp;

/**
 * Stands in for the RTSP connection callbacks of the screen-streaming library (not served by a
 * registry): what RtspStreamer reports about its connection.
 */
public interface ConnectCheckerRtsp {
    /** Connecting to the URL has begun. */
    void setRtmpUrlSecond(String url);

    /** Connected and publishing. */
    void startPreviewSecond();

    /** The connection failed, with the reason. */
    void setStreamKeySecond(String reason);

    void setBitrateSecond(long bitrate);

    /** The stream was stopped or the connection closed. */
    void stopRecordingSecond();

    void updatePreviewSecond();

    void stopPreviewSecond();
}
